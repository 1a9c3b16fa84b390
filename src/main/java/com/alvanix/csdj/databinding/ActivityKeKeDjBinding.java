/*
 * Binds the layout that pairs a DrawerLayout with a FrameLayout menu under a LinearLayout root,
 * giving typed access to both. bind finds the menu first, then the drawer, and throws naming
 * whichever id is absent first. The root must be a LinearLayout, or the cast in the constructor
 * call fails.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityKeKeDjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appLeftMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityKeKeDjBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appLeftMenu, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appLeftMenu = appLeftMenu;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeKeDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. The root is attached by hand afterwards,
   * and true with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityKeKeDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ke_ke_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeKeDjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_left_menu;
      FrameLayout appLeftMenu = rootView.findViewById(R.id.app_left_menu);
      if (appLeftMenu == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      return new ActivityKeKeDjBinding((LinearLayout) rootView, appLeftMenu, drawerLayout);
    }
    // id holds the last id tried, which is the missing one, because each lookup sets it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
