/*
 * Holds typed references to the views of the activity_localmusic_singer layout, a FrameLayout root
 * with a TextView, a RecyclerView and a SideBar inside. The inflate overloads create the tree and
 * delegate to bind. bind resolves the three children by id in a fixed order and builds the object
 * only if none is missing. Each reference is assigned once by the private constructor and the root
 * is returned by getRoot.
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

public final class ActivityLocalmusicSingerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SideBar sidebar;

  private ActivityLocalmusicSingerBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static ActivityLocalmusicSingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and carries
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalmusicSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_localmusic_singer, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it after the tree
    // has been built with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalmusicSingerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Because lookups run in this order, a layout lacking both recyclerview and sidebar is
      // reported as missing recyclerview, the first one reached.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      return new ActivityLocalmusicSingerBinding((FrameLayout) rootView, dialogText, recyclerview,
          sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
