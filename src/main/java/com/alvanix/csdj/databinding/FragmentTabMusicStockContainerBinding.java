/*
 * Declares the data-binding type for fragment_tab_music_stock_container, whose one exposed view is
 * the flFirstContainer FrameLayout. Each inflate and bind overload forwards to
 * ViewDataBinding.inflateInternal or the base bind with this layout's ID. DataBindingUtil's
 * default component fills in when none is given. The field is set once through the protected
 * constructor, which FragmentTabMusicStockContainerBindingImpl calls with slot 0 of its bindings
 * array.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public abstract class FragmentTabMusicStockContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFirstContainer;

  protected FragmentTabMusicStockContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFirstContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFirstContainer = flFirstContainer;
  }

  @NonNull
  public static FragmentTabMusicStockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout in the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMusicStockContainerBinding>inflateInternal(inflater, R.layout.fragment_tab_music_stock_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMusicStockContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached from any parent, and the caller must attach it.
    return ViewDataBinding.<FragmentTabMusicStockContainerBinding>inflateInternal(inflater, R.layout.fragment_tab_music_stock_container, null, false, component);
  }

  @NonNull
  public static FragmentTabMusicStockContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMusicStockContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_tab_music_stock_container.
    return (FragmentTabMusicStockContainerBinding)bind(component, view, R.layout.fragment_tab_music_stock_container);
  }
}
