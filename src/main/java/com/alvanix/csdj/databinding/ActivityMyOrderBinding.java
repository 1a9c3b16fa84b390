/*
 * Binds the activity_my_order layout to typed fields under a LinearLayout root: a RelativeLayout
 * named toolbar, an ImageButton, a TextView, a TabLayout and a ViewPager. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root without adopting it. The root is added
    // only when attachToParent is true, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return below, and id then holds the last id tried. A
    // missing vp_order is therefore reported even though the four earlier views were found.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout. The five found views go to the
      // constructor in its parameter order.
      return new ActivityMyOrderBinding((LinearLayout) rootView, ibtnToolbarBack, tabLayout,
          toolbar, tvToolbarTitle, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
