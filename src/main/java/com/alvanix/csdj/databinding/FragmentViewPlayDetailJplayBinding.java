/*
 * Holds the play-detail views as public final fields, so screens reach them without lookups.
 * Subclasses find the views and pass them up through one of two constructors. The shorter
 * constructor forwards to the full one with null in the ivDjPhoto place, so every field is
 * assigned in one spot. The full constructor also hands the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.alvanix.csdj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoPlayer;

/**
 * Base for fragment_view_play_detail_jplay. The portrait layout is bound by
 * FragmentViewPlayDetailJplayBindingImpl, the landscape one by
 * FragmentViewPlayDetailJplayBindingLandImpl, which has no ivDjPhoto.
 */
public abstract class FragmentViewPlayDetailJplayBinding extends ViewDataBinding {
  /**
   * Null in the landscape layout.
   */
  @Nullable
  public final ImageView ivDjPhoto;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicForwar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicForwar;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvSongSize;

  @NonNull
  public final TextView tvSongTime;

  @NonNull
  public final TextView tvTopGequ;

  @NonNull
  public final TextView tvTopSing;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final VideoPlayer videoplayer;

  /**
   * The landscape variant's constructor: it has no ivDjPhoto, which stays null.
   */
  protected FragmentViewPlayDetailJplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMusicCollect, ImageView ivMusicDownload,
      ImageView ivMusicForwar, LinearLayout llTitle, HLYRecyclerView recyclerView,
      TextView tvMusicCollect, TextView tvMusicDownload, TextView tvMusicForwar,
      TextView tvPublishDate, TextView tvSongSize, TextView tvSongTime, TextView tvTopGequ,
      TextView tvTopSing, TextView tvTuijian, VideoPlayer videoplayer) {
    // The null fills the ivDjPhoto argument. The other arguments keep their order, which must
    // match the full constructor's parameters one for one.
    this(_bindingComponent, _root, _localFieldCount, null, ivMusicCollect, ivMusicDownload,
        ivMusicForwar, llTitle, recyclerView, tvMusicCollect, tvMusicDownload, tvMusicForwar,
        tvPublishDate, tvSongSize, tvSongTime, tvTopGequ, tvTopSing, tvTuijian, videoplayer);
  }

  protected FragmentViewPlayDetailJplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDjPhoto, ImageView ivMusicCollect,
      ImageView ivMusicDownload, ImageView ivMusicForwar, LinearLayout llTitle,
      HLYRecyclerView recyclerView, TextView tvMusicCollect, TextView tvMusicDownload,
      TextView tvMusicForwar, TextView tvPublishDate, TextView tvSongSize, TextView tvSongTime,
      TextView tvTopGequ, TextView tvTopSing, TextView tvTuijian, VideoPlayer videoplayer) {
    // _localFieldCount is the number of observable fields the subclass watches; the portrait Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned as given. Only the shorter constructor makes it null; every other field takes its
    // argument unchecked.
    this.ivDjPhoto = ivDjPhoto;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicForwar = ivMusicForwar;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicForwar = tvMusicForwar;
    this.tvPublishDate = tvPublishDate;
    this.tvSongSize = tvSongSize;
    this.tvSongTime = tvSongTime;
    this.tvTopGequ = tvTopGequ;
    this.tvTopSing = tvTopSing;
    this.tvTuijian = tvTuijian;
    this.videoplayer = videoplayer;
  }
}
