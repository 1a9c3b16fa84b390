/*
 * Binds the dialog_points_check_in_spring layout and follows the same pattern as
 * DialogPointsCheckInBinding. Here the root is a ConstraintLayout, and the views are FrameLayout
 * flBottomContent, ImageView ivLjqd, an androidx GridLayout, four other images and text views.
 * inflate builds the tree, optionally adds it to a parent, then calls bind. bind resolves the
 * eight views by id in field order and returns a holder, or throws naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogPointsCheckInSpringBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; getRoot() is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomContent;

  /**
   * The androidx GridLayout class; a view of another GridLayout class with this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final GridLayout glPoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLjqd;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivyqd;

  @NonNull
  public final LinearLayout llyqddesc;

  @NonNull
  public final TextView tvyqddesc;

  /**
   * Private; only bind constructs it, once each of the eight lookups has returned a view.
   */
  private DialogPointsCheckInSpringBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull GridLayout glPoints,
      @NonNull ImageView ivClose, @NonNull ImageView ivLjqd, @NonNull ImageView ivTopic,
      @NonNull ImageView ivyqd, @NonNull LinearLayout llyqddesc, @NonNull TextView tvyqddesc) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.glPoints = glPoints;
    this.ivClose = ivClose;
    this.ivLjqd = ivLjqd;
    this.ivTopic = ivTopic;
    this.ivyqd = ivyqd;
    this.llyqddesc = llyqddesc;
    this.tvyqddesc = tvyqddesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsCheckInSpringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsCheckInSpringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root for bind; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_points_check_in_spring, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsCheckInSpringBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first missing view: if flBottomContent is absent, it is named and
    // glPoints and the rest are never looked up.
    missingId: {
      id = R.id.flBottomContent;
      FrameLayout flBottomContent = rootView.findViewById(id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = R.id.glPoints;
      GridLayout glPoints = rootView.findViewById(id);
      if (glPoints == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLjqd;
      ImageView ivLjqd = rootView.findViewById(id);
      if (ivLjqd == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.ivyqd;
      ImageView ivyqd = rootView.findViewById(id);
      if (ivyqd == null) {
        break missingId;
      }

      id = R.id.llyqddesc;
      LinearLayout llyqddesc = rootView.findViewById(id);
      if (llyqddesc == null) {
        break missingId;
      }

      id = R.id.tvyqddesc;
      TextView tvyqddesc = rootView.findViewById(id);
      if (tvyqddesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new DialogPointsCheckInSpringBinding((ConstraintLayout) rootView, flBottomContent,
          glPoints, ivClose, ivLjqd, ivTopic, ivyqd, llyqddesc, tvyqddesc);
    }
    // Runs only after a break; getResourceName turns the failing id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
