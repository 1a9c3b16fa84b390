/*
 * Binds the VIP center layout to typed fields: one Button, six ImageViews and seven TextViews.
 * Either inflate overload inflates R.layout.activity_vip_center without attaching, optionally adds
 * the root to the given parent, and then calls bind. bind resolves each id in declaration order.
 * The first id that finds no view stops the lookups and throws a NullPointerException carrying
 * that id's resource name. Only when all fourteen lookups succeed does it build the instance
 * through the private constructor.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Immutable once built: all fields are final and are assigned only in the private constructor.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * The top view of the bound layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChongzhi;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicShared;

  @NonNull
  public final ImageView ivMusicTag;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicShared;

  @NonNull
  public final TextView tvMusicTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvVip;

  /**
   * Reached only from bind, so every argument here has already passed a null check.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnChongzhi,
      @NonNull ImageView ivMusicCollect, @NonNull ImageView ivMusicDownload,
      @NonNull ImageView ivMusicShared, @NonNull ImageView ivMusicTag, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivVip, @NonNull TextView tvMusicCollect, @NonNull TextView tvMusicDownload,
      @NonNull TextView tvMusicShared, @NonNull TextView tvMusicTag, @NonNull TextView tvName,
      @NonNull TextView tvNotice, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnChongzhi = btnChongzhi;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicShared = ivMusicShared;
    this.ivMusicTag = ivMusicTag;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicShared = tvMusicShared;
    this.tvMusicTag = tvMusicTag;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, so bind receives the
    // layout's top view even when a parent is given.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // With iv_vip and tv_name both missing, for example, the break at iv_vip leaves id as
    // R.id.iv_vip, and only that name is reported.
    missingId: {
      id = R.id.btn_chongzhi;
      Button btnChongzhi = rootView.findViewById(id);
      if (btnChongzhi == null) {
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

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Every lookup searches the whole subtree under rootView, so each id must occur somewhere
      // beneath the root, not necessarily as a direct child.
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityVipCenterBinding((LinearLayout) rootView, btnChongzhi, ivMusicCollect,
          ivMusicDownload, ivMusicShared, ivMusicTag, ivPhoto, ivVip, tvMusicCollect, tvMusicDownload,
          tvMusicShared, tvMusicTag, tvName, tvNotice, tvVip);
    }
    // id holds the lookup that failed, and getResourceName turns it into the package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
