/*
 * Wraps the base_recycleview_notitle layout so callers reach its root LinearLayout, a top
 * LinearLayout and an HLYRecyclerView through typed fields instead of repeated lookups. The
 * inflate overloads turn the layout resource into views and hand the root to bind. bind can also
 * be called on a view inflated elsewhere; it resolves each required child by id and then builds
 * the holder. A missing child stops binding with a NullPointerException that names that view's
 * resource.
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

public final class BaseRecycleviewNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root itself.
   */
  @NonNull
  public final LinearLayout llBaseGroup;

  @NonNull
  public final LinearLayout llTopTopLayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  private BaseRecycleviewNotitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseGroup, @NonNull LinearLayout llTopTopLayout,
      @NonNull HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llBaseGroup = llBaseGroup;
    this.llTopTopLayout = llTopTopLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BaseRecycleviewNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params; when
   * attachToParent is true the root is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static BaseRecycleviewNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_recycleview_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecycleviewNotitleBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other type fails here with ClassCastException before
    // any child is looked up.
    LinearLayout llBaseGroup = (LinearLayout) rootView;

    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first child not found; if
    // ll_top_top_layout is present but recyclerView is absent, the exception names recyclerView.
    missingId: {
      id = R.id.ll_top_top_layout;
      LinearLayout llTopTopLayout = rootView.findViewById(id);
      if (llTopTopLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BaseRecycleviewNotitleBinding((LinearLayout) rootView, llBaseGroup, llTopTopLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
