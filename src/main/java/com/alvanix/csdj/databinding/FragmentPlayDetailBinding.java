/*
 * Holds references to the fragment_play_detail layout, rooted in a FrameLayout, and to three of
 * its children: an AppCompatImageView, a RelativeLayout and a TextView. Both inflate paths pass
 * the root to bind. bind finds the three children in order and either builds the holder or throws,
 * naming the first ID it could not find. It uses the same album_art_blurred1 and tv_top_artist IDs
 * as FragmentPlayDetailCardBinding, which has no rlTop.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentPlayDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView albumArtBlurred1;

  /**
   * This is the only child here that the card variant lacks, so a layout bound through this class
   * must contain rlTop.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTopArtist;

  private FragmentPlayDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView albumArtBlurred1, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTopArtist) {
    this.rootView = rootView;
    this.albumArtBlurred1 = albumArtBlurred1;
    this.rlTop = rlTop;
    this.tvTopArtist = tvTopArtist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // findViewById checks the root and all its descendants, so any view in the tree with this ID
      // passes the check.
      id = R.id.album_art_blurred1;
      AppCompatImageView albumArtBlurred1 = rootView.findViewById(id);
      if (albumArtBlurred1 == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_top_artist;
      TextView tvTopArtist = rootView.findViewById(id);
      if (tvTopArtist == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout.
      return new FragmentPlayDetailBinding((FrameLayout) rootView, albumArtBlurred1, rlTop,
          tvTopArtist);
    }
    // For example, if rlTop is missing, the message names rlTop and tv_top_artist is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
