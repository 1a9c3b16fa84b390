/*
 * Inflates or wraps the fragment_commend layout and exposes its twenty-one child views as public
 * final fields, alongside a FrameLayout root. inflate builds the view tree, optionally attaches it
 * to a parent, and hands it to bind. bind looks up every id under the root in a fixed order. It
 * either passes all results to the private constructor or throws on the first view it cannot find.
 * Because instances are created only in bind, after every null check has passed, a binding object
 * never holds a null view reference.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.youth.banner.Banner;

import net.center.blurview.ShapeBlurView;

/**
 * Holds the views of one inflated fragment_commend tree; every reference is set once in the
 * constructor and never reassigned.
 */
public final class FragmentCommendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final FrameLayout flNewMusic;

  @NonNull
  public final FrameLayout flNewTopMusic;

  @NonNull
  public final FrameLayout flNewTopMusic2;

  @NonNull
  public final FrameLayout flNewTopMusic3;

  @NonNull
  public final RecyclerView gvNewStyle;

  @NonNull
  public final RecyclerView gvVideo;

  @NonNull
  public final LinearLayout imageIndicatorLayout;

  @NonNull
  public final ImageFilterView ivSongBg;

  @NonNull
  public final RecyclerView lvActiveSinger;

  @NonNull
  public final RecyclerView lvDynamics;

  @NonNull
  public final RecyclerView lvSong;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvActiveSingerMore;

  @NonNull
  public final TextView tvDynamicsMore;

  @NonNull
  public final TextView tvNewStyleMore;

  @NonNull
  public final TextView tvSingMore;

  @NonNull
  public final TextView tvUpdateMusicCount;

  @NonNull
  public final TextView tvVideoMore;

  /**
   * Private so that bind is the only caller; it stores its arguments without checking them and
   * relies on bind having rejected nulls.
   */
  private FragmentCommendBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ShapeBlurView blurView, @NonNull FrameLayout flCard,
      @NonNull FrameLayout flNewMusic, @NonNull FrameLayout flNewTopMusic,
      @NonNull FrameLayout flNewTopMusic2, @NonNull FrameLayout flNewTopMusic3,
      @NonNull RecyclerView gvNewStyle, @NonNull RecyclerView gvVideo,
      @NonNull LinearLayout imageIndicatorLayout, @NonNull ImageFilterView ivSongBg,
      @NonNull RecyclerView lvActiveSinger, @NonNull RecyclerView lvDynamics,
      @NonNull RecyclerView lvSong, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView tvActiveSingerMore, @NonNull TextView tvDynamicsMore,
      @NonNull TextView tvNewStyleMore, @NonNull TextView tvSingMore,
      @NonNull TextView tvUpdateMusicCount, @NonNull TextView tvVideoMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.blurView = blurView;
    this.flCard = flCard;
    this.flNewMusic = flNewMusic;
    this.flNewTopMusic = flNewTopMusic;
    this.flNewTopMusic2 = flNewTopMusic2;
    this.flNewTopMusic3 = flNewTopMusic3;
    this.gvNewStyle = gvNewStyle;
    this.gvVideo = gvVideo;
    this.imageIndicatorLayout = imageIndicatorLayout;
    this.ivSongBg = ivSongBg;
    this.lvActiveSinger = lvActiveSinger;
    this.lvDynamics = lvDynamics;
    this.lvSong = lvSong;
    this.swiperefresh = swiperefresh;
    this.tvActiveSingerMore = tvActiveSingerMore;
    this.tvDynamicsMore = tvDynamicsMore;
    this.tvNewStyleMore = tvNewStyleMore;
    this.tvSingMore = tvSingMore;
    this.tvUpdateMusicCount = tvUpdateMusicCount;
    this.tvVideoMore = tvVideoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent; attaching is done separately below
    // when asked.
    View root = inflater.inflate(R.layout.fragment_commend, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree that lacks any bound id fails inside bind, before the caller
    // receives a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentCommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each failed check leaves the block with break and skips the return. Because lookups run in
    // the order listed, only the first missing view is reported, even when several are absent. For
    // example, if banner and blurView are found but fl_card is not, id still holds R.id.fl_card
    // when control reaches the throw.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blurView;
      ShapeBlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout flCard = rootView.findViewById(id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.flNewMusic;
      FrameLayout flNewMusic = rootView.findViewById(id);
      if (flNewMusic == null) {
        break missingId;
      }

      id = R.id.fl_new_top_music;
      FrameLayout flNewTopMusic = rootView.findViewById(id);
      if (flNewTopMusic == null) {
        break missingId;
      }

      id = R.id.fl_new_top_music2;
      FrameLayout flNewTopMusic2 = rootView.findViewById(id);
      if (flNewTopMusic2 == null) {
        break missingId;
      }

      id = R.id.fl_new_top_music3;
      FrameLayout flNewTopMusic3 = rootView.findViewById(id);
      if (flNewTopMusic3 == null) {
        break missingId;
      }

      id = R.id.gv_new_style;
      RecyclerView gvNewStyle = rootView.findViewById(id);
      if (gvNewStyle == null) {
        break missingId;
      }

      id = R.id.gv_video;
      RecyclerView gvVideo = rootView.findViewById(id);
      if (gvVideo == null) {
        break missingId;
      }

      id = R.id.imageIndicatorLayout;
      LinearLayout imageIndicatorLayout = rootView.findViewById(id);
      if (imageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.ivSongBg;
      ImageFilterView ivSongBg = rootView.findViewById(id);
      if (ivSongBg == null) {
        break missingId;
      }

      id = R.id.lv_active_singer;
      RecyclerView lvActiveSinger = rootView.findViewById(id);
      if (lvActiveSinger == null) {
        break missingId;
      }

      id = R.id.lv_dynamics;
      RecyclerView lvDynamics = rootView.findViewById(id);
      if (lvDynamics == null) {
        break missingId;
      }

      id = R.id.lv_song;
      RecyclerView lvSong = rootView.findViewById(id);
      if (lvSong == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_active_singer_more;
      TextView tvActiveSingerMore = rootView.findViewById(id);
      if (tvActiveSingerMore == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_more;
      TextView tvDynamicsMore = rootView.findViewById(id);
      if (tvDynamicsMore == null) {
        break missingId;
      }

      id = R.id.tv_new_style_more;
      TextView tvNewStyleMore = rootView.findViewById(id);
      if (tvNewStyleMore == null) {
        break missingId;
      }

      id = R.id.tv_sing_more;
      TextView tvSingMore = rootView.findViewById(id);
      if (tvSingMore == null) {
        break missingId;
      }

      id = R.id.tv_update_music_count;
      TextView tvUpdateMusicCount = rootView.findViewById(id);
      if (tvUpdateMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_video_more;
      TextView tvVideoMore = rootView.findViewById(id);
      if (tvVideoMore == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeded, so a root of another type
      // raises ClassCastException here instead of the missing-view error.
      return new FragmentCommendBinding((FrameLayout) rootView, banner, blurView, flCard, flNewMusic,
          flNewTopMusic, flNewTopMusic2, flNewTopMusic3, gvNewStyle, gvVideo, imageIndicatorLayout,
          ivSongBg, lvActiveSinger, lvDynamics, lvSong, swiperefresh, tvActiveSingerMore,
          tvDynamicsMore, tvNewStyleMore, tvSingMore, tvUpdateMusicCount, tvVideoMore);
    }
    // getResourceName turns the numeric id into a name of the form package:id/fl_card. The string
    // may share its name with the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always refers to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
