/*
 * Wraps the views of the dialog_edit_layout resource in one object with typed, final fields. Both
 * inflate methods end in bind, which looks every child up by id under the root and builds the
 * instance only when all five are found, so callers never get a partly filled binding.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself and passes it for both parameters rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout dialogBg;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogYes;

  @NonNull
  public final EditText etDialog;

  @NonNull
  public final TextView tvTitle;

  private DialogEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
      @NonNull TextView dialogCancel, @NonNull TextView dialogMsg, @NonNull TextView dialogYes,
      @NonNull EditText etDialog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogYes = dialogYes;
    this.etDialog = etDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root, since attach is passed as false; the
   * root is added by hand when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException before any
      // child is looked up.
      LinearLayout dialogBg = (LinearLayout) rootView;

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      TextView dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.et_dialog;
      EditText etDialog = rootView.findViewById(id);
      if (etDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditLayoutBinding((LinearLayout) rootView, dialogBg, dialogCancel, dialogMsg,
          dialogYes, etDialog, tvTitle);
    }
    // id still holds the value from the failed check; if et_dialog is absent the name ends in
    // id/et_dialog and the thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
