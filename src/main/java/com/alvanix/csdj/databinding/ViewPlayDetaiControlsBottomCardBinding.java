/*
 * Wraps the view_play_detai_controls_bottom_card layout so callers reach its views through typed
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands the
 * root to bind. bind looks up every required child by id and builds the wrapper only when all of
 * them are found; a missing child ends in an exception naming its resource id. The root
 * ConstraintLayout is held twice, privately for getRoot and publicly as rootLayout, and all fields
 * are final once built.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.MarqueeTextView;

public final class ViewPlayDetaiControlsBottomCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final LinearLayout llPlayOption;

  /**
   * Same object as the private root, exposed so callers can address the root layout through a
   * field of its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final MarqueeTextView tvSongName;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private ViewPlayDetaiControlsBottomCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull ImageView ivPlayOrPause,
      @NonNull LinearLayout llPlayOption, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBottom, @NonNull TextView tvCenter, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull MarqueeTextView tvSongName) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.llPlayOption = llPlayOption;
    this.rootLayout = rootLayout;
    this.tvBottom = tvBottom;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately, so the view handed to bind is always the inflated root and never the parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_play_detai_controls_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayDetaiControlsBottomCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id of the first child not found.
    int id;
    missingId: {
      id = R.id.ivLast;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.llPlayOption;
      LinearLayout llPlayOption = rootView.findViewById(id);
      if (llPlayOption == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup; the cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      MarqueeTextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      return new ViewPlayDetaiControlsBottomCardBinding((ConstraintLayout) rootView, ivLast, ivNext,
          ivPlayOrPause, llPlayOption, rootLayout, tvBottom, tvCenter, tvLeft, tvRight, tvSongName);
    }
    // Turns the failing numeric id into its resource name for the message; for example, a missing
    // tv_center is reported by a name of the form package:id/tv_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
