/*
 * Binds the fragment_app_menu_zuoping layout, whose root is a LinearLayout, to its single
 * HLYRecyclerView child. The inflate overloads produce the root view and pass it to bind. bind
 * returns a binding only when fragment_list_rv is found and otherwise throws with that id's
 * resource name.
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

public final class FragmentAppMenuZuopingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HLYRecyclerView fragmentListRv;

  private FragmentAppMenuZuopingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAppMenuZuopingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMenuZuopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root as the value handed to bind. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_app_menu_zuoping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMenuZuopingBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing it is reported by its id.
    int id;
    // With only one lookup, the sole failure that reaches the throw is a missing fragment_list_rv.
    missingId: {
      id = R.id.fragment_list_rv;
      HLYRecyclerView fragmentListRv = rootView.findViewById(id);
      if (fragmentListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAppMenuZuopingBinding((LinearLayout) rootView, fragmentListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
