/*
 * Binds the item_music_has_position layout, a LinearLayout root with nine required child views: a
 * FrameLayout, four ImageViews, a RoundImageView and three TextViews. inflate creates the tree and
 * delegates to bind. bind fetches each child by id in the order the fields are declared and passes
 * all nine to the private constructor, so an instance exists only when every view was found. The
 * fields are final and public, so callers read views directly without repeated lookups.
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
import com.alvanix.ui.RoundImageView;

public final class ItemMusicHasPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView ivCached;

  @NonNull
  public final RoundImageView ivGequ;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemMusicHasPositionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeft, @NonNull ImageView ivCached,
      @NonNull RoundImageView ivGequ, @NonNull ImageView ivPlay, @NonNull ImageView playState,
      @NonNull ImageView popupMenu, @NonNull TextView tvGequ, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.ivCached = ivCached;
    this.ivGequ = ivGequ;
    this.ivPlay = ivPlay;
    this.playState = playState;
    this.popupMenu = popupMenu;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHasPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root are not applied. Use the
    // three-argument form when the row goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHasPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_has_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHasPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so id names the view that failed. For instance, if
    // play_state is absent, the four earlier lookups succeed and the exception names play_state.
    missingId: {
      id = R.id.fl_left;
      // findViewById also matches rootView itself. The cast throws ClassCastException if the view
      // with this id has a different type.
      FrameLayout flLeft = (FrameLayout) rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_cached;
      ImageView ivCached = (ImageView) rootView.findViewById(id);
      if (ivCached == null) {
        break missingId;
      }

      id = R.id.iv_gequ;
      RoundImageView ivGequ = (RoundImageView) rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = (ImageView) rootView.findViewById(id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      ImageView popupMenu = (ImageView) rootView.findViewById(id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = (TextView) rootView.findViewById(id);
      if (tvGequ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share the
      // type ImageView or TextView, so a swap would compile but bind the wrong views.
      return new ItemMusicHasPositionBinding((LinearLayout) rootView, flLeft, ivCached, ivGequ,
          ivPlay, playState, popupMenu, tvGequ, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
