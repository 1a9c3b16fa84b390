/*
 * Binds the activity_login layout, whose LinearLayout root holds a form of a button, a checkbox,
 * edit texts, images and text views, plus two included sub-layouts that get their own bindings.
 * bind looks the children up by id in a fixed order and stops at the first absent one. The root
 * also fills one of the fields without any lookup. For each include, bind finds the include's view
 * and passes it to the matching binding class's bind, then stores the nested binding rather than
 * the view. inflate creates the tree and routes it through the same bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same object as llBg, since bind uses the root it receives for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CheckBox cbYinsi;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * A nested binding built from the view found under ll_other_login, not that view itself.
   */
  @NonNull
  public final ViewOtherLoginBinding llOtherLogin;

  @NonNull
  public final SuperTextView stvOther;

  /**
   * Like llOtherLogin, a nested binding for the view found under the toolbar id.
   */
  @NonNull
  public final SystemCustomToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvToptitle;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Only bind calls this, with every argument already resolved; parameters follow the ids
   * alphabetically, with the two nested bindings in the places of their ids.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull CheckBox cbYinsi, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPwd, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivLogo, @NonNull ImageView ivPwd, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCheck, @NonNull LinearLayout llEdit,
      @NonNull ViewOtherLoginBinding llOtherLogin, @NonNull SuperTextView stvOther,
      @NonNull SystemCustomToolbarBackTitleBinding toolbar, @NonNull TextView tvPhone,
      @NonNull TextView tvToptitle, @NonNull TextView tvUserXieyi, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cbYinsi = cbYinsi;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.llAccount = llAccount;
    this.llBg = llBg;
    this.llCheck = llCheck;
    this.llEdit = llEdit;
    this.llOtherLogin = llOtherLogin;
    this.stvOther = stvOther;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvToptitle = tvToptitle;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attachToParent true
    // then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cb_yinsi;
      CheckBox cbYinsi = rootView.findViewById(id);
      if (cbYinsi == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      // llBg is the root itself, so it has no id check and can never be named in the error; this
      // cast throws ClassCastException before the remaining lookups if the root is not a
      // LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      // Kept as a plain View and handed to ViewOtherLoginBinding.bind; whatever that call throws
      // passes straight out of this method, bypassing the missing-id message below.
      View llOtherLogin = rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }
      ViewOtherLoginBinding binding_llOtherLogin = ViewOtherLoginBinding.bind(llOtherLogin);

      id = R.id.stv_other;
      SuperTextView stvOther = rootView.findViewById(id);
      if (stvOther == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the other include, the toolbar view is wrapped by its own binding, and a failure
      // inside that bind is not turned into this method's missing-id error.
      SystemCustomToolbarBackTitleBinding binding_toolbar = SystemCustomToolbarBackTitleBinding.bind(toolbar);

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_toptitle;
      TextView tvToptitle = rootView.findViewById(id);
      if (tvToptitle == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = rootView.findViewById(id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      // Last lookup: a layout lacking both tv_phone and this view reports tv_phone, since the
      // search stops at the first absence.
      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The root appears twice, once as the binding's root and once as llBg, both the same
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnFinish, cbYinsi, etAccount, etPwd,
          ivClose, ivLogo, ivPwd, llAccount, llBg, llCheck, llEdit, binding_llOtherLogin,
          stvOther, binding_toolbar, tvPhone, tvToptitle, tvUserXieyi, tvYinsi);
    }
    // The name has the form package:type/entry, for example com.alvanix.csdj:id/tv_yinsi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
