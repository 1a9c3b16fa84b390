/*
 * Binds the activity_delete_account layout: a Button, a ClearEditText, an ImageView and two
 * LinearLayouts, one of which is the root itself. The inflate overloads feed bind, which checks
 * btn_next, et_old_pwd, ll_one and tv_old_pwd in that order and throws on the first one missing.
 * llBg needs no lookup, so getRoot() and llBg return the same object.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.ClearEditText;

/**
 * Delete account
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etOldPwd;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final ImageView tvOldPwd;

  /**
   * bind passes the same instance as rootView and llBg, so changes made through either reference
   * affect one view.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ClearEditText etOldPwd, @NonNull LinearLayout llBg, @NonNull LinearLayout llOne,
      @NonNull ImageView tvOldPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etOldPwd = etOldPwd;
    this.llBg = llBg;
    this.llOne = llOne;
    this.tvOldPwd = tvOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout root; any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      ClearEditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      // The root view itself is the ll_bg layout
      LinearLayout llBg = (LinearLayout) rootView;

      // ll_one is looked up only after et_old_pwd has been found; a miss here reports ll_one.
      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd;
      // The variable is typed ImageView; if the view carrying tv_old_pwd is of another type, the
      // assignment throws ClassCastException.
      ImageView tvOldPwd = rootView.findViewById(id);
      if (tvOldPwd == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnNext, etOldPwd, llBg,
          llOne, tvOldPwd);
    }
    // The id left set by the failed lookup becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
