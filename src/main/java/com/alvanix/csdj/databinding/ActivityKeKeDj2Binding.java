/*
 * Declares the data-binding view of a layout with four tabs, each made of a LinearLayout, an
 * ImageView and a TextView. It also holds a RelativeLayout parent, a FrameLayout container, two
 * tip rows with close buttons, a play toggle with a QMUIProgressBar, and a loading image. The
 * class is abstract: a subclass sets its fields through the protected constructor. Every factory
 * method hands the work to the data binding library with layout id activity_ke_ke_dj2. The
 * non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated ones, which take the component explicitly.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.QMUIProgressBar;
import com.alvanix.csdj.R;

public abstract class ActivityKeKeDj2Binding extends ViewDataBinding {
  @NonNull
  public final QMUIProgressBar circleProgressBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout flParent;

  @NonNull
  public final ImageView ivCloseGiftTips;

  @NonNull
  public final ImageView ivCloseJfTips;

  @NonNull
  public final ImageView ivGirtTips;

  @NonNull
  public final ImageView ivJfTips;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llJf;

  @NonNull
  public final ImageView tabImgDj;

  @NonNull
  public final ImageView tabImgMe;

  @NonNull
  public final ImageView tabImgMusic;

  @NonNull
  public final ImageView tabImgVideo;

  @NonNull
  public final LinearLayout tabLayoutDj;

  @NonNull
  public final LinearLayout tabLayoutMe;

  @NonNull
  public final LinearLayout tabLayoutMusic;

  @NonNull
  public final LinearLayout tabLayoutVideo;

  @NonNull
  public final TextView tabTitleDj;

  @NonNull
  public final TextView tabTitleMe;

  @NonNull
  public final TextView tabTitleMusic;

  @NonNull
  public final TextView tabTitleVideo;

  @NonNull
  public final ImageView togglePlayingBtn;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments are stored as given. A subclass passes them by position, so reordering
   * these parameters would silently swap same-typed views such as the many ImageViews.
   */
  protected ActivityKeKeDj2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIProgressBar circleProgressBar, FrameLayout flContainer, RelativeLayout flParent,
      ImageView ivCloseGiftTips, ImageView ivCloseJfTips, ImageView ivGirtTips,
      ImageView ivJfTips, ImageView ivLoding, LinearLayout llGift, LinearLayout llJf,
      ImageView tabImgDj, ImageView tabImgMe, ImageView tabImgMusic, ImageView tabImgVideo,
      LinearLayout tabLayoutDj, LinearLayout tabLayoutMe, LinearLayout tabLayoutMusic,
      LinearLayout tabLayoutVideo, TextView tabTitleDj, TextView tabTitleMe, TextView tabTitleMusic,
      TextView tabTitleVideo, ImageView togglePlayingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.flContainer = flContainer;
    this.flParent = flParent;
    this.ivCloseGiftTips = ivCloseGiftTips;
    this.ivCloseJfTips = ivCloseJfTips;
    this.ivGirtTips = ivGirtTips;
    this.ivJfTips = ivJfTips;
    this.ivLoding = ivLoding;
    this.llGift = llGift;
    this.llJf = llJf;
    this.tabImgDj = tabImgDj;
    this.tabImgMe = tabImgMe;
    this.tabImgMusic = tabImgMusic;
    this.tabImgVideo = tabImgVideo;
    this.tabLayoutDj = tabLayoutDj;
    this.tabLayoutMe = tabLayoutMe;
    this.tabLayoutMusic = tabLayoutMusic;
    this.tabLayoutVideo = tabLayoutVideo;
    this.tabTitleDj = tabTitleDj;
    this.tabTitleMe = tabTitleMe;
    this.tabTitleMusic = tabTitleMusic;
    this.tabTitleVideo = tabTitleVideo;
    this.togglePlayingBtn = togglePlayingBtn;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityKeKeDj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeKeDj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library creates for
    // it, typed as this class.
    return ViewDataBinding.<ActivityKeKeDj2Binding>inflateInternal(inflater, R.layout.activity_ke_ke_dj2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeKeDj2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeKeDj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result is detached.
    return ViewDataBinding.<ActivityKeKeDj2Binding>inflateInternal(inflater, R.layout.activity_ke_ke_dj2, null, false, component);
  }

  @NonNull
  public static ActivityKeKeDj2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeKeDj2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding for view under this layout id, and the result is
    // cast to this type.
    return (ActivityKeKeDj2Binding)bind(component, view, R.layout.activity_ke_ke_dj2);
  }
}
