/*
 * Wraps the fragment_roundimage layout: a FrameLayout root with two AppCompatImageView children
 * held in final fields. inflate builds the tree and calls bind. bind looks up album_art_blurred1
 * and then album_art_blurred2, and at the first one that is absent it throws with that ID's
 * resource name. The instance holds nothing beyond these references.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentRoundimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout IDs: this view is found under R.id.album_art_blurred1 and
   * the next under R.id.album_art_blurred2, so a search of the XML for the field names will not
   * match.
   */
  @NonNull
  public final AppCompatImageView albumArtBlurred1;

  @NonNull
  public final AppCompatImageView albumArtBlurred2;

  private FragmentRoundimageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView albumArtBlurred1,
      @NonNull AppCompatImageView albumArtBlurred2) {
    this.rootView = rootView;
    this.albumArtBlurred1 = albumArtBlurred1;
    this.albumArtBlurred2 = albumArtBlurred2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoundimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the root's XML layout_ attributes are not applied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoundimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_roundimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundimageBinding bind(@NonNull View rootView) {
    int id;
    // If album_art_blurred1 is missing, the first break fires with id still set to it, and
    // album_art_blurred2 is never searched.
    missingId: {
      id = R.id.album_art_blurred1;
      AppCompatImageView albumArtBlurred1 = rootView.findViewById(id);
      if (albumArtBlurred1 == null) {
        break missingId;
      }

      id = R.id.album_art_blurred2;
      AppCompatImageView albumArtBlurred2 = rootView.findViewById(id);
      if (albumArtBlurred2 == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout root's class; a different root throws
      // ClassCastException here.
      return new FragmentRoundimageBinding((FrameLayout) rootView, albumArtBlurred1,
          albumArtBlurred2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
