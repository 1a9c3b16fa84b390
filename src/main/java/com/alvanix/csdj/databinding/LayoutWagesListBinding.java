/*
 * Binds R.layout.layout_wages_list to typed fields: toolbar buttons and title, a RelativeLayout, a
 * RecyclerView, an ImageView inside a LinearLayout, and a TextView. inflate builds the tree and
 * always delegates to bind. bind checks eight ids in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException carrying the resource name of the first
 * absent id. Fields are final and public, so callers read views directly without further lookups.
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

import com.alvanix.csdj.R;

public final class LayoutWagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final ImageView imNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvWageList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private LayoutWagesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarDesc,
      @NonNull ImageView imNoData, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvWageList, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvMonth, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.imNoData = imNoData;
    this.llNoData = llNoData;
    this.rvWageList = rvWageList;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested, so the return value is the
    // layout root. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWagesListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each findViewById, it names the view being tried when the
    // block is left early. If only tvMonth is missing, the first six lookups pass and the message
    // names tvMonth.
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

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvWageList;
      RecyclerView rvWageList = rootView.findViewById(id);
      if (rvWageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the unchecked cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new LayoutWagesListBinding((LinearLayout) rootView, ibtnToolbarBack, ibtnToolbarDesc,
          imNoData, llNoData, rvWageList, toolbar, tvMonth, tvToolbarTitle);
    }
    // getResourceName expands the int id into a readable resource name, so the exception shows
    // which view is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
