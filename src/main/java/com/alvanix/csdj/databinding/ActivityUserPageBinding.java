/*
 * Wraps the inflated activity_user_page layout with typed, non-null references to its collapsing
 * toolbar, header image, round avatar, two toolbar buttons, tabs, pager and a nested leave-message
 * binding. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first missing one, and calls the private constructor
 * only when all are found. flGroupGroup is not looked up at all: it is the root view itself under
 * a second name.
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

public final class ActivityUserPageBinding implements ViewBinding {
  /**
   * The same object as flGroupGroup, so a change made through getRoot or through that field
   * affects one and the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Holds the root RelativeLayout rather than a child, so it has no lookup and no null check in
   * bind and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout flGroupGroup;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ImageButton ibtnToolbarShared;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * A nested binding for the included leave-message layout, whose own child views are reached
   * through it.
   */
  @NonNull
  public final BottomDjPageLeaveMessageBinding llEdit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvZiliao;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, and only after every looked-up reference has passed
   * its null check.
   */
  private ActivityUserPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull RelativeLayout flGroupGroup,
      @NonNull ImageView header, @NonNull ImageButton ibtnToolbarMenu,
      @NonNull ImageButton ibtnToolbarShared, @NonNull CircleImageView ivAvatar,
      @NonNull BottomDjPageLeaveMessageBinding llEdit, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvFocus, @NonNull TextView tvZiliao,
      @NonNull ViewPager viewpager) {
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
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root rather than the
    // parent; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by id beneath rootView in the order written and throws a
   * NullPointerException naming the first absent id; a typed lookup that finds a view of another
   * class throws ClassCastException instead.
   */
  @NonNull
  public static ActivityUserPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // Taken as the root by casting rather than by lookup, so it runs right after
      // collapse_toolbar is found; a root that is not a RelativeLayout throws ClassCastException
      // here, before header or any later id is examined.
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
      View llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }
      // The included block is wrapped immediately, so an error from its own bind surfaces before
      // tabs, toolbar and the remaining ids are checked.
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

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityUserPageBinding((RelativeLayout) rootView, collapseToolbar, flGroupGroup,
          header, ibtnToolbarMenu, ibtnToolbarShared, ivAvatar, binding_llEdit, tabs, toolbar,
          tvFocus, tvZiliao, viewpager);
    }
    // Turns the failing id into its package:type/entry name, so a missing iv_avatar gives a
    // message ending in ":id/iv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
