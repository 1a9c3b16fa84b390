/*
 * Binds the view_guide_content layout, a FrameLayout root holding a Button btn_start and an
 * ImageView imageview. inflate creates the tree and calls bind, which finds both ids in that order
 * and returns the holder, or throws naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewGuideContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageview;

  private ViewGuideContentBinding(@NonNull FrameLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_start is checked first, so if both views are absent the message names btn_start; if
      // only imageview is absent, it names imageview.
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new ViewGuideContentBinding((FrameLayout) rootView, btnStart, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
