/*
 * Holds the root LinearLayout and its one required HLYRecyclerView, fragmentListRv, for the
 * fragment_tab_user_page_zuoping layout. Both inflate overloads create the tree and pass its root
 * to bind. bind finds the list by ID and throws if it is missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class FragmentTabUserPageZuopingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HLYRecyclerView fragmentListRv;

  private FragmentTabUserPageZuopingBinding(@NonNull LinearLayout rootView,
      @NonNull HLYRecyclerView fragmentListRv) {
    this.rootView = rootView;
    this.fragmentListRv = fragmentListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabUserPageZuopingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabUserPageZuopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. Adding to parent happens only when
    // asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_user_page_zuoping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabUserPageZuopingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_list_rv;
      HLYRecyclerView fragmentListRv = rootView.findViewById(id);
      if (fragmentListRv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new FragmentTabUserPageZuopingBinding((LinearLayout) rootView, fragmentListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
