/*
 * Binds the activity_tab_two layout, a LinearLayout root holding one FrameLayout found by
 * fragment_two. The inflate overloads build the tree and call bind. bind returns a binding holding
 * both views, or throws a NullPointerException naming fragment_two when that view is missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityTabTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTwo;

  private ActivityTabTwoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentTwo) {
    this.rootView = rootView;
    this.fragmentTwo = fragmentTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The cast needs the element with
      // fragment_two to be a FrameLayout, or it throws ClassCastException.
      FrameLayout fragmentTwo = (FrameLayout) rootView.findViewById(R.id.fragment_two);
      if (fragmentTwo == null) {
        id = R.id.fragment_two;
        break missingId;
      }
      // The root cast needs the view given to bind to be a LinearLayout. Binding any other root
      // type fails here, before a binding object exists.
      return new ActivityTabTwoBinding((LinearLayout) rootView, fragmentTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
