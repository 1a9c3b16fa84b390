/*
 * Holds typed references to the two RelativeLayout rows and two SwitchCompat toggles of the
 * activity_scan_music_local_setting layout. Inflation goes through inflate, which forwards the new
 * root to bind; bind can also be called on a view inflated elsewhere. The instance is created only
 * after all four lookups succeed, so its fields are never null. getRoot returns the LinearLayout
 * root given to bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityScanMusicLocalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCheck2;

  @NonNull
  public final SwitchCompat switchCompatOne;

  @NonNull
  public final SwitchCompat switchCompatTwo;

  private ActivityScanMusicLocalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlCheck2,
      @NonNull SwitchCompat switchCompatOne, @NonNull SwitchCompat switchCompatTwo) {
    this.rootView = rootView;
    this.rlCheck = rlCheck;
    this.rlCheck2 = rlCheck2;
    this.switchCompatOne = switchCompatOne;
    this.switchCompatTwo = switchCompatTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMusicLocalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMusicLocalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; passing false keeps the returned view equal to
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_scan_music_local_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMusicLocalSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names only the first
    // one, e.g. rl_check is reported before switchCompat_two.
    missingId: {
      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_check2;
      RelativeLayout rlCheck2 = rootView.findViewById(id);
      if (rlCheck2 == null) {
        break missingId;
      }

      id = R.id.switchCompat_one;
      SwitchCompat switchCompatOne = rootView.findViewById(id);
      if (switchCompatOne == null) {
        break missingId;
      }

      id = R.id.switchCompat_two;
      SwitchCompat switchCompatTwo = rootView.findViewById(id);
      if (switchCompatTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // NullPointerException below.
      return new ActivityScanMusicLocalSettingBinding((LinearLayout) rootView, rlCheck, rlCheck2,
          switchCompatOne, switchCompatTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
