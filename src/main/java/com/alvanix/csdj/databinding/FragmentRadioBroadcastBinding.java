/*
 * Holds typed references to the views of the fragment_radio_broadcast layout, so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and then delegates to bind, or from bind on an already inflated root. bind resolves eight
 * required child views in a fixed order and fails at the first one not found, and the root itself
 * must be a CoordinatorLayout. Every field is final and set once in the private constructor, so an
 * instance refers to one view tree for its whole life.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.CustomImageIndicatorLayout;
import com.alvanix.csdj.ui.views.MultipleFiltersView;

public final class FragmentRadioBroadcastBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomImageIndicatorLayout imageIndicatorLayout;

  @NonNull
  public final MultipleFiltersView multipleFiltersView;

  /**
   * Typed as a Toolbar, and bind assigns it straight from findViewById, so a view of another class
   * under R.id.paddingTopSpace would throw ClassCastException at that assignment.
   */
  @NonNull
  public final Toolbar paddingTopSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRadioBroadcastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CustomImageIndicatorLayout imageIndicatorLayout,
      @NonNull MultipleFiltersView multipleFiltersView, @NonNull Toolbar paddingTopSpace,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageIndicatorLayout = imageIndicatorLayout;
    this.multipleFiltersView = multipleFiltersView;
    this.paddingTopSpace = paddingTopSpace;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached and its XML layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the layout's own root; passing true would return the parent instead, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_radio_broadcast, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path, and id is set before each
    // lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imageIndicatorLayout;
      CustomImageIndicatorLayout imageIndicatorLayout = rootView.findViewById(id);
      if (imageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.multiple_filters_view;
      MultipleFiltersView multipleFiltersView = rootView.findViewById(id);
      if (multipleFiltersView == null) {
        break missingId;
      }

      id = R.id.paddingTopSpace;
      Toolbar paddingTopSpace = rootView.findViewById(id);
      if (paddingTopSpace == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentRadioBroadcastBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbarLayout, imageIndicatorLayout, multipleFiltersView, paddingTopSpace,
          recyclerView, smartRefreshLayout, viewpager);
    }
    // Example: if appbar resolves but collapsingToolbarLayout does not, the break leaves id at
    // R.id.collapsingToolbarLayout, so the message carries that ID's full resource name as
    // getResourceName returns it, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
