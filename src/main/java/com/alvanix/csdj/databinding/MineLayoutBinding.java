/*
 * Declares the data-binding base for mine_layout: twelve public view fields set once in the
 * constructor, plus static inflate and bind factories. Each factory without a component argument
 * fills in DataBindingUtil.getDefaultComponent and delegates to the overload that takes one, which
 * hands the mine_layout id to ViewDataBinding so it builds the concrete binding for that layout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.CircleImageView;

public abstract class MineLayoutBinding extends ViewDataBinding {

  public final QMUIViewPager contentViewPager;

  public final CircleImageView ivHead;

  public final LinearLayout llGuangzhu;

  public final ImageView navSettings;

  public final QMUITabSegment tabSegment;

  public final ImageView tvActionCenter;

  public final TextView tvCharge;

  public final TextView tvDownload;

  public final TextView tvMark;

  public final TextView tvMsg;

  public final TextView tvNickname;

  public final TextView tvVip;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are stored as
   * given, so a null argument leaves the matching field null.
   */
  protected MineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIViewPager contentViewPager, CircleImageView ivHead, LinearLayout llGuangzhu,
      ImageView navSettings, QMUITabSegment tabSegment, ImageView tvActionCenter,
      TextView tvCharge, TextView tvDownload, TextView tvMark, TextView tvMsg, TextView tvNickname,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewPager = contentViewPager;
    this.ivHead = ivHead;
    this.llGuangzhu = llGuangzhu;
    this.navSettings = navSettings;
    this.tabSegment = tabSegment;
    this.tvActionCenter = tvActionCenter;
    this.tvCharge = tvCharge;
    this.tvDownload = tvDownload;
    this.tvMark = tvMark;
    this.tvMsg = tvMsg;
    this.tvNickname = tvNickname;
    this.tvVip = tvVip;
  }

  public static MineLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Delegates inflation and binding to ViewDataBinding, keyed by the mine_layout id; the type
    // argument fixes the return type.
    return ViewDataBinding.<MineLayoutBinding>inflateInternal(inflater, R.layout.mine_layout, root, attachToRoot, bindingComponent);
  }

  public static MineLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Same as the four-argument form with no root and no attaching, so the resulting view carries
    // no parent layout parameters.
    return ViewDataBinding.<MineLayoutBinding>inflateInternal(inflater, R.layout.mine_layout, null, false, bindingComponent);
  }

  public static MineLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutBinding bind(View view, Object bindingComponent) {
    // This calls ViewDataBinding's static bind, which takes the component first and the layout id
    // last; the cast narrows its ViewDataBinding result to this type.
    return (MineLayoutBinding)bind(bindingComponent, view, R.layout.mine_layout);
  }
}
