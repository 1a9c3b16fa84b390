/*
 * Binds the fragment_message_center layout and exposes its LinearLayout root twice, through
 * getRoot and as llBaseGroup, plus one required HLYRecyclerView with ID recyclerView. inflate
 * creates the layout and delegates to bind, which throws a NullPointerException naming the ID when
 * the list view is absent.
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

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseGroup;

  @NonNull
  public final HLYRecyclerView recyclerView;

  private FragmentMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseGroup, @NonNull HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llBaseGroup = llBaseGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to LinearLayout before any lookup, so a root of the wrong type fails with
    // ClassCastException even if the list view exists.
    missingId: {
      // The root layout itself is the base group.
      LinearLayout llBaseGroup = (LinearLayout) rootView;

      // id is first assigned here, still before the only break, so the error path below always has
      // a value to report.
      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and llBaseGroup refer to the same view object, so changes made through either
      // field affect the same layout.
      return new FragmentMessageCenterBinding((LinearLayout) rootView, llBaseGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
