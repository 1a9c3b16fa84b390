/*
 * Holds typed references to the views of the dialog_show_lottery_success layout: a RelativeLayout
 * root with four ImageViews and one TextView. Either inflate overload inflates the layout and
 * calls bind, which resolves the five children by ID in a fixed order. If all are present, bind
 * builds the binding; otherwise it throws with the name of the first one missing. Fields are set
 * once in the private constructor and are non-null afterwards.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogShowLotterySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivJfIcon;

  @NonNull
  public final ImageView ivTopText;

  @NonNull
  public final TextView tvJfNumber;

  private DialogShowLotterySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivContent, @NonNull ImageView ivJfIcon,
      @NonNull ImageView ivTopText, @NonNull TextView tvJfNumber) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivContent = ivContent;
    this.ivJfIcon = ivJfIcon;
    this.ivTopText = ivTopText;
    this.tvJfNumber = tvJfNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLotterySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLotterySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back; parent, if given, only shapes its
    // layout parameters until the manual addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_lottery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the result does not depend on whether the root was added to a
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogShowLotterySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first. Example: if ivConfirm, ivContent and ivJfIcon
    // resolve but ivTopText does not, the break leaves id as R.id.ivTopText, and tvJfNumber is
    // never looked up.
    missingId: {
      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivJfIcon;
      ImageView ivJfIcon = rootView.findViewById(id);
      if (ivJfIcon == null) {
        break missingId;
      }

      id = R.id.ivTopText;
      ImageView ivTopText = rootView.findViewById(id);
      if (ivTopText == null) {
        break missingId;
      }

      id = R.id.tvJfNumber;
      TextView tvJfNumber = rootView.findViewById(id);
      if (tvJfNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new DialogShowLotterySuccessBinding((RelativeLayout) rootView, ivConfirm, ivContent,
          ivJfIcon, ivTopText, tvJfNumber);
    }
    // Reached only through a break; the stored int ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
