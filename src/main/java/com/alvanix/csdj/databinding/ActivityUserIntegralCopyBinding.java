/*
 * Binds the activity_user_integral_copy layout: a LinearLayout root holding a Button, two
 * RecyclerViews, a SwipeRefreshLayout and four TextViews, exposed as final public fields.
 * Inflation goes through the inflate overloads into bind, and bind can also take a root inflated
 * elsewhere. bind either returns a binding with all eight views set or throws a
 * NullPointerException naming the first missing ID.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityUserIntegralCopyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnQiandao;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewBottom;

  public final SwipeRefreshLayout swiperefresh;

  public final TextView tvQiandaoDesc;

  public final TextView tvScore;

  public final TextView tvTopLeft;

  public final TextView tvTopRight;

  private ActivityUserIntegralCopyBinding(LinearLayout rootView, Button btnQiandao,
      RecyclerView recyclerView, RecyclerView recyclerViewBottom,
      SwipeRefreshLayout swiperefresh, TextView tvQiandaoDesc, TextView tvScore, TextView tvTopLeft,
      TextView tvTopRight) {
    this.rootView = rootView;
    this.btnQiandao = btnQiandao;
    this.recyclerView = recyclerView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.swiperefresh = swiperefresh;
    this.tvQiandaoDesc = tvQiandaoDesc;
    this.tvScore = tvScore;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIntegralCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIntegralCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step when it
    // is requested.
    View root = inflater.inflate(R.layout.activity_user_integral_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIntegralCopyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the ID that was just searched for.
    int id;
    // Lookups run in field order, from btn_qiandao first to tv_top_right last, and a null result
    // skips the rest of the block.
    missingId: {
      id = R.id.btn_qiandao;
      Button btnQiandao = rootView.findViewById(id);
      if (btnQiandao == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_bottom;
      RecyclerView recyclerViewBottom = rootView.findViewById(id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_qiandao_desc;
      TextView tvQiandaoDesc = rootView.findViewById(id);
      if (tvQiandaoDesc == null) {
        break missingId;
      }

      // The activity_user_integral layout uses the same ID name. Each binding finds its own
      // tv_score because it searches only inside the root it is given.
      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = rootView.findViewById(id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = rootView.findViewById(id);
      if (tvTopRight == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Any other root type throws ClassCastException,
      // even after all eight lookups succeed.
      return new ActivityUserIntegralCopyBinding((LinearLayout) rootView, btnQiandao, recyclerView,
          recyclerViewBottom, swiperefresh, tvQiandaoDesc, tvScore, tvTopLeft, tvTopRight);
    }
    // Reached only through a break. For example, with tv_qiandao_desc absent, id still holds
    // R.id.tv_qiandao_desc and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
