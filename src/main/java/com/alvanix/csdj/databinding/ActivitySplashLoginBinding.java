/*
 * Wraps the activity_splash_login layout, with a ConstraintLayout root, and exposes twelve child
 * views as final fields. They include a CheckBox, a FrameLayout, two ImageViews, five
 * LinearLayouts and three TextViews. inflate builds the view tree and passes it to bind; bind can
 * also take a tree inflated elsewhere. bind checks each id in a fixed order and throws on the
 * first one missing; otherwise it returns a holder whose references never change. getRoot then
 * returns the same root that bind received.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Only bind can construct an instance, so every holder has all twelve views present and never
 * reassigns them.
 */
public final class ActivitySplashLoginBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with any other top view fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed CheckBox, so the view under cbPolicy must be a CheckBox or a subclass.
   * Reading or changing its checked state works on that live view.
   */
  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final FrameLayout flWxLogin;

  @NonNull
  public final ImageView ivQtfsDivider;

  @NonNull
  public final ImageView ivTopLogin;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llQQLogin;

  @NonNull
  public final LinearLayout llToPsdLogin;

  @NonNull
  public final LinearLayout llToRegister;

  @NonNull
  public final TextView tvNotRegisterTips;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvWxLogin;

  private ActivitySplashLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPolicy, @NonNull FrameLayout flWxLogin,
      @NonNull ImageView ivQtfsDivider, @NonNull ImageView ivTopLogin,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llQQLogin, @NonNull LinearLayout llToPsdLogin,
      @NonNull LinearLayout llToRegister, @NonNull TextView tvNotRegisterTips,
      @NonNull TextView tvPolicy, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.flWxLogin = flWxLogin;
    this.ivQtfsDivider = ivQtfsDivider;
    this.ivTopLogin = ivTopLogin;
    this.llBottomMenu = llBottomMenu;
    this.llPolicy = llPolicy;
    this.llQQLogin = llQQLogin;
    this.llToPsdLogin = llToPsdLogin;
    this.llToRegister = llToRegister;
    this.tvNotRegisterTips = tvNotRegisterTips;
    this.tvPolicy = tvPolicy;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not the parent. A non-null
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash_login, parent, false);
    // The root is added by hand so that root keeps naming the layout view. A true flag requires a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set. For example, if llQQLogin is absent, id equals
    // R.id.llQQLogin, and llToPsdLogin and the lookups after it are skipped.
    missingId: {
      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.flWxLogin;
      FrameLayout flWxLogin = rootView.findViewById(id);
      if (flWxLogin == null) {
        break missingId;
      }

      id = R.id.ivQtfsDivider;
      ImageView ivQtfsDivider = rootView.findViewById(id);
      if (ivQtfsDivider == null) {
        break missingId;
      }

      id = R.id.ivTopLogin;
      ImageView ivTopLogin = rootView.findViewById(id);
      if (ivTopLogin == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = rootView.findViewById(id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llQQLogin;
      LinearLayout llQQLogin = rootView.findViewById(id);
      if (llQQLogin == null) {
        break missingId;
      }

      id = R.id.llToPsdLogin;
      LinearLayout llToPsdLogin = rootView.findViewById(id);
      if (llToPsdLogin == null) {
        break missingId;
      }

      id = R.id.llToRegister;
      LinearLayout llToRegister = rootView.findViewById(id);
      if (llToRegister == null) {
        break missingId;
      }

      id = R.id.tvNotRegisterTips;
      TextView tvNotRegisterTips = rootView.findViewById(id);
      if (tvNotRegisterTips == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups found a view somewhere under rootView,
      // including rootView itself.
      return new ActivitySplashLoginBinding((ConstraintLayout) rootView, cbPolicy, flWxLogin,
          ivQtfsDivider, ivTopLogin, llBottomMenu, llPolicy, llQQLogin, llToPsdLogin, llToRegister,
          tvNotRegisterTips, tvPolicy, tvWxLogin);
    }
    // getResourceName turns the int id into package:type/entry text, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in the check order appears in the message; any others show up on
    // later runs once that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
