/*
 * Exposes the activity_tab layout as a binding: a RelativeLayout root and two FrameLayouts found
 * by bottom_container and tab_container. inflate builds the tree and hands its root to bind. bind
 * resolves both IDs in field order and only builds the binding when both exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first ID it could not find.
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

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout tabContainer;

  private ActivityTabBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take parent-based layout parameters
    // while addView stays the only place that attaches it.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null ends the labeled block through break, so only one missing ID is reported.
      // For example, if bottom_container is found but tab_container is not, id becomes
      // R.id.tab_container and the message ends in id/tab_container.
      FrameLayout bottomContainer = (FrameLayout) rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        id = R.id.bottom_container;
        break missingId;
      }
      FrameLayout tabContainer = (FrameLayout) rootView.findViewById(R.id.tab_container);
      if (tabContainer == null) {
        id = R.id.tab_container;
        break missingId;
      }
      return new ActivityTabBinding((RelativeLayout) rootView, bottomContainer, tabContainer);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
