/*
 * Wraps one inflated bind-phone layout and gives callers typed, non-null references to its views.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by
 * resource id in a fixed order and builds the instance through the private constructor. If any
 * required id is missing, binding stops with a NullPointerException that names that id, so a
 * caller never gets a half-filled binding.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityBindPhoneCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivPwd;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final FrameLayout llEdit;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValidateCode;

  @NonNull
  public final View viewPwd;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   */
  private ActivityBindPhoneCopyBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull ImageView ivPwd, @NonNull LinearLayout llBg, @NonNull FrameLayout llEdit,
      @NonNull LinearLayout llOne, @NonNull TextView tvNotice, @NonNull TextView tvType,
      @NonNull TextView tvValidateCode, @NonNull View viewPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivPwd = ivPwd;
    this.llBg = llBg;
    this.llEdit = llEdit;
    this.llOne = llOne;
    this.tvNotice = tvNotice;
    this.tvType = tvType;
    this.tvValidateCode = tvValidateCode;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the same instance exposed as llBg.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the root unattached; attaching, if asked for, happens separately just
    // below.
    View root = inflater.inflate(R.layout.activity_bind_phone_copy, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this dereference throws a
      // NullPointerException, so callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneCopyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break leaves the block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      // The root itself serves as llBg, so no lookup can fail here; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_edit;
      FrameLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_validate_code;
      TextView tvValidateCode = rootView.findViewById(id);
      if (tvValidateCode == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      return new ActivityBindPhoneCopyBinding((LinearLayout) rootView, btnNext, etAccount, etCode,
          etPwd, ivPwd, llBg, llEdit, llOne, tvNotice, tvType, tvValidateCode, viewPwd);
    }
    // Reached only through a break. For example, if et_code is absent, id still holds R.id.et_code
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
