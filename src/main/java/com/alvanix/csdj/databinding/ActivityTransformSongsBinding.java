/*
 * Binds the activity_transform_songs layout: a FrameLayout root with two ImageViews and two
 * TextViews. The inflate overloads build the tree and pass its root to bind. bind looks up
 * imageView_back, imageView_bg, textView_ip and textView_wifi in that order. If all four exist,
 * bind returns a binding holding them. At the first absent one it stops and throws a
 * NullPointerException with that ID's resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityTransformSongsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textViewIp;

  @NonNull
  public final TextView textViewWifi;

  private ActivityTransformSongsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewBg,
      @NonNull TextView textViewIp, @NonNull TextView textViewWifi) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewBg = imageViewBg;
    this.textViewIp = textViewIp;
    this.textViewWifi = textViewWifi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView joins it to parent only on request. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_transform_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformSongsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and the first break ends the block. If both imageView_bg and
      // textView_wifi were absent, only imageView_bg would be named in the exception.
      ImageView imageViewBack = (ImageView) rootView.findViewById(R.id.imageView_back);
      if (imageViewBack == null) {
        id = R.id.imageView_back;
        break missingId;
      }
      ImageView imageViewBg = (ImageView) rootView.findViewById(R.id.imageView_bg);
      if (imageViewBg == null) {
        id = R.id.imageView_bg;
        break missingId;
      }
      // textView_ip and textView_wifi must be TextViews or subclasses. Any other element class
      // under those IDs makes the casts throw ClassCastException.
      TextView textViewIp = (TextView) rootView.findViewById(R.id.textView_ip);
      if (textViewIp == null) {
        id = R.id.textView_ip;
        break missingId;
      }
      TextView textViewWifi = (TextView) rootView.findViewById(R.id.textView_wifi);
      if (textViewWifi == null) {
        id = R.id.textView_wifi;
        break missingId;
      }
      // Reaching this return means all four locals are non-null, which backs the @NonNull fields.
      // The root cast requires a FrameLayout.
      return new ActivityTransformSongsBinding((FrameLayout) rootView, imageViewBack, imageViewBg,
          textViewIp, textViewWifi);
    }
    // getResourceName expands the integer ID into its full name, so a missing textView_wifi gives
    // a message ending in id/textView_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
