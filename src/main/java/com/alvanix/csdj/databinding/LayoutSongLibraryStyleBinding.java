/*
 * Inflates and binds the song-library style layout, which has a ConstraintLayout root and three
 * image views. The inflate overloads create the tree from R.layout.layout_song_library_style and
 * call bind. bind looks up ivBigStyle, ivCdBody and ivSmallStyle in that order and throws on the
 * first id it cannot find. The root must be a ConstraintLayout, because the final cast is
 * unchecked.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.EndVCenterCircleMaskView;

public final class LayoutSongLibraryStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EndVCenterCircleMaskView ivBigStyle;

  @NonNull
  public final ImageView ivCdBody;

  @NonNull
  public final ImageFilterView ivSmallStyle;

  private LayoutSongLibraryStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndVCenterCircleMaskView ivBigStyle, @NonNull ImageView ivCdBody,
      @NonNull ImageFilterView ivSmallStyle) {
    this.rootView = rootView;
    this.ivBigStyle = ivBigStyle;
    this.ivCdBody = ivCdBody;
    this.ivSmallStyle = ivSmallStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSongLibraryStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSongLibraryStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for its layout params but not attached. If attachToParent
    // is true, the next step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_song_library_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSongLibraryStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup reassigns id before calling findViewById. For example, if ivCdBody is missing,
    // the break leaves id equal to R.id.ivCdBody, and ivSmallStyle is never searched.
    missingId: {
      id = R.id.ivBigStyle;
      EndVCenterCircleMaskView ivBigStyle = rootView.findViewById(id);
      if (ivBigStyle == null) {
        break missingId;
      }

      id = R.id.ivCdBody;
      ImageView ivCdBody = rootView.findViewById(id);
      if (ivCdBody == null) {
        break missingId;
      }

      id = R.id.ivSmallStyle;
      ImageFilterView ivSmallStyle = rootView.findViewById(id);
      if (ivSmallStyle == null) {
        break missingId;
      }

      // The cast runs only after all three views are found, so a wrong root type shows up as a
      // ClassCastException rather than a missing-view error.
      return new LayoutSongLibraryStyleBinding((ConstraintLayout) rootView, ivBigStyle, ivCdBody,
          ivSmallStyle);
    }
    // Converts the id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
