/*
 * Binds the item_music_lib layout, whose FrameLayout root carries two ImageViews and two
 * TextViews. bind takes the root itself as flMusic and then finds the four children by id. Both
 * inflate overloads produce the root and call bind.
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

public final class ItemMusicLibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMusic;

  @NonNull
  public final ImageView ivLib;

  @NonNull
  public final ImageView ivLibLogo;

  @NonNull
  public final TextView tvLibName;

  @NonNull
  public final TextView tvLibNum;

  private ItemMusicLibBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMusic,
      @NonNull ImageView ivLib, @NonNull ImageView ivLibLogo, @NonNull TextView tvLibName,
      @NonNull TextView tvLibNum) {
    this.rootView = rootView;
    this.flMusic = flMusic;
    this.ivLib = ivLib;
    this.ivLibLogo = ivLibLogo;
    this.tvLibName = tvLibName;
    this.tvLibNum = tvLibNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_lib, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // flMusic needs no lookup because it is the root view cast to FrameLayout. flMusic and
      // getRoot() therefore return the same object, and flMusic can never be the missing id.
      FrameLayout flMusic = (FrameLayout) rootView;

      id = R.id.iv_lib;
      ImageView ivLib = (ImageView) rootView.findViewById(id);
      if (ivLib == null) {
        break missingId;
      }

      id = R.id.iv_lib_logo;
      ImageView ivLibLogo = (ImageView) rootView.findViewById(id);
      if (ivLibLogo == null) {
        break missingId;
      }

      id = R.id.tv_lib_name;
      TextView tvLibName = (TextView) rootView.findViewById(id);
      if (tvLibName == null) {
        break missingId;
      }

      id = R.id.tv_lib_num;
      TextView tvLibNum = (TextView) rootView.findViewById(id);
      if (tvLibNum == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. Both casts fail together with
      // ClassCastException if the root is not a FrameLayout.
      return new ItemMusicLibBinding((FrameLayout) rootView, flMusic, ivLib, ivLibLogo, tvLibName,
          tvLibNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
