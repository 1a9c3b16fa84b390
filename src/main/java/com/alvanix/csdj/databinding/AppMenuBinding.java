/*
 * Binds the app_menu layout, whose root is a LinearLayout holding a NavigationView and a
 * SwipeRefreshLayout. The inflate overloads inflate the layout unattached, optionally add the root
 * to the parent, and then call bind. bind looks up the two required children in order and throws
 * with the name of the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.alvanix.csdj.R;

public final class AppMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private AppMenuBinding(@NonNull LinearLayout rootView, @NonNull NavigationView navView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.navView = navView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // nav_view is checked before swiperefresh, so if both are missing only nav_view is named in
      // the exception.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root is not looked up; it is cast to LinearLayout and throws ClassCastException for
      // any other root type.
      return new AppMenuBinding((LinearLayout) rootView, navView, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
