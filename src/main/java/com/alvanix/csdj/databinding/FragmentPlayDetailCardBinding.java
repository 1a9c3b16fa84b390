/*
 * Holds references to the fragment_play_detail_card layout, rooted in a FrameLayout, and to two of
 * its children: an AppCompatImageView and a TextView. Both inflate overloads pass the root to
 * bind. bind checks album_art_blurred1 first and tv_top_artist second, and throws on the first one
 * missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentPlayDetailCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView albumArtBlurred1;

  /**
   * bind reaches this only after the image view was found, so it is resolved second.
   */
  @NonNull
  public final TextView tvTopArtist;

  private FragmentPlayDetailCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView albumArtBlurred1, @NonNull TextView tvTopArtist) {
    this.rootView = rootView;
    this.albumArtBlurred1 = albumArtBlurred1;
    this.tvTopArtist = tvTopArtist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayDetailCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // This uses the same ID constant as FragmentPlayDetailBinding, so both holders find their
      // image view the same way.
      id = R.id.album_art_blurred1;
      AppCompatImageView albumArtBlurred1 = rootView.findViewById(id);
      if (albumArtBlurred1 == null) {
        break missingId;
      }

      id = R.id.tv_top_artist;
      TextView tvTopArtist = rootView.findViewById(id);
      if (tvTopArtist == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentPlayDetailCardBinding((FrameLayout) rootView, albumArtBlurred1,
          tvTopArtist);
    }
    // For example, if both children are missing, only album_art_blurred1 is reported, because the
    // break happens at the first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
