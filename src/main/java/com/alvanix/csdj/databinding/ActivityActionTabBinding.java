/*
 * Declares the typed view fields for the activity_action_tab layout as a data binding rather than
 * a plain view binding. The class is abstract, and every inflate and bind method obtains its
 * instance through ViewDataBinding's static helpers keyed by this layout's ID. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent to the deprecated
 * overloads that take one. Those overloads then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public abstract class ActivityActionTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final RelativeLayout llOpenVip;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvVipMusicCount;

  /**
   * For subclasses only. _bindingComponent, _root and _localFieldCount go unchanged to
   * ViewDataBinding, and the five view fields are assigned only here.
   */
  protected ActivityActionTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVipLogo, RelativeLayout llOpenVip, HLYRecyclerView recyclerView, TextView tvCount,
      TextView tvVipMusicCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipLogo = ivVipLogo;
    this.llOpenVip = llOpenVip;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvVipMusicCount = tvVipMusicCount;
  }

  @NonNull
  public static ActivityActionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, so every overload behaves
    // the same as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library maps to this
    // layout ID. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityActionTabBinding>inflateInternal(inflater, R.layout.activity_action_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityActionTabBinding>inflateInternal(inflater, R.layout.activity_action_tab, null, false, component);
  }

  @NonNull
  public static ActivityActionTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type for the given layout ID, and the cast
    // narrows it to this class.
    return (ActivityActionTabBinding)bind(component, view, R.layout.activity_action_tab);
  }
}
