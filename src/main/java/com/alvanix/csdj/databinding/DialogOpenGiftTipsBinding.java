/*
 * Gives typed access to the views of the dialog_open_gift_tips layout: six images, a time row with
 * hour, minute and second texts, and a gift amount text. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up each of the eleven child views
 * by id and wraps them, with the root, in one instance whose fields never change. Callers read the
 * public fields and hand getRoot() to whatever displays the views. If any id is not found, binding
 * stops with an exception naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogOpenGiftTipsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot(); it is typed ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnLjsy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftContent;

  @NonNull
  public final ImageView ivGiftGxn;

  @NonNull
  public final ImageView ivGiftRing;

  @NonNull
  public final ImageView ivGiftSvipJxContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private DialogOpenGiftTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnLjsy, @NonNull ImageView ivClose, @NonNull ImageView ivGiftContent,
      @NonNull ImageView ivGiftGxn, @NonNull ImageView ivGiftRing,
      @NonNull ImageView ivGiftSvipJxContent, @NonNull LinearLayout llTime,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivBtnLjsy = ivBtnLjsy;
    this.ivClose = ivClose;
    this.ivGiftContent = ivGiftContent;
    this.ivGiftGxn = ivGiftGxn;
    this.ivGiftRing = ivGiftRing;
    this.ivGiftSvipJxContent = ivGiftSvipJxContent;
    this.llTime = llTime;
    this.tvGiftAmount = tvGiftAmount;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller receives a detached root to place
   * itself.
   */
  @NonNull
  public static DialogOpenGiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and inflate returns the layout's own root, not the parent, for bind.
    View root = inflater.inflate(R.layout.dialog_open_gift_tips, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenGiftTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out to the throw below with id still set to that view. Only the
    // first missing view in this order is reported: if ivClose and tvHour are both absent, the
    // message names ivClose.
    missingId: {
      id = R.id.ivBtnLjsy;
      ImageView ivBtnLjsy = rootView.findViewById(id);
      if (ivBtnLjsy == null) {
        break missingId;
      }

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

      id = R.id.ivGiftGxn;
      ImageView ivGiftGxn = rootView.findViewById(id);
      if (ivGiftGxn == null) {
        break missingId;
      }

      id = R.id.ivGiftRing;
      ImageView ivGiftRing = rootView.findViewById(id);
      if (ivGiftRing == null) {
        break missingId;
      }

      id = R.id.ivGiftSvipJxContent;
      ImageView ivGiftSvipJxContent = rootView.findViewById(id);
      if (ivGiftSvipJxContent == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvGiftAmount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup succeeded.
      return new DialogOpenGiftTipsBinding((ConstraintLayout) rootView, ivBtnLjsy, ivClose,
          ivGiftContent, ivGiftGxn, ivGiftRing, ivGiftSvipJxContent, llTime, tvGiftAmount, tvHour,
          tvMinute, tvSecond);
    }
    // Reached only by break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
