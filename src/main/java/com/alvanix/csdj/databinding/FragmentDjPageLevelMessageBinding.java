/*
 * Binds the fragment_dj_page_level_message layout, whose FrameLayout root is exposed twice,
 * through getRoot and as flRoot, with one HLYRecyclerView looked up by id beneath it. inflate
 * forwards to bind, which casts the root, finds the recycler view and either builds the binding or
 * throws naming the missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class FragmentDjPageLevelMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind makes no lookup for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final HLYRecyclerView recyclerView;

  private FragmentDjPageLevelMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjPageLevelMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjPageLevelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dj_page_level_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjPageLevelMessageBinding bind(@NonNull View rootView) {
    // The root view itself is the flRoot container.
    FrameLayout flRoot = (FrameLayout) rootView;

    // Because the cast above runs before any lookup, a root that is not a FrameLayout fails with
    // ClassCastException before the recyclerView check is reached.
    int id;
    missingId: {
      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and flRoot both point at it.
      return new FragmentDjPageLevelMessageBinding((FrameLayout) rootView, flRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
