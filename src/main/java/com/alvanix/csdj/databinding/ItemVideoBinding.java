/*
 * Binds item_video, a LinearLayout root with four image views and three text views. Both inflate
 * overloads create the tree without attaching it, add it to the parent only on request, and go
 * through bind. bind fetches the seven views by id in declaration order and throws, naming the
 * first missing id, if any lookup returns null. So either every field is set or no binding is
 * produced.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * A view binding class for the layout file R.layout.item_video.
 */
public final class ItemVideoBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideoFengmian;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivListener, @NonNull ImageView ivRight,
      @NonNull ImageView ivVideoFengmian, @NonNull TextView tvCollect, @NonNull TextView tvListener,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivListener = ivListener;
    this.ivRight = ivRight;
    this.ivVideoFengmian = ivVideoFengmian;
    this.tvCollect = tvCollect;
    this.tvListener = tvListener;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with true, inflate would return the parent instead of the item
    // root.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failure jumps past the return. For example, if iv_right is missing, ivCollect and
    // ivListener have been found, id equals R.id.iv_right, and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video_fengmian;
      ImageView ivVideoFengmian = rootView.findViewById(id);
      if (ivVideoFengmian == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemVideoBinding((LinearLayout) rootView, ivCollect, ivListener, ivRight,
          ivVideoFengmian, tvCollect, tvListener, tvName);
    }
    // Maps the failed id to its resource name; this call can itself throw NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message is the fixed prefix with the resource name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
