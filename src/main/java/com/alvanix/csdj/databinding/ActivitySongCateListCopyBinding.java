/*
 * Wraps the activity_song_cate_list_copy layout, whose root is a CoordinatorLayout, and exposes
 * eleven child views as final fields. It uses a SwipeRefreshLayout and a plain ImageView for
 * ivTips. The inflate overloads build the tree and pass it to bind; bind can also take a tree
 * inflated elsewhere. bind looks up the ids in a fixed order and either returns a holder whose
 * fields never change or throws a NullPointerException that names the first id it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvanix.csdj.R;

/**
 * The private constructor is called only from bind, so each instance holds views that were
 * verified to be non-null and never reassigned.
 */
public final class ActivitySongCateListCopyBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so a layout rooted in any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field comes from the androidx SwipeRefreshLayout under id swipeRefreshLayout, so the
   * layout must declare exactly that class there or a subclass of it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvPlayingNumber;

  @NonNull
  public final TextView tvSongCateName;

  @NonNull
  public final TextView tvSongCateTips;

  @NonNull
  public final TextView tvTitle;

  private ActivitySongCateListCopyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivTips, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tabRecyclerView,
      @NonNull TextView tvPlayingNumber, @NonNull TextView tvSongCateName,
      @NonNull TextView tvSongCateTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.tvPlayingNumber = tvPlayingNumber;
    this.tvSongCateName = tvSongCateName;
    this.tvSongCateTips = tvSongCateTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongCateListCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params taken from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongCateListCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees the return value is the layout's root view. A
    // non-null parent is used only to create its layout params.
    View root = inflater.inflate(R.layout.activity_song_cate_list_copy, parent, false);
    // The manual addView keeps root as the layout view. attachToParent set to true requires a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongCateListCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that just failed. For example, an absent
    // recyclerView leaves id as R.id.recyclerView and skips the six lookups after it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The id here is collapsing_toolbar_layout, in snake case, while the field is
      // collapsingToolbarLayout. A rename in the layout must keep this reference matched, or bind
      // throws at this step.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTips;
      // ivTips is requested as ImageView, so whatever view sits under ivTips in this layout must
      // be an ImageView or a subclass.
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvPlayingNumber;
      TextView tvPlayingNumber = rootView.findViewById(id);
      if (tvPlayingNumber == null) {
        break missingId;
      }

      id = R.id.tvSongCateName;
      TextView tvSongCateName = rootView.findViewById(id);
      if (tvSongCateName == null) {
        break missingId;
      }

      id = R.id.tvSongCateTips;
      TextView tvSongCateTips = rootView.findViewById(id);
      if (tvSongCateTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. Each one searches rootView and
      // all its descendants.
      return new ActivitySongCateListCopyBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbarLayout, ivBack, ivTips, recyclerView, swipeRefreshLayout, tabRecyclerView,
          tvPlayingNumber, tvSongCateName, tvSongCateTips, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
