/*
 * Binds the dialog_music_more resource, a LinearLayout root with five MaskableImageView children
 * and one TextView, into final fields. Both inflate methods end in bind, which resolves the six
 * ids in a fixed order and either returns a full binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.MaskableImageView;

public final class DialogMusicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the id iv_music_collect, the same id name the dialog_music_more2 binding reads as a plain
   * ImageView; each binding looks it up only under its own root.
   */
  @NonNull
  public final MaskableImageView ivMusicCollect;

  @NonNull
  public final MaskableImageView ivMusicDownload;

  @NonNull
  public final MaskableImageView ivMusicNext;

  @NonNull
  public final MaskableImageView ivMusicNone;

  @NonNull
  public final MaskableImageView ivMusicShare;

  @NonNull
  public final TextView tvGequ;

  /**
   * Only bind calls this, after every view passed in has been found, so none of the fields is
   * null.
   */
  private DialogMusicMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaskableImageView ivMusicCollect, @NonNull MaskableImageView ivMusicDownload,
      @NonNull MaskableImageView ivMusicNext, @NonNull MaskableImageView ivMusicNone,
      @NonNull MaskableImageView ivMusicShare, @NonNull TextView tvGequ) {
    this.rootView = rootView;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicNone = ivMusicNone;
    this.ivMusicShare = ivMusicShare;
    this.tvGequ = tvGequ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView after inflation, so parent must be
   * non-null; when false the parent is only consulted for the root's layout params.
   */
  @NonNull
  public static DialogMusicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The five MaskableImageView lookups come first, so a missing image view is reported before
      // a missing tv_gequ.
      id = R.id.iv_music_collect;
      MaskableImageView ivMusicCollect = rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      MaskableImageView ivMusicDownload = rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_next;
      MaskableImageView ivMusicNext = rootView.findViewById(id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_music_none;
      MaskableImageView ivMusicNone = rootView.findViewById(id);
      if (ivMusicNone == null) {
        break missingId;
      }

      id = R.id.iv_music_share;
      MaskableImageView ivMusicShare = rootView.findViewById(id);
      if (ivMusicShare == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = rootView.findViewById(id);
      if (tvGequ == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new DialogMusicMoreBinding((LinearLayout) rootView, ivMusicCollect, ivMusicDownload,
          ivMusicNext, ivMusicNone, ivMusicShare, tvGequ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
