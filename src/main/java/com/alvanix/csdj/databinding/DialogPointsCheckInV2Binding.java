/*
 * Wraps the views of the dialog_points_check_in_v2 layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds eleven child views by ID under a RelativeLayout root and passes them, with the root, to
 * the private constructor. Objects are made only through bind, so every field is set once and is
 * non-null for the object's whole life. The object keeps no other state.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogPointsCheckInV2Binding implements ViewBinding {
  /**
   * The layout's top view; it is private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout glPoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivyqd;

  @NonNull
  public final LinearLayout llLastPosition;

  @NonNull
  public final LinearLayout llljqd;

  @NonNull
  public final LinearLayout llyqddesc;

  @NonNull
  public final TextView tvLastPosition;

  @NonNull
  public final TextView tvLastPositionBottom;

  @NonNull
  public final TextView tvLastPositionNumber;

  @NonNull
  public final TextView tvyqddesc;

  private DialogPointsCheckInV2Binding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout glPoints, @NonNull ImageView ivClose, @NonNull ImageView ivTopic,
      @NonNull ImageView ivyqd, @NonNull LinearLayout llLastPosition, @NonNull LinearLayout llljqd,
      @NonNull LinearLayout llyqddesc, @NonNull TextView tvLastPosition,
      @NonNull TextView tvLastPositionBottom, @NonNull TextView tvLastPositionNumber,
      @NonNull TextView tvyqddesc) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.glPoints = glPoints;
    this.ivClose = ivClose;
    this.ivTopic = ivTopic;
    this.ivyqd = ivyqd;
    this.llLastPosition = llLastPosition;
    this.llljqd = llljqd;
    this.llyqddesc = llyqddesc;
    this.tvLastPosition = tvLastPosition;
    this.tvLastPositionBottom = tvLastPositionBottom;
    this.tvLastPositionNumber = tvLastPositionNumber;
    this.tvyqddesc = tvyqddesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsCheckInV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent; a
    // given parent is still used to build the root's layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_points_check_in_v2, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups work the same whether or not the root sits in
    // a parent.
    return bind(root);
  }

  @NonNull
  public static DialogPointsCheckInV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found; checks run in this fixed order and stop at the first miss. Example: if
    // glPoints and ivClose resolve but ivTopic does not, id is R.id.ivTopic when control leaves
    // the block.
    missingId: {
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

      id = R.id.llLastPosition;
      LinearLayout llLastPosition = rootView.findViewById(id);
      if (llLastPosition == null) {
        break missingId;
      }

      id = R.id.llljqd;
      LinearLayout llljqd = rootView.findViewById(id);
      if (llljqd == null) {
        break missingId;
      }

      id = R.id.llyqddesc;
      LinearLayout llyqddesc = rootView.findViewById(id);
      if (llyqddesc == null) {
        break missingId;
      }

      id = R.id.tvLastPosition;
      TextView tvLastPosition = rootView.findViewById(id);
      if (tvLastPosition == null) {
        break missingId;
      }

      id = R.id.tvLastPositionBottom;
      TextView tvLastPositionBottom = rootView.findViewById(id);
      if (tvLastPositionBottom == null) {
        break missingId;
      }

      id = R.id.tvLastPositionNumber;
      TextView tvLastPositionNumber = rootView.findViewById(id);
      if (tvLastPositionNumber == null) {
        break missingId;
      }

      id = R.id.tvyqddesc;
      TextView tvyqddesc = rootView.findViewById(id);
      if (tvyqddesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new DialogPointsCheckInV2Binding((RelativeLayout) rootView, glPoints, ivClose, ivTopic,
          ivyqd, llLastPosition, llljqd, llyqddesc, tvLastPosition, tvLastPositionBottom,
          tvLastPositionNumber, tvyqddesc);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of producing a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
