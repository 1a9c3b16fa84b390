/*
 * Binds the fragment_tab_down_all layout, rooted in a NestedScrollView, to a nested binding for an
 * included empty-state group, a RecyclerView and two TextViews. inflate builds the tree and passes
 * it to bind. bind resolves empty_group first and binds it at once as a ViewEmptyScrollBinding. It
 * then resolves the remaining views in order, throwing with the resource name of the first ID not
 * found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentTabDownAllBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a ViewEmptyScrollBinding built from the view under R.id.empty_group rather than that
   * view itself, so the group's children are reached through this nested binding.
   */
  @NonNull
  public final ViewEmptyScrollBinding emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvDownloading;

  private FragmentTabDownAllBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewEmptyScrollBinding emptyGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDownloaded, @NonNull TextView tvDownloading) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.tvDownloaded = tvDownloaded;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDownAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDownAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the NestedScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_tab_down_all, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDownAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_group;
      View emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a problem inside the included layout
      // surfaces as whatever that bind throws, even if the later views are also missing.
      ViewEmptyScrollBinding binding_emptyGroup = ViewEmptyScrollBinding.bind(emptyGroup);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // These IDs are in snake case while the fields are in camel case; tv_downloaded maps to
      // tvDownloaded and tv_downloading to tvDownloading.
      id = R.id.tv_downloaded;
      TextView tvDownloaded = rootView.findViewById(id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = rootView.findViewById(id);
      if (tvDownloading == null) {
        break missingId;
      }

      // Reached only after the nested bind and all three lookups succeed; a root other than a
      // NestedScrollView throws ClassCastException at the cast.
      return new FragmentTabDownAllBinding((NestedScrollView) rootView, binding_emptyGroup,
          recyclerView, tvDownloaded, tvDownloading);
    }
    // Example: if empty_group and recyclerView resolve but tv_downloaded is absent, id is
    // R.id.tv_downloaded at the break, tv_downloading is never searched, and the message names
    // tv_downloaded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
