/*
 * Binds item_square_friend, a FrameLayout root holding an image and a name text view. Both inflate
 * overloads end in bind. bind finds the two children by id and throws a NullPointerException
 * naming the first one missing. flItem is the root itself, not a separate child.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemSquareFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvName;

  private ItemSquareFriendBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivPicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the optional addView does the attaching.
    View root = inflater.inflate(R.layout.item_square_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any id is assigned. A non-FrameLayout root fails here with
      // ClassCastException. No break can happen before id is set, so the code after the block
      // always reads an assigned id.
      FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // flItem and getRoot() return the same FrameLayout.
      return new ItemSquareFriendBinding((FrameLayout) rootView, flItem, ivPicture, tvName);
    }
    // id is that of iv_picture or tv_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
