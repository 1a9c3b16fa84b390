/*
 * Binds the activity_advert layout: a RelativeLayout root with an ImageView and a TextView.
 * inflate builds the view tree and passes it to bind. bind resolves both children and returns the
 * binding, or throws a NullPointerException naming the first one missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAdvertBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this root is a RelativeLayout, and bind's cast
   * enforces that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final TextView tvJump;

  private ActivityAdvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdvert,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached by the inflater so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is missing, the label sends control straight to the throw, and the text
    // view is never looked up.
    missingId: {
      id = R.id.iv_advert;
      ImageView ivAdvert = rootView.findViewById(id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // Both lookups found their views, so the two fields are non-null.
      return new ActivityAdvertBinding((RelativeLayout) rootView, ivAdvert, tvJump);
    }
    // Reports the failed ID by its resource name, for example tv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
