/*
 * Declares the data-binding class for the app_menu2 layout: an abstract ViewDataBinding that
 * exposes the layout's views as final fields and offers static factories. Each inflate and bind
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one. That overload hands the layout id to
 * ViewDataBinding's inflateInternal or bind. Those library methods create the concrete subclass
 * for the layout, so the fields are set through the protected constructor by a subclass such as
 * AppMenu2BindingImpl.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.CircleImageView;

/**
 * Abstract, so instances come only from a subclass; the factories return whatever binding the
 * library creates for R.layout.app_menu2.
 */
public abstract class AppMenu2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imScan;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llGuangzhu;

  @NonNull
  public final TextView llJinbi;

  @NonNull
  public final TextView llKbi;

  @NonNull
  public final ImageView navSettings;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  /**
   * The layout's root view; AppMenu2BindingImpl passes the root's slot here.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final ImageView tvActionCenter;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final LinearLayout tvDownload;

  @NonNull
  public final TextView tvFavNum;

  @NonNull
  public final TextView tvGoodFav;

  @NonNull
  public final LinearLayout tvMark;

  @NonNull
  public final ImageView tvMsg;

  @NonNull
  public final LinearLayout tvMyMusic;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvjinbiNum;

  @NonNull
  public final TextView tvkbiNum;

  /**
   * _localFieldCount is the number of observable local fields that ViewDataBinding tracks for this
   * binding; AppMenu2BindingImpl passes 0.
   */
  protected AppMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imScan, CircleImageView ivHead, LinearLayout llGuangzhu, TextView llJinbi,
      TextView llKbi, ImageView navSettings, RecyclerView rvList, RecyclerView rvList1,
      SwipeRefreshLayout swiperefresh, QMUITabSegment tabSegment, ImageView tvActionCenter,
      TextView tvCart, TextView tvCartNum, TextView tvCharge, LinearLayout tvDownload,
      TextView tvFavNum, TextView tvGoodFav, LinearLayout tvMark, ImageView tvMsg,
      LinearLayout tvMyMusic, TextView tvNickname, TextView tvNoData, TextView tvOrder,
      TextView tvVip, TextView tvjinbiNum, TextView tvkbiNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imScan = imScan;
    this.ivHead = ivHead;
    this.llGuangzhu = llGuangzhu;
    this.llJinbi = llJinbi;
    this.llKbi = llKbi;
    this.navSettings = navSettings;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.swiperefresh = swiperefresh;
    this.tabSegment = tabSegment;
    this.tvActionCenter = tvActionCenter;
    this.tvCart = tvCart;
    this.tvCartNum = tvCartNum;
    this.tvCharge = tvCharge;
    this.tvDownload = tvDownload;
    this.tvFavNum = tvFavNum;
    this.tvGoodFav = tvGoodFav;
    this.tvMark = tvMark;
    this.tvMsg = tvMsg;
    this.tvMyMusic = tvMyMusic;
    this.tvNickname = tvNickname;
    this.tvNoData = tvNoData;
    this.tvOrder = tvOrder;
    this.tvVip = tvVip;
    this.tvjinbiNum = tvjinbiNum;
    this.tvkbiNum = tvkbiNum;
  }

  @NonNull
  public static AppMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates, so both overloads share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.app_menu2 and passes attachToRoot straight to the
    // inflater, unlike the view-binding classes here, which attach with addView.
    return ViewDataBinding.<AppMenu2Binding>inflateInternal(inflater, R.layout.app_menu2, root, attachToRoot, component);
  }

  @NonNull
  public static AppMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload below, because the second argument is an Object
    // component, so the root is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppMenu2Binding>inflateInternal(inflater, R.layout.app_menu2, null, false, component);
  }

  public static AppMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id; the cast requires the binding
    // created for app_menu2 to be an AppMenu2Binding.
    return (AppMenu2Binding)bind(component, view, R.layout.app_menu2);
  }
}
