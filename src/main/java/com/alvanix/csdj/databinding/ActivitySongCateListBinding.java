/*
 * Wraps the activity_song_cate_list layout, whose root is a CoordinatorLayout, and exposes twelve
 * of its child views as final fields. These include two separate RecyclerViews and two of the
 * app's own view classes. inflate builds the tree and hands it to bind; bind can also be called
 * directly on a tree that was inflated elsewhere. bind checks every id in a fixed order and either
 * returns a complete holder or throws naming the first id it could not find. After that, getRoot
 * returns the exact view that was bound.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.BottomFloatSongPlayTipsView;
import com.alvanix.csdj.ui.views.SongLibraryStyleView;

/**
 * The class has no mutable state: each field is final and is assigned once by the private
 * constructor, which is called only from bind.
 */
public final class ActivitySongCateListBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's top view must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The field is typed as the app's own BottomFloatSongPlayTipsView, so the view under id
   * bottomFloatView must be that class or a subclass.
   */
  @NonNull
  public final BottomFloatSongPlayTipsView bottomFloatView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite the iv prefix, the field is typed SongLibraryStyleView, and the view under ivTips must
   * be that class or the assignment in bind fails.
   */
  @NonNull
  public final SongLibraryStyleView ivTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This is a second RecyclerView with its own id, tabRecyclerView, and it is separate from
   * recyclerView above.
   */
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

  private ActivitySongCateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BottomFloatSongPlayTipsView bottomFloatView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivBack,
      @NonNull SongLibraryStyleView ivTips, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView tabRecyclerView,
      @NonNull TextView tvPlayingNumber, @NonNull TextView tvSongCateName,
      @NonNull TextView tvSongCateTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomFloatView = bottomFloatView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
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
  public static ActivitySongCateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container-specific
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate makes it return the layout root itself. parent, if given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_song_cate_list, parent, false);
    // The root is added manually so that root keeps referring to the layout view. A true flag with
    // a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongCateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for failures. For example, a missing
    // smartRefreshLayout breaks out with id equal to R.id.smartRefreshLayout, and the later
    // tabRecyclerView and TextView lookups are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomFloatView;
      BottomFloatSongPlayTipsView bottomFloatView = rootView.findViewById(id);
      if (bottomFloatView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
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
      // Here findViewById infers SongLibraryStyleView from the variable type, so a view of a
      // different class under this id throws ClassCastException at this line rather than a null
      // result.
      SongLibraryStyleView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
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

      // This line runs only when all twelve lookups returned non-null views found anywhere within
      // rootView's subtree.
      return new ActivitySongCateListBinding((CoordinatorLayout) rootView, appbar, bottomFloatView,
          collapsingToolbarLayout, ivBack, ivTips, recyclerView, smartRefreshLayout, tabRecyclerView,
          tvPlayingNumber, tvSongCateName, tvSongCateTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the check order is reported, even when several ids are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
