/*
 * Wraps the activity_password_login layout, whose root is a ConstraintLayout, exposing nine views
 * found by ID: a CheckBox, two CustomInputView fields, an ImageView, a LinearLayout and four
 * TextViews. inflate creates the tree and bind resolves the views in a fixed order, failing with a
 * NullPointerException that names the first missing ID; a returned binding has all nine set.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.CustomInputView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot returns that class and bind requires it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  /**
   * civPassword and civPhone share a type and only their IDs keep them apart, so the constructor's
   * argument order matters.
   */
  @NonNull
  public final CustomInputView civPassword;

  @NonNull
  public final CustomInputView civPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegisterAccount;

  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPolicy, @NonNull CustomInputView civPassword,
      @NonNull CustomInputView civPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPolicy, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvPolicy, @NonNull TextView tvRegisterAccount) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.civPassword = civPassword;
    this.civPhone = civPhone;
    this.ivBack = ivBack;
    this.llPolicy = llPolicy;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPolicy = tvPolicy;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.civPassword;
      // A view under civPassword that is not a CustomInputView throws ClassCastException here.
      CustomInputView civPassword = rootView.findViewById(id);
      if (civPassword == null) {
        break missingId;
      }

      id = R.id.civPhone;
      CustomInputView civPhone = rootView.findViewById(id);
      if (civPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRegisterAccount;
      TextView tvRegisterAccount = rootView.findViewById(id);
      if (tvRegisterAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, cbPolicy, civPassword,
          civPhone, ivBack, llPolicy, tvForgetPassword, tvLogin, tvPolicy, tvRegisterAccount);
    }
    // Example: a layout lacking llPolicy gives a message ending in id/llPolicy, and the IDs after
    // it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
