/*
 * Binds an item_video_grid_2 cell, exposing seven child views, one of them a RoundImageView, under
 * a LinearLayout root. inflate creates the cell and calls bind. bind checks each id in a fixed
 * order and builds the instance only when all seven are present. The first absent id raises a
 * NullPointerException carrying that id's resource name. Fields are final, so each binding is tied
 * to a single view tree for its lifetime.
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
import com.alvanix.ui.RoundImageView;

public final class ItemVideoGrid2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RoundImageView ivVideoFengmian;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this class, and only once all seven lookups are non-null.
   */
  private ItemVideoGrid2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivListener, @NonNull ImageView ivRight,
      @NonNull RoundImageView ivVideoFengmian, @NonNull TextView tvCollect,
      @NonNull TextView tvListener, @NonNull TextView tvName) {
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
  public static ItemVideoGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the cell gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent serves only for layout params,
    // and attaching is the next step's job.
    View root = inflater.inflate(R.layout.item_video_grid_2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGrid2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed check breaks from this block, so the constructor is skipped and the throw below
    // reports the id being looked up.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = (ImageView) rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video_fengmian;
      // The view under iv_video_fengmian must be a RoundImageView; a plain ImageView there throws
      // ClassCastException here.
      RoundImageView ivVideoFengmian = (RoundImageView) rootView.findViewById(id);
      if (ivVideoFengmian == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = (TextView) rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout to have a LinearLayout at its top.
      return new ItemVideoGrid2Binding((LinearLayout) rootView, ivCollect, ivListener, ivRight,
          ivVideoFengmian, tvCollect, tvListener, tvName);
    }
    // For example, if only tv_name is missing, all six earlier lookups succeed and the message
    // ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
