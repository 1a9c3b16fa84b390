/*
 * Gives typed access to the views of the search_toolbar layout. Callers either inflate the layout
 * through an inflate overload, each of which ends in bind, or pass an already inflated root to
 * bind. bind looks up each required child under that root and throws at the first one it cannot
 * find, so any instance it returns has every field set. An instance holds only these final view
 * references.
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

/**
 * 搜索框
 */
public final class SearchToolbarBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or the cast throws ClassCastException.
   */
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
   * The same object as rootView. bind assigns the cast root here instead of searching for a child,
   * so this field and getRoot return one view.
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

  private SearchToolbarBinding(@NonNull RelativeLayout rootView,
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
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes give it no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // without adding the view; the explicit addView below does the attaching. parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only root and its descendants, so the parent's other children are
    // never matched, even after attaching.
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      // There is no lookup here, so id still holds R.id.status_bar. That does no harm, because id
      // is reassigned before the next possible break.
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

      return new SearchToolbarBinding((RelativeLayout) rootView, etToolbarTitle, flDp10,
          ibtnToolbarBack, ibtnToolbarMenu, statusBar, toolbar, toolbarGroup, tvToolbarLeft,
          tvToolbarRight, tvToolbarTitle);
    }
    // id is the last one tried, the one whose view was null. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
