/*
 * Binds the view_music_menu layout: a LinearLayout root, four MaskableImageView children and one
 * TextView. The root is also exposed a second time as llGongjulan. inflate creates the tree and
 * hands its root to bind. bind resolves each child id in a fixed order and returns a holder of
 * final references, or throws a NullPointerException that carries the resource name of the first
 * absent id.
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

public final class ViewMusicMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskableImageView ivMusicCollect;

  @NonNull
  public final MaskableImageView ivMusicDownload;

  @NonNull
  public final MaskableImageView ivMusicNext;

  @NonNull
  public final MaskableImageView ivMusicShare;

  /**
   * Refers to the same object as the root view, not to a child; bind assigns it from a cast
   * without any id lookup.
   */
  @NonNull
  public final LinearLayout llGongjulan;

  @NonNull
  public final TextView tvMusicNext;

  private ViewMusicMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaskableImageView ivMusicCollect, @NonNull MaskableImageView ivMusicDownload,
      @NonNull MaskableImageView ivMusicNext, @NonNull MaskableImageView ivMusicShare,
      @NonNull LinearLayout llGongjulan, @NonNull TextView tvMusicNext) {
    this.rootView = rootView;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicShare = ivMusicShare;
    this.llGongjulan = llGongjulan;
    this.tvMusicNext = tvMusicNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToParent true and a null parent,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.view_music_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if both iv_music_next and tv_music_next are missing, the
      // exception names iv_music_next, the earlier one.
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

      id = R.id.iv_music_share;
      MaskableImageView ivMusicShare = rootView.findViewById(id);
      if (ivMusicShare == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no null check and can never trigger the
      // missing-view error.
      LinearLayout llGongjulan = (LinearLayout) rootView;

      id = R.id.tv_music_next;
      // findViewById's result is cast to TextView at this assignment, so a view of another class
      // under tv_music_next throws ClassCastException instead of the missing-view error.
      TextView tvMusicNext = rootView.findViewById(id);
      if (tvMusicNext == null) {
        break missingId;
      }

      return new ViewMusicMenuBinding((LinearLayout) rootView, ivMusicCollect, ivMusicDownload,
          ivMusicNext, ivMusicShare, llGongjulan, tvMusicNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
