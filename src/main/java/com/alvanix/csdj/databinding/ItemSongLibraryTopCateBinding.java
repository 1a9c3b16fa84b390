/*
 * Binds the item_song_library_top_cate layout, a RelativeLayout root with an ImageFilterView and
 * one TextView held as final fields. Both inflate overloads end in bind. bind finds each child by
 * id in field order and throws a NullPointerException naming the first id it cannot find, so no
 * instance exists with a missing view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemSongLibraryTopCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final TextView tvPlayingNumber;

  private ItemSongLibraryTopCateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView ivBg, @NonNull TextView tvPlayingNumber) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvPlayingNumber = tvPlayingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongLibraryTopCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongLibraryTopCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. The false argument keeps the inflater from
    // attaching, and the explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_song_library_top_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongLibraryTopCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageFilterView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvPlayingNumber;
      TextView tvPlayingNumber = rootView.findViewById(id);
      if (tvPlayingNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown after both lookups succeed.
      return new ItemSongLibraryTopCateBinding((RelativeLayout) rootView, ivBg, tvPlayingNumber);
    }
    // Reached only through a break, so id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
