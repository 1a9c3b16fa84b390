/*
 * Wraps the zhihu_fragment_second_pager_first layout: a FrameLayout root holding a
 * SwipeRefreshLayout, a RecyclerView and a title TextView. inflate creates the layout and passes
 * the root to bind, which looks up the three children in order and throws, naming the first
 * missing one.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ZhihuFragmentSecondPagerFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recy;

  /**
   * Found by the id refresh_layout rather than being the root; here the refresh container is a
   * child of the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ZhihuFragmentSecondPagerFirstBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recy, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recy = recy;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhihuFragmentSecondPagerFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhihuFragmentSecondPagerFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is separate, so bind receives the
    // FrameLayout itself, and an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.zhihu_fragment_second_pager_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhihuFragmentSecondPagerFirstBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after the labelled block names the missing
    // view, for example tv_title when recy and refresh_layout were found.
    int id;
    missingId: {
      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZhihuFragmentSecondPagerFirstBinding((FrameLayout) rootView, recy, refreshLayout,
          tvTitle);
    }
    // The resource name of the failing id keeps the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
