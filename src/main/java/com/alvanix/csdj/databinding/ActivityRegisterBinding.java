/*
 * Wraps the view tree inflated from R.layout.activity_register and exposes seventeen of its child
 * views as typed fields, so callers never repeat the lookups. Either inflate overload builds the
 * tree and hands it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first absent id stops binding with a
 * NullPointerException that names it, so a returned binding never holds a null field. An instance
 * keeps nothing beyond these references.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's field set; the fields stay fixed for the life of the object.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout to match the cast in bind; getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is marked non-null, and that holds because bind returns an instance
   * only after its lookup for that field has found a view.
   */
  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPsd;

  @NonNull
  public final EditText etNewPsd;

  @NonNull
  public final EditText etNickName;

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
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToPsdLogin;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; each reference is stored exactly as given.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull EditText etCode, @NonNull EditText etConfirmPsd, @NonNull EditText etNewPsd,
      @NonNull EditText etNickName, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmPsd, @NonNull ImageView ivNewPsd, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llConfirmPsd, @NonNull LinearLayout llNewPsd,
      @NonNull LinearLayout llPolicy, @NonNull TextView tvPolicy, @NonNull TextView tvSendCode,
      @NonNull TextView tvSubmit, @NonNull TextView tvToPsdLogin) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.etCode = etCode;
    this.etConfirmPsd = etConfirmPsd;
    this.etNewPsd = etNewPsd;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivConfirmPsd = ivConfirmPsd;
    this.ivNewPsd = ivNewPsd;
    this.llCode = llCode;
    this.llConfirmPsd = llConfirmPsd;
    this.llNewPsd = llNewPsd;
    this.llPolicy = llPolicy;
    this.tvPolicy = tvPolicy;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
    this.tvToPsdLogin = tvToPsdLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, which is the outermost view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated without a container's layout params,
    // and the caller decides where to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching layout params for the root, while
    // attachToRoot stays false so the layout's own root comes back instead of parent; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one in this
      // sequence is reported; for example, with etCode and tvSubmit both missing, the message
      // names etCode.
      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.etCode;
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

      id = R.id.etNickName;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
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

      id = R.id.llPolicy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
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

      id = R.id.tvToPsdLogin;
      TextView tvToPsdLogin = rootView.findViewById(id);
      if (tvToPsdLogin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the bound
      // root itself to be a ConstraintLayout; if it is not, this line throws ClassCastException
      // rather than the missing-view error.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbPolicy, etCode,
          etConfirmPsd, etNewPsd, etNickName, etPhone, ivBack, ivConfirmPsd, ivNewPsd, llCode,
          llConfirmPsd, llNewPsd, llPolicy, tvPolicy, tvSendCode, tvSubmit, tvToPsdLogin);
    }
    // Turns the numeric id into its qualified resource name (package:type/entry) so the message
    // identifies the view; this runs only after a break, never after a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
