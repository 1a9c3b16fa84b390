/*
 * Holds the views of the dialog_gift_tips resource: a LinearLayout root, two ImageViews and one
 * TextView, each in a final field. inflate creates the tree and passes it to bind, which resolves
 * the three children by id and throws a NullPointerException naming the first that is missing.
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

public final class DialogGiftTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftContent;

  @NonNull
  public final TextView tvHadUserNumber;

  private DialogGiftTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGiftContent, @NonNull TextView tvHadUserNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGiftContent = ivGiftContent;
    this.tvHadUserNumber = tvHadUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so the root takes layout params for parent yet is
   * added only by the explicit addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static DialogGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check sets id before the lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftContent;
      ImageView ivGiftContent = rootView.findViewById(id);
      if (ivGiftContent == null) {
        break missingId;
      }

      id = R.id.tvHadUserNumber;
      TextView tvHadUserNumber = rootView.findViewById(id);
      if (tvHadUserNumber == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogGiftTipsBinding((LinearLayout) rootView, ivClose, ivGiftContent,
          tvHadUserNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
