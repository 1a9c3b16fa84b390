/*
 * Declares the data-binding type for the fragment_tab_music_stock layout. It gives public final
 * references to the toolbar, its title and description button, a floating view, the swipe-refresh
 * wrapper and the list. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the base bind with this layout's ID, using DataBindingUtil's
 * default component when none is passed. Views reach the fields only through the protected
 * constructor, which FragmentTabMusicStockBindingImpl calls with entries from its mapped bindings
 * array.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvanix.csdj.R;

public abstract class FragmentTabMusicStockBinding extends ViewDataBinding {
  @NonNull
  public final View floatView;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * FragmentTabMusicStockBindingImpl passes 0 for _localFieldCount and takes each view from a
   * fixed slot of its bindings array. The argument order here must therefore match that slot
   * mapping.
   */
  protected FragmentTabMusicStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View floatView, ImageButton ibtnToolbarDesc, RecyclerView recyclerview,
      SwipeRefreshLayout swiperefresh, RelativeLayout toolbar, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatView = floatView;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentTabMusicStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, and attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<FragmentTabMusicStockBinding>inflateInternal(inflater, R.layout.fragment_tab_music_stock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMusicStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and must be placed in a container by the
    // caller.
    return ViewDataBinding.<FragmentTabMusicStockBinding>inflateInternal(inflater, R.layout.fragment_tab_music_stock, null, false, component);
  }

  @NonNull
  public static FragmentTabMusicStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the base bind with this layout's ID and casts the result to this type.
    return (FragmentTabMusicStockBinding)bind(component, view, R.layout.fragment_tab_music_stock);
  }
}
