/*
 * Holds typed references to the views of the dialog_points_draw layout: a RelativeLayout root and
 * twenty-nine required children, among them eight numbered slots that each have an ImageView, a
 * LinearLayout and a TextView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up every child by ID and then either builds the binding or throws with the name
 * of the first missing ID. Construction goes only through bind, so each public field is assigned
 * once and is never null afterwards. No state exists besides these references.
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

public final class DialogPointsDrawBinding implements ViewBinding {
  /**
   * The layout's top view; it is private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout glPoints;

  @NonNull
  public final ImageView ivClose;

  /**
   * First of eight numbered ImageViews, ivPoints1 through ivPoints8. They are separate fields with
   * no array over them, so code that handles slot n must choose the field by name.
   */
  @NonNull
  public final ImageView ivPoints1;

  @NonNull
  public final ImageView ivPoints2;

  @NonNull
  public final ImageView ivPoints3;

  @NonNull
  public final ImageView ivPoints4;

  @NonNull
  public final ImageView ivPoints5;

  @NonNull
  public final ImageView ivPoints6;

  @NonNull
  public final ImageView ivPoints7;

  @NonNull
  public final ImageView ivPoints8;

  @NonNull
  public final ImageView ivTopText;

  @NonNull
  public final ImageView ivTopic;

  /**
   * llPoints1 through llPoints8 share their numbers with the ivPoints and tvPoints fields; in this
   * class, the shared number in the names is the only thing that links the three views of one
   * slot.
   */
  @NonNull
  public final LinearLayout llPoints1;

  @NonNull
  public final LinearLayout llPoints2;

  @NonNull
  public final LinearLayout llPoints3;

  @NonNull
  public final LinearLayout llPoints4;

  @NonNull
  public final LinearLayout llPoints5;

  @NonNull
  public final LinearLayout llPoints6;

  @NonNull
  public final LinearLayout llPoints7;

  @NonNull
  public final LinearLayout llPoints8;

  /**
   * The one LinearLayout outside the numbered set; it is looked up and required like the others.
   */
  @NonNull
  public final LinearLayout llStart;

  /**
   * tvPoints1 through tvPoints8 follow the same numbering as the other two slot groups and are
   * found last in bind.
   */
  @NonNull
  public final TextView tvPoints1;

  @NonNull
  public final TextView tvPoints2;

  @NonNull
  public final TextView tvPoints3;

  @NonNull
  public final TextView tvPoints4;

  @NonNull
  public final TextView tvPoints5;

  @NonNull
  public final TextView tvPoints6;

  @NonNull
  public final TextView tvPoints7;

  @NonNull
  public final TextView tvPoints8;

  /**
   * Takes the root plus all twenty-nine children in the order bind finds them. Many parameters
   * share a type, so swapping two ImageViews or two TextViews would still compile; the argument
   * order must follow the parameter list exactly.
   */
  private DialogPointsDrawBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout glPoints,
      @NonNull ImageView ivClose, @NonNull ImageView ivPoints1, @NonNull ImageView ivPoints2,
      @NonNull ImageView ivPoints3, @NonNull ImageView ivPoints4, @NonNull ImageView ivPoints5,
      @NonNull ImageView ivPoints6, @NonNull ImageView ivPoints7, @NonNull ImageView ivPoints8,
      @NonNull ImageView ivTopText, @NonNull ImageView ivTopic, @NonNull LinearLayout llPoints1,
      @NonNull LinearLayout llPoints2, @NonNull LinearLayout llPoints3,
      @NonNull LinearLayout llPoints4, @NonNull LinearLayout llPoints5,
      @NonNull LinearLayout llPoints6, @NonNull LinearLayout llPoints7,
      @NonNull LinearLayout llPoints8, @NonNull LinearLayout llStart, @NonNull TextView tvPoints1,
      @NonNull TextView tvPoints2, @NonNull TextView tvPoints3, @NonNull TextView tvPoints4,
      @NonNull TextView tvPoints5, @NonNull TextView tvPoints6, @NonNull TextView tvPoints7,
      @NonNull TextView tvPoints8) {
    // No null checks here; the guarantee rests on bind being the only caller.
    this.rootView = rootView;
    this.glPoints = glPoints;
    this.ivClose = ivClose;
    this.ivPoints1 = ivPoints1;
    this.ivPoints2 = ivPoints2;
    this.ivPoints3 = ivPoints3;
    this.ivPoints4 = ivPoints4;
    this.ivPoints5 = ivPoints5;
    this.ivPoints6 = ivPoints6;
    this.ivPoints7 = ivPoints7;
    this.ivPoints8 = ivPoints8;
    this.ivTopText = ivTopText;
    this.ivTopic = ivTopic;
    this.llPoints1 = llPoints1;
    this.llPoints2 = llPoints2;
    this.llPoints3 = llPoints3;
    this.llPoints4 = llPoints4;
    this.llPoints5 = llPoints5;
    this.llPoints6 = llPoints6;
    this.llPoints7 = llPoints7;
    this.llPoints8 = llPoints8;
    this.llStart = llStart;
    this.tvPoints1 = tvPoints1;
    this.tvPoints2 = tvPoints2;
    this.tvPoints3 = tvPoints3;
    this.tvPoints4 = tvPoints4;
    this.tvPoints5 = tvPoints5;
    this.tvPoints6 = tvPoints6;
    this.tvPoints7 = tvPoints7;
    this.tvPoints8 = tvPoints8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received as rootView, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogPointsDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root itself; parent, if given, only
    // supplies layout parameters until the manual attach below.
    View root = inflater.inflate(R.layout.dialog_points_draw, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups behave the same whether or not the root has a
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPointsDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so a break leaves it holding the first ID that was not
    // found. Example: if the first ten lookups succeed but ivTopText is absent, id is
    // R.id.ivTopText at the break, and the later lookups never run.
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

      // The ivPoints lookups run from 1 to 8, so when several are missing, the lowest-numbered one
      // is the one reported.
      id = R.id.ivPoints1;
      ImageView ivPoints1 = rootView.findViewById(id);
      if (ivPoints1 == null) {
        break missingId;
      }

      id = R.id.ivPoints2;
      ImageView ivPoints2 = rootView.findViewById(id);
      if (ivPoints2 == null) {
        break missingId;
      }

      id = R.id.ivPoints3;
      ImageView ivPoints3 = rootView.findViewById(id);
      if (ivPoints3 == null) {
        break missingId;
      }

      id = R.id.ivPoints4;
      ImageView ivPoints4 = rootView.findViewById(id);
      if (ivPoints4 == null) {
        break missingId;
      }

      id = R.id.ivPoints5;
      ImageView ivPoints5 = rootView.findViewById(id);
      if (ivPoints5 == null) {
        break missingId;
      }

      id = R.id.ivPoints6;
      ImageView ivPoints6 = rootView.findViewById(id);
      if (ivPoints6 == null) {
        break missingId;
      }

      id = R.id.ivPoints7;
      ImageView ivPoints7 = rootView.findViewById(id);
      if (ivPoints7 == null) {
        break missingId;
      }

      id = R.id.ivPoints8;
      ImageView ivPoints8 = rootView.findViewById(id);
      if (ivPoints8 == null) {
        break missingId;
      }

      id = R.id.ivTopText;
      ImageView ivTopText = rootView.findViewById(id);
      if (ivTopText == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      // The LinearLayout slots are checked only after every ImageView has been found; a missing
      // llPoints view is reported only if no ImageView was missing.
      id = R.id.llPoints1;
      LinearLayout llPoints1 = rootView.findViewById(id);
      if (llPoints1 == null) {
        break missingId;
      }

      id = R.id.llPoints2;
      LinearLayout llPoints2 = rootView.findViewById(id);
      if (llPoints2 == null) {
        break missingId;
      }

      id = R.id.llPoints3;
      LinearLayout llPoints3 = rootView.findViewById(id);
      if (llPoints3 == null) {
        break missingId;
      }

      id = R.id.llPoints4;
      LinearLayout llPoints4 = rootView.findViewById(id);
      if (llPoints4 == null) {
        break missingId;
      }

      id = R.id.llPoints5;
      LinearLayout llPoints5 = rootView.findViewById(id);
      if (llPoints5 == null) {
        break missingId;
      }

      id = R.id.llPoints6;
      LinearLayout llPoints6 = rootView.findViewById(id);
      if (llPoints6 == null) {
        break missingId;
      }

      id = R.id.llPoints7;
      LinearLayout llPoints7 = rootView.findViewById(id);
      if (llPoints7 == null) {
        break missingId;
      }

      id = R.id.llPoints8;
      LinearLayout llPoints8 = rootView.findViewById(id);
      if (llPoints8 == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      // The TextView slots come last, so a missing tvPoints view is reported only when all earlier
      // views were found.
      id = R.id.tvPoints1;
      TextView tvPoints1 = rootView.findViewById(id);
      if (tvPoints1 == null) {
        break missingId;
      }

      id = R.id.tvPoints2;
      TextView tvPoints2 = rootView.findViewById(id);
      if (tvPoints2 == null) {
        break missingId;
      }

      id = R.id.tvPoints3;
      TextView tvPoints3 = rootView.findViewById(id);
      if (tvPoints3 == null) {
        break missingId;
      }

      id = R.id.tvPoints4;
      TextView tvPoints4 = rootView.findViewById(id);
      if (tvPoints4 == null) {
        break missingId;
      }

      id = R.id.tvPoints5;
      TextView tvPoints5 = rootView.findViewById(id);
      if (tvPoints5 == null) {
        break missingId;
      }

      id = R.id.tvPoints6;
      TextView tvPoints6 = rootView.findViewById(id);
      if (tvPoints6 == null) {
        break missingId;
      }

      id = R.id.tvPoints7;
      TextView tvPoints7 = rootView.findViewById(id);
      if (tvPoints7 == null) {
        break missingId;
      }

      id = R.id.tvPoints8;
      TextView tvPoints8 = rootView.findViewById(id);
      if (tvPoints8 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all twenty-nine lookups have passed. The arguments follow
      // the constructor's order.
      return new DialogPointsDrawBinding((RelativeLayout) rootView, glPoints, ivClose, ivPoints1,
          ivPoints2, ivPoints3, ivPoints4, ivPoints5, ivPoints6, ivPoints7, ivPoints8, ivTopText,
          ivTopic, llPoints1, llPoints2, llPoints3, llPoints4, llPoints5, llPoints6, llPoints7,
          llPoints8, llStart, tvPoints1, tvPoints2, tvPoints3, tvPoints4, tvPoints5, tvPoints6,
          tvPoints7, tvPoints8);
    }
    // Reached only through a break; getResourceName turns the stored int ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding with an exception instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
