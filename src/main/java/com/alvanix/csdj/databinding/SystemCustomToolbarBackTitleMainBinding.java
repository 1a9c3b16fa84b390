/*
 * Wraps a toolbar layout that has a back button, two menu buttons, an editable title and left,
 * right and title text views, and gives callers a typed reference to each one. Both inflate
 * methods build the view tree from the layout resource and pass it to bind. bind looks up every
 * required child once and fails at the first one that is missing. bind can also be called alone on
 * a tree inflated elsewhere. The root must be a RelativeLayout, and it is exposed both through
 * getRoot and as the toolbar field.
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
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;

public final class SystemCustomToolbarBackTitleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etToolbarTitle;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarMenu;

  @NonNull
  public final ImageButton ibtnToolbarMenu2;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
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
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private SystemCustomToolbarBackTitleMainBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etToolbarTitle, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageButton ibtnToolbarMenu, @NonNull ImageButton ibtnToolbarMenu2,
      @NonNull RelativeLayout toolbar, @NonNull ColorRelativeLayout toolbarGroup,
      @NonNull TextView tvToolbarLeft, @NonNull TextView tvToolbarRight,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etToolbarTitle = etToolbarTitle;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.ibtnToolbarMenu2 = ibtnToolbarMenu2;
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

  /**
   * Passes no parent and no attach flag, so the caller must add getRoot() to a container itself;
   * with no parent, the inflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static SystemCustomToolbarBackTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbarBackTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the returned view is the layout's own root, which
    // bind needs, and not the parent; a parent that is given still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.system_custom_toolbar_back_title_main, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one that is absent; e.g. if
   * tv_toolbar_left and tv_toolbar_title are both missing, the error names tv_toolbar_left.
   */
  @NonNull
  public static SystemCustomToolbarBackTitleMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.et_toolbar_title;
      EditText etToolbarTitle = rootView.findViewById(id);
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

      id = R.id.ibtn_toolbar_menu2;
      ImageButton ibtnToolbarMenu2 = rootView.findViewById(id);
      if (ibtnToolbarMenu2 == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail for a missing view; a root that is not a
      // RelativeLayout throws ClassCastException, but only once the four lookups above have
      // passed.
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

      return new SystemCustomToolbarBackTitleMainBinding((RelativeLayout) rootView, etToolbarTitle,
          ibtnToolbarBack, ibtnToolbarMenu, ibtnToolbarMenu2, toolbar, toolbarGroup, tvToolbarLeft,
          tvToolbarRight, tvToolbarTitle);
    }
    // Reached only through a break; id still holds the failed lookup's value, which
    // getResourceName turns into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
