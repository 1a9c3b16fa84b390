/*
 * Holds typed references to the views of the activity_login_one layout, so callers can use them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated tree straight to bind.
 * bind looks up every required view under the root and wraps the two included sections in their
 * own binding objects. It builds the instance only when all lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityLoginOneBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind also stores this same object in llBg, so both fields always refer
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CheckBox cbYinsi;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final FrameLayout llAccount;

  /**
   * Filled without an id lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llBottomOtherLogin;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Wraps the included section found under ll_other_login in its own binding object, so that
   * section's child views are reached through it rather than directly from this class.
   */
  @NonNull
  public final ViewOtherLoginBinding llOtherLogin;

  @NonNull
  public final SystemCustomToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvForgetTitle;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityLoginOneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull CheckBox cbYinsi, @NonNull EditText etAccount, @NonNull EditText etPwd,
      @NonNull ImageView ivClose, @NonNull ImageView ivPwd, @NonNull FrameLayout llAccount,
      @NonNull RelativeLayout llBg, @NonNull LinearLayout llBottomOtherLogin,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llEdit,
      @NonNull ViewOtherLoginBinding llOtherLogin,
      @NonNull SystemCustomToolbarBackTitleBinding toolbar, @NonNull TextView tvForget,
      @NonNull TextView tvForgetTitle, @NonNull TextView tvReg, @NonNull TextView tvTopTitle,
      @NonNull TextView tvUserXieyi, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cbYinsi = cbYinsi;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.ivPwd = ivPwd;
    this.llAccount = llAccount;
    this.llBg = llBg;
    this.llBottomOtherLogin = llBottomOtherLogin;
    this.llCheck = llCheck;
    this.llEdit = llEdit;
    this.llOtherLogin = llOtherLogin;
    this.toolbar = toolbar;
    this.tvForget = tvForget;
    this.tvForgetTitle = tvForgetTitle;
    this.tvReg = tvReg;
    this.tvTopTitle = tvTopTitle;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching happens in the
    // step below.
    View root = inflater.inflate(R.layout.activity_login_one, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that lookup's id,
    // skipping the return below; leaving the block therefore always means a view was missing. Only
    // the first missing view in this order is reported: if both et_account and tv_reg are absent,
    // the message names et_account.
    missingId: {
      id = R.id.btn_finish;
      // Each result is cast to the expected widget class; a view that has the id but a different
      // class throws ClassCastException instead of the missing-view exception.
      Button btnFinish = (Button) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cb_yinsi;
      CheckBox cbYinsi = (CheckBox) rootView.findViewById(id);
      if (cbYinsi == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = (ImageView) rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_account;
      FrameLayout llAccount = (FrameLayout) rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      // No lookup is needed for llBg, so this step cannot break out; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_bottom_other_login;
      LinearLayout llBottomOtherLogin = (LinearLayout) rootView.findViewById(id);
      if (llBottomOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      View llOtherLogin = rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
      ViewOtherLoginBinding binding_llOtherLogin = ViewOtherLoginBinding.bind(llOtherLogin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      SystemCustomToolbarBackTitleBinding binding_toolbar = SystemCustomToolbarBackTitleBinding.bind(toolbar);

      id = R.id.tv_forget;
      TextView tvForget = (TextView) rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_forget_title;
      TextView tvForgetTitle = (TextView) rootView.findViewById(id);
      if (tvForgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = (TextView) rootView.findViewById(id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = (TextView) rootView.findViewById(id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = (TextView) rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      return new ActivityLoginOneBinding((RelativeLayout) rootView, btnFinish, cbYinsi, etAccount,
          etPwd, ivClose, ivPwd, llAccount, llBg, llBottomOtherLogin, llCheck, llEdit,
          binding_llOtherLogin, binding_toolbar, tvForget, tvForgetTitle, tvReg, tvTopTitle,
          tvUserXieyi, tvYinsi);
    }
    // getResourceName converts the numeric id into its name in package:type/entry form, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
