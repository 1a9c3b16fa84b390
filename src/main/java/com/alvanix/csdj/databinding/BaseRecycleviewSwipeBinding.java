/*
 * Binds the base_recycleview_swipe layout, exposing its root LinearLayout and an
 * HLYSwipeRecyclerView as typed fields. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind also accepts a root inflated elsewhere; it checks the one required
 * child and constructs the holder. If the recycler view is not found, binding ends in a
 * NullPointerException that carries its resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYSwipeRecyclerView;
import com.alvanix.csdj.R;

public final class BaseRecycleviewSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind takes it from a cast of the root.
   */
  @NonNull
  public final LinearLayout llBaseGroup;

  @NonNull
  public final HLYSwipeRecyclerView recyclerView;

  private BaseRecycleviewSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseGroup, @NonNull HLYSwipeRecyclerView recyclerView) {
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
  public static BaseRecycleviewSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation; attaching is a separate step and needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static BaseRecycleviewSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_recycleview_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecycleviewSwipeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    missingId: {
      // The cast sits inside the labelled block but cannot break out of it: a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout llBaseGroup = (LinearLayout) rootView;

      id = R.id.recyclerView;
      HLYSwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BaseRecycleviewSwipeBinding((LinearLayout) rootView, llBaseGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
