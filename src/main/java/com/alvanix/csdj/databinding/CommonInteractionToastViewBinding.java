/*
 * Holds the common_interaction_toast_view layout's ConstraintLayout root and its message TextView,
 * so callers can set the text without a lookup. inflate builds the tree and passes its root to
 * bind. bind requires txt_toast_message to exist and otherwise throws a NullPointerException
 * naming that id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class CommonInteractionToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtToastMessage;

  private CommonInteractionToastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtToastMessage) {
    this.rootView = rootView;
    this.txtToastMessage = txtToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInteractionToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params during inflation; the root is attached by addView
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CommonInteractionToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_interaction_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInteractionToastViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    missingId: {
      id = R.id.txt_toast_message;
      TextView txtToastMessage = rootView.findViewById(id);
      if (txtToastMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type raises ClassCastException even
      // when the message view was found.
      return new CommonInteractionToastViewBinding((ConstraintLayout) rootView, txtToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
