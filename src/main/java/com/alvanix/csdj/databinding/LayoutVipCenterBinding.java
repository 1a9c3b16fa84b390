/*
 * Wraps an inflated view tree in one object whose final fields point directly at its child views,
 * so callers skip repeated findViewById calls. Both inflate overloads inflate
 * R.layout.layout_vip_center and hand the root to bind. bind looks up each required id in a fixed
 * order and builds the instance only if every lookup succeeds. If any lookup fails, bind throws a
 * NullPointerException naming the first id it could not find. An instance holds no state beyond
 * the view references fixed at construction.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

/**
 * Instances can only come from bind, directly or through inflate, so every field is assigned
 * exactly once and is never null.
 */
public final class LayoutVipCenterBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root here and to the public rootView field, so both
   * hold one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final RoundImageView imUserAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicShared;

  @NonNull
  public final ImageView ivMusicTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final FrameLayout layoutTip;

  /**
   * Unlike the other public fields, this is not a child found by id: bind fills it with the root
   * view itself (rootView2).
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvJCount;

  @NonNull
  public final TextView tvKCount;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicShared;

  @NonNull
  public final TextView tvMusicTag;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipflag;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that no instance can exist with a null view; bind calls it only after every lookup
   * has returned a non-null view.
   */
  private LayoutVipCenterBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout flFollow,
      @NonNull ImageButton ibtnToolbarBack, @NonNull RoundImageView imUserAvatar,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMusicCollect,
      @NonNull ImageView ivMusicDownload, @NonNull ImageView ivMusicShared,
      @NonNull ImageView ivMusicTag, @NonNull ImageView ivVip, @NonNull LinearLayout layout1,
      @NonNull FrameLayout layoutTip, @NonNull LinearLayout rootView,
      @NonNull FrameLayout toolbar, @NonNull TextView tvFlag, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvJCount, @NonNull TextView tvKCount, @NonNull TextView tvMusicCollect,
      @NonNull TextView tvMusicDownload, @NonNull TextView tvMusicShared,
      @NonNull TextView tvMusicTag, @NonNull TextView tvRunTime, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvVipflag, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.flFollow = flFollow;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.imUserAvatar = imUserAvatar;
    this.ivFollow = ivFollow;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicShared = ivMusicShared;
    this.ivMusicTag = ivMusicTag;
    this.ivVip = ivVip;
    this.layout1 = layout1;
    this.layoutTip = layoutTip;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFlag = tvFlag;
    this.tvFollowStatus = tvFollowStatus;
    this.tvJCount = tvJCount;
    this.tvKCount = tvKCount;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicShared = tvMusicShared;
    this.tvMusicTag = tvMusicTag;
    this.tvRunTime = tvRunTime;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserName = tvUserName;
    this.tvVipflag = tvVipflag;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root LinearLayout, which a caller adds to a window or parent when it did not
   * attach on inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not generated from
   * any container; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is required when attachToParent is true, because the view is
   * added to it with addView. With a null parent the inflate call still succeeds, and the root
   * gets no parent-derived layout params.
   */
  @NonNull
  public static LayoutVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent; parent
    // is still passed so the root gets layout params suited to it. Attaching is then done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.layout_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere, but that root must be a LinearLayout and must contain
   * every id below, or bind throws.
   */
  @NonNull
  public static LayoutVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup currently being tried, so a break leaves it naming the
    // first missing view. For example, if both toolbar and viewPager are absent, the message names
    // toolbar, since it is checked earlier.
    missingId: {
      id = R.id.fl_follow;
      FrameLayout flFollow = rootView.findViewById(id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.imUserAvatar;
      RoundImageView imUserAvatar = rootView.findViewById(id);
      if (imUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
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

      id = R.id.iv_music_shared;
      ImageView ivMusicShared = rootView.findViewById(id);
      if (ivMusicShared == null) {
        break missingId;
      }

      id = R.id.iv_music_tag;
      ImageView ivMusicTag = rootView.findViewById(id);
      if (ivMusicTag == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      FrameLayout layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      // The cast sits among the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before toolbar and the later ids are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = rootView.findViewById(id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvJCount;
      TextView tvJCount = rootView.findViewById(id);
      if (tvJCount == null) {
        break missingId;
      }

      id = R.id.tvKCount;
      TextView tvKCount = rootView.findViewById(id);
      if (tvKCount == null) {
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

      id = R.id.tv_music_shared;
      TextView tvMusicShared = rootView.findViewById(id);
      if (tvMusicShared == null) {
        break missingId;
      }

      id = R.id.tv_music_tag;
      TextView tvMusicTag = rootView.findViewById(id);
      if (tvMusicTag == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      TextView tvRunTime = rootView.findViewById(id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipflag;
      TextView tvVipflag = rootView.findViewById(id);
      if (tvVipflag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for rootView_, giving the
      // same object as rootView2.
      return new LayoutVipCenterBinding((LinearLayout) rootView, flFollow, ibtnToolbarBack,
          imUserAvatar, ivFollow, ivMusicCollect, ivMusicDownload, ivMusicShared, ivMusicTag, ivVip,
          layout1, layoutTip, rootView2, toolbar, tvFlag, tvFollowStatus, tvJCount, tvKCount,
          tvMusicCollect, tvMusicDownload, tvMusicShared, tvMusicTag, tvRunTime, tvToolbarTitle,
          tvUserName, tvVipflag, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
