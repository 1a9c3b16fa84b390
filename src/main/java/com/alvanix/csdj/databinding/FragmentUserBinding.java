/*
 * Gives code that uses fragment_user typed, final references to its views, so it can reach them
 * directly. A subclass looks the views up and passes them to the protected constructor. The
 * constructor stores each argument in the field of the same name and forwards the component, the
 * root and the observable-field count to ViewDataBinding. The class adds no variables or binding
 * logic of its own; every field is public and is set exactly once.
 */
package com.alvanix.csdj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alvanix.kekedj.views.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for fragment_user. The only instances are FragmentUserBindingImpl, which the mapper creates
 * for a root tagged "layout/fragment_user_0".
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * Every view field is public and final: code can read it at any time, but only the constructor
   * can set it.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ibtnToolbarMenu;

  @NonNull
  public final ImageView ibtnToolbarShared;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Typed as CircleImageView from com.alvanix.kekedj.views, so whatever builds this binding has to
   * supply that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivVipHeadLogo;

  @NonNull
  public final ImageView ivVipMore;

  @NonNull
  public final ImageView ivVips;

  /**
   * lineVipAD, viewHeight and viewReturn are plain Views; only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View lineVipAD;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * A RelativeLayout, unlike the LinearLayout fields around it, so code that assigns it to a
   * LinearLayout variable will not compile.
   */
  @NonNull
  public final RelativeLayout llVipAD;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as SuperTextView from com.coorchice.library, so that class's own methods can be called
   * on it directly.
   */
  @NonNull
  public final SuperTextView stvIsdj;

  /**
   * The SwipeRefreshLayout from androidx.swiperefreshlayout.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tabs;

  /**
   * The AndroidX appcompat Toolbar, not android.widget.Toolbar, as the import shows.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFetchMoney;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocalMusic;

  @NonNull
  public final TextView tvMyFriend;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvShareFriend;

  @NonNull
  public final TextView tvShouyi;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDateStatus;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipDownload;

  @NonNull
  public final TextView tvVipMore;

  @NonNull
  public final TextView tvVipMusic;

  @NonNull
  public final TextView tvVipOpen;

  /**
   * An android.widget.ViewFlipper, which shows one of its child views at a time.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewReturn;

  /**
   * The AndroidX ViewPager class, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Views come in alphabetical field order, which is the order FragmentUserBindingImpl passes them.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapseToolbar, FrameLayout flHead,
      ImageView header, ImageView ibtnToolbarMenu, ImageView ibtnToolbarShared,
      ImageView ivDownload, CircleImageView ivHead, ImageView ivLevelLogo, ImageView ivMusic,
      ImageView ivVipHeadLogo, ImageView ivVipMore, ImageView ivVips, View lineVipAD,
      LinearLayout llActivity, LinearLayout llDescription, LinearLayout llNickname,
      LinearLayout llOption, LinearLayout llReturn, RelativeLayout llVipAD, RelativeLayout rlTop,
      SuperTextView stvIsdj, SwipeRefreshLayout swiperefresh, TabLayout tabs, Toolbar toolbar,
      TextView tvCollect, TextView tvCollectNumber, TextView tvDescription, TextView tvDown,
      TextView tvFans, TextView tvFetchMoney, TextView tvLevel, TextView tvLocalMusic,
      TextView tvMyFriend, TextView tvNickname, TextView tvRecharge, TextView tvReturnTitle,
      TextView tvShareFriend, TextView tvShouyi, TextView tvVip, TextView tvVipDate,
      TextView tvVipDateStatus, TextView tvVipDesc, TextView tvVipDownload, TextView tvVipMore,
      TextView tvVipMusic, TextView tvVipOpen, ViewFlipper viewFlipper, View viewHeight,
      View viewReturn, ViewPager viewpager) {
    // Forwards only the component, the root and the field count; the views play no part in the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes to the field of the same name. Many parameters share a type, such as the
    // 22 TextViews and 9 ImageViews, so passing two of them in swapped order still compiles but
    // binds the wrong views. The argument order must follow the field list exactly.
    this.appBar = appBar;
    this.collapseToolbar = collapseToolbar;
    this.flHead = flHead;
    this.header = header;
    this.ibtnToolbarMenu = ibtnToolbarMenu;
    this.ibtnToolbarShared = ibtnToolbarShared;
    this.ivDownload = ivDownload;
    this.ivHead = ivHead;
    this.ivLevelLogo = ivLevelLogo;
    this.ivMusic = ivMusic;
    this.ivVipHeadLogo = ivVipHeadLogo;
    this.ivVipMore = ivVipMore;
    this.ivVips = ivVips;
    this.lineVipAD = lineVipAD;
    this.llActivity = llActivity;
    this.llDescription = llDescription;
    this.llNickname = llNickname;
    this.llOption = llOption;
    this.llReturn = llReturn;
    this.llVipAD = llVipAD;
    this.rlTop = rlTop;
    this.stvIsdj = stvIsdj;
    this.swiperefresh = swiperefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCollectNumber = tvCollectNumber;
    this.tvDescription = tvDescription;
    this.tvDown = tvDown;
    this.tvFans = tvFans;
    this.tvFetchMoney = tvFetchMoney;
    this.tvLevel = tvLevel;
    this.tvLocalMusic = tvLocalMusic;
    this.tvMyFriend = tvMyFriend;
    this.tvNickname = tvNickname;
    this.tvRecharge = tvRecharge;
    this.tvReturnTitle = tvReturnTitle;
    this.tvShareFriend = tvShareFriend;
    this.tvShouyi = tvShouyi;
    this.tvVip = tvVip;
    this.tvVipDate = tvVipDate;
    this.tvVipDateStatus = tvVipDateStatus;
    this.tvVipDesc = tvVipDesc;
    this.tvVipDownload = tvVipDownload;
    this.tvVipMore = tvVipMore;
    this.tvVipMusic = tvVipMusic;
    this.tvVipOpen = tvVipOpen;
    this.viewFlipper = viewFlipper;
    this.viewHeight = viewHeight;
    this.viewReturn = viewReturn;
    // Nothing here checks for null; @NonNull only records that the layout supplies every view.
    this.viewpager = viewpager;
  }
}
