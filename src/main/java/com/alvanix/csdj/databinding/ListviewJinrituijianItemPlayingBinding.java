/*
 * Wraps an inflated listview_jinrituijian_item_playing layout: a ConstraintLayout root with an
 * ImageFilterView and three TextViews. The inflate methods create the tree and call bind, which
 * resolves the four IDs in order and constructs the binding only when none are null. The first
 * absent ID is turned into a resource name and thrown as a NullPointerException.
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

public final class ListviewJinrituijianItemPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivSongIcon;

  @NonNull
  public final TextView tvSongTime;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvSongUpdateTime;

  /**
   * Private; only bind constructs an instance, after checking each view.
   */
  private ListviewJinrituijianItemPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivSongIcon, @NonNull TextView tvSongTime,
      @NonNull TextView tvSongTitle, @NonNull TextView tvSongUpdateTime) {
    this.rootView = rootView;
    this.ivSongIcon = ivSongIcon;
    this.tvSongTime = tvSongTime;
    this.tvSongTitle = tvSongTitle;
    this.tvSongUpdateTime = tvSongUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJinrituijianItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJinrituijianItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. Attaching is a separate addView below that runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_jinrituijian_item_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJinrituijianItemPlayingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_song_icon;
      ImageFilterView ivSongIcon = rootView.findViewById(id);
      if (ivSongIcon == null) {
        break missingId;
      }

      // The constant is R.id.tv_songTime, in mixed case unlike its underscore-separated
      // neighbours. Renaming that ID in the layout means renaming this reference too.
      id = R.id.tv_songTime;
      TextView tvSongTime = rootView.findViewById(id);
      if (tvSongTime == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_song_update_time;
      TextView tvSongUpdateTime = rootView.findViewById(id);
      if (tvSongUpdateTime == null) {
        break missingId;
      }

      return new ListviewJinrituijianItemPlayingBinding((ConstraintLayout) rootView, ivSongIcon,
          tvSongTime, tvSongTitle, tvSongUpdateTime);
    }
    // If only tv_song_update_time is absent, every earlier lookup passes and id ends as
    // R.id.tv_song_update_time, whose name, of the form package:id/tv_song_update_time, ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
