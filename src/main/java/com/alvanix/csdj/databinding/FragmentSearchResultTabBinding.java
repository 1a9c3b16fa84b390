/*
 * Connects the fragment_search_result_tab layout, a LinearLayout holding a TabLayout and a
 * ViewPager, to typed final fields. inflate produces the tree, and bind resolves tabs and then
 * viewpager, throwing with the resource name of the first one not found.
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

public final class FragmentSearchResultTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The ViewPager from androidx.viewpager, not ViewPager2, so the view under R.id.viewpager must
   * be that class or a subclass.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentSearchResultTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; the parent, when given, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_search_result_tab, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultTabBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup skips the constructor and lands on the throw below with id still
    // set to the failed lookup; for example, when only tabs resolves, id is R.id.viewpager.
    missingId: {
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

      // Reached only when both views were found; a root other than a LinearLayout throws
      // ClassCastException at the cast.
      return new FragmentSearchResultTabBinding((LinearLayout) rootView, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
