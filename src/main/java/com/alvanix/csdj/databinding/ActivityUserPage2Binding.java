/*
 * Binds the activity_user_page2 layout: a RelativeLayout root with a collapsing toolbar, header
 * image, avatar, two toolbar buttons, tabs, a ViewPager, two TextViews and an included message
 * bar. bind walks the children in a fixed order. The view found under ll_edit is wrapped by
 * BottomDjPageLeaveMessageBinding.bind, so callers reach its children through llEdit. The inflate
 * overloads create the layout and pass it to bind, and any missing ID ends in a
 * NullPointerException that names it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ActivityUserPage2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Refers to the root itself, not to a child, because bind assigns the cast root to it.
   */
  public final RelativeLayout flGroupGroup;

  public final ImageView header;

  public final ImageButton ibtnToolbarMenu;

  public final ImageButton ibtnToolbarShared;

  public final CircleImageView ivAvatar;

  /**
   * A nested binding rather than a view. Its own fields expose the children of the view with ID
   * ll_edit.
   */
  public final BottomDjPageLeaveMessageBinding llEdit;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final TextView tvFocus;

  public final TextView tvZiliao;

  public final ViewPager viewpager2;

  private ActivityUserPage2Binding(RelativeLayout rootView,
      CollapsingToolbarLayout collapseToolbar, RelativeLayout flGroupGroup, ImageView header,
      ImageButton ibtnToolbarMenu, ImageButton ibtnToolbarShared, CircleImageView ivAvatar,
      BottomDjPageLeaveMessageBinding llEdit, TabLayout tabs, Toolbar toolbar, TextView tvFocus,
      TextView tvZiliao, ViewPager viewpager2) {
    this.rootView = rootView;
    this.collapseToolbar = collapseToolbar;
    this.flGroupGroup = flGroupGroup;
    this.header = header;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.ibtnToolbarShared = ibtnToolbarShared;
    this.ivAvatar = ivAvatar;
    this.llEdit = llEdit;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvFocus = tvFocus;
    this.tvZiliao = tvZiliao;
    this.viewpager2 = viewpager2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, when requested, is done by addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPage2Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, so later IDs are never searched and the message names
    // only that first gap.
    missingId: {
      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a RelativeLayout throws ClassCastException
      // here, after collapse_toolbar was already found.
      RelativeLayout flGroupGroup = (RelativeLayout) rootView;

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_menu;
      ImageButton ibtnToolbarMenu = rootView.findViewById(id);
      if (ibtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_shared;
      ImageButton ibtnToolbarShared = rootView.findViewById(id);
      if (ibtnToolbarShared == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      // Looked up as a plain View because it is handed to the nested binding's bind below instead
      // of being stored directly.
      View llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }
      // Called before tabs, toolbar and the rest are checked, so it runs even when a later lookup
      // fails and its result is then discarded.
      BottomDjPageLeaveMessageBinding binding_llEdit = BottomDjPageLeaveMessageBinding.bind(llEdit);

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_ziliao;
      TextView tvZiliao = rootView.findViewById(id);
      if (tvZiliao == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw ll_edit view. It also receives the same root
      // object twice, as rootView and as flGroupGroup.
      return new ActivityUserPage2Binding((RelativeLayout) rootView, collapseToolbar, flGroupGroup,
          header, ibtnToolbarMenu, ibtnToolbarShared, ivAvatar, binding_llEdit, tabs, toolbar,
          tvFocus, tvZiliao, viewpager2);
    }
    // For example, if tv_ziliao is absent, id holds R.id.tv_ziliao and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
