/*
 * Binds the qx_dialog_layout layout, a LinearLayout root with three TextViews, so callers read
 * touchFixTv2, tvAccept and tvTitle as fields. inflate builds the view tree and hands it to bind.
 * bind checks the ids in declaration order and builds the binding only when all three are present.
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

public final class QxDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView touchFixTv2;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvTitle;

  private QxDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView touchFixTv2,
      @NonNull TextView tvAccept, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.touchFixTv2 = touchFixTv2;
    this.tvAccept = tvAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.qx_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QxDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup so the error after the block names the first absent
      // view. For example, it names tvAccept when touch_fix_tv_2 exists but tvAccept does not.
      id = R.id.touch_fix_tv_2;
      TextView touchFixTv2 = rootView.findViewById(id);
      if (touchFixTv2 == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new QxDialogLayoutBinding((LinearLayout) rootView, touchFixTv2, tvAccept, tvTitle);
    }
    // The message carries the resource name of the first missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
