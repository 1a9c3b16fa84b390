/*
 * Binds the dialog_fragment_comment_layout resource, whose only required child is the ll_input
 * view, and exposes that child through a nested BottomDjPageLeaveMessageBinding rather than as a
 * plain view. Both inflate paths end in bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogFragmentCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomDjPageLeaveMessageBinding llInput;

  private DialogFragmentCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomDjPageLeaveMessageBinding llInput) {
    this.rootView = rootView;
    this.llInput = llInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null; with false the
   * parent only supplies layout params during inflation.
   */
  @NonNull
  public static DialogFragmentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.ll_input;
      View llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding; anything that binding's own bind
      // throws is not caught here and passes straight to the caller.
      BottomDjPageLeaveMessageBinding binding_llInput = BottomDjPageLeaveMessageBinding.bind(llInput);

      return new DialogFragmentCommentLayoutBinding((LinearLayout) rootView, binding_llInput);
    }
    // Reached only when ll_input is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
