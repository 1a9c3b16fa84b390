/*
 * Declares the data-binding type for the fourth toolbar layout, whose seven view fields a subclass
 * constructor hands in. Every inflate overload ends in inflateInternal with
 * R.layout.system_custom_toolbar4, and both bind overloads end in ViewDataBinding's static bind
 * with the same layout. The library's lookup for that layout therefore chooses the concrete class
 * returned. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorView;

public abstract class SystemCustomToolbar4Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Typed as the AppCompat Toolbar here, unlike the ColorRelativeLayout group in the view-binding
   * toolbars.
   */
  @NonNull
  public final Toolbar toolbarGroup;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  protected SystemCustomToolbar4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibtnToolbarBack, ImageButton ibtnToolbarMenu, ColorView statusBar,
      RelativeLayout toolbar, Toolbar toolbarGroup, TextView tvToolbarRight,
      TextView tvToolbarTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static SystemCustomToolbar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so attaching and layout params are left to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast target, and the layout id tells the library which layout to
    // inflate and bind.
    return ViewDataBinding.<SystemCustomToolbar4Binding>inflateInternal(inflater, R.layout.system_custom_toolbar4, root, attachToRoot, component);
  }

  @NonNull
  public static SystemCustomToolbar4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attach, so the result is detached.
    return ViewDataBinding.<SystemCustomToolbar4Binding>inflateInternal(inflater, R.layout.system_custom_toolbar4, null, false, component);
  }

  @NonNull
  public static SystemCustomToolbar4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbar4Binding bind(@NonNull View view, @Nullable Object component) {
    // The static bind on ViewDataBinding maps the view to a binding for this layout. The cast
    // assumes that binding is of this type.
    return (SystemCustomToolbar4Binding)bind(component, view, R.layout.system_custom_toolbar4);
  }
}
