/*
 * Binds the layout_empty_view layout, whose root is a LinearLayout, to an ImageView ivEmptyTips
 * and a TextView tvEmptyDesc. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up both views by id and throws NullPointerException naming the first one absent, so a
 * returned binding always holds both.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTips;

  @NonNull
  public final TextView tvEmptyDesc;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTips,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.ivEmptyTips = ivEmptyTips;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is never attached twice. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // ivEmptyTips is checked before tvEmptyDesc. If only tvEmptyDesc is absent, id holds its id at
    // the break, and the message names tvEmptyDesc.
    missingId: {
      id = R.id.ivEmptyTips;
      ImageView ivEmptyTips = rootView.findViewById(id);
      if (ivEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutEmptyViewBinding((LinearLayout) rootView, ivEmptyTips, tvEmptyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
