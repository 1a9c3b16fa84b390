/*
 * Gives typed access to the view_play_detai_controls_bottom layout. Its root is a RelativeLayout
 * containing a FrameLayout, eleven image views, a SeekBar, three LinearLayouts and five text
 * views, one of them a SuperTextView; the root is also exposed again as rootLayout. The inflate
 * overloads create the tree and pass its root to bind. bind resolves 21 ids in a fixed order and
 * builds a holder of final references, or throws a NullPointerException naming the first id not
 * found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class ViewPlayDetaiControlsBottomBinding implements ViewBinding {
  /**
   * The same object as rootLayout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShortMusic;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMusicCard;

  @NonNull
  public final ImageView ivMusicComment;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final ImageView ivZhuanji;

  @NonNull
  public final LinearLayout llPlayOption;

  /**
   * Only the widget reference is held; this binding sets no progress, range or listener on the
   * SeekBar.
   */
  @NonNull
  public final SeekBar musicSeekBar;

  /**
   * Typed LinearLayout, as is rlTop; bind casts whatever it finds under rlMusicTime and rl_top to
   * that class.
   */
  @NonNull
  public final LinearLayout rlMusicTime;

  @NonNull
  public final LinearLayout rlTop;

  /**
   * Not a child lookup: bind sets it to the root itself, so it and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvShortMusicTitle;

  /**
   * Typed as SuperTextView from an external library, so the lookup's cast needs that class or a
   * subclass under tvSwitchMusicUrl.
   */
  @NonNull
  public final SuperTextView tvSwitchMusicUrl;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVIPText;

  private ViewPlayDetaiControlsBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flShortMusic, @NonNull ImageView ivCollect, @NonNull ImageView ivLast,
      @NonNull ImageView ivList, @NonNull ImageView ivMusicCard,
      @NonNull ImageView ivMusicComment, @NonNull ImageView ivMusicDownload,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayMode, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivShared, @NonNull ImageView ivZhuanji, @NonNull LinearLayout llPlayOption,
      @NonNull SeekBar musicSeekBar, @NonNull LinearLayout rlMusicTime,
      @NonNull LinearLayout rlTop, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvShortMusicTitle,
      @NonNull SuperTextView tvSwitchMusicUrl, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVIPText) {
    this.rootView = rootView;
    this.flShortMusic = flShortMusic;
    this.ivCollect = ivCollect;
    this.ivLast = ivLast;
    this.ivList = ivList;
    this.ivMusicCard = ivMusicCard;
    this.ivMusicComment = ivMusicComment;
    this.ivMusicDownload = ivMusicDownload;
    this.ivNext = ivNext;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivShared = ivShared;
    this.ivZhuanji = ivZhuanji;
    this.llPlayOption = llPlayOption;
    this.musicSeekBar = musicSeekBar;
    this.rlMusicTime = rlMusicTime;
    this.rlTop = rlTop;
    this.rootLayout = rootLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.tvShortMusicTitle = tvShortMusicTitle;
    this.tvSwitchMusicUrl = tvSwitchMusicUrl;
    this.tvTotalTime = tvTotalTime;
    this.tvVIPText = tvVIPText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied but attachToRoot false, the inflater uses parent only to create the
    // root's layout params; attaching is left to the check below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_play_detai_controls_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order from flShortMusic to tvVIPText; if several are missing, the
      // error names the earliest, so with ivNext and musicSeekBar both absent it reports ivNext.
      id = R.id.flShortMusic;
      FrameLayout flShortMusic = rootView.findViewById(id);
      if (flShortMusic == null) {
        break missingId;
      }

      // Resource ids here mix underscore and camel-case forms, such as iv_collect beside ivLast,
      // so each R.id reference must match the layout exactly or compilation fails.
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_music_card;
      ImageView ivMusicCard = rootView.findViewById(id);
      if (ivMusicCard == null) {
        break missingId;
      }

      id = R.id.iv_music_comment;
      ImageView ivMusicComment = rootView.findViewById(id);
      if (ivMusicComment == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      ImageView ivMusicDownload = rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = rootView.findViewById(id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_shared;
      ImageView ivShared = rootView.findViewById(id);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.iv_zhuanji;
      ImageView ivZhuanji = rootView.findViewById(id);
      if (ivZhuanji == null) {
        break missingId;
      }

      id = R.id.llPlayOption;
      LinearLayout llPlayOption = rootView.findViewById(id);
      if (llPlayOption == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      // The cast to SeekBar happens at this assignment; a different widget under musicSeekBar
      // throws ClassCastException, which bind does not convert into the missing-view error.
      SeekBar musicSeekBar = rootView.findViewById(id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.rlMusicTime;
      LinearLayout rlMusicTime = rootView.findViewById(id);
      if (rlMusicTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // Set from the root without a lookup, so it needs no null check; the cast fails if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_CurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvShortMusicTitle;
      TextView tvShortMusicTitle = rootView.findViewById(id);
      if (tvShortMusicTitle == null) {
        break missingId;
      }

      id = R.id.tvSwitchMusicUrl;
      SuperTextView tvSwitchMusicUrl = rootView.findViewById(id);
      if (tvSwitchMusicUrl == null) {
        break missingId;
      }

      id = R.id.tv_TotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvVIPText;
      TextView tvVIPText = rootView.findViewById(id);
      if (tvVIPText == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The argument order must match the constructor's
      // parameter list, because many neighbours share the type ImageView and a swap would compile
      // but bind the wrong widget.
      return new ViewPlayDetaiControlsBottomBinding((RelativeLayout) rootView, flShortMusic,
          ivCollect, ivLast, ivList, ivMusicCard, ivMusicComment, ivMusicDownload, ivNext,
          ivPlayMode, ivPlayOrPause, ivShared, ivZhuanji, llPlayOption, musicSeekBar, rlMusicTime,
          rlTop, rootLayout, tvCurrentTime, tvShortMusicTitle, tvSwitchMusicUrl, tvTotalTime,
          tvVIPText);
    }
    // getResourceName expands the failing int id into a readable package:type/entry name, so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
