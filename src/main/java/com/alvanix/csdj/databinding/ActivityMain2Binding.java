/*
 * Gives typed access to the two SurfaceViews, layer0 and layer1, in the activity_main2 layout,
 * whose root must be a RelativeLayout. Both inflate overloads end in bind, which looks up layer0
 * and then layer1 and either returns an instance holding both or throws a NullPointerException
 * naming the first missing one.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView layer0;

  @NonNull
  public final SurfaceView layer1;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull SurfaceView layer0,
      @NonNull SurfaceView layer1) {
    this.rootView = rootView;
    this.layer0 = layer0;
    this.layer1 = layer1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; with attachToParent true the
    // root is added next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup leaves this block with id set to the failed id; if both surfaces are missing,
    // only layer0 is named.
    missingId: {
      id = R.id.layer0;
      SurfaceView layer0 = (SurfaceView) rootView.findViewById(id);
      if (layer0 == null) {
        break missingId;
      }

      id = R.id.layer1;
      SurfaceView layer1 = (SurfaceView) rootView.findViewById(id);
      if (layer1 == null) {
        break missingId;
      }

      return new ActivityMain2Binding((RelativeLayout) rootView, layer0, layer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
