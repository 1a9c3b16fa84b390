/*
 * Gives typed access to the views of the activity_login_splash layout, including a SuperTextView
 * from an outside library and a FrameLayout found under flWeChatLogin. Both inflate overloads end
 * in bind, which can also be called directly on a tree inflated elsewhere. bind looks up each
 * required view in a fixed order, wraps the toolbar in its own binding object, and builds the
 * instance only if every lookup returns a view. The first view missing aborts with a
 * NullPointerException that names it, and the root must be a RelativeLayout, which doubles as
 * llBg.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class ActivityLoginSplashBinding implements ViewBinding {
  /**
   * Same object as llBg, since bind puts the root into both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbYinsi;

  @NonNull
  public final FrameLayout flWeChatLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeixin;

  /**
   * Binding over the view found under the toolbar id; that section's own children are reached
   * through this object.
   */
  @NonNull
  public final SystemCustomToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the library's SuperTextView, so bind's cast fails with ClassCastException if the view
   * with id tv_top is of any other class.
   */
  @NonNull
  public final SuperTextView tvTop;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Private: instances come only from bind, after all lookups have succeeded.
   */
  private ActivityLoginSplashBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbYinsi,
      @NonNull FrameLayout flWeChatLogin, @NonNull ImageView ivLogo, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPwd, @NonNull ImageView ivQq, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheck, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llQq, @NonNull LinearLayout llWeixin,
      @NonNull SystemCustomToolbarBackTitleBinding toolbar, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull SuperTextView tvTop, @NonNull TextView tvUserXieyi,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.cbYinsi = cbYinsi;
    this.flWeChatLogin = flWeChatLogin;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivPwd = ivPwd;
    this.ivQq = ivQq;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llQq = llQq;
    this.llWeixin = llWeixin;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root itself; a non-null
    // parent only supplies layout params, and attaching is done explicitly next, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding its id, so the code after the
    // block runs only when a view was missing. Ids mix styles, such as cb_yinsi and flWeChatLogin,
    // and each must match the layout exactly; if ivLogo and tv_top were both missing, only ivLogo
    // would be reported, since it is looked up first.
    missingId: {
      id = R.id.cb_yinsi;
      CheckBox cbYinsi = (CheckBox) rootView.findViewById(id);
      if (cbYinsi == null) {
        break missingId;
      }

      id = R.id.flWeChatLogin;
      FrameLayout flWeChatLogin = (FrameLayout) rootView.findViewById(id);
      if (flWeChatLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = (ImageView) rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = (ImageView) rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never trigger the
      // missing-view path.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = (LinearLayout) rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = (LinearLayout) rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind gets a real view.
      SystemCustomToolbarBackTitleBinding binding_toolbar = SystemCustomToolbarBackTitleBinding.bind(toolbar);

      id = R.id.tvTips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      SuperTextView tvTop = (SuperTextView) rootView.findViewById(id);
      if (tvTop == null) {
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

      // Reached only after all eighteen findViewById lookups returned views; the root is cast
      // again for rootView and is the same object passed as llBg.
      return new ActivityLoginSplashBinding((RelativeLayout) rootView, cbYinsi, flWeChatLogin,
          ivLogo, ivPhone, ivPwd, ivQq, llBg, llBottom, llCheck, llPhone, llPwd, llQq, llWeixin,
          binding_toolbar, tvTips, tvTitle, tvTop, tvUserXieyi, tvYinsi);
    }
    // The numeric id left by the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
