/*
 * Exposes the views of the local album layout: a TextView, a RecyclerView and a SideBar, all
 * children of a FrameLayout root. bind searches them in that order and throws naming the first id
 * it cannot find. Otherwise the root is cast and the four references are stored for the life of
 * the binding.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.SideBar;

public final class ActivityLocalmusicAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SideBar sidebar;

  private ActivityLocalmusicAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogText, @NonNull RecyclerView recyclerview,
      @NonNull SideBar sidebar) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.recyclerview = recyclerview;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied and the root is not
   * attached.
   */
  @NonNull
  public static ActivityLocalmusicAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalmusicAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the same root reaches bind either way. addView follows only on
    // request and throws when parent is null.
    View root = inflater.inflate(R.layout.activity_localmusic_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalmusicAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(R.id.dialog_text);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(R.id.sidebar);
      if (sidebar == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. A root that is not a FrameLayout
      // throws ClassCastException in the cast.
      return new ActivityLocalmusicAlbumBinding((FrameLayout) rootView, dialogText, recyclerview,
          sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
