/*
 * Binds the dialog_points_check_in layout, whose RelativeLayout root contains eight views of six
 * types, among them an androidx GridLayout. Both inflate methods create the tree from the layout
 * resource and pass its root to bind. bind looks each view up by id in a fixed order, stops at the
 * first missing one and throws with its resource name. Otherwise it returns one holder whose
 * public fields and getRoot() callers use.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogPointsCheckInBinding implements ViewBinding {
  /**
   * Exposed only via getRoot(); typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clGrid;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the view with this id must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout glPoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivyqd;

  /**
   * Declared as a FrameLayout, so the view with this id must be a FrameLayout whatever its name
   * suggests.
   */
  @NonNull
  public final FrameLayout llljqd;

  @NonNull
  public final LinearLayout llyqddesc;

  @NonNull
  public final TextView tvyqddesc;

  /**
   * Private; only bind creates instances, after checking all eight views are non-null.
   */
  private DialogPointsCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clGrid, @NonNull GridLayout glPoints, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopic, @NonNull ImageView ivyqd, @NonNull FrameLayout llljqd,
      @NonNull LinearLayout llyqddesc, @NonNull TextView tvyqddesc) {
    this.rootView = rootView;
    this.clGrid = clGrid;
    this.glPoints = glPoints;
    this.ivClose = ivClose;
    this.ivTopic = ivTopic;
    this.ivyqd = ivyqd;
    this.llljqd = llljqd;
    this.llyqddesc = llyqddesc;
    this.tvyqddesc = tvyqddesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, since attachToRoot is false; the view
    // returned is this layout's root.
    View root = inflater.inflate(R.layout.dialog_points_check_in, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsCheckInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order of lookups decides which id is reported: with clGrid and ivTopic both missing,
    // clGrid is named and later ids are never looked up.
    missingId: {
      id = R.id.clGrid;
      ConstraintLayout clGrid = rootView.findViewById(id);
      if (clGrid == null) {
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

      id = R.id.llljqd;
      FrameLayout llljqd = rootView.findViewById(id);
      if (llljqd == null) {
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException even
      // though every lookup succeeded.
      return new DialogPointsCheckInBinding((RelativeLayout) rootView, clGrid, glPoints, ivClose,
          ivTopic, ivyqd, llljqd, llyqddesc, tvyqddesc);
    }
    // Reached only by a break; the message carries the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
