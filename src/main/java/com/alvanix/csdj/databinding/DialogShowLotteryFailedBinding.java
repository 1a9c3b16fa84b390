/*
 * Binds the dialog_show_lottery_failed layout, a LinearLayout root with two ImageViews and one
 * TextView, to typed fields. inflate hands the inflated root to bind, which finds the three
 * children by ID and builds the object, or throws with the name of the first ID it could not find.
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

public final class DialogShowLotteryFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  private DialogShowLotteryFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLotteryFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLotteryFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching, when asked for, is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_lottery_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLotteryFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so if ivConfirm is found but ivIcon is not, id is
    // R.id.ivIcon when the break jumps to the throw.
    missingId: {
      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new DialogShowLotteryFailedBinding((LinearLayout) rootView, ivConfirm, ivIcon, tvDesc);
    }
    // Reached only after a break; the message carries the readable resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
