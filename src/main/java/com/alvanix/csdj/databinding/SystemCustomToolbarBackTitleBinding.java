/*
 * Declares the data-binding type for the back-title toolbar layout, which holds nine views
 * including an EditText title next to the TextView title and left and right texts. A subclass
 * passes the views to the protected constructor. Each inflate overload ends in inflateInternal
 * with R.layout.system_custom_toolbar_back_title, and each bind overload ends in ViewDataBinding's
 * static bind with that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public abstract class SystemCustomToolbarBackTitleBinding extends ViewDataBinding {
  /**
   * Held alongside tvToolbarTitle; both come from the same layout.
   */
  @NonNull
  public final EditText etToolbarTitle;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  /**
   * The root view, filled by the subclass from slot 0.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarLeft;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Views must be passed in this parameter order, which is alphabetical by field name rather than
   * layout order. Swapping two views of the same type would compile and bind the wrong views.
   */
  protected SystemCustomToolbarBackTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etToolbarTitle, ImageButton ibtnToolbarBack,
      ImageButton ibtnToolbarMenu, ColorView statusBar, RelativeLayout toolbar,
      ColorRelativeLayout toolbarGroup, TextView tvToolbarLeft, TextView tvToolbarRight,
      TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etToolbarTitle = etToolbarTitle;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static SystemCustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach inflateInternal unchanged, so attaching is handled there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout and returns its binding, cast by the type argument.
    return ViewDataBinding.<SystemCustomToolbarBackTitleBinding>inflateInternal(inflater, R.layout.system_custom_toolbar_back_title, root, attachToRoot, component);
  }

  @NonNull
  public static SystemCustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attach false.
    return ViewDataBinding.<SystemCustomToolbarBackTitleBinding>inflateInternal(inflater, R.layout.system_custom_toolbar_back_title, null, false, component);
  }

  @NonNull
  public static SystemCustomToolbarBackTitleBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the currently recommended method {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static SystemCustomToolbarBackTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout from the view. The cast assumes it is of
    // this type.
    return (SystemCustomToolbarBackTitleBinding)bind(component, view, R.layout.system_custom_toolbar_back_title);
  }
}
