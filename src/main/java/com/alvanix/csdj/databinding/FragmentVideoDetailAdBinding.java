/*
 * Wraps the ad layout: a ConstraintLayout root with a native ad container, a back button, a tips
 * row, a progress bar and a countdown text view. Both inflate overloads feed bind, which looks up
 * the five children in order and builds the binding only when all of them exist. If one is
 * missing, bind throws an exception naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.alvanix.csdj.R;

public final class FragmentVideoDetailAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the SDK's native ad view. bind's lookup casts implicitly to this type, so the view
   * behind R.id.flAdLayout must be one.
   */
  @NonNull
  public final ATNativeAdView flAdLayout;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final LinearLayout llAdTips;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCountDownTime;

  private FragmentVideoDetailAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeAdView flAdLayout, @NonNull ImageButton ibtnToolbarBack,
      @NonNull LinearLayout llAdTips, @NonNull ProgressBar progressbar,
      @NonNull TextView tvCountDownTime) {
    this.rootView = rootView;
    this.flAdLayout = flAdLayout;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.llAdTips = llAdTips;
    this.progressbar = progressbar;
    this.tvCountDownTime = tvCountDownTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the manual addView keeps the returned view the layout
    // root. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_video_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailAdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the missing view; for example,
    // without the progress bar id holds R.id.progressbar when the block exits.
    missingId: {
      id = R.id.flAdLayout;
      ATNativeAdView flAdLayout = rootView.findViewById(id);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.llAdTips;
      LinearLayout llAdTips = rootView.findViewById(id);
      if (llAdTips == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of building the binding.
      return new FragmentVideoDetailAdBinding((ConstraintLayout) rootView, flAdLayout,
          ibtnToolbarBack, llAdTips, progressbar, tvCountDownTime);
    }
    // Converts the id to its resource name so the exception message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
