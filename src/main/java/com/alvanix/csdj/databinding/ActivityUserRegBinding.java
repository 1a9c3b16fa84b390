/*
 * Binds the views of the registration layout to typed, final fields, so callers can reach them
 * without repeated findViewById calls and casts. Either inflate overload builds the tree from
 * R.layout.activity_user_reg and passes its top view to bind. bind looks up nineteen child ids in
 * a fixed order, wraps the toolbar view in its own nested binding and hands everything to the
 * private constructor. The first id that finds no view ends the lookups with a
 * NullPointerException naming that id, so a returned instance never holds a null looked-up view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityUserRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbYinsi;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwdConfirm;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final FrameLayout llEdit;

  @NonNull
  public final LinearLayout llGoLogin;

  /**
   * Unlike the other fields, this holds the nested binding built from the view with id toolbar,
   * not that view itself.
   */
  @NonNull
  public final SystemCustomToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvForgetTitle;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvValidateCode;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Private so that instances come only from bind, after each required id has been found.
   */
  private ActivityUserRegBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbYinsi, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull EditText etNick, @NonNull EditText etPwd, @NonNull EditText etPwdConfirm,
      @NonNull ImageView ivPwd, @NonNull ImageView ivPwdConfirm, @NonNull LinearLayout llCheck,
      @NonNull FrameLayout llEdit, @NonNull LinearLayout llGoLogin,
      @NonNull SystemCustomToolbarBackTitleBinding toolbar, @NonNull TextView tvForget,
      @NonNull TextView tvForgetTitle, @NonNull TextView tvFunction, @NonNull TextView tvUserXieyi,
      @NonNull TextView tvValidateCode, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbYinsi = cbYinsi;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etNick = etNick;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivPwd = ivPwd;
    this.ivPwdConfirm = ivPwdConfirm;
    this.llCheck = llCheck;
    this.llEdit = llEdit;
    this.llGoLogin = llGoLogin;
    this.toolbar = toolbar;
    this.tvForget = tvForget;
    this.tvForgetTitle = tvForgetTitle;
    this.tvFunction = tvFunction;
    this.tvUserXieyi = tvUserXieyi;
    this.tvValidateCode = tvValidateCode;
    this.tvYinsi = tvYinsi;
  }

  /**
   * Returns the view that was passed to bind; for the inflate overloads this is the inflated
   * layout's own top view, never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityUserRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view rather than the parent, which bind
    // needs as its root; the parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_reg, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookups run in this fixed order and the first null ends them; with both et_nick and
    // tv_yinsi absent, id still holds R.id.et_nick, so only that name is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_yinsi;
      CheckBox cbYinsi = rootView.findViewById(id);
      if (cbYinsi == null) {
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

      id = R.id.et_nick;
      EditText etNick = rootView.findViewById(id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm;
      ImageView ivPwdConfirm = rootView.findViewById(id);
      if (ivPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      FrameLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_go_login;
      LinearLayout llGoLogin = rootView.findViewById(id);
      if (llGoLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; only its presence is checked before it is wrapped.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so its bind still runs
      // even if a later lookup then fails.
      SystemCustomToolbarBackTitleBinding binding_toolbar = SystemCustomToolbarBackTitleBinding.bind(toolbar);

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_forget_title;
      TextView tvForgetTitle = rootView.findViewById(id);
      if (tvForgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = rootView.findViewById(id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      id = R.id.tv_validate_code;
      TextView tvValidateCode = rootView.findViewById(id);
      if (tvValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every id was found.
      return new ActivityUserRegBinding((LinearLayout) rootView, btnNext, cbYinsi, etAccount,
          etCode, etNick, etPwd, etPwdConfirm, ivPwd, ivPwdConfirm, llCheck, llEdit, llGoLogin,
          binding_toolbar, tvForget, tvForgetTitle, tvFunction, tvUserXieyi, tvValidateCode,
          tvYinsi);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
