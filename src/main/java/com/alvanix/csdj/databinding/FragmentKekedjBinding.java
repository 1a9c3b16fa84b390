/*
 * Binds the fragment_kekedj layout: a LinearLayout root with a LoadingLayout, a RecyclerView and a
 * SwipeRefreshLayout, each required by ID. The inflate overloads build the layout and pass its
 * root to bind. bind looks the three views up in order and hands them to the private constructor,
 * or throws on the first one missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.weavey.loading.lib.LoadingLayout;

public final class FragmentKekedjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentKekedjBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout lodinglayout, @NonNull RecyclerView mainView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.lodinglayout = lodinglayout;
    this.mainView = mainView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKekedjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKekedjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, so the returned view stays the
    // layout root; with attachToParent true, parent must be non-null because it is dereferenced
    // below.
    View root = inflater.inflate(R.layout.fragment_kekedj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKekedjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several IDs are missing the error names lodinglayout before
      // main_view or swiperefresh.
      id = R.id.lodinglayout;
      LoadingLayout lodinglayout = rootView.findViewById(id);
      if (lodinglayout == null) {
        break missingId;
      }

      id = R.id.main_view;
      RecyclerView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new FragmentKekedjBinding((LinearLayout) rootView, lodinglayout, mainView,
          swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
