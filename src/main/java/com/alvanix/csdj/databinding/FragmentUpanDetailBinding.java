/*
 * Wraps the inflated detail layout, whose LinearLayout root holds image views, counter text views,
 * a TabLayout and a ViewPager, and exposes each child as a final field so callers skip repeated
 * lookups. Both inflate overloads end in bind. bind looks up every child by id in a fixed order
 * and calls the private constructor only after all of them are found, so no instance ever holds a
 * null view. A layout that lacks any of these ids fails at bind time rather than at first use.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

/**
 * Holds only references fixed at construction, and getRoot returns the same view that bind was
 * given.
 */
public final class FragmentUpanDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to this type, so a root of any other class
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivMusicDownload;

  @NonNull
  public final ImageView ivMusicForwar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZhuanjiFengmian;

  /**
   * The only field of the RoundImageView type. Its lookup in bind uses the same generic
   * findViewById, so the view behind this id must be a RoundImageView or a subclass, or the
   * implicit cast on assignment throws.
   */
  @NonNull
  public final RoundImageView ivZhuanjiFengmian2;

  @NonNull
  public final LinearLayout llEdittime;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicForwar;

  @NonNull
  public final TextView tvMusicNum2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumShare;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentUpanDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivListener, @NonNull ImageView ivMusicCollect,
      @NonNull ImageView ivMusicDownload, @NonNull ImageView ivMusicForwar,
      @NonNull ImageView ivShare, @NonNull ImageView ivZhuanjiFengmian,
      @NonNull RoundImageView ivZhuanjiFengmian2, @NonNull LinearLayout llEdittime,
      @NonNull TabLayout tabs, @NonNull TextView tvCollect, @NonNull TextView tvListener,
      @NonNull TextView tvMusicCollect, @NonNull TextView tvMusicDownload,
      @NonNull TextView tvMusicForwar, @NonNull TextView tvMusicNum2, @NonNull TextView tvName,
      @NonNull TextView tvNumShare, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivListener = ivListener;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicForwar = ivMusicForwar;
    this.ivShare = ivShare;
    this.ivZhuanjiFengmian = ivZhuanjiFengmian;
    this.ivZhuanjiFengmian2 = ivZhuanjiFengmian2;
    this.llEdittime = llEdittime;
    this.tabs = tabs;
    this.tvCollect = tvCollect;
    this.tvListener = tvListener;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicForwar = tvMusicForwar;
    this.tvMusicNum2 = tvMusicNum2;
    this.tvName = tvName;
    this.tvNumShare = tvNumShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind receives the layout root and not the
    // parent that inflate would return when attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpanDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. For example, if tabs is absent the first nine lookups pass, id holds R.id.tabs, and
    // the code after the block reports that name.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_music_collect;
      ImageView ivMusicCollect = rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      ImageView ivMusicDownload = rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_forwar;
      ImageView ivMusicForwar = rootView.findViewById(id);
      if (ivMusicForwar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zhuanji_fengmian;
      ImageView ivZhuanjiFengmian = rootView.findViewById(id);
      if (ivZhuanjiFengmian == null) {
        break missingId;
      }

      id = R.id.iv_zhuanji_fengmian2;
      RoundImageView ivZhuanjiFengmian2 = rootView.findViewById(id);
      if (ivZhuanjiFengmian2 == null) {
        break missingId;
      }

      id = R.id.ll_edittime;
      LinearLayout llEdittime = rootView.findViewById(id);
      if (llEdittime == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      id = R.id.tv_music_download;
      TextView tvMusicDownload = rootView.findViewById(id);
      if (tvMusicDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_forwar;
      TextView tvMusicForwar = rootView.findViewById(id);
      if (tvMusicForwar == null) {
        break missingId;
      }

      id = R.id.tv_music_num2;
      TextView tvMusicNum2 = rootView.findViewById(id);
      if (tvMusicNum2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_share;
      TextView tvNumShare = rootView.findViewById(id);
      if (tvNumShare == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the root view itself is
      // the LinearLayout.
      return new FragmentUpanDetailBinding((LinearLayout) rootView, ivCollect, ivListener,
          ivMusicCollect, ivMusicDownload, ivMusicForwar, ivShare, ivZhuanjiFengmian,
          ivZhuanjiFengmian2, llEdittime, tabs, tvCollect, tvListener, tvMusicCollect,
          tvMusicDownload, tvMusicForwar, tvMusicNum2, tvName, tvNumShare, viewPager);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
