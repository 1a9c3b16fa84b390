/*
 * Declares the data binding type for the fragment_guanzhu_container layout and exposes its one
 * FrameLayout child, flGuanzhuContainer. The class is abstract, so instances come only from the
 * static inflate and bind methods, which delegate to ViewDataBinding and return what it builds for
 * this layout ID. Each non-deprecated overload passes DataBindingUtil's default component to its
 * deprecated twin, which takes an explicit component.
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

public abstract class FragmentGuanzhuContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGuanzhuContainer;

  /**
   * Protected, passing the binding component, root view and local field count straight to
   * ViewDataBinding, so only subclasses can construct it.
   */
  protected FragmentGuanzhuContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flGuanzhuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGuanzhuContainer = flGuanzhuContainer;
  }

  @NonNull
  public static FragmentGuanzhuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuanzhuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library as given, rather than attached by hand as in the
    // view binding classes of this package.
    return ViewDataBinding.<FragmentGuanzhuContainerBinding>inflateInternal(inflater, R.layout.fragment_guanzhu_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuanzhuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuanzhuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<FragmentGuanzhuContainerBinding>inflateInternal(inflater, R.layout.fragment_guanzhu_container, null, false, component);
  }

  public static FragmentGuanzhuContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuanzhuContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's protected static bind with this layout ID and casts the
    // result to this type.
    return (FragmentGuanzhuContainerBinding)bind(component, view, R.layout.fragment_guanzhu_container);
  }
}
