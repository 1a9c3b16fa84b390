/*
 * Binds the fragment_dialog_play_list layout: a LinearLayout root with a RecyclerView and three
 * TextViews. Callers either inflate a fresh tree or call bind on one they already have. Both paths
 * end in bind, which checks all four ids before the private constructor runs, so every public
 * field is non-null.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentDialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final TextView playListNumber;

  @NonNull
  public final TextView playlistAddto;

  @NonNull
  public final TextView playlistClearAll;

  private FragmentDialogPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView playList, @NonNull TextView playListNumber,
      @NonNull TextView playlistAddto, @NonNull TextView playlistClearAll) {
    this.rootView = rootView;
    this.playList = playList;
    this.playListNumber = playListNumber;
    this.playlistAddto = playlistAddto;
    this.playlistClearAll = playlistClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_play_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPlayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Checks run play_list, play_list_number, playlist_addto, playlist_clear_all in that order; a
    // break from any check skips the return and carries that check's id to the exception.
    missingId: {
      id = R.id.play_list;
      RecyclerView playList = rootView.findViewById(id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.play_list_number;
      TextView playListNumber = rootView.findViewById(id);
      if (playListNumber == null) {
        break missingId;
      }

      id = R.id.playlist_addto;
      TextView playlistAddto = rootView.findViewById(id);
      if (playlistAddto == null) {
        break missingId;
      }

      id = R.id.playlist_clear_all;
      TextView playlistClearAll = rootView.findViewById(id);
      if (playlistClearAll == null) {
        break missingId;
      }

      return new FragmentDialogPlayListBinding((LinearLayout) rootView, playList, playListNumber,
          playlistAddto, playlistClearAll);
    }
    // The numeric id is turned into its resource name, so the message names the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
