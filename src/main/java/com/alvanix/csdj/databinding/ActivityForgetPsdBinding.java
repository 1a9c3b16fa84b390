/*
 * Gathers twelve required child views of one inflated layout, all found by ID under a
 * ConstraintLayout root, into final fields of a single holder. The inflate overloads inflate the
 * layout and hand the root to bind, and bind may also be called on a tree the caller inflated
 * itself. Lookups run in a fixed order and stop at the first missing ID, which a
 * NullPointerException reports by name, so a holder exists only when every view was found.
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

public final class ActivityForgetPsdBinding implements ViewBinding {
  /**
   * Returned by getRoot; not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPsd;

  @NonNull
  public final EditText etNewPsd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmPsd;

  @NonNull
  public final ImageView ivNewPsd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llConfirmPsd;

  @NonNull
  public final LinearLayout llNewPsd;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityForgetPsdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etConfirmPsd, @NonNull EditText etNewPsd, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivConfirmPsd, @NonNull ImageView ivNewPsd,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llConfirmPsd,
      @NonNull LinearLayout llNewPsd, @NonNull TextView tvSendCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etConfirmPsd = etConfirmPsd;
    this.etNewPsd = etNewPsd;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivConfirmPsd = ivConfirmPsd;
    this.ivNewPsd = ivNewPsd;
    this.llCode = llCode;
    this.llConfirmPsd = llConfirmPsd;
    this.llNewPsd = llNewPsd;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated with no container and left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent is honored by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so breaking out leaves id at the missing view; with
    // etConfirmPsd absent, etCode is found, the second lookup breaks, and the other ten are never
    // searched.
    missingId: {
      id = R.id.etCode;
      // findViewById casts to the declared type, so a view with this ID but of another type throws
      // ClassCastException instead of breaking.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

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

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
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

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even after all twelve lookups have succeeded.
      return new ActivityForgetPsdBinding((ConstraintLayout) rootView, etCode, etConfirmPsd,
          etNewPsd, etPhone, ivBack, ivConfirmPsd, ivNewPsd, llCode, llConfirmPsd, llNewPsd,
          tvSendCode, tvSubmit);
    }
    // Reached only by a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
