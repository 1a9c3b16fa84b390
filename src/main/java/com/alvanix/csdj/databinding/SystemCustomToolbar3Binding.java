/*
 * Binds the third toolbar layout, which adds a menu ImageButton to the back button, status bar,
 * group and title. inflate builds the tree and hands the root to bind, which resolves five
 * children by id in a fixed order and reuses the RelativeLayout root as toolbar. The first absent
 * child ends the lookups and is the one named in the exception.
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
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbar3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarTitle;

  private SystemCustomToolbar3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarMenu,
      @NonNull ColorView statusBar, @NonNull RelativeLayout toolbar,
      @NonNull ColorRelativeLayout toolbarGroup, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params during inflation. The attach happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.system_custom_toolbar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemCustomToolbar3Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Lookup order is back, menu, status bar, group, title, and breaking out skips all later
    // lookups. Example: a layout with no ibtn_toolbar_menu leaves id at R.id.ibtn_toolbar_menu, so
    // the message names that id.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = (ImageButton) rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_menu;
      ImageButton ibtnToolbarMenu = (ImageButton) rootView.findViewById(id);
      if (ibtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = (ColorView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Taken from the root by cast without a lookup, so it has no null check. A root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = (ColorRelativeLayout) rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbar3Binding((RelativeLayout) rootView, ibtnToolbarBack,
          ibtnToolbarMenu, statusBar, toolbar, toolbarGroup, tvToolbarTitle);
    }
    // The resource name, not the raw number, goes into the message, and the failure surfaces as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
