/*
 * Binds the views of the activity_scan_music_local_loading layout to typed fields, so callers
 * reach them without repeating lookups. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or passes an already inflated view straight to bind.
 * bind looks up six child views in a fixed order, and the private constructor runs only after
 * every lookup succeeds, so each public field is non-null for the life of the instance. getRoot
 * returns the LinearLayout that was passed into bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.SuperButton;

public final class ActivityScanMusicLocalLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView tvScanLoading;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final SuperButton tvScanall;

  private ActivityScanMusicLocalLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivSearch, @NonNull TextView tvScanLoading,
      @NonNull TextView tvScanTitle, @NonNull SuperButton tvScanall) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivPhoto = ivPhoto;
    this.ivSearch = ivSearch;
    this.tvScanLoading = tvScanLoading;
    this.tvScanTitle = tvScanTitle;
    this.tvScanall = tvScanall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMusicLocalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMusicLocalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, while a non-null parent still supplies matching layout params; attaching is done by
    // hand below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_scan_music_local_loading, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMusicLocalLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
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

      id = R.id.tv_scan_loading;
      TextView tvScanLoading = rootView.findViewById(id);
      if (tvScanLoading == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_scanall;
      SuperButton tvScanall = rootView.findViewById(id);
      if (tvScanall == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityScanMusicLocalLoadingBinding((LinearLayout) rootView, ivLoading, ivPhoto,
          ivSearch, tvScanLoading, tvScanTitle, tvScanall);
    }
    // id still holds the lookup that failed: if iv_photo is absent, the iv_loading lookup
    // succeeds, id is left at R.id.iv_photo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
