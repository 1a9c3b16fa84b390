/*
 * Binds the fragment_zhuanji_detail layout to typed final fields so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the 24 child views by id in a fixed order, casts each to its declared type and
 * passes them all to the private constructor. If any id is absent, bind stops at the first one and
 * throws a NullPointerException naming it, so no instance exists with a null field. The binding
 * holds nothing but these references, and getRoot returns the LinearLayout that bind received.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class FragmentZhuanjiDetailBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; a tree with any other root type fails with
   * ClassCastException, but only after every child lookup has succeeded.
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
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivZhuanjiFengmian;

  /**
   * Bound as RoundImageView, unlike ivZhuanjiFengmian, so the view carrying iv_zhuanji_fengmian2
   * must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivZhuanjiFengmian2;

  /**
   * Typed RelativeLayout despite its prefix; the cast in bind decides the type, and it must match
   * the view carrying R.id.llOpenVip.
   */
  @NonNull
  public final RelativeLayout llOpenVip;

  /**
   * Cast to HLYRecyclerView, so any view under R.id.recyclerView that is not an HLYRecyclerView
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlControls;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEdittime;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicForwar;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final TextView tvMusicNum2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumShare;

  @NonNull
  public final TextView tvVipMusicCount;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null;
   * the parameter order must match the argument list in bind's final return.
   */
  private FragmentZhuanjiDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivListener, @NonNull ImageView ivMusicCollect,
      @NonNull ImageView ivMusicDownload, @NonNull ImageView ivMusicForwar,
      @NonNull ImageView ivRight, @NonNull ImageView ivShare, @NonNull ImageView ivVipLogo,
      @NonNull ImageView ivZhuanjiFengmian, @NonNull RoundImageView ivZhuanjiFengmian2,
      @NonNull RelativeLayout llOpenVip, @NonNull HLYRecyclerView recyclerView,
      @NonNull RelativeLayout rlControls, @NonNull TextView tvCollect,
      @NonNull TextView tvEdittime, @NonNull TextView tvListener, @NonNull TextView tvMusicCollect,
      @NonNull TextView tvMusicDownload, @NonNull TextView tvMusicForwar,
      @NonNull TextView tvMusicNum, @NonNull TextView tvMusicNum2, @NonNull TextView tvName,
      @NonNull TextView tvNumShare, @NonNull TextView tvVipMusicCount) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivListener = ivListener;
    this.ivMusicCollect = ivMusicCollect;
    this.ivMusicDownload = ivMusicDownload;
    this.ivMusicForwar = ivMusicForwar;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.ivVipLogo = ivVipLogo;
    this.ivZhuanjiFengmian = ivZhuanjiFengmian;
    this.ivZhuanjiFengmian2 = ivZhuanjiFengmian2;
    this.llOpenVip = llOpenVip;
    this.recyclerView = recyclerView;
    this.rlControls = rlControls;
    this.tvCollect = tvCollect;
    this.tvEdittime = tvEdittime;
    this.tvListener = tvListener;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicForwar = tvMusicForwar;
    this.tvMusicNum = tvMusicNum;
    this.tvMusicNum2 = tvMusicNum2;
    this.tvName = tvName;
    this.tvNumShare = tvNumShare;
    this.tvVipMusicCount = tvVipMusicCount;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container at hand; with a null parent the inflater has no container to
   * build the root's layout params from.
   */
  @NonNull
  public static FragmentZhuanjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because attaching is done afterwards with
   * parent.addView. Since inflation never attaches, bind always receives the inflated layout root,
   * not the parent, which is what its LinearLayout cast expects.
   */
  @NonNull
  public static FragmentZhuanjiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater create layout params suited to that container, even
    // though attaching is deferred.
    View root = inflater.inflate(R.layout.fragment_zhuanji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanjiDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Breaking out of this block skips the return, so the throw below is reached only when a
    // lookup returned null. With iv_collect present but iv_listener absent, id holds
    // R.id.iv_listener at the break, the message names it, and the remaining 22 ids are never
    // searched.
    missingId: {
      id = R.id.iv_collect;
      // findViewById searches rootView and its descendants; if the id sits on a view of another
      // type, the cast throws ClassCastException instead of yielding null.
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = (ImageView) rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_music_collect;
      ImageView ivMusicCollect = (ImageView) rootView.findViewById(id);
      if (ivMusicCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_download;
      ImageView ivMusicDownload = (ImageView) rootView.findViewById(id);
      if (ivMusicDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_forwar;
      ImageView ivMusicForwar = (ImageView) rootView.findViewById(id);
      if (ivMusicForwar == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVipLogo = (ImageView) rootView.findViewById(id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_zhuanji_fengmian;
      ImageView ivZhuanjiFengmian = (ImageView) rootView.findViewById(id);
      if (ivZhuanjiFengmian == null) {
        break missingId;
      }

      id = R.id.iv_zhuanji_fengmian2;
      RoundImageView ivZhuanjiFengmian2 = (RoundImageView) rootView.findViewById(id);
      if (ivZhuanjiFengmian2 == null) {
        break missingId;
      }

      id = R.id.llOpenVip;
      RelativeLayout llOpenVip = (RelativeLayout) rootView.findViewById(id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = (HLYRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_controls;
      RelativeLayout rlControls = (RelativeLayout) rootView.findViewById(id);
      if (rlControls == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_edittime;
      TextView tvEdittime = (TextView) rootView.findViewById(id);
      if (tvEdittime == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = (TextView) rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = (TextView) rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      id = R.id.tv_music_download;
      TextView tvMusicDownload = (TextView) rootView.findViewById(id);
      if (tvMusicDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_forwar;
      TextView tvMusicForwar = (TextView) rootView.findViewById(id);
      if (tvMusicForwar == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = (TextView) rootView.findViewById(id);
      if (tvMusicNum == null) {
        break missingId;
      }

      id = R.id.tv_music_num2;
      TextView tvMusicNum2 = (TextView) rootView.findViewById(id);
      if (tvMusicNum2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_share;
      TextView tvNumShare = (TextView) rootView.findViewById(id);
      if (tvNumShare == null) {
        break missingId;
      }

      id = R.id.tvVipMusicCount;
      TextView tvVipMusicCount = (TextView) rootView.findViewById(id);
      if (tvVipMusicCount == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a wrong root type would
      // be.
      return new FragmentZhuanjiDetailBinding((LinearLayout) rootView, ivCollect, ivListener,
          ivMusicCollect, ivMusicDownload, ivMusicForwar, ivRight, ivShare, ivVipLogo,
          ivZhuanjiFengmian, ivZhuanjiFengmian2, llOpenVip, recyclerView, rlControls, tvCollect,
          tvEdittime, tvListener, tvMusicCollect, tvMusicDownload, tvMusicForwar, tvMusicNum,
          tvMusicNum2, tvName, tvNumShare, tvVipMusicCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
