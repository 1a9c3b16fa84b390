/*
 * Wraps a toolbar layout that has a status bar view, a back button, a menu button, a search-style
 * editable title, a frame found as fl_dp_10, and left, right and title text views. Either inflate
 * method builds the layout resource and hands its root to bind. bind resolves each required child
 * by id, stops at the first one missing and throws, and otherwise passes all ten views to the
 * private constructor. The root is expected to be a RelativeLayout, and getRoot and the toolbar
 * field return that same object.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.SearchClearEditText;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchClearEditText etToolbarTitle;

  @NonNull
  public final FrameLayout flDp10;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  /**
   * Not a separate child: bind assigns the cast root, so this always equals what getRoot returns.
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
   * Reachable only from bind, after each lookup there has returned a non-null view.
   */
  private SystemCustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchClearEditText etToolbarTitle, @NonNull FrameLayout flDp10,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarMenu,
      @NonNull ColorView statusBar, @NonNull RelativeLayout toolbar,
      @NonNull ColorRelativeLayout toolbarGroup, @NonNull TextView tvToolbarLeft,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etToolbarTitle = etToolbarTitle;
    this.flDp10 = flDp10;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree unattached, so the caller must place getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the returned view is the layout root that bind
    // expects; the parent, when not null, is used only to produce the root's layout params.
    View root = inflater.inflate(R.layout.system_custom_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are absent: with both
   * status_bar and tv_toolbar_right missing, the error names status_bar because it is checked
   * first.
   */
  @NonNull
  public static SystemCustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id in place for the
    // error below.
    missingId: {
      id = R.id.et_toolbar_title;
      SearchClearEditText etToolbarTitle = rootView.findViewById(id);
      if (etToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fl_dp_10;
      FrameLayout flDp10 = rootView.findViewById(id);
      if (flDp10 == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_menu;
      ImageButton ibtnToolbarMenu = rootView.findViewById(id);
      if (ibtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; a root of another type throws ClassCastException
      // at this point, after the first five lookups.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_left;
      TextView tvToolbarLeft = rootView.findViewById(id);
      if (tvToolbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbarBinding((RelativeLayout) rootView, etToolbarTitle, flDp10,
          ibtnToolbarBack, ibtnToolbarMenu, statusBar, toolbar, toolbarGroup, tvToolbarLeft,
          tvToolbarRight, tvToolbarTitle);
    }
    // getResourceName gives the full package:id/name form, which is appended to the fixed message
    // in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
