/*
 * Gives typed access to the bottom_dj_page_leave_message layout: a LinearLayout root holding an
 * ImageView send button and an EditText for the content. inflate creates the views, and bind
 * resolves both children by id before constructing the holder, so a returned instance has every
 * field set. Binding fails with a NullPointerException that names whichever child was not found
 * first.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class BottomDjPageLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etContent;

  private BottomDjPageLeaveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSend, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDjPageLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps its layout params; the explicit addView runs
   * only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static BottomDjPageLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dj_page_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDjPageLeaveMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // btn_send is checked before et_content, so if both are missing the error names btn_send.
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has valid children throws ClassCastException here.
      return new BottomDjPageLeaveMessageBinding((LinearLayout) rootView, btnSend, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
