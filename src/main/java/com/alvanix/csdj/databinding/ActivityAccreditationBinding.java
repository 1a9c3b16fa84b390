/*
 * Binds the activity_accreditation layout: a LinearLayout root holding an AccreditationStepView, a
 * back image, a title frame with two text views, and a ViewPager2. Callers inflate the layout
 * through inflate, or pass an existing view to bind. bind resolves all six children before it
 * builds the instance, and it throws a NullPointerException naming the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.AccreditationStepView;

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAccreditationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so any other root type
   * fails there rather than at a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccreditationStepView accreditationStepView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView tvReturnStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityAccreditationBinding(@NonNull LinearLayout rootView,
      @NonNull AccreditationStepView accreditationStepView, @NonNull ImageView ivBack,
      @NonNull FrameLayout llTitle, @NonNull TextView tvReturnStep, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.accreditationStepView = accreditationStepView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvReturnStep = tvReturnStep;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is always skipped, because with it the inflater would return the
    // parent instead of the new root. The parent is passed only for layout params.
    View root = inflater.inflate(R.layout.activity_accreditation, parent, false);
    // Adding by hand keeps the binding rooted at the inflated view. A true flag with a null parent
    // throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccreditationBinding bind(@NonNull View rootView) {
    // If a lookup breaks out of the labeled block, id still holds that lookup's ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.accreditationStepView;
      AccreditationStepView accreditationStepView = rootView.findViewById(id);
      if (accreditationStepView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnStep;
      TextView tvReturnStep = rootView.findViewById(id);
      if (tvReturnStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Built only when every lookup found its view, so all six public fields are non-null.
      return new ActivityAccreditationBinding((LinearLayout) rootView, accreditationStepView, ivBack,
          llTitle, tvReturnStep, tvTitle, viewpager);
    }
    // The numeric ID is resolved to its resource name, for example the viewpager entry when the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
