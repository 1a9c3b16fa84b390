/*
 * Binds a layout with a ConstraintLayout root. It has old, new and confirm password inputs, each
 * with a LinearLayout row and an ImageView, plus a back image and a submit text view. bind looks
 * up the children in alphabetical field order and stores them through the private constructor. It
 * throws when any id is absent, so every field is non-null for as long as the binding exists.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityChangePsdBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose override narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConfirmPsd;

  @NonNull
  public final EditText etNewPsd;

  @NonNull
  public final EditText etOldPsd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmPsd;

  @NonNull
  public final ImageView ivNewPsd;

  @NonNull
  public final ImageView ivOldPsd;

  @NonNull
  public final LinearLayout llConfirmPsd;

  @NonNull
  public final LinearLayout llNewPsd;

  @NonNull
  public final LinearLayout llOldPsd;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityChangePsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etConfirmPsd, @NonNull EditText etNewPsd, @NonNull EditText etOldPsd,
      @NonNull ImageView ivBack, @NonNull ImageView ivConfirmPsd, @NonNull ImageView ivNewPsd,
      @NonNull ImageView ivOldPsd, @NonNull LinearLayout llConfirmPsd,
      @NonNull LinearLayout llNewPsd, @NonNull LinearLayout llOldPsd, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPsd = etConfirmPsd;
    this.etNewPsd = etNewPsd;
    this.etOldPsd = etOldPsd;
    this.ivBack = ivBack;
    this.ivConfirmPsd = ivConfirmPsd;
    this.ivNewPsd = ivNewPsd;
    this.ivOldPsd = ivOldPsd;
    this.llConfirmPsd = llConfirmPsd;
    this.llNewPsd = llNewPsd;
    this.llOldPsd = llOldPsd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflater only borrows the parent's layout params; attaching is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_change_psd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePsdBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the labeled block can name the id that
    // failed.
    int id;
    missingId: {
      id = R.id.etConfirmPsd;
      EditText etConfirmPsd = rootView.findViewById(id);
      if (etConfirmPsd == null) {
        break missingId;
      }

      id = R.id.etNewPsd;
      EditText etNewPsd = rootView.findViewById(id);
      if (etNewPsd == null) {
        break missingId;
      }

      // The three password inputs are resolved confirm, new, old; if both etNewPsd and etOldPsd
      // are missing, only etNewPsd is reported.
      id = R.id.etOldPsd;
      EditText etOldPsd = rootView.findViewById(id);
      if (etOldPsd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConfirmPsd;
      ImageView ivConfirmPsd = rootView.findViewById(id);
      if (ivConfirmPsd == null) {
        break missingId;
      }

      id = R.id.ivNewPsd;
      ImageView ivNewPsd = rootView.findViewById(id);
      if (ivNewPsd == null) {
        break missingId;
      }

      id = R.id.ivOldPsd;
      ImageView ivOldPsd = rootView.findViewById(id);
      if (ivOldPsd == null) {
        break missingId;
      }

      id = R.id.llConfirmPsd;
      LinearLayout llConfirmPsd = rootView.findViewById(id);
      if (llConfirmPsd == null) {
        break missingId;
      }

      id = R.id.llNewPsd;
      LinearLayout llNewPsd = rootView.findViewById(id);
      if (llNewPsd == null) {
        break missingId;
      }

      id = R.id.llOldPsd;
      LinearLayout llOldPsd = rootView.findViewById(id);
      if (llOldPsd == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even after every child lookup succeeded.
      return new ActivityChangePsdBinding((ConstraintLayout) rootView, etConfirmPsd, etNewPsd,
          etOldPsd, ivBack, ivConfirmPsd, ivNewPsd, ivOldPsd, llConfirmPsd, llNewPsd, llOldPsd,
          tvSubmit);
    }
    // Reached only by a break; getResourceName expands id into a package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
