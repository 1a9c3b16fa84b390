/*
 * Inflates and binds a layout with a RelativeLayout root that holds two FrameLayout containers,
 * bottom_container and tab_container. The inflate overloads build the tree from
 * R.layout.layout_table and pass the root to bind. bind returns both containers with the root, or
 * throws a NullPointerException naming whichever container it could not find first.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout tabContainer;

  /**
   * Private, so only bind creates instances, and it does so after both containers have been found.
   */
  private LayoutTableBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. Attachment is done by hand
    // below, so with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bottom_container is checked first. If both containers are missing, the message names
    // R.id.bottom_container, because the block is left before tab_container is searched.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutTableBinding((RelativeLayout) rootView, bottomContainer, tabContainer);
    }
    // Resolves the id kept by the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
