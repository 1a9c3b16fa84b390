/*
 * Gives the child play screen (layout activity_child_play_main) typed handles to its twenty views,
 * plus static entry points that either inflate the layout or wrap a view already inflated from it.
 * Both routes go through the data binding runtime, which creates ActivityChildPlayMainBindingImpl
 * and fills every field through the protected constructor. Each field is final and is assigned
 * once, so a binding stays tied to the view tree it was made from.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.QMUIProgressBar;
import com.coorchice.library.SuperTextView;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.MarqueeTextView;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

/**
 * Abstract so the runtime can return a subclass that owns the dirty-flag state; other code should
 * only read the public view fields.
 */
public abstract class ActivityChildPlayMainBinding extends ViewDataBinding {
  @NonNull
  public final QMUIProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout flParent;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlControls;

  @NonNull
  public final ColorView statusBar;

  @NonNull
  public final SuperTextView stvLogout;

  @NonNull
  public final ImageView togglePlayingBtn;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final MarqueeTextView tvSongName;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The parameter order is a positional contract with ActivityChildPlayMainBindingImpl, which
   * passes its slot array in this exact sequence (slot 14 first for circleProgressBar, slot 0 for
   * flParent). Swapping two parameters of the same type, such as two of the five ImageView ones,
   * would still compile but attach each field to the wrong view.
   */
  protected ActivityChildPlayMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIProgressBar circleProgressBar, LinearLayout flParent, FrameLayout flPlay,
      ImageButton ibtnToolbarBack, ImageView ivLoding, ImageView ivNext, ImageView ivPlayOrPause,
      ImageView ivRight, SeekBar musicSeekBar, HLYRecyclerView recyclerView,
      RelativeLayout rlControls, ColorView statusBar, SuperTextView stvLogout,
      ImageView togglePlayingBtn, RelativeLayout toolbar, ColorRelativeLayout toolbarGroup,
      TextView tvMusicNum, TextView tvPlayTime, MarqueeTextView tvSongName,
      TextView tvToolbarTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.flParent = flParent;
    this.flPlay = flPlay;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ivLoding = ivLoding;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRight = ivRight;
    this.musicSeekBar = musicSeekBar;
    this.recyclerView = recyclerView;
    this.rlControls = rlControls;
    this.statusBar = statusBar;
    this.stvLogout = stvLogout;
    this.togglePlayingBtn = togglePlayingBtn;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvMusicNum = tvMusicNum;
    this.tvPlayTime = tvPlayTime;
    this.tvSongName = tvSongName;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Uses the default component, so a component set earlier through DataBindingUtil applies here
   * too.
   */
  @NonNull
  public static ActivityChildPlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildPlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding the runtime maps to
    // that layout id; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityChildPlayMainBinding>inflateInternal(inflater, R.layout.activity_child_play_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildPlayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildPlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityChildPlayMainBinding>inflateInternal(inflater, R.layout.activity_child_play_main, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new tree.
   */
  public static ActivityChildPlayMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildPlayMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed on the layout id, and its result is cast to this type.
    return (ActivityChildPlayMainBinding)bind(component, view, R.layout.activity_child_play_main);
  }
}
