/*
 * Holds typed references to the views of the item_video_grid layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and hand the root to bind. bind looks up nine child
 * views by id in a fixed order and builds the holder through the private constructor. Once built,
 * every field is final and non-null, so callers can use the views without their own lookups or
 * null checks. If any view is absent, bind throws before a holder exists.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemVideoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RoundImageView ivVideoFengmian;

  @NonNull
  public final RelativeLayout rlFuture;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemVideoGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivListener, @NonNull ImageView ivPlay, @NonNull ImageView ivRight,
      @NonNull RoundImageView ivVideoFengmian, @NonNull RelativeLayout rlFuture,
      @NonNull TextView tvCollect, @NonNull TextView tvListener, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivListener = ivListener;
    this.ivPlay = ivPlay;
    this.ivRight = ivRight;
    this.ivVideoFengmian = ivVideoFengmian;
    this.rlFuture = rlFuture;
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
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches. The caller must add getRoot() to a container
    // itself, and the root's layout attributes get no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always attachToRoot false, so the inflater can build the root's layout
    // params from the parent while this method decides on attaching. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGridBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before its null check, so after a break id holds the first missing
    // view in this order. For example, if iv_collect is found but iv_listener is not, the
    // exception names iv_listener and the later ids are never searched.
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

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video_fengmian;
      RoundImageView ivVideoFengmian = rootView.findViewById(id);
      if (ivVideoFengmian == null) {
        break missingId;
      }

      id = R.id.rl_future;
      RelativeLayout rlFuture = rootView.findViewById(id);
      if (rlFuture == null) {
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

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ItemVideoGridBinding((LinearLayout) rootView, ivCollect, ivListener, ivPlay,
          ivRight, ivVideoFengmian, rlFuture, tvCollect, tvListener, tvName);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
