/*
 * Binds the activity_dj_list layout, which holds a back ImageView, a title FrameLayout, two
 * RecyclerViews, a SmartRefreshLayout, two TextViews and a ViewPager2 under a LinearLayout root.
 * inflate builds the tree, adds it to a parent only when asked, and passes it to bind. bind
 * resolves the eight ids in declaration order and returns a binding only when all eight exist,
 * otherwise it throws naming the first missing id. The fields are final and set once, so each
 * binding serves one view tree.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

/**
 * List of DJ
 */
public final class ActivityDjListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * recyclerView and tabRecyclerView come from separate ids and are separate RecyclerView
   * instances.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAccreditation;

  /**
   * The ViewPager2 is the last view looked up, so its absence is reported only when every other id
   * was found.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityDjListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView tabRecyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvToAccreditation, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.tvTitle = tvTitle;
    this.tvToAccreditation = tvToAccreditation;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root itself; the addView call below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.activity_dj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss on any id skips the lookups after it. For example, without smartRefreshLayout the
    // four later ids are never searched and smartRefreshLayout is the id reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // R.id.recyclerView is the same constant the play screen maps to slot 11, but findViewById
      // searches only the subtree under rootView, so it finds this layout's view.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToAccreditation;
      TextView tvToAccreditation = rootView.findViewById(id);
      if (tvToAccreditation == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityDjListBinding((LinearLayout) rootView, ivBack, llTitle, recyclerView,
          smartRefreshLayout, tabRecyclerView, tvTitle, tvToAccreditation, viewpager);
    }
    // The id left set by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
