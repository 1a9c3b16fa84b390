/*
 * Binds the dialog_two_btn layout, whose LinearLayout root holds four TextViews, to typed fields.
 * inflate hands the root to bind, which finds the four TextViews by ID. The dialogBg field is not
 * looked up: bind takes it by casting the root itself, so dialogBg and getRoot return the same
 * object. A missing TextView makes bind throw with the name of the first absent ID.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through dialogBg also change the view that
   * getRoot returns.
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
  public final TextView tvTitle;

  private DialogTwoBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
      @NonNull TextView dialogCancel, @NonNull TextView dialogMsg, @NonNull TextView dialogYes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogYes = dialogYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; an attach request is handled below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no break happen here, so id is first assigned by the lookup that follows; a
      // root that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout dialogBg = (LinearLayout) rootView;

      // The layout IDs use underscores, unlike the field names, so the R.id constants here do not
      // match the field names.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogBg, both as the same
      // LinearLayout.
      return new DialogTwoBtnBinding((LinearLayout) rootView, dialogBg, dialogCancel, dialogMsg,
          dialogYes, tvTitle);
    }
    // Reached only through a break; id holds the first missing of the four TextView IDs, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
