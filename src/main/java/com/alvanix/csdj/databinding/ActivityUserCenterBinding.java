/*
 * Exposes the activity_user_center layout as a binding with 26 typed child views under a
 * LinearLayout root: a Button, a CircleImageView, nine LinearLayouts, a RelativeLayout, a
 * BounceScrollView and 13 TextViews. The inflate overloads build the tree and pass its root to
 * bind, which resolves each child ID in field order. When every ID is found, the private
 * constructor stores the views in final fields. The first ID with no view ends the lookups and is
 * named in a NullPointerException, so a partly filled binding is never returned.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;
import com.alvanix.ui.BounceScrollView;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * CircleImageView comes from a library. The element with iv_avatar must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Each of the nine LinearLayout fields from llAccount through llSign maps to its own ID. The
   * binding only holds references and sets no listeners or text.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llShopAddress;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * The element with the scrollView ID must be a BounceScrollView, or bind throws
   * ClassCastException at the cast.
   */
  @NonNull
  public final BounceScrollView scrollView;

  /**
   * Field names come from the layout IDs, for example textView from textView and tvBindEmail from
   * tv_bind_email: underscores are dropped and the following letter is upper-cased.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBingphotoName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPwdEdit;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvSetPasswordName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvTruename;

  private ActivityUserCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llSetPassword, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llShopAddress, @NonNull LinearLayout llSign,
      @NonNull RelativeLayout rlHead, @NonNull BounceScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvBindEmail,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBingphotoName, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvPwdEdit, @NonNull TextView tvSetPassword,
      @NonNull TextView tvSetPasswordName, @NonNull TextView tvSex, @NonNull TextView tvShopAddress,
      @NonNull TextView tvTruename) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.llAccount = llAccount;
    this.llBindPhone = llBindPhone;
    this.llEmail = llEmail;
    this.llNickname = llNickname;
    this.llPwd = llPwd;
    this.llSetPassword = llSetPassword;
    this.llSex = llSex;
    this.llShopAddress = llShopAddress;
    this.llSign = llSign;
    this.rlHead = rlHead;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvBindEmail = tvBindEmail;
    this.tvBindPhone = tvBindPhone;
    this.tvBingphotoName = tvBingphotoName;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPwdEdit = tvPwdEdit;
    this.tvSetPassword = tvSetPassword;
    this.tvSetPasswordName = tvSetPasswordName;
    this.tvSex = tvSex;
    this.tvShopAddress = tvShopAddress;
    this.tvTruename = tvTruename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as its concrete LinearLayout type, narrower than the View that
    // ViewBinding declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. Attachment, when asked for, happens once through
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every null check sets id and breaks out, while full success returns from inside. So the code
    // after the block runs only when a view is missing.
    missingId: {
      Button btnLogout = (Button) rootView.findViewById(R.id.btn_logout);
      if (btnLogout == null) {
        id = R.id.btn_logout;
        break missingId;
      }
      // A missing ID is found only if every earlier one resolved. If both iv_avatar and
      // tv_truename were absent, only iv_avatar would be reported.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      LinearLayout llAccount = (LinearLayout) rootView.findViewById(R.id.ll_account);
      if (llAccount == null) {
        id = R.id.ll_account;
        break missingId;
      }
      LinearLayout llBindPhone = (LinearLayout) rootView.findViewById(R.id.ll_bind_phone);
      if (llBindPhone == null) {
        id = R.id.ll_bind_phone;
        break missingId;
      }
      LinearLayout llEmail = (LinearLayout) rootView.findViewById(R.id.ll_email);
      if (llEmail == null) {
        id = R.id.ll_email;
        break missingId;
      }
      LinearLayout llNickname = (LinearLayout) rootView.findViewById(R.id.ll_nickname);
      if (llNickname == null) {
        id = R.id.ll_nickname;
        break missingId;
      }
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(R.id.ll_pwd);
      if (llPwd == null) {
        id = R.id.ll_pwd;
        break missingId;
      }
      LinearLayout llSetPassword = (LinearLayout) rootView.findViewById(R.id.ll_set_password);
      if (llSetPassword == null) {
        id = R.id.ll_set_password;
        break missingId;
      }
      LinearLayout llSex = (LinearLayout) rootView.findViewById(R.id.ll_sex);
      if (llSex == null) {
        id = R.id.ll_sex;
        break missingId;
      }
      LinearLayout llShopAddress = (LinearLayout) rootView.findViewById(R.id.ll_shop_address);
      if (llShopAddress == null) {
        id = R.id.ll_shop_address;
        break missingId;
      }
      LinearLayout llSign = (LinearLayout) rootView.findViewById(R.id.ll_sign);
      if (llSign == null) {
        id = R.id.ll_sign;
        break missingId;
      }
      // rl_head is the only RelativeLayout looked up. Changing that element's class in the layout
      // means changing this cast and the field type together.
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        id = R.id.rl_head;
        break missingId;
      }
      BounceScrollView scrollView = (BounceScrollView) rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      // The plainly named textView and textView2 IDs are just as required as the rest. Either one
      // missing aborts the binding.
      TextView textView = (TextView) rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }
      TextView tvBindEmail = (TextView) rootView.findViewById(R.id.tv_bind_email);
      if (tvBindEmail == null) {
        id = R.id.tv_bind_email;
        break missingId;
      }
      TextView tvBindPhone = (TextView) rootView.findViewById(R.id.tv_bind_phone);
      if (tvBindPhone == null) {
        id = R.id.tv_bind_phone;
        break missingId;
      }
      TextView tvBingphotoName = (TextView) rootView.findViewById(R.id.tv_bingphoto_name);
      if (tvBingphotoName == null) {
        id = R.id.tv_bingphoto_name;
        break missingId;
      }
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvPwdEdit = (TextView) rootView.findViewById(R.id.tv_pwd_edit);
      if (tvPwdEdit == null) {
        id = R.id.tv_pwd_edit;
        break missingId;
      }
      TextView tvSetPassword = (TextView) rootView.findViewById(R.id.tv_set_password);
      if (tvSetPassword == null) {
        id = R.id.tv_set_password;
        break missingId;
      }
      TextView tvSetPasswordName = (TextView) rootView.findViewById(R.id.tv_set_password_name);
      if (tvSetPasswordName == null) {
        id = R.id.tv_set_password_name;
        break missingId;
      }
      TextView tvSex = (TextView) rootView.findViewById(R.id.tv_sex);
      if (tvSex == null) {
        id = R.id.tv_sex;
        break missingId;
      }
      TextView tvShopAddress = (TextView) rootView.findViewById(R.id.tv_shop_address);
      if (tvShopAddress == null) {
        id = R.id.tv_shop_address;
        break missingId;
      }
      // tv_truename is the last of the 26 checks, so reaching the return means every local is
      // non-null.
      TextView tvTruename = (TextView) rootView.findViewById(R.id.tv_truename);
      if (tvTruename == null) {
        id = R.id.tv_truename;
        break missingId;
      }
      // The argument order must match the constructor's parameter order exactly. Many neighbours
      // share the TextView or LinearLayout type, so a swap would still compile.
      return new ActivityUserCenterBinding((LinearLayout) rootView, btnLogout, ivAvatar, llAccount,
          llBindPhone, llEmail, llNickname, llPwd, llSetPassword, llSex, llShopAddress, llSign,
          rlHead, scrollView, textView, textView2, tvBindEmail, tvBindPhone, tvBingphotoName, tvDesc,
          tvName, tvPwdEdit, tvSetPassword, tvSetPasswordName, tvSex, tvShopAddress, tvTruename);
    }
    // getResourceName expands the failing ID, so a missing tv_sex yields a message ending in
    // id/tv_sex rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
