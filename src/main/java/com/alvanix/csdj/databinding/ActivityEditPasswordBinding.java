/*
 * Binds the views of the activity_edit_password layout to typed public fields, so calling code can
 * reach the button, the three ClearEditText inputs and the surrounding layouts without doing its
 * own lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * each required id under the root in a fixed order and hands the results to the private
 * constructor. An instance can only come from bind, so every public field is set once and is
 * non-null. A missing id stops binding with a NullPointerException that names the resource.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.ClearEditText;

public final class ActivityEditPasswordBinding implements ViewBinding {
  /**
   * The root of the bound tree, and the same object as llBg, because bind assigns the root to
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ClearEditText etOldPwd;

  @NonNull
  public final ClearEditText etPwdConfim;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEdit2;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final TextView tvOldPwd;

  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewPwd2;

  private ActivityEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ClearEditText etNewPwd, @NonNull ClearEditText etOldPwd,
      @NonNull ClearEditText etPwdConfim, @NonNull LinearLayout llBg, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEdit2, @NonNull LinearLayout llOne, @NonNull TextView tvOldPwd,
      @NonNull View viewPwd, @NonNull View viewPwd2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdConfim = etPwdConfim;
    this.llBg = llBg;
    this.llEdit = llEdit;
    this.llEdit2 = llEdit2;
    this.llOne = llOne;
    this.tvOldPwd = tvOldPwd;
    this.viewPwd = viewPwd;
    this.viewPwd2 = viewPwd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and the attach is left to the next step, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      ClearEditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      ClearEditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confim;
      ClearEditText etPwdConfim = rootView.findViewById(id);
      if (etPwdConfim == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast and used as llBg, so a layout whose top
      // view is not a LinearLayout fails with ClassCastException at this point.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit2;
      LinearLayout llEdit2 = rootView.findViewById(id);
      if (llEdit2 == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd;
      TextView tvOldPwd = rootView.findViewById(id);
      if (tvOldPwd == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_pwd2;
      View viewPwd2 = rootView.findViewById(id);
      if (viewPwd2 == null) {
        break missingId;
      }

      return new ActivityEditPasswordBinding((LinearLayout) rootView, btnNext, etNewPwd, etOldPwd,
          etPwdConfim, llBg, llEdit, llEdit2, llOne, tvOldPwd, viewPwd, viewPwd2);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // names the first id in check order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
