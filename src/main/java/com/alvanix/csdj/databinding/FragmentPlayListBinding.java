/*
 * Holds references to the fragment_play_list layout, rooted in a LinearLayout: a
 * MultipleFiltersView, a RecyclerView, a SmartRefreshLayout, and a nested LayoutEmptyViewBinding
 * for the view included under includeEmpty. bind resolves the include first and wraps it with
 * LayoutEmptyViewBinding.bind before it looks up the other three. So the nested holder is built
 * even when a later lookup then fails and the whole call throws.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.MultipleFiltersView;

public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested holder, not a View. The included layout's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final MultipleFiltersView multipleFiltersView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding includeEmpty,
      @NonNull MultipleFiltersView multipleFiltersView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.multipleFiltersView = multipleFiltersView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.includeEmpty;
      // The include is fetched here only as a plain View to test that it is present. Reading its
      // contents is left to the nested holder.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception thrown inside
      // LayoutEmptyViewBinding.bind appears before a missing multiple_filters_view would be
      // reported.
      LayoutEmptyViewBinding binding_includeEmpty = LayoutEmptyViewBinding.bind(includeEmpty);

      id = R.id.multiple_filters_view;
      MultipleFiltersView multipleFiltersView = rootView.findViewById(id);
      if (multipleFiltersView == null) {
        break missingId;
      }

      // This is found by ID anywhere in the tree, not only as a direct child of the root.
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

      // The cast needs the root to be a LinearLayout. The nested holder is passed in already
      // built.
      return new FragmentPlayListBinding((LinearLayout) rootView, binding_includeEmpty,
          multipleFiltersView, recyclerView, smartRefreshLayout);
    }
    // id still holds the last ID that was tried. A failure inside the nested bind does not reach
    // this line, because that exception comes from LayoutEmptyViewBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
