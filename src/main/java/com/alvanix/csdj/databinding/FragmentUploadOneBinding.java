/*
 * Declares the abstract data-binding class for the upload list layout, which exposes its
 * HLYRecyclerView and leaves the rest of binding to a subclass. Every inflate and bind overload
 * ends in a ViewDataBinding helper that is given the fixed layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public abstract class FragmentUploadOneBinding extends ViewDataBinding {
  @NonNull
  public final HLYRecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
   * fields from it; recyclerView is stored as given.
   */
  protected FragmentUploadOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HLYRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUploadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToRoot is passed unchanged to the
    // library's inflate helper.
    return ViewDataBinding.<FragmentUploadOneBinding>inflateInternal(inflater, R.layout.fragment_upload_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadOneBinding>inflateInternal(inflater, R.layout.fragment_upload_one, null, false, component);
  }

  public static FragmentUploadOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind returns a ViewDataBinding for this layout id, and the cast assumes
    // the id maps to this class.
    return (FragmentUploadOneBinding)bind(component, view, R.layout.fragment_upload_one);
  }
}
