/*
 * Binds the header_recycler_dj_comment layout: a LinearLayout root holding a RoundImageView, a
 * nested LinearLayout and five TextViews. inflate builds the tree and passes its root to bind.
 * bind looks up the seven ids in turn and hands the results to the private constructor, or throws
 * a NullPointerException naming the first absent id. Callers read the public final fields, which
 * do not change after construction.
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
import com.alvanix.ui.RoundImageView;

public final class HeaderRecyclerDjCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSongSize;

  @NonNull
  public final TextView tvSongTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, once all seven lookups have returned non-null views.
   */
  private HeaderRecyclerDjCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivPhoto, @NonNull LinearLayout llBottom, @NonNull TextView tvMemo,
      @NonNull TextView tvNum, @NonNull TextView tvSongSize, @NonNull TextView tvSongTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.tvMemo = tvMemo;
    this.tvNum = tvNum;
    this.tvSongSize = tvSongSize;
    this.tvSongTime = tvSongTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecyclerDjCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the inflater never attaches and
   * parent.addView does it afterwards.
   */
  @NonNull
  public static HeaderRecyclerDjCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_recycler_dj_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecyclerDjCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups run in the order iv_photo, ll_bottom, tv_memo, tv_num, tv_songSize, tv_songTime,
    // tv_title. If both tv_num and tv_title are absent, the exception names tv_num, because the
    // block is left at the first null.
    missingId: {
      id = R.id.iv_photo;
      RoundImageView ivPhoto = (RoundImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = (TextView) rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_songSize;
      TextView tvSongSize = (TextView) rootView.findViewById(id);
      if (tvSongSize == null) {
        break missingId;
      }

      id = R.id.tv_songTime;
      TextView tvSongTime = (TextView) rootView.findViewById(id);
      if (tvSongTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven children are found.
      return new HeaderRecyclerDjCommentBinding((LinearLayout) rootView, ivPhoto, llBottom, tvMemo,
          tvNum, tvSongSize, tvSongTime, tvTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
