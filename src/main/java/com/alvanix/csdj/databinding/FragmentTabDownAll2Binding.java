/*
 * Binds the fragment_tab_down_all2 layout, a LinearLayout root with one HLYRecyclerView, to a
 * typed final field. inflate builds the tree and calls bind, which throws with the ID's resource
 * name if the recycler view is absent.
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

public final class FragmentTabDownAll2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.recyclerView, the ID other bindings use for a plain RecyclerView; here
   * the view must be an HLYRecyclerView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HLYRecyclerView recyclerView;

  private FragmentTabDownAll2Binding(@NonNull LinearLayout rootView,
      @NonNull HLYRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDownAll2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDownAll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab_down_all2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDownAll2Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean R.id.recyclerView was not found.
    missingId: {
      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTabDownAll2Binding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
