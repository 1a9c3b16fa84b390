/*
 * Binds the base_recycleview layout: a LinearLayout root with an HLYRecyclerView found by id
 * inside it. inflate inflates the layout detached, optionally adds the root to the parent, and
 * calls bind, which throws if the recycler view is absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class BaseRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as the root; bind assigns it from a cast of the root.
   */
  @NonNull
  public final LinearLayout llBaseGroup;

  @NonNull
  public final HLYRecyclerView recyclerView;

  private BaseRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseGroup, @NonNull HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llBaseGroup = llBaseGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_recycleview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecycleviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Assigned by casting the root before the lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when the recycler view exists.
      LinearLayout llBaseGroup = (LinearLayout) rootView;

      // This is the only lookup, so any exception from this method names the recyclerView id.
      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and llBaseGroup receive the same LinearLayout.
      return new BaseRecycleviewBinding((LinearLayout) rootView, llBaseGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
