/*
 * Wraps an inflated listview_jinrituijian_item_down layout: a LinearLayout root with a
 * RoundImageView, three ImageViews, a nested LinearLayout and two TextViews. inflate produces the
 * tree and bind resolves seven IDs in turn, returning an instance only if every one is found. A
 * missing one makes bind throw NullPointerException carrying that ID's resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ListviewJinrituijianItemDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivGequ;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llItemJinrituijian;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, with all seven views checked.
   */
  private ListviewJinrituijianItemDownBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivGequ, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llItemJinrituijian, @NonNull ImageView playState,
      @NonNull ImageView popupMenu, @NonNull TextView tvGequ, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGequ = ivGequ;
    this.ivPlay = ivPlay;
    this.llItemJinrituijian = llItemJinrituijian;
    this.playState = playState;
    this.popupMenu = popupMenu;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJinrituijianItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJinrituijianItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The explicit addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_jinrituijian_item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJinrituijianItemDownBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup, so that after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.iv_gequ;
      RoundImageView ivGequ = rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_item_jinrituijian;
      LinearLayout llItemJinrituijian = rootView.findViewById(id);
      if (llItemJinrituijian == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = rootView.findViewById(id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      ImageView popupMenu = rootView.findViewById(id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = rootView.findViewById(id);
      if (tvGequ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type makes this throw
      // ClassCastException instead of returning.
      return new ListviewJinrituijianItemDownBinding((LinearLayout) rootView, ivGequ, ivPlay,
          llItemJinrituijian, playState, popupMenu, tvGequ, tvName);
    }
    // For example, if iv_gequ and iv_play exist but ll_item_jinrituijian does not, id is still
    // R.id.ll_item_jinrituijian when control leaves the block, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
