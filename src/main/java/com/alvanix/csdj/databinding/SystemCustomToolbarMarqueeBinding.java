/*
 * Wraps a toolbar layout whose title is a MarqueeTextView, alongside a search-style editable
 * title, back and menu buttons, a status bar view, a toolbar group, and left and right text views.
 * Either inflate method builds the layout resource and passes the root to bind. bind looks up each
 * required child by id and, at the first one missing, throws with that id's resource name;
 * otherwise it builds the binding. The root must be a RelativeLayout, exposed through both getRoot
 * and the toolbar field.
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
import com.alvanix.kekedj.views.MarqueeTextView;
import com.alvanix.kekedj.views.SearchClearEditText;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbarMarqueeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchClearEditText etToolbarTitle;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ColorView statusBar;

  /**
   * Not looked up: bind stores the cast root here, so it matches getRoot.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarLeft;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * Typed as MarqueeTextView, so the view under tv_toolbar_title in this layout must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final MarqueeTextView tvToolbarTitle;

  /**
   * Only bind calls this, after each of the lookups has returned a view.
   */
  private SystemCustomToolbarMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchClearEditText etToolbarTitle, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageButton ibtnToolbarMenu, @NonNull ColorView statusBar,
      @NonNull RelativeLayout toolbar, @NonNull ColorRelativeLayout toolbarGroup,
      @NonNull TextView tvToolbarLeft, @NonNull TextView tvToolbarRight,
      @NonNull MarqueeTextView tvToolbarTitle) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbarMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must put getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbarMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the returned view is the layout root that bind casts; the
    // parent, if any, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.system_custom_toolbar_marquee, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in lookup order: if ibtn_toolbar_menu and tv_toolbar_left are
   * both absent, the message names ibtn_toolbar_menu.
   */
  @NonNull
  public static SystemCustomToolbarMarqueeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.et_toolbar_title;
      SearchClearEditText etToolbarTitle = rootView.findViewById(id);
      if (etToolbarTitle == null) {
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

      // The root itself becomes toolbar without a lookup; a root of any other type throws
      // ClassCastException here.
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
      MarqueeTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbarMarqueeBinding((RelativeLayout) rootView, etToolbarTitle,
          ibtnToolbarBack, ibtnToolbarMenu, statusBar, toolbar, toolbarGroup, tvToolbarLeft,
          tvToolbarRight, tvToolbarTitle);
    }
    // The id of the lookup that broke out is still set, and getResourceName converts it to
    // package:id/name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
