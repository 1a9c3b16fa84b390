/*
 * Wraps an inflated listview_jinrituijian_item_normal layout whose root is a ConstraintLayout
 * holding an ImageFilterView, an ImageView and two TextViews. bind looks up the four children by
 * ID and returns an instance only when all exist; otherwise it throws NullPointerException with
 * the missing ID's resource name. Both inflate methods finish by calling bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ListviewJinrituijianItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivSongIcon;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final TextView tvSongAuthor;

  @NonNull
  public final TextView tvSongTitle;

  private ListviewJinrituijianItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivSongIcon, @NonNull ImageView popupMenu,
      @NonNull TextView tvSongAuthor, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.ivSongIcon = ivSongIcon;
    this.popupMenu = popupMenu;
    this.tvSongAuthor = tvSongAuthor;
    this.tvSongTitle = tvSongTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJinrituijianItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJinrituijianItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when attachToParent is true, which then requires
    // parent to be non-null. Otherwise parent only serves inflation.
    View root = inflater.inflate(R.layout.listview_jinrituijian_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJinrituijianItemNormalBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_song_icon;
      // ImageFilterView comes from the ConstraintLayout library. A different view class under
      // iv_song_icon throws ClassCastException here rather than yielding null.
      ImageFilterView ivSongIcon = rootView.findViewById(id);
      if (ivSongIcon == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      ImageView popupMenu = rootView.findViewById(id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.tv_song_author;
      TextView tvSongAuthor = rootView.findViewById(id);
      if (tvSongAuthor == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ListviewJinrituijianItemNormalBinding((ConstraintLayout) rootView, ivSongIcon,
          popupMenu, tvSongAuthor, tvSongTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
