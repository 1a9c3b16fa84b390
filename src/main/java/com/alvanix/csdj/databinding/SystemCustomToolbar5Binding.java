/*
 * Binds the fifth toolbar layout, whose menu control is an ImageView and which adds a right-side
 * TextView. inflate builds the tree and hands the root to bind, which resolves six children by id
 * in a fixed order and reuses the RelativeLayout root as toolbar. A lookup that returns null stops
 * the rest, and that view's resource name goes into a NullPointerException. Otherwise the binding
 * holds the found views and the root.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbar5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  /**
   * Typed as ImageView, so the layout's menu view may be any ImageView, not only an ImageButton.
   * The cast in bind matches this type.
   */
  @NonNull
  public final ImageView ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  /**
   * The root view itself, stored a second time under this name.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private SystemCustomToolbar5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageView ibtnToolbarMenu,
      @NonNull ColorView statusBar, @NonNull RelativeLayout toolbar,
      @NonNull ColorRelativeLayout toolbarGroup, @NonNull TextView tvToolbarRight,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbar5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches by addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.system_custom_toolbar5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemCustomToolbar5Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Lookup order is back, menu, status bar, group, right text, title. Example: if only
    // tv_toolbar_right is missing, the first three lookups succeed, id becomes
    // R.id.tv_toolbar_right, the break skips the title lookup, and the message names
    // tv_toolbar_right.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = (ImageButton) rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_menu;
      ImageView ibtnToolbarMenu = (ImageView) rootView.findViewById(id);
      if (ibtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = (ColorView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so no null check applies. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = (ColorRelativeLayout) rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = (TextView) rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbar5Binding((RelativeLayout) rootView, ibtnToolbarBack,
          ibtnToolbarMenu, statusBar, toolbar, toolbarGroup, tvToolbarRight, tvToolbarTitle);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
