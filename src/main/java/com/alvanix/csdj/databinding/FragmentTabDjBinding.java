/*
 * Declares the typed binding for the fragment_tab_dj layout on the data binding runtime rather
 * than plain view binding, and exposes one FrameLayout. The class is abstract, so instances come
 * only from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.fragment_tab_dj. The non-deprecated factories fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take a component explicitly.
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

public abstract class FragmentTabDjBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFirstContainer;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this class only
   * stores its own container reference.
   */
  protected FragmentTabDjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFirstContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFirstContainer = flFirstContainer;
  }

  @NonNull
  public static FragmentTabDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this abstract type, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<FragmentTabDjBinding>inflateInternal(inflater, R.layout.fragment_tab_dj, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root stays detached.
    return ViewDataBinding.<FragmentTabDjBinding>inflateInternal(inflater, R.layout.fragment_tab_dj, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and binds it with the default component.
   */
  public static FragmentTabDjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabDjBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to FragmentTabDjBinding.
    return (FragmentTabDjBinding)bind(component, view, R.layout.fragment_tab_dj);
  }
}
