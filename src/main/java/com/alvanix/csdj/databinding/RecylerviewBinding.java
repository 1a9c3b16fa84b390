/*
 * Binds the recylerview layout, a FrameLayout root holding a TextView, a RecyclerView and a
 * SideBar. inflate creates the tree and hands it to bind. bind resolves dialog_text, recyclerview
 * and sidebar in that order and throws with the first missing id, so a returned binding holds all
 * three views.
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

public final class RecylerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SideBar sidebar;

  private RecylerviewBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogText,
      @NonNull RecyclerView recyclerview, @NonNull SideBar sidebar) {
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
  public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so a non-null parent only sets layout params until the optional addView
    // below. That addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.recylerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the message after the block names the first view not
      // found. For example, it names recyclerview when dialog_text exists but recyclerview does
      // not.
      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // The view found must be a com.alvanix.kekedj.views.SideBar; another class with this id throws
      // ClassCastException.
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root class throws
      // ClassCastException.
      return new RecylerviewBinding((FrameLayout) rootView, dialogText, recyclerview, sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
