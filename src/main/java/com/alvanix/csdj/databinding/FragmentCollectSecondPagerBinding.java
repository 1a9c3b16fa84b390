/*
 * Declares the typed fields of the fragment_collect_second_pager data-binding layout: an included
 * toolbar binding, a TabLayout and a ViewPager. The class is abstract.
 * FragmentCollectSecondPagerBindingImpl supplies the field values through the protected
 * constructor. Every inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the matching deprecated overload. Those overloads hand
 * the layout id to ViewDataBinding, which inflates or binds.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;

public abstract class FragmentCollectSecondPagerBinding extends ViewDataBinding {
  @NonNull
  public final SystemCustomToolbarBackTitleBinding systemCustomToolbarBackTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentCollectSecondPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SystemCustomToolbarBackTitleBinding systemCustomToolbarBackTitle,
      TabLayout tab, ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, for
    // the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.systemCustomToolbarBackTitle = systemCustomToolbarBackTitle;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCollectSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attachToRoot through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation for this layout id and returns the binding object, which
    // is what this method returns.
    return ViewDataBinding.<FragmentCollectSecondPagerBinding>inflateInternal(inflater, R.layout.fragment_collect_second_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectSecondPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectSecondPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectSecondPagerBinding>inflateInternal(inflater, R.layout.fragment_collect_second_pager, null, false, component);
  }

  public static FragmentCollectSecondPagerBinding bind(@NonNull View view) {
    // Unlike the other bindings in this package, this bind has no NonNull annotation on its
    // result; it only delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectSecondPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind returns a general ViewDataBinding for the layout id, so the cast narrows
    // it to this type.
    return (FragmentCollectSecondPagerBinding)bind(component, view, R.layout.fragment_collect_second_pager);
  }
}
