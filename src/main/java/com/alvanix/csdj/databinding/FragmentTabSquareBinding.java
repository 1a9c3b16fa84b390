/*
 * Declares the data-binding type for fragment_tab_square, exposing one FrameLayout,
 * flFirstContainer. All static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or the base bind with this layout's ID. DataBindingUtil's default component is supplied when the
 * caller gives none.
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

public abstract class FragmentTabSquareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFirstContainer;

  /**
   * This constructor is the only place the container is set, and a subclass passes in the located
   * view.
   */
  protected FragmentTabSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFirstContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFirstContainer = flFirstContainer;
  }

  @NonNull
  public static FragmentTabSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, and attachToRoot decides whether the result is added to
    // root.
    return ViewDataBinding.<FragmentTabSquareBinding>inflateInternal(inflater, R.layout.fragment_tab_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the root detached for the caller to place.
    return ViewDataBinding.<FragmentTabSquareBinding>inflateInternal(inflater, R.layout.fragment_tab_square, null, false, component);
  }

  @NonNull
  public static FragmentTabSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tab_square.
    return (FragmentTabSquareBinding)bind(component, view, R.layout.fragment_tab_square);
  }
}
