/*
 * Binds the dialog_music_more2 resource: a LinearLayout root whose twelve required children, an
 * ImageView, six LinearLayouts, four TextViews and one SuperTextView, each land in a final field.
 * The inflate methods only create the tree and delegate to bind, which looks the twelve ids up in
 * order and builds the instance only if none is missing; otherwise it throws naming the first
 * absent id.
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

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class DialogMusicMore2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView here, while the binding for dialog_music_more exposes a view under
   * the same id iv_music_collect as MaskableImageView; the ids match but the two layouts are bound
   * separately.
   */
  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final LinearLayout llArtist;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final SuperTextView tvOpenVip;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Receives the root plus twelve views that bind has already found, in the same order as the
   * field declarations.
   */
  private DialogMusicMore2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusicCollect, @NonNull LinearLayout llArtist,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llNext, @NonNull LinearLayout llShare,
      @NonNull TextView tvArtist, @NonNull TextView tvMusicCollect, @NonNull SuperTextView tvOpenVip,
      @NonNull TextView tvSong, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.ivMusicCollect = ivMusicCollect;
    this.llArtist = llArtist;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llDownload = llDownload;
    this.llNext = llNext;
    this.llShare = llShare;
    this.tvArtist = tvArtist;
    this.tvMusicCollect = tvMusicCollect;
    this.tvOpenVip = tvOpenVip;
    this.tvSong = tvSong;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach false so the root gets matching layout params;
   * attachToParent true then relies on addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogMusicMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicMore2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that breaking out leaves it on the view just found
      // missing.
      id = R.id.iv_music_collect;
      ImageView ivMusicCollect = rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.ll_artist;
      LinearLayout llArtist = rootView.findViewById(id);
      if (llArtist == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      // Requires the view under tv_open_vip to be a SuperTextView; findViewById takes its type
      // from this variable, so a different class there throws ClassCastException rather than being
      // reported as missing.
      id = R.id.tv_open_vip;
      SuperTextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_song;
      TextView tvSong = rootView.findViewById(id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = rootView.findViewById(id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout fails only after all
      // twelve children were found.
      return new DialogMusicMore2Binding((LinearLayout) rootView, ivMusicCollect, llArtist,
          llCollect, llComment, llDownload, llNext, llShare, tvArtist, tvMusicCollect, tvOpenVip,
          tvSong, tvVipTip);
    }
    // For example, with ll_next absent the message ends in id/ll_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
