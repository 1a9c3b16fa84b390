/*
 * Wraps the widget_racyclerview_refresh_wrapper layout: a SmartRefreshLayout root around a
 * RecyclerView and an included empty layout. bind finds the empty view and wraps it in its own
 * EmptyLayoutBinding before it finds the RecyclerView, so the nested binding is built first. The
 * root is exposed through getRoot and again as refreshLayout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

public final class WidgetRacyclerviewRefreshWrapperBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding rather than a plain view, giving typed access to the included layout's
   * children.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private WidgetRacyclerviewRefreshWrapperBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyLayoutBinding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRacyclerviewRefreshWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRacyclerviewRefreshWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root by hand afterwards, keeping the
    // SmartRefreshLayout as the view passed to bind.
    View root = inflater.inflate(R.layout.widget_racyclerview_refresh_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRacyclerviewRefreshWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Built as soon as the container is found, before recyclerView is checked; any exception
      // from EmptyLayoutBinding.bind is not caught here and leaves this method.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the root itself is the refresh layout, and the cast fails with
      // ClassCastException for any other root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new WidgetRacyclerviewRefreshWrapperBinding((SmartRefreshLayout) rootView,
          binding_emptyView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
