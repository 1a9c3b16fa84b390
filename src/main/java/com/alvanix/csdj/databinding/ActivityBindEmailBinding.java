/*
 * Binds the activity_bind_email layout, whose LinearLayout root also serves as the llBg field, to
 * a Button, two ClearEditText fields, an EditText, three more LinearLayouts, three TextViews and a
 * plain View. inflate builds the tree and passes it to bind. bind looks up every id except the
 * root's, in order, and stops at the first one that is missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.ClearEditText;

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * ClearEditText comes from com.alvanix.ui; both etAccount and etNick must be of that class in
   * the layout, while etCode is a plain EditText.
   */
  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ClearEditText etNick;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditNick;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final TextView tvCodeClick;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  /**
   * Declared as View, so any widget with id view_pwd passes the type check.
   */
  @NonNull
  public final View viewPwd;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ClearEditText etAccount, @NonNull EditText etCode, @NonNull ClearEditText etNick,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llEdit, @NonNull LinearLayout llEditNick,
      @NonNull LinearLayout llOne, @NonNull TextView tvCodeClick, @NonNull TextView tvType,
      @NonNull TextView tvType2, @NonNull View viewPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etNick = etNick;
    this.llBg = llBg;
    this.llEdit = llEdit;
    this.llEditNick = llEditNick;
    this.llOne = llOne;
    this.tvCodeClick = tvCodeClick;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked from btn_next to view_pwd, and the first absent one breaks out with id still
    // set to it.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_nick;
      ClearEditText etNick = rootView.findViewById(id);
      if (etNick == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is taken as llBg, so this step cannot fail and
      // does not change id. A later break reports the id set by the step that failed.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_nick;
      LinearLayout llEditNick = rootView.findViewById(id);
      if (llEditNick == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_code_click;
      TextView tvCodeClick = rootView.findViewById(id);
      if (tvCodeClick == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llBg, and both are cast to
      // LinearLayout.
      return new ActivityBindEmailBinding((LinearLayout) rootView, btnNext, etAccount, etCode,
          etNick, llBg, llEdit, llEditNick, llOne, tvCodeClick, tvType, tvType2, viewPwd);
    }
    // Example: if tv_type2 is missing, id equals R.id.tv_type2 here and the exception names it;
    // view_pwd is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
