/*
 * Declares the data-binding type for the zhihu_fragment_second_pager layout, with typed fields for
 * six of its views. The class is abstract: every factory delegates to ViewDataBinding or its bind,
 * which produce the instance for the layout id. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take the binding component
 * explicitly.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;

public abstract class ZhihuFragmentSecondPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so only subclasses construct it; the first three arguments go straight to
   * ViewDataBinding, and the view fields are stored afterwards.
   */
  protected ZhihuFragmentSecondPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout floatView, ImageButton ibtnToolbarMenu,
      LinearLayout llTopLayout, TabLayout tab, TextView tvSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatView = floatView;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.llTopLayout = llTopLayout;
    this.tab = tab;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ZhihuFragmentSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is handed through to inflation here rather than
    // applied by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ZhihuFragmentSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns its binding, typed here
    // by the explicit type argument.
    return ViewDataBinding.<ZhihuFragmentSecondPagerBinding>inflateInternal(inflater, R.layout.zhihu_fragment_second_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ZhihuFragmentSecondPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ZhihuFragmentSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<ZhihuFragmentSecondPagerBinding>inflateInternal(inflater, R.layout.zhihu_fragment_second_pager, null, false, component);
  }

  @NonNull
  public static ZhihuFragmentSecondPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ZhihuFragmentSecondPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from zhihu_fragment_second_pager, since
    // bind resolves the binding by that layout id.
    return (ZhihuFragmentSecondPagerBinding)bind(component, view, R.layout.zhihu_fragment_second_pager);
  }
}
