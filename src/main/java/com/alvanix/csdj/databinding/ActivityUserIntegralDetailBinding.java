/*
 * Binds the activity_user_integral_detail layout, whose LinearLayout root must contain an
 * HLYRecyclerView with ID recyclerView. inflate creates the layout and hands its root to bind.
 * bind looks up that single child and either wraps both views or throws.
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

public final class ActivityUserIntegralDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HLYRecyclerView recyclerView;

  private ActivityUserIntegralDetailBinding(LinearLayout rootView, HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIntegralDetailBinding bind(@NonNull View rootView) {
    // With a single required view, id can only hold R.id.recyclerView when the exception is built.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById is generic, so a view with this ID but of another class throws
      // ClassCastException at this assignment instead of yielding null.
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityUserIntegralDetailBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
