/*
 * Holds references to the fragment_playqueue_item layout, rooted in a LinearLayout, and to seven
 * children: a FrameLayout, three ImageViews and three TextViews. Each inflate overload creates the
 * layout and hands its root to bind. bind can also wrap a view created elsewhere. The holder keeps
 * the references so callers can update these views without searching the tree again.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentPlayqueueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView ivCached;

  @NonNull
  public final TextView playListArtist;

  @NonNull
  public final ImageView playListDelete;

  @NonNull
  public final TextView playListMusicname;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final TextView tvPosition;

  /**
   * The parameters follow the lookup order in bind. Every argument has passed a null check before
   * this is called.
   */
  private FragmentPlayqueueItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull ImageView ivCached, @NonNull TextView playListArtist,
      @NonNull ImageView playListDelete, @NonNull TextView playListMusicname,
      @NonNull ImageView playState, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.ivCached = ivCached;
    this.playListArtist = playListArtist;
    this.playListDelete = playListDelete;
    this.playListMusicname = playListMusicname;
    this.playState = playState;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayqueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload uses no parent, so the root's layout_* attributes are ignored
    // until a container adds it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayqueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent with attach set to false means the root gets layout parameters that match
    // that parent's type, while control of attaching stays with the caller.
    View root = inflater.inflate(R.layout.fragment_playqueue_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayqueueItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The seven lookups run in field order. For example, if play_list_delete is missing,
      // fl_left, iv_cached and play_list_artist are found first, then the break leaves
      // play_list_delete in id. play_list_musicname, play_state and tv_position are never
      // searched.
      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_cached;
      ImageView ivCached = rootView.findViewById(id);
      if (ivCached == null) {
        break missingId;
      }

      id = R.id.play_list_artist;
      TextView playListArtist = rootView.findViewById(id);
      if (playListArtist == null) {
        break missingId;
      }

      id = R.id.play_list_delete;
      ImageView playListDelete = rootView.findViewById(id);
      if (playListDelete == null) {
        break missingId;
      }

      id = R.id.play_list_musicname;
      TextView playListMusicname = rootView.findViewById(id);
      if (playListMusicname == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = rootView.findViewById(id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentPlayqueueItemBinding((LinearLayout) rootView, flLeft, ivCached,
          playListArtist, playListDelete, playListMusicname, playState, tvPosition);
    }
    // A NullPointerException carrying the resource name is thrown, not a null result, so callers
    // never receive a holder with missing fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
