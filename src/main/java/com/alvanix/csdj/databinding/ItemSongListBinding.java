/*
 * Binds the item_song_list layout, exposing its icon, more-menu and VIP-type images and its two
 * text views as final fields beside a ConstraintLayout root. Inflation through either overload
 * always reaches bind, which checks the five ids in a fixed order. The first lookup that returns
 * null stops the checks, and its id becomes a resource name in the thrown NullPointerException, so
 * later ids are not looked up at all.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final TextView tvDJName;

  @NonNull
  public final TextView tvSongTitle;

  private ItemSongListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivIcon,
      @NonNull ImageView ivMoreMenu, @NonNull ImageView ivVipType, @NonNull TextView tvDJName,
      @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMoreMenu = ivMoreMenu;
    this.ivVipType = ivVipType;
    this.tvDJName = tvDJName;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added explicitly,
    // so the value returned from inflate stays the item root.
    View root = inflater.inflate(R.layout.item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreMenu;
      ImageView ivMoreMenu = rootView.findViewById(id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      ImageView ivVipType = rootView.findViewById(id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.tvDJName;
      TextView tvDJName = rootView.findViewById(id);
      if (tvDJName == null) {
        break missingId;
      }

      // Checked last. If only tv_song_title's view is absent, the four earlier lookups succeed and
      // the break leaves id set to R.id.tvSongTitle.
      id = R.id.tvSongTitle;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemSongListBinding((ConstraintLayout) rootView, ivIcon, ivMoreMenu, ivVipType,
          tvDJName, tvSongTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
