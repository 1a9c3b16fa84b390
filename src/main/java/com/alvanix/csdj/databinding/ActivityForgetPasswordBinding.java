/*
 * Collects the required child views of one inflated layout into final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which searches the tree by ID
 * in a fixed order. It either builds the holder or throws an exception that names the first ID it
 * could not find. The toolbar is kept as the holder returned by
 * SystemCustomToolbarBackTitleBinding.bind rather than as a raw view, and llBg is the root itself
 * rather than a child.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.ClearEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivPwd;

  /**
   * Never searched for: bind assigns the root here, so llBg and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Holder returned by SystemCustomToolbarBackTitleBinding.bind for the view with ID toolbar, not
   * that view itself.
   */
  @NonNull
  public final SystemCustomToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView tvValidateCode;

  /**
   * Private, so instances come only from bind, after every view it passes has been found non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etPwd, @NonNull ImageView ivPwd, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llEdit, @NonNull SystemCustomToolbarBackTitleBinding toolbar,
      @NonNull TextView tvValidateCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivPwd = ivPwd;
    this.llBg = llBg;
    this.llEdit = llEdit;
    this.toolbar = toolbar;
    this.tvValidateCode = tvValidateCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and uses parent only for layout params; the addView below does
    // the attaching. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed; if et_code is
    // absent, id equals R.id.et_code and every later lookup is skipped.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind receives the toolbar view found above, and its result is stored in place
      // of that view.
      SystemCustomToolbarBackTitleBinding binding_toolbar = SystemCustomToolbarBackTitleBinding.bind(toolbar);

      id = R.id.tv_validate_code;
      TextView tvValidateCode = rootView.findViewById(id);
      if (tvValidateCode == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnNext, etAccount,
          etCode, etPwd, ivPwd, llBg, llEdit, binding_toolbar, tvValidateCode);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
