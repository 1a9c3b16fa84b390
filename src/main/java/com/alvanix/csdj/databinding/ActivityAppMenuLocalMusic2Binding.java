/*
 * Binds the activity_app_menu_local_music2 layout: a LinearLayout root holding a
 * SearchClearEditText, a TabLayout and an androidx ViewPager. The inflate overloads build the tree
 * and end in bind, which also accepts a view inflated elsewhere. bind finds the three children in
 * order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.SearchClearEditText;

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAppMenuLocalMusic2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchClearEditText etToolbarTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAppMenuLocalMusic2Binding(@NonNull LinearLayout rootView,
      @NonNull SearchClearEditText etToolbarTitle, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etToolbarTitle = etToolbarTitle;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMenuLocalMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMenuLocalMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_app_menu_local_music2, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMenuLocalMusic2Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.et_toolbar_title;
      // The search field is looked up first, so if it is missing neither tabs nor viewpager is
      // checked.
      SearchClearEditText etToolbarTitle = rootView.findViewById(id);
      if (etToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All three lookups succeeded here. The root must be a LinearLayout for the cast to pass.
      return new ActivityAppMenuLocalMusic2Binding((LinearLayout) rootView, etToolbarTitle, tabs,
          viewpager);
    }
    // The resource name, for example the et_toolbar_title entry, makes the failure message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
