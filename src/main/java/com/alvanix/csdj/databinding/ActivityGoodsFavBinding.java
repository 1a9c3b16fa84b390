/*
 * Holds six required views of one inflated layout under a LinearLayout root, including a
 * SwipeRecyclerView and a SmartRefreshLayout. The inflate overloads hand the new root to bind.
 * bind searches each ID in turn and, if one is absent, throws an exception naming it before any
 * holder is built.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityGoodsFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  /**
   * Typed as TextView despite its ibtn prefix; bind looks it up with that type, so the layout
   * element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ibtnToolbarDesc;

  @NonNull
  public final SwipeRecyclerView rvFavList;

  @NonNull
  public final SmartRefreshLayout sfLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; reached only from bind, with views already checked for null.
   */
  private ActivityGoodsFavBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull TextView ibtnToolbarDesc,
      @NonNull SwipeRecyclerView rvFavList, @NonNull SmartRefreshLayout sfLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.rvFavList = rvFavList;
    this.sfLayout = sfLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent triggers the addView below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the ID of the current lookup out of the block; with rvFavList missing, the first
    // two lookups succeed and the message gives the resource name for R.id.rvFavList.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_desc;
      TextView ibtnToolbarDesc = rootView.findViewById(id);
      if (ibtnToolbarDesc == null) {
        break missingId;
      }

      id = R.id.rvFavList;
      SwipeRecyclerView rvFavList = rootView.findViewById(id);
      if (rvFavList == null) {
        break missingId;
      }

      id = R.id.sfLayout;
      SmartRefreshLayout sfLayout = rootView.findViewById(id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type.
      return new ActivityGoodsFavBinding((LinearLayout) rootView, ibtnToolbarBack, ibtnToolbarDesc,
          rvFavList, sfLayout, toolbar, tvToolbarTitle);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
