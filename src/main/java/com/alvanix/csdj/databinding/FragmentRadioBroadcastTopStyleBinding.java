/*
 * Gives typed access to the seven required child views of the fragment_radio_broadcast_top_style
 * layout, whose root must be a ConstraintLayout. inflate builds the tree and hands its root to
 * bind. bind looks the children up by ID in declaration order, stops at the first one that is
 * absent and throws with that ID's resource name. The references are final and set once by the
 * private constructor.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentRadioBroadcastTopStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView from the ConstraintLayout utilities, so the view under R.id.ivImage must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llLeftContent;

  /**
   * A plain android.widget.Space, which draws nothing, yet bind still requires it, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlayListTitle;

  @NonNull
  public final TextView tvPlayListToPlay;

  private FragmentRadioBroadcastTopStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivImage, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llLeftContent, @NonNull Space space, @NonNull TextView tvDesc,
      @NonNull TextView tvPlayListTitle, @NonNull TextView tvPlayListToPlay) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTopBg = ivTopBg;
    this.llLeftContent = llLeftContent;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvPlayListTitle = tvPlayListTitle;
    this.tvPlayListToPlay = tvPlayListToPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBroadcastTopStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; a caller that needs it inside a container must add it there
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBroadcastTopStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects, while a
    // non-null parent still lets its LayoutParams be generated for that root.
    View root = inflater.inflate(R.layout.fragment_radio_broadcast_top_style, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBroadcastTopStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break fires it still identifies the lookup
    // that returned null.
    missingId: {
      id = R.id.ivImage;
      ImageFilterView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llLeftContent;
      LinearLayout llLeftContent = rootView.findViewById(id);
      if (llLeftContent == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayListTitle;
      TextView tvPlayListTitle = rootView.findViewById(id);
      if (tvPlayListTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayListToPlay;
      TextView tvPlayListToPlay = rootView.findViewById(id);
      if (tvPlayListToPlay == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout or a subclass; any other root throws
      // ClassCastException, and only after all seven child lookups have passed.
      return new FragmentRadioBroadcastTopStyleBinding((ConstraintLayout) rootView, ivImage,
          ivTopBg, llLeftContent, space, tvDesc, tvPlayListTitle, tvPlayListToPlay);
    }
    // Example: if the first six views resolve but tvPlayListToPlay is absent, the last break
    // leaves id at R.id.tvPlayListToPlay, and the message ends with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
