/*
 * Binds the view tree inflated from R.layout.activity_scan_music_local, whose root must be a
 * LinearLayout, to fourteen typed fields. Either inflate overload builds the tree and calls bind.
 * bind looks up each child by id in field order and constructs the binding only when all are
 * present; the first missing id ends binding with a NullPointerException naming it. Two fields use
 * the types SuperButton and SuperTextView, so the views bound to them must be of those classes.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.SuperButton;
import com.alvanix.ui.SuperTextView;

public final class ActivityScanMusicLocalBinding implements ViewBinding {
  /**
   * The private root is typed as LinearLayout to match the cast in bind, and getRoot is its only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llScanLoadding;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Declared as CheckBox, so the view with id switchCompat_one must be a CheckBox or a subclass; a
   * view of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final CheckBox switchCompatOne;

  @NonNull
  public final CheckBox switchCompatTwo;

  @NonNull
  public final TextView tvOne;

  /**
   * The view with id tv_scan_custom is bound as a SuperButton, so the layout must declare that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final SuperButton tvScanCustom;

  @NonNull
  public final TextView tvScanLoading;

  @NonNull
  public final TextView tvScanSetting;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final SuperTextView tvScanall;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private ActivityScanMusicLocalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llScanLoadding,
      @NonNull LinearLayout llSettings, @NonNull CheckBox switchCompatOne,
      @NonNull CheckBox switchCompatTwo, @NonNull TextView tvOne,
      @NonNull SuperButton tvScanCustom, @NonNull TextView tvScanLoading,
      @NonNull TextView tvScanSetting, @NonNull TextView tvScanTitle,
      @NonNull SuperTextView tvScanall, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivPhoto = ivPhoto;
    this.ivSearch = ivSearch;
    this.llScanLoadding = llScanLoadding;
    this.llSettings = llSettings;
    this.switchCompatOne = switchCompatOne;
    this.switchCompatTwo = switchCompatTwo;
    this.tvOne = tvOne;
    this.tvScanCustom = tvScanCustom;
    this.tvScanLoading = tvScanLoading;
    this.tvScanSetting = tvScanSetting;
    this.tvScanTitle = tvScanTitle;
    this.tvScanall = tvScanall;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMusicLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMusicLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. When attachToParent is
    // true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_music_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws here after any attach, leaving the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScanMusicLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // ll_scan_loadding is checked before ll_settings, so if both are absent from the layout,
      // only ll_scan_loadding is named in the error.
      id = R.id.ll_scan_loadding;
      LinearLayout llScanLoadding = rootView.findViewById(id);
      if (llScanLoadding == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.switchCompat_one;
      CheckBox switchCompatOne = rootView.findViewById(id);
      if (switchCompatOne == null) {
        break missingId;
      }

      id = R.id.switchCompat_two;
      CheckBox switchCompatTwo = rootView.findViewById(id);
      if (switchCompatTwo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_scan_custom;
      SuperButton tvScanCustom = rootView.findViewById(id);
      if (tvScanCustom == null) {
        break missingId;
      }

      id = R.id.tv_scan_loading;
      TextView tvScanLoading = rootView.findViewById(id);
      if (tvScanLoading == null) {
        break missingId;
      }

      id = R.id.tv_scan_setting;
      TextView tvScanSetting = rootView.findViewById(id);
      if (tvScanSetting == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_scanall;
      SuperTextView tvScanall = rootView.findViewById(id);
      if (tvScanall == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Getting here means all fourteen lookups succeeded. If the layout's root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      return new ActivityScanMusicLocalBinding((LinearLayout) rootView, ivLoading, ivPhoto,
          ivSearch, llScanLoadding, llSettings, switchCompatOne, switchCompatTwo, tvOne,
          tvScanCustom, tvScanLoading, tvScanSetting, tvScanTitle, tvScanall, tvTwo);
    }
    // Converts the failing numeric id into its resource name for the message, so a layout lacking
    // tv_scanall, for example, reports that entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
