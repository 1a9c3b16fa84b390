/*
 * Binds the view_component_write layout, a LinearLayout root holding an EditText (et_write) and
 * three TextViews (tv_cancel, tv_send, tv_title). inflate builds the layout and hands it to bind,
 * which resolves all four ids in turn and returns the holder, or throws with the resource name of
 * the first id absent.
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

public final class ViewComponentWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWrite;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ViewComponentWriteBinding(@NonNull LinearLayout rootView, @NonNull EditText etWrite,
      @NonNull TextView tvCancel, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWrite = etWrite;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent: the layout gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_component_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentWriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each findViewById so a break leaves the missing id in it. For
      // example, a missing tv_send stops the search before tv_title and the message names tv_send.
      id = R.id.et_write;
      EditText etWrite = rootView.findViewById(id);
      if (etWrite == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with ClassCastException
      // instead of the missing-id error.
      return new ViewComponentWriteBinding((LinearLayout) rootView, etWrite, tvCancel, tvSend,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
