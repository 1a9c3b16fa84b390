/*
 * Binds the item_common_diantai layout and holds typed references to its views. The inflate
 * overloads build the view tree from that layout, optionally add it to a parent, and pass it to
 * bind. bind looks up four child views by ID and stores them in final public fields. A layout
 * missing any of those IDs fails in bind with an exception that names the ID.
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

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemCommonDiantaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SuperTextView stvHits;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * each view exists.
   */
  private ItemCommonDiantaiBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull ImageView ivPlay, @NonNull SuperTextView stvHits, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.stvHits = stvHits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDiantaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDiantaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still lets LayoutInflater create
    // layout params from the parent. It also returns the layout's own root, which bind needs;
    // passing true here would return the parent instead.
    View root = inflater.inflate(R.layout.item_common_diantai, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDiantaiBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that was missing. For
    // example, if stv_hits is absent, that name is reported even though iv_icon and iv_play were
    // found.
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.stv_hits;
      SuperTextView stvHits = rootView.findViewById(id);
      if (stvHits == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemCommonDiantaiBinding((LinearLayout) rootView, ivIcon, ivPlay, stvHits,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
