/*
 * Binds the views of the activity_menu_video layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up four child ids in a fixed order. It then either returns a binding holding
 * all four or throws, naming the first id it could not find. The layout's root must be a
 * FrameLayout, because bind casts it to that type.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.weavey.loading.lib.LoadingLayout;

public final class ActivityMenuVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabToTop;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  private ActivityMenuVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabToTop, @NonNull LoadingLayout lodinglayout,
      @NonNull HLYRecyclerView recyclerView, @NonNull RecyclerView rvBiaoqian) {
    this.rootView = rootView;
    this.fabToTop = fabToTop;
    this.lodinglayout = lodinglayout;
    this.recyclerView = recyclerView;
    this.rvBiaoqian = rvBiaoqian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_menu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and control breaks out of this
    // block, id still holds the missing view's id for the error message below.
    missingId: {
      id = R.id.fabToTop;
      FloatingActionButton fabToTop = rootView.findViewById(id);
      if (fabToTop == null) {
        break missingId;
      }

      id = R.id.lodinglayout;
      LoadingLayout lodinglayout = rootView.findViewById(id);
      if (lodinglayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      return new ActivityMenuVideoBinding((FrameLayout) rootView, fabToTop, lodinglayout,
          recyclerView, rvBiaoqian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
