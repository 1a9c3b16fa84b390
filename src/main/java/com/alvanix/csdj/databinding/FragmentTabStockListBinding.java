/*
 * Holds direct references to the nine required child views of fragment_tab_stock_list: back and
 * filter buttons, a loading wrapper, two lists, a status bar view and the toolbar parts. Both
 * inflate overloads build the view tree and pass its root to bind. bind checks each child by ID in
 * a fixed order and constructs the instance only when all are found. The root is cast to
 * LinearLayout, so the layout's top view must be one, and only bind creates instances.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;
import com.weavey.loading.lib.LoadingLayout;

public final class FragmentTabStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarFilter;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  @NonNull
  public final ColorView statusBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentTabStockListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarFilter,
      @NonNull LoadingLayout lodinglayout, @NonNull HLYRecyclerView recyclerView,
      @NonNull RecyclerView rvBiaoqian, @NonNull ColorView statusBar,
      @NonNull RelativeLayout toolbar, @NonNull ColorRelativeLayout toolbarGroup,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarFilter = ibtnToolbarFilter;
    this.lodinglayout = lodinglayout;
    this.recyclerView = recyclerView;
    this.rvBiaoqian = rvBiaoqian;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate, after which the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is the layout root that bind needs, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tab_stock_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabStockListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves the ID of the first missing view
    // for the message and skips the later lookups. For example, if toolbar is absent, the message
    // names toolbar even when toolbar_group is missing too.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_filter;
      ImageButton ibtnToolbarFilter = rootView.findViewById(id);
      if (ibtnToolbarFilter == null) {
        break missingId;
      }

      id = R.id.lodinglayout;
      LoadingLayout lodinglayout = rootView.findViewById(id);
      if (lodinglayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById returns its result typed by inference, so a view with this ID but another
      // type throws ClassCastException instead of breaking out.
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FragmentTabStockListBinding((LinearLayout) rootView, ibtnToolbarBack,
          ibtnToolbarFilter, lodinglayout, recyclerView, rvBiaoqian, statusBar, toolbar,
          toolbarGroup, tvToolbarTitle);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
