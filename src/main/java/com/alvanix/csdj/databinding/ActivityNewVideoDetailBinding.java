/*
 * Gives typed, non-null references to the views of the activity_new_video_detail layout, whose
 * root is a LinearLayout. An inflate overload creates the layout and passes its root to bind. bind
 * looks up seventeen children by id and passes them, with the root, to the private constructor.
 * The four tabs (dj, me, music and video) each have a container, an image and a title bound as
 * separate fields. A missing child makes bind throw a NullPointerException naming it, so no
 * partial binding is ever returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.QMUIProgressBar;
import com.alvanix.csdj.R;

public final class ActivityNewVideoDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind fills it by casting the view it received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIProgressBar circleProgressBar;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView tabImgDj;

  @NonNull
  public final ImageView tabImgMe;

  @NonNull
  public final ImageView tabImgMusic;

  @NonNull
  public final ImageView tabImgVideo;

  /**
   * Each tab_layout_* container is bound separately from its tab_img_* and tab_title_* views. A
   * caller can change the container, the icon or the title on its own.
   */
  @NonNull
  public final LinearLayout tabLayoutDj;

  @NonNull
  public final LinearLayout tabLayoutMe;

  @NonNull
  public final LinearLayout tabLayoutMusic;

  @NonNull
  public final LinearLayout tabLayoutVideo;

  @NonNull
  public final TextView tabTitleDj;

  @NonNull
  public final TextView tabTitleMe;

  @NonNull
  public final TextView tabTitleMusic;

  @NonNull
  public final TextView tabTitleVideo;

  @NonNull
  public final ImageView togglePlayingBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after all seventeen lookups have found their views, so every stored
   * reference is non-null.
   */
  private ActivityNewVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIProgressBar circleProgressBar, @NonNull ImageView ivLoding,
      @NonNull LinearLayout llBottom, @NonNull ImageView tabImgDj, @NonNull ImageView tabImgMe,
      @NonNull ImageView tabImgMusic, @NonNull ImageView tabImgVideo,
      @NonNull LinearLayout tabLayoutDj, @NonNull LinearLayout tabLayoutMe,
      @NonNull LinearLayout tabLayoutMusic, @NonNull LinearLayout tabLayoutVideo,
      @NonNull TextView tabTitleDj, @NonNull TextView tabTitleMe, @NonNull TextView tabTitleMusic,
      @NonNull TextView tabTitleVideo, @NonNull ImageView togglePlayingBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.ivLoding = ivLoding;
    this.llBottom = llBottom;
    this.tabImgDj = tabImgDj;
    this.tabImgMe = tabImgMe;
    this.tabImgMusic = tabImgMusic;
    this.tabImgVideo = tabImgVideo;
    this.tabLayoutDj = tabLayoutDj;
    this.tabLayoutMe = tabLayoutMe;
    this.tabLayoutMusic = tabLayoutMusic;
    this.tabLayoutVideo = tabLayoutVideo;
    this.tabTitleDj = tabTitleDj;
    this.tabTitleMe = tabTitleMe;
    this.tabTitleMusic = tabTitleMusic;
    this.tabTitleVideo = tabTitleVideo;
    this.togglePlayingBtn = togglePlayingBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and attachToParent false. The root comes
   * back detached.
   */
  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when a parent is given, so the root that
   * reaches bind is the layout's own LinearLayout. Attaching is done afterwards with addView. A
   * true attachToParent with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order of the fields, from circleProgressBar to viewPager, and sets id
   * before each lookup. The first lookup that returns null breaks out of the labeled block, so
   * only that view is named, even if later views are missing too.
   */
  @NonNull
  public static ActivityNewVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      QMUIProgressBar circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      // The resource id uses underscores (iv_loding) while the field uses camel case (ivLoding).
      // The tab_* ids below are named the same way.
      id = R.id.iv_loding;
      ImageView ivLoding = rootView.findViewById(id);
      if (ivLoding == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tab_img_dj;
      ImageView tabImgDj = rootView.findViewById(id);
      if (tabImgDj == null) {
        break missingId;
      }

      id = R.id.tab_img_me;
      ImageView tabImgMe = rootView.findViewById(id);
      if (tabImgMe == null) {
        break missingId;
      }

      id = R.id.tab_img_music;
      ImageView tabImgMusic = rootView.findViewById(id);
      if (tabImgMusic == null) {
        break missingId;
      }

      id = R.id.tab_img_video;
      ImageView tabImgVideo = rootView.findViewById(id);
      if (tabImgVideo == null) {
        break missingId;
      }

      id = R.id.tab_layout_dj;
      LinearLayout tabLayoutDj = rootView.findViewById(id);
      if (tabLayoutDj == null) {
        break missingId;
      }

      id = R.id.tab_layout_me;
      LinearLayout tabLayoutMe = rootView.findViewById(id);
      if (tabLayoutMe == null) {
        break missingId;
      }

      id = R.id.tab_layout_music;
      LinearLayout tabLayoutMusic = rootView.findViewById(id);
      if (tabLayoutMusic == null) {
        break missingId;
      }

      id = R.id.tab_layout_video;
      LinearLayout tabLayoutVideo = rootView.findViewById(id);
      if (tabLayoutVideo == null) {
        break missingId;
      }

      id = R.id.tab_title_dj;
      TextView tabTitleDj = rootView.findViewById(id);
      if (tabTitleDj == null) {
        break missingId;
      }

      id = R.id.tab_title_me;
      TextView tabTitleMe = rootView.findViewById(id);
      if (tabTitleMe == null) {
        break missingId;
      }

      id = R.id.tab_title_music;
      TextView tabTitleMusic = rootView.findViewById(id);
      if (tabTitleMusic == null) {
        break missingId;
      }

      id = R.id.tab_title_video;
      TextView tabTitleVideo = rootView.findViewById(id);
      if (tabTitleVideo == null) {
        break missingId;
      }

      id = R.id.toggle_playing_btn;
      ImageView togglePlayingBtn = rootView.findViewById(id);
      if (togglePlayingBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the lookups, this step casts the root itself. A root that is not a LinearLayout
      // therefore fails with ClassCastException only after all seventeen children were found.
      return new ActivityNewVideoDetailBinding((LinearLayout) rootView, circleProgressBar, ivLoding,
          llBottom, tabImgDj, tabImgMe, tabImgMusic, tabImgVideo, tabLayoutDj, tabLayoutMe,
          tabLayoutMusic, tabLayoutVideo, tabTitleDj, tabTitleMe, tabTitleMusic, tabTitleVideo,
          togglePlayingBtn, viewPager);
    }
    // Resolves the id that was set just before the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
