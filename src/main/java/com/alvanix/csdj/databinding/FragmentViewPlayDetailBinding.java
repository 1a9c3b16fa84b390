/*
 * Turns an inflated fragment_view_play_detail layout into an object that holds its nine named
 * child views plus its LinearLayout root. Both inflate overloads lead to bind, which resolves each
 * id in turn and builds the instance through the private constructor. The references are final, so
 * a binding stays tied to one view tree for its whole life. A missing id ends binding at once with
 * a NullPointerException that carries the resource name of that id.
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

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class FragmentViewPlayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicForwar;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicForwar;

  @NonNull
  public final TextView tvTopGequ;

  @NonNull
  public final TextView tvTopSing;

  /**
   * Private, so every instance comes from bind, which has already checked that all nine views
   * exist.
   */
  private FragmentViewPlayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusicCollect, @NonNull ImageView ivMusicDownload,
      @NonNull ImageView ivMusicForwar, @NonNull HLYRecyclerView recyclerView,
      @NonNull TextView tvMusicCollect, @NonNull TextView tvMusicDownload,
      @NonNull TextView tvMusicForwar, @NonNull TextView tvTopGequ, @NonNull TextView tvTopSing) {
    this.rootView = rootView;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicForwar = ivMusicForwar;
    this.recyclerView = recyclerView;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicForwar = tvMusicForwar;
    this.tvTopGequ = tvTopGequ;
    this.tvTopSing = tvTopSing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives an unparented root that the caller must place in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only for layout params,
    // and adding the view is left to the check that follows.
    View root = inflater.inflate(R.layout.fragment_view_play_detail, parent, false);
    if (attachToParent) {
      // parent is annotated @Nullable, but this line dereferences it, so callers passing true must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPlayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits either by returning a finished binding or by a break on the first null
    // lookup; no later lookups run after a break.
    missingId: {
      id = R.id.iv_music_collect;
      ImageView ivMusicCollect = (ImageView) rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      ImageView ivMusicDownload = (ImageView) rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_forwar;
      ImageView ivMusicForwar = (ImageView) rootView.findViewById(id);
      if (ivMusicForwar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast is unchecked until runtime; a view of another class under this id throws
      // ClassCastException rather than breaking to the missing-id path.
      HLYRecyclerView recyclerView = (HLYRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = (TextView) rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      id = R.id.tv_music_download;
      TextView tvMusicDownload = (TextView) rootView.findViewById(id);
      if (tvMusicDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_forwar;
      TextView tvMusicForwar = (TextView) rootView.findViewById(id);
      if (tvMusicForwar == null) {
        break missingId;
      }

      id = R.id.tv_top_gequ;
      TextView tvTopGequ = (TextView) rootView.findViewById(id);
      if (tvTopGequ == null) {
        break missingId;
      }

      id = R.id.tv_top_sing;
      TextView tvTopSing = (TextView) rootView.findViewById(id);
      if (tvTopSing == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout must have a LinearLayout at its
      // top.
      return new FragmentViewPlayDetailBinding((LinearLayout) rootView, ivMusicCollect,
          ivMusicDownload, ivMusicForwar, recyclerView, tvMusicCollect, tvMusicDownload,
          tvMusicForwar, tvTopGequ, tvTopSing);
    }
    // id is whichever lookup ran last before the break. For example, if iv_music_collect is
    // absent, the message names iv_music_collect and no other view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
