/*
 * Binds the item_video_list_grid layout, rooted at a ConstraintLayout, to three typed fields: two
 * ImageFilterView images and a TextView. Inflation always goes through bind, which finds each
 * child by id and throws NullPointerException naming the first one that is absent, so a returned
 * binding always holds all three views.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemVideoListGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivPlay;

  @NonNull
  public final ImageFilterView ivVideoFengmian;

  @NonNull
  public final TextView tvName;

  private ItemVideoListGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivPlay, @NonNull ImageFilterView ivVideoFengmian,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoFengmian = ivVideoFengmian;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params; attaching is
    // left to the addView below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_list_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListGridBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run as iv_play, iv_video_fengmian, then tv_name. If iv_play exists but
    // iv_video_fengmian does not, id still holds iv_video_fengmian's id at the break, and the
    // message names it.
    missingId: {
      id = R.id.iv_play;
      ImageFilterView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_fengmian;
      ImageFilterView ivVideoFengmian = rootView.findViewById(id);
      if (ivVideoFengmian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even though all three lookups succeeded.
      return new ItemVideoListGridBinding((ConstraintLayout) rootView, ivPlay, ivVideoFengmian,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
