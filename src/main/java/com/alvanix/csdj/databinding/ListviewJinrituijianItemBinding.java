/*
 * Wraps an inflated listview_jinrituijian_item layout: a LinearLayout root with four ImageViews, a
 * RoundImageView, three LinearLayouts, five TextViews and an ll_gongjulan view exposed as a
 * ViewMusicMenuBinding. Both inflate methods end in bind, which checks fourteen IDs in a fixed
 * order and builds the nested binding as soon as ll_gongjulan is found. It passes everything to
 * the private constructor only when no lookup returned null. The first null lookup ends the search
 * and is reported as a NullPointerException with that ID's resource name.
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

public final class ListviewJinrituijianItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCached;

  @NonNull
  public final RoundImageView ivGequ;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGequ;

  /**
   * A binding object rather than a View: the result of ViewMusicMenuBinding.bind on the
   * ll_gongjulan view.
   */
  @NonNull
  public final ViewMusicMenuBinding llGongjulan;

  @NonNull
  public final LinearLayout llItemJinrituijian;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSongSize;

  @NonNull
  public final TextView tvSongTime;

  /**
   * Private and reached only from bind, after every one of the fourteen child views has been
   * found.
   */
  private ListviewJinrituijianItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCached, @NonNull RoundImageView ivGequ, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGequ,
      @NonNull ViewMusicMenuBinding llGongjulan, @NonNull LinearLayout llItemJinrituijian,
      @NonNull ImageView playState, @NonNull ImageView popupMenu, @NonNull TextView tvClassType,
      @NonNull TextView tvGequ, @NonNull TextView tvName, @NonNull TextView tvSongSize,
      @NonNull TextView tvSongTime) {
    this.rootView = rootView;
    this.ivCached = ivCached;
    this.ivGequ = ivGequ;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llGequ = llGequ;
    this.llGongjulan = llGongjulan;
    this.llItemJinrituijian = llItemJinrituijian;
    this.playState = playState;
    this.popupMenu = popupMenu;
    this.tvClassType = tvClassType;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
    this.tvSongSize = tvSongSize;
    this.tvSongTime = tvSongTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJinrituijianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJinrituijianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets inflation use the parent without adding
    // to it. The explicit addView below runs only for attachToParent true, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listview_jinrituijian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJinrituijianItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cached;
      ImageView ivCached = rootView.findViewById(id);
      if (ivCached == null) {
        break missingId;
      }

      id = R.id.iv_gequ;
      // findViewById's generic result is taken as RoundImageView here. A view of another class
      // under iv_gequ fails with ClassCastException rather than giving null.
      RoundImageView ivGequ = rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gequ;
      LinearLayout llGequ = rootView.findViewById(id);
      if (llGequ == null) {
        break missingId;
      }

      id = R.id.ll_gongjulan;
      View llGongjulan = rootView.findViewById(id);
      if (llGongjulan == null) {
        break missingId;
      }
      // Built right after the null check, so ViewMusicMenuBinding.bind is never handed null. If a
      // later ID is missing, this nested binding is simply dropped with the throw.
      ViewMusicMenuBinding binding_llGongjulan = ViewMusicMenuBinding.bind(llGongjulan);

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

      id = R.id.tv_class_type;
      TextView tvClassType = rootView.findViewById(id);
      if (tvClassType == null) {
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

      id = R.id.tv_songSize;
      TextView tvSongSize = rootView.findViewById(id);
      if (tvSongSize == null) {
        break missingId;
      }

      id = R.id.tv_songTime;
      TextView tvSongTime = rootView.findViewById(id);
      if (tvSongTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise ClassCastException is thrown here, after all
      // fourteen lookups succeed.
      return new ListviewJinrituijianItemBinding((LinearLayout) rootView, ivCached, ivGequ, ivPlay,
          llBottom, llGequ, binding_llGongjulan, llItemJinrituijian, playState, popupMenu,
          tvClassType, tvGequ, tvName, tvSongSize, tvSongTime);
    }
    // Lookup order decides the report. With both tv_songSize and tv_songTime absent, id is
    // R.id.tv_songSize, because the break happens before tv_songTime is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
