/*
 * Wraps the view_upload_id_card_image layout: a FrameLayout holding an image background, a delete
 * icon, an add area, a tips text and a progress bar. inflate builds the layout and passes the root
 * to bind. bind resolves the five children in a fixed order and throws on the first that is
 * absent. The FrameLayout root is available only through getRoot.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewUploadIdCardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The view with this id must be an ImageFilterView, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivUploadImgBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvCameraTips;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private ViewUploadIdCardImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageFilterView ivUploadImgBg, @NonNull LinearLayout llAdd,
      @NonNull TextView tvCameraTips, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivUploadImgBg = ivUploadImgBg;
    this.llAdd = llAdd;
    this.tvCameraTips = tvCameraTips;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadIdCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadIdCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout itself; an
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_upload_id_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadIdCardImageBinding bind(@NonNull View rootView) {
    // Records each id before its lookup; the labelled block is left early on the first null, and
    // id then identifies that child.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivUploadImgBg;
      ImageFilterView ivUploadImgBg = rootView.findViewById(id);
      if (ivUploadImgBg == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tvCameraTips;
      TextView tvCameraTips = rootView.findViewById(id);
      if (tvCameraTips == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ViewUploadIdCardImageBinding((FrameLayout) rootView, ivDelete, ivUploadImgBg,
          llAdd, tvCameraTips, uploadProgress);
    }
    // getResourceName gives a readable name, such as one ending in id/uploadProgress when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
