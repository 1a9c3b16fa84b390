/*
 * Wraps the inflated activity_user_page3 layout in one object that holds typed, non-null
 * references to its app bar, collapsing toolbar, three toolbar buttons, two images, tabs, pager
 * and text views, so callers do not repeat view lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from the layout resource. bind looks up each
 * required child by id in a fixed order and stops at the first that is absent, so only a fully
 * resolved set reaches the constructor. The leave-message area under ll_edit is held as its own
 * BottomDjPageLeaveMessageBinding rather than as a bare view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;

public final class ActivityUserPage3Binding implements ViewBinding {
  /**
   * The root stays private and is handed out through getRoot, whose return type is narrowed to
   * LinearLayout to match the cast that bind applies when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ImageButton ibtnToolbarShared;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A nested binding for the leave-message block rather than a View, so that block's own children
   * are reached through llEdit and not directly on this class.
   */
  @NonNull
  public final BottomDjPageLeaveMessageBinding llEdit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final SuperTextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZiliao;

  @NonNull
  public final ViewPager viewpager;

  private ActivityUserPage3Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageButton ibtnToolbarMenu, @NonNull ImageButton ibtnToolbarShared,
      @NonNull ImageView ivLevelLogo, @NonNull ImageView ivPicture,
      @NonNull BottomDjPageLeaveMessageBinding llEdit, @NonNull TabLayout tabs,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull SuperTextView tvFocus, @NonNull TextView tvName, @NonNull TextView tvZiliao,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseToolbar = collapseToolbar;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.ibtnToolbarShared = ibtnToolbarShared;
    this.ivLevelLogo = ivLevelLogo;
    this.ivPicture = ivPicture;
    this.llEdit = llEdit;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvZiliao = tvZiliao;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * returned detached for the caller to place.
   */
  @NonNull
  public static ActivityUserPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityUserPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // by hand below keeps root as the layout's own root view, which bind needs, instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_user_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView with findViewById, which searches rootView and
   * all its descendants, and fails fast with a NullPointerException naming the first id that is
   * not found.
   */
  @NonNull
  public static ActivityUserPage3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block is reached only through a break, and id then still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // list is reported; with both tabs and viewpager absent, the message names tabs.
      id = R.id.app_bar;
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the missing-id
      // message.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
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

      id = R.id.ibtn_toolbar_shared;
      ImageButton ibtnToolbarShared = rootView.findViewById(id);
      if (ibtnToolbarShared == null) {
        break missingId;
      }

      id = R.id.iv_level_logo;
      ImageView ivLevelLogo = rootView.findViewById(id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      View llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }
      // The included block is wrapped as soon as its container is found, so anything
      // BottomDjPageLeaveMessageBinding.bind throws surfaces before tabs and the later ids are
      // checked.
      BottomDjPageLeaveMessageBinding binding_llEdit = BottomDjPageLeaveMessageBinding.bind(llEdit);

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      SuperTextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // passes all the id checks and then fails here with ClassCastException.
      return new ActivityUserPage3Binding((LinearLayout) rootView, appBar, collapseToolbar,
          ibtnToolbarBack, ibtnToolbarMenu, ibtnToolbarShared, ivLevelLogo, ivPicture,
          binding_llEdit, tabs, title, toolbar, tvDescription, tvFocus, tvName, tvZiliao, viewpager);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_name yields a
    // message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
