/*
 * Wraps the activity_shop_more layout and exposes its fourteen child views, plus the root, as
 * final fields. A caller either calls inflate, which builds the view tree and passes it to bind,
 * or calls bind on a tree it already holds. bind looks up each required id under the root and
 * throws on the first one that is absent; if all are found it builds a holder whose fields never
 * change. getRoot hands back the same LinearLayout that bind received, ready for setContentView or
 * for adding to a container.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

/**
 * Instances come only from bind, because the constructor is private, and they hold nothing but
 * view references that are set once.
 */
public final class ActivityShopMoreBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top view must be that type or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final ImageView imNoData;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llShopNum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvShopNum;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityShopMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageButton ibtnToolbarDesc, @NonNull ImageView imNoData,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llShopNum,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvShopList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvChoose, @NonNull TextView tvFilter,
      @NonNull TextView tvShopNum, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.imNoData = imNoData;
    this.llChoose = llChoose;
    this.llFilter = llFilter;
    this.llNoData = llNoData;
    this.llShopNum = llShopNum;
    this.refreshLayout = refreshLayout;
    this.rvShopList = rvShopList;
    this.toolbar = toolbar;
    this.tvChoose = tvChoose;
    this.tvFilter = tvFilter;
    this.tvShopNum = tvShopNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until the caller
    // adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. A parent that is passed is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_shop_more, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout view. When attachToParent is
    // true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind keeps the lookups and null checks in one place for both inflated trees
    // and trees the caller already holds.
    return bind(root);
  }

  @NonNull
  public static ActivityShopMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if llFilter is absent, id equals R.id.llFilter and the eight views
    // after it are never searched.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_desc;
      ImageButton ibtnToolbarDesc = rootView.findViewById(id);
      if (ibtnToolbarDesc == null) {
        break missingId;
      }

      id = R.id.imNoData;
      ImageView imNoData = rootView.findViewById(id);
      if (imNoData == null) {
        break missingId;
      }

      id = R.id.llChoose;
      LinearLayout llChoose = rootView.findViewById(id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llShopNum;
      LinearLayout llShopNum = rootView.findViewById(id);
      if (llShopNum == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvShopList;
      RecyclerView rvShopList = rootView.findViewById(id);
      if (rvShopList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvShopNum;
      TextView tvShopNum = rootView.findViewById(id);
      if (tvShopNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. findViewById searches
      // rootView itself and all its descendants, so each id only needs to appear somewhere in that
      // tree.
      return new ActivityShopMoreBinding((LinearLayout) rootView, ibtnToolbarBack, ibtnToolbarDesc,
          imNoData, llChoose, llFilter, llNoData, llShopNum, refreshLayout, rvShopList, toolbar,
          tvChoose, tvFilter, tvShopNum, tvToolbarTitle);
    }
    // getResourceName turns the int id into package:type/entry text, so the message names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. A layout lacking several ids shows them one per run,
    // in the order checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
