/*
 * Inflates and binds the floating bottom bar of the song list, which has a ConstraintLayout root.
 * The inflate overloads build the tree from R.layout.layout_song_list_bottom_float and pass the
 * root to bind. bind finds six children in a fixed order: an icon, the next and play image views,
 * a progress bar, and two text views. It returns them in a binding whose fields callers read
 * directly. If any child is absent, bind throws with the missing view's resource name instead of
 * returning a partly filled binding.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutSongListBottomFloatBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final ImageView ivNextSong;

  @NonNull
  public final ImageView ivPlaySong;

  @NonNull
  public final ProgressBar playingProgressbar;

  @NonNull
  public final TextView tvDJName;

  @NonNull
  public final TextView tvSongTitle;

  /**
   * Private, so a binding can only come from bind, which passes non-null views for each parameter.
   */
  private LayoutSongListBottomFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivIcon, @NonNull ImageView ivNextSong,
      @NonNull ImageView ivPlaySong, @NonNull ProgressBar playingProgressbar,
      @NonNull TextView tvDJName, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNextSong = ivNextSong;
    this.ivPlaySong = ivPlaySong;
    this.playingProgressbar = playingProgressbar;
    this.tvDJName = tvDJName;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSongListBottomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSongListBottomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent.
    // Attaching is done by hand, so with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_song_list_bottom_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSongListBottomFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in constructor-argument order. For example, if only tvDJName is absent, the
    // first four lookups succeed, id becomes R.id.tvDJName, the break fires, and tvSongTitle is
    // never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNextSong;
      ImageView ivNextSong = rootView.findViewById(id);
      if (ivNextSong == null) {
        break missingId;
      }

      id = R.id.ivPlaySong;
      ImageView ivPlaySong = rootView.findViewById(id);
      if (ivPlaySong == null) {
        break missingId;
      }

      id = R.id.playingProgressbar;
      ProgressBar playingProgressbar = rootView.findViewById(id);
      if (playingProgressbar == null) {
        break missingId;
      }

      id = R.id.tvDJName;
      TextView tvDJName = rootView.findViewById(id);
      if (tvDJName == null) {
        break missingId;
      }

      id = R.id.tvSongTitle;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // All six views are non-null at this point. The unchecked cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutSongListBottomFloatBinding((ConstraintLayout) rootView, ivIcon, ivNextSong,
          ivPlaySong, playingProgressbar, tvDJName, tvSongTitle);
    }
    // The int id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
