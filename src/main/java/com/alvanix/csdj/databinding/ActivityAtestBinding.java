/*
 * Binds the activity_atest layout: a LinearLayout root with five VerticalSeekBar widgets and eight
 * TextViews, five with ids tv_fq_1 to tv_fq_5 and three with ids tv_one, tv_two and tv_three. bind
 * checks the ids in field order, seekbars first, and the first missing one aborts the whole
 * binding with an exception. inflate builds the tree and ends in bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.alvanix.csdj.R;

public final class ActivityAtestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * VerticalSeekBar comes from com.h6ah4i.android.widget.verticalseekbar. seekbar1 to seekbar5 are
   * separate fields rather than an array, so code that loops over them has to name all five.
   */
  @NonNull
  public final VerticalSeekBar seekbar1;

  @NonNull
  public final VerticalSeekBar seekbar2;

  @NonNull
  public final VerticalSeekBar seekbar3;

  @NonNull
  public final VerticalSeekBar seekbar4;

  @NonNull
  public final VerticalSeekBar seekbar5;

  @NonNull
  public final TextView tvFq1;

  @NonNull
  public final TextView tvFq2;

  @NonNull
  public final TextView tvFq3;

  @NonNull
  public final TextView tvFq4;

  @NonNull
  public final TextView tvFq5;

  /**
   * tvOne, tvThree and tvTwo are ordered alphabetically here and in the constructor, not
   * numerically, so constructor arguments must follow this order.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Arguments are positional and several share a type, so swapping two TextView or VerticalSeekBar
   * arguments would still compile and bind the wrong view to a field.
   */
  private ActivityAtestBinding(@NonNull LinearLayout rootView, @NonNull VerticalSeekBar seekbar1,
      @NonNull VerticalSeekBar seekbar2, @NonNull VerticalSeekBar seekbar3,
      @NonNull VerticalSeekBar seekbar4, @NonNull VerticalSeekBar seekbar5,
      @NonNull TextView tvFq1, @NonNull TextView tvFq2, @NonNull TextView tvFq3,
      @NonNull TextView tvFq4, @NonNull TextView tvFq5, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.tvFq1 = tvFq1;
    this.tvFq2 = tvFq2;
    this.tvFq3 = tvFq3;
    this.tvFq4 = tvFq4;
    this.tvFq5 = tvFq5;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static ActivityAtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on a break id names the missing view. For example,
    // with seekbar3 absent, id is R.id.seekbar3 and every lookup from seekbar4 onward is skipped.
    missingId: {
      id = R.id.seekbar1;
      VerticalSeekBar seekbar1 = rootView.findViewById(id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      VerticalSeekBar seekbar2 = rootView.findViewById(id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      VerticalSeekBar seekbar3 = rootView.findViewById(id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      VerticalSeekBar seekbar4 = rootView.findViewById(id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      VerticalSeekBar seekbar5 = rootView.findViewById(id);
      if (seekbar5 == null) {
        break missingId;
      }

      // The ids change here from the seekbarN form to the underscored tv_fq_N form, while the
      // field names drop the underscores.
      id = R.id.tv_fq_1;
      TextView tvFq1 = rootView.findViewById(id);
      if (tvFq1 == null) {
        break missingId;
      }

      id = R.id.tv_fq_2;
      TextView tvFq2 = rootView.findViewById(id);
      if (tvFq2 == null) {
        break missingId;
      }

      id = R.id.tv_fq_3;
      TextView tvFq3 = rootView.findViewById(id);
      if (tvFq3 == null) {
        break missingId;
      }

      id = R.id.tv_fq_4;
      TextView tvFq4 = rootView.findViewById(id);
      if (tvFq4 == null) {
        break missingId;
      }

      id = R.id.tv_fq_5;
      TextView tvFq5 = rootView.findViewById(id);
      if (tvFq5 == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      return new ActivityAtestBinding((LinearLayout) rootView, seekbar1, seekbar2, seekbar3,
          seekbar4, seekbar5, tvFq1, tvFq2, tvFq3, tvFq4, tvFq5, tvOne, tvThree, tvTwo);
    }
    // getResourceName gives the full name of the missing id for the NullPointerException message,
    // for example the name of tv_fq_4 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
