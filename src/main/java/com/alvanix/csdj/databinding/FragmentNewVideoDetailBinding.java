/*
 * Holds references to the fragment_new_video_detail layout, rooted in a ConstraintLayout, and to
 * fifteen of its children: four ImageViews, five LinearLayouts, five TextViews and one
 * VideoPlayer. Callers either inflate through one of the two overloads or call bind on an existing
 * view; both paths end in the single private constructor. bind checks the children in a fixed
 * order and stops at the first missing one, so one failed call reports only one absent ID even if
 * several are gone.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoPlayer;

public final class FragmentNewVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibtnToolbarBack;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicForwar;

  @NonNull
  public final LinearLayout llLeftContent;

  @NonNull
  public final LinearLayout llMusicCollect;

  @NonNull
  public final LinearLayout llMusicDownload;

  @NonNull
  public final LinearLayout llMusicForwar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicForwar;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvTopGequ;

  /**
   * VideoPlayer is a custom view from another package. bind only checks that it exists and does no
   * setup on it.
   */
  @NonNull
  public final VideoPlayer videoplayer;

  /**
   * The arguments come in the same order bind finds them. bind calls this only after all fifteen
   * null checks pass, so no field here is ever null.
   */
  private FragmentNewVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibtnToolbarBack, @NonNull ImageView ivMusicCollect,
      @NonNull ImageView ivMusicDownload, @NonNull ImageView ivMusicForwar,
      @NonNull LinearLayout llLeftContent, @NonNull LinearLayout llMusicCollect,
      @NonNull LinearLayout llMusicDownload, @NonNull LinearLayout llMusicForwar,
      @NonNull LinearLayout llTitle, @NonNull TextView tvMusicCollect,
      @NonNull TextView tvMusicDownload, @NonNull TextView tvMusicForwar,
      @NonNull TextView tvPublishDate, @NonNull TextView tvTopGequ,
      @NonNull VideoPlayer videoplayer) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicForwar = ivMusicForwar;
    this.llLeftContent = llLeftContent;
    this.llMusicCollect = llMusicCollect;
    this.llMusicDownload = llMusicDownload;
    this.llMusicForwar = llMusicForwar;
    this.llTitle = llTitle;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicForwar = tvMusicForwar;
    this.tvPublishDate = tvPublishDate;
    this.tvTopGequ = tvTopGequ;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root are not applied until the root is
    // added to a container that supplies its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_new_video_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVideoDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if iv_music_download is missing,
      // ibtn_toolbar_back and iv_music_collect are found and then discarded, the later twelve are
      // never searched, and the error names iv_music_download.
      id = R.id.ibtn_toolbar_back;
      ImageView ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_music_collect;
      ImageView ivMusicCollect = rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      ImageView ivMusicDownload = rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_forwar;
      ImageView ivMusicForwar = rootView.findViewById(id);
      if (ivMusicForwar == null) {
        break missingId;
      }

      id = R.id.llLeftContent;
      LinearLayout llLeftContent = rootView.findViewById(id);
      if (llLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_music_collect;
      LinearLayout llMusicCollect = rootView.findViewById(id);
      if (llMusicCollect == null) {
        break missingId;
      }

      id = R.id.ll_music_download;
      LinearLayout llMusicDownload = rootView.findViewById(id);
      if (llMusicDownload == null) {
        break missingId;
      }

      id = R.id.ll_music_forwar;
      LinearLayout llMusicForwar = rootView.findViewById(id);
      if (llMusicForwar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      id = R.id.tv_music_download;
      TextView tvMusicDownload = rootView.findViewById(id);
      if (tvMusicDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_forwar;
      TextView tvMusicForwar = rootView.findViewById(id);
      if (tvMusicForwar == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = rootView.findViewById(id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_top_gequ;
      TextView tvTopGequ = rootView.findViewById(id);
      if (tvTopGequ == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // findViewById is generic, so the cast happens on assignment. A view with this ID but of
      // another type throws ClassCastException instead of the missing-view error.
      VideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new FragmentNewVideoDetailBinding((ConstraintLayout) rootView, ibtnToolbarBack,
          ivMusicCollect, ivMusicDownload, ivMusicForwar, llLeftContent, llMusicCollect,
          llMusicDownload, llMusicForwar, llTitle, tvMusicCollect, tvMusicDownload, tvMusicForwar,
          tvPublishDate, tvTopGequ, videoplayer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
