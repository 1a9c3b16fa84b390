/*
 * Binds the activity_lock layout to typed final fields. Its FrameLayout root holds image views,
 * text views, a LinearLayout, a SildingFinishLayout and a CustomTextView. inflate builds the tree
 * and passes its root to bind. bind resolves fourteen children by id one after another and calls
 * the private constructor only when every lookup succeeds; otherwise it raises an error naming the
 * first absent id. The binding stores references to the views themselves, so changes made through
 * its fields act on the live layout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.widget.CustomTextView;
import com.alvanix.ui.widget.SildingFinishLayout;

public final class ActivityLockBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to FrameLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final AppCompatImageView lockBackground;

  @NonNull
  public final TextView lockBiaoti;

  @NonNull
  public final LinearLayout lockControl;

  @NonNull
  public final TextView lockDate;

  @NonNull
  public final TextView lockMusicArtsit;

  @NonNull
  public final TextView lockMusicLrc;

  @NonNull
  public final TextView lockMusicName;

  @NonNull
  public final ImageView lockMusicNext;

  @NonNull
  public final ImageView lockMusicPlay;

  @NonNull
  public final ImageView lockMusicPre;

  /**
   * Resolved by the lock_root id like the other children, separately from rootView, which is
   * whatever view bind was given.
   */
  @NonNull
  public final SildingFinishLayout lockRoot;

  @NonNull
  public final TextView lockTime;

  @NonNull
  public final CustomTextView lockTip;

  /**
   * Parameters follow the alphabetical order of the ids, the same order bind resolves them in;
   * only bind calls this, after every lookup has succeeded.
   */
  private ActivityLockBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCollect,
      @NonNull AppCompatImageView lockBackground, @NonNull TextView lockBiaoti,
      @NonNull LinearLayout lockControl, @NonNull TextView lockDate,
      @NonNull TextView lockMusicArtsit, @NonNull TextView lockMusicLrc,
      @NonNull TextView lockMusicName, @NonNull ImageView lockMusicNext,
      @NonNull ImageView lockMusicPlay, @NonNull ImageView lockMusicPre,
      @NonNull SildingFinishLayout lockRoot, @NonNull TextView lockTime,
      @NonNull CustomTextView lockTip) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.lockBackground = lockBackground;
    this.lockBiaoti = lockBiaoti;
    this.lockControl = lockControl;
    this.lockDate = lockDate;
    this.lockMusicArtsit = lockMusicArtsit;
    this.lockMusicLrc = lockMusicLrc;
    this.lockMusicName = lockMusicName;
    this.lockMusicNext = lockMusicNext;
    this.lockMusicPlay = lockMusicPlay;
    this.lockMusicPre = lockMusicPre;
    this.lockRoot = lockRoot;
    this.lockTime = lockTime;
    this.lockTip = lockTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself, which bind needs; attaching, when
    // asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in id order, so a layout lacking both lock_date and lock_tip reports lock_date,
    // the first reached, and never checks the rest.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.lock_background;
      // The variable's type fixes the cast in findViewById, so a lock_background view that is not
      // an AppCompatImageView throws ClassCastException instead of the missing-view error.
      AppCompatImageView lockBackground = rootView.findViewById(id);
      if (lockBackground == null) {
        break missingId;
      }

      id = R.id.lock_biaoti;
      TextView lockBiaoti = rootView.findViewById(id);
      if (lockBiaoti == null) {
        break missingId;
      }

      id = R.id.lock_control;
      LinearLayout lockControl = rootView.findViewById(id);
      if (lockControl == null) {
        break missingId;
      }

      id = R.id.lock_date;
      TextView lockDate = rootView.findViewById(id);
      if (lockDate == null) {
        break missingId;
      }

      id = R.id.lock_music_artsit;
      TextView lockMusicArtsit = rootView.findViewById(id);
      if (lockMusicArtsit == null) {
        break missingId;
      }

      id = R.id.lock_music_lrc;
      TextView lockMusicLrc = rootView.findViewById(id);
      if (lockMusicLrc == null) {
        break missingId;
      }

      id = R.id.lock_music_name;
      TextView lockMusicName = rootView.findViewById(id);
      if (lockMusicName == null) {
        break missingId;
      }

      id = R.id.lock_music_next;
      ImageView lockMusicNext = rootView.findViewById(id);
      if (lockMusicNext == null) {
        break missingId;
      }

      id = R.id.lock_music_play;
      ImageView lockMusicPlay = rootView.findViewById(id);
      if (lockMusicPlay == null) {
        break missingId;
      }

      id = R.id.lock_music_pre;
      ImageView lockMusicPre = rootView.findViewById(id);
      if (lockMusicPre == null) {
        break missingId;
      }

      id = R.id.lock_root;
      SildingFinishLayout lockRoot = rootView.findViewById(id);
      if (lockRoot == null) {
        break missingId;
      }

      id = R.id.lock_time;
      TextView lockTime = rootView.findViewById(id);
      if (lockTime == null) {
        break missingId;
      }

      id = R.id.lock_tip;
      CustomTextView lockTip = rootView.findViewById(id);
      if (lockTip == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all fourteen children were found.
      return new ActivityLockBinding((FrameLayout) rootView, ivCollect, lockBackground, lockBiaoti,
          lockControl, lockDate, lockMusicArtsit, lockMusicLrc, lockMusicName, lockMusicNext,
          lockMusicPlay, lockMusicPre, lockRoot, lockTime, lockTip);
    }
    // The name has the form package:type/entry, for example com.alvanix.csdj:id/lock_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, giving for example Missing
    // required view with ID: com.alvanix.csdj:id/lock_tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
