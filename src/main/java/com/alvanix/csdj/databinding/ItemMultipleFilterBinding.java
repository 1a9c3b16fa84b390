/*
 * Finds the two child views of a filter row once and keeps them with the root. inflate builds the
 * row and hands it to bind. bind looks each view up by id and fails fast on the first one that is
 * absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * A view binding for item_multiple_filter: one filter group, a title above a row of tabs.
 */
public final class ItemMultipleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvFilterTitle;

  private ItemMultipleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.tabRecyclerView = tabRecyclerView;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attached afterwards.
    View root = inflater.inflate(R.layout.item_multiple_filter, parent, false);
    if (attachToParent) {
      // Runs only after inflation, so the returned root is the row itself even when it is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the error names exactly that view.
    missingId: {
      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMultipleFilterBinding((LinearLayout) rootView, tabRecyclerView,
          tvFilterTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
