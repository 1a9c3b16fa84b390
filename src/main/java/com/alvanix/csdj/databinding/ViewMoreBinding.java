/*
 * Holds typed references to the root LinearLayout of the view_more layout and to its two children,
 * an ImageView and a MusicVisualizer. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by id and returns a holder of final references, or throws
 * naming the first id it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jude.easyrecyclerview.MusicVisualizer;
import com.alvanix.csdj.R;

public final class ViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final MusicVisualizer visualizer;

  private ViewMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView animImage,
      @NonNull MusicVisualizer visualizer) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for that parent, while false keeps the
    // root detached; attaching happens only in the check below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.anim_image;
      ImageView animImage = rootView.findViewById(id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.visualizer;
      MusicVisualizer visualizer = rootView.findViewById(id);
      if (visualizer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even though both children were found.
      return new ViewMoreBinding((LinearLayout) rootView, animImage, visualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
