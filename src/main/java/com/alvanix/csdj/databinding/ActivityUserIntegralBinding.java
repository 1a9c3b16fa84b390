/*
 * Holds typed references to the views of the activity_user_integral layout under its LinearLayout
 * root: two RecyclerViews, three ImageViews, three LinearLayouts, a SwipeRefreshLayout and five
 * TextViews. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each child in a fixed order and builds the instance only when all fourteen are found. The fields
 * are final, so an instance keeps the views that bind found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityUserIntegralBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView dayRecyclerView;

  public final ImageView ivBack;

  public final ImageView ivmrqd;

  public final ImageView ivxycj;

  public final LinearLayout llDaily;

  public final LinearLayout llNewUser;

  public final LinearLayout llToolbar;

  public final RecyclerView newUserRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvMyJfTips;

  public final TextView tvScore;

  public final TextView tvSourceBreakdown;

  public final TextView tvSourceRuler;

  public final TextView tvTixianAmount;

  private ActivityUserIntegralBinding(LinearLayout rootView, RecyclerView dayRecyclerView,
      ImageView ivBack, ImageView ivmrqd, ImageView ivxycj, LinearLayout llDaily,
      LinearLayout llNewUser, LinearLayout llToolbar, RecyclerView newUserRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvMyJfTips, TextView tvScore,
      TextView tvSourceBreakdown, TextView tvSourceRuler, TextView tvTixianAmount) {
    this.rootView = rootView;
    this.dayRecyclerView = dayRecyclerView;
    this.ivBack = ivBack;
    this.ivmrqd = ivmrqd;
    this.ivxycj = ivxycj;
    this.llDaily = llDaily;
    this.llNewUser = llNewUser;
    this.llToolbar = llToolbar;
    this.newUserRecyclerView = newUserRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMyJfTips = tvMyJfTips;
    this.tvScore = tvScore;
    this.tvSourceBreakdown = tvSourceBreakdown;
    this.tvSourceRuler = tvSourceRuler;
    this.tvTixianAmount = tvTixianAmount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params while attachToRoot stays false. The
    // explicit addView below does the attaching, so attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_user_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIntegralBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a null result the code following the
    // labeled block can name exactly that view.
    int id;
    // Each failed lookup breaks out of this block, and leaving it without returning means a
    // required view is missing. Lookups follow the order below, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = rootView.findViewById(id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivmrqd;
      ImageView ivmrqd = rootView.findViewById(id);
      if (ivmrqd == null) {
        break missingId;
      }

      id = R.id.ivxycj;
      ImageView ivxycj = rootView.findViewById(id);
      if (ivxycj == null) {
        break missingId;
      }

      id = R.id.llDaily;
      LinearLayout llDaily = rootView.findViewById(id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.llNewUser;
      LinearLayout llNewUser = rootView.findViewById(id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.newUserRecyclerView;
      RecyclerView newUserRecyclerView = rootView.findViewById(id);
      if (newUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMyJfTips;
      TextView tvMyJfTips = rootView.findViewById(id);
      if (tvMyJfTips == null) {
        break missingId;
      }

      // The resource name here is tv_score, in snake case unlike most IDs in this layout, while
      // the field is tvScore.
      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSourceBreakdown;
      TextView tvSourceBreakdown = rootView.findViewById(id);
      if (tvSourceBreakdown == null) {
        break missingId;
      }

      id = R.id.tvSourceRuler;
      TextView tvSourceRuler = rootView.findViewById(id);
      if (tvSourceRuler == null) {
        break missingId;
      }

      id = R.id.tvTixianAmount;
      TextView tvTixianAmount = rootView.findViewById(id);
      if (tvTixianAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. All
      // fourteen children are non-null by this point.
      return new ActivityUserIntegralBinding((LinearLayout) rootView, dayRecyclerView, ivBack,
          ivmrqd, ivxycj, llDaily, llNewUser, llToolbar, newUserRecyclerView, swipeRefreshLayout,
          tvMyJfTips, tvScore, tvSourceBreakdown, tvSourceRuler, tvTixianAmount);
    }
    // getResourceName returns the full package:type/entry name. For example, it gives
    // package:id/tvTixianAmount when the last lookup failed, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
