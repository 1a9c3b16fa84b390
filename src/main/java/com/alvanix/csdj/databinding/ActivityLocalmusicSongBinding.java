/*
 * Binds the activity_localmusic_song layout, whose root is a LinearLayout, to a TextView, an
 * HLYRecyclerView from the com.lnyp.recyclerview library and a SideBar. inflate creates the tree
 * and hands its root to bind. bind finds each child by id and throws on the first one absent, so a
 * returned binding has every field set.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.SideBar;

public final class ActivityLocalmusicSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final HLYRecyclerView fragmentListRv;

  @NonNull
  public final SideBar sidebar;

  private ActivityLocalmusicSongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogText, @NonNull HLYRecyclerView fragmentListRv,
      @NonNull SideBar sidebar) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.fragmentListRv = fragmentListRv;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalmusicSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalmusicSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root; the parent, if given, only
    // provides its layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_localmusic_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalmusicSongBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.fragment_list_rv;
      // findViewById takes its type from this variable, so a view with this id that is not an
      // HLYRecyclerView throws ClassCastException rather than reaching the missing-view error.
      HLYRecyclerView fragmentListRv = rootView.findViewById(id);
      if (fragmentListRv == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityLocalmusicSongBinding((LinearLayout) rootView, dialogText, fragmentListRv,
          sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
