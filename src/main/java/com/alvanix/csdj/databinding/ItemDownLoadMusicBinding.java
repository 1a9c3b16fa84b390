/*
 * Binds the item_down_load_music layout, which has a LinearLayout root with a progress bar and
 * three text views. inflate creates the views and passes the root to bind. bind finds the four
 * children by ID in a fixed order and stores them in final fields. A missing ID stops bind with an
 * exception naming that ID, so no partially filled binding is ever returned.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemDownLoadMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A standard ProgressBar. This binding only holds the reference and does not set its value.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private ItemDownLoadMusicBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvSize, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownLoadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attach; the caller is responsible for placing the root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownLoadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attach stays false so that the inflater returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_down_load_music, parent, false);
    // Needs a non-null parent when true, since addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownLoadMusicBinding bind(@NonNull View rootView) {
    int id;
    // The order is progress, tv_size, tv_status, tv_title, and id is updated before each step. The
    // first absent ID in that order is the one the error names.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the layout root has another
      // type.
      return new ItemDownLoadMusicBinding((LinearLayout) rootView, progress, tvSize, tvStatus,
          tvTitle);
    }
    // getResourceName converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
