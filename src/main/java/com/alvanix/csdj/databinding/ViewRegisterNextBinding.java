/*
 * Wraps the view_register_next layout: a Button, an EditText and a TextView inside a LinearLayout
 * root. inflate creates the layout and passes it to bind, which finds each child by id and throws
 * if one is absent. The root is exposed both privately through getRoot and publicly as llViewNext.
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

public final class ViewRegisterNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextTwo;

  @NonNull
  public final EditText etCode;

  /**
   * Not looked up: it is the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llViewNext;

  @NonNull
  public final TextView tvCodeClick;

  private ViewRegisterNextBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextTwo,
      @NonNull EditText etCode, @NonNull LinearLayout llViewNext, @NonNull TextView tvCodeClick) {
    this.rootView = rootView;
    this.btnNextTwo = btnNextTwo;
    this.etCode = etCode;
    this.llViewNext = llViewNext;
    this.tvCodeClick = tvCodeClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards, so bind receives the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_register_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterNextBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it names the first missing child.
    int id;
    missingId: {
      id = R.id.btn_next_two;
      Button btnNextTwo = rootView.findViewById(id);
      if (btnNextTwo == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it sits between
      // lookups but needs no id.
      LinearLayout llViewNext = (LinearLayout) rootView;

      id = R.id.tv_code_click;
      TextView tvCodeClick = rootView.findViewById(id);
      if (tvCodeClick == null) {
        break missingId;
      }

      return new ViewRegisterNextBinding((LinearLayout) rootView, btnNextTwo, etCode, llViewNext,
          tvCodeClick);
    }
    // Converts the numeric id into its resource name for the exception message, so a missing
    // et_code is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
