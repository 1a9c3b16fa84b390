/*
 * Binds the app_bar_ke_ke_dj layout: a CoordinatorLayout root holding a bottom music-control bar
 * and an included content layout. Inflation follows the same steps as the other bindings: inflate
 * unattached, optionally add to the parent, then bind. bind first resolves the included view and
 * wraps it in its own ContentKeKeDjBinding. It then looks up the control views one by one and
 * throws with the id of the first one that is missing. The root is stored both as rootView and as
 * coordinator.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class AppBarKeKeDjBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included content layout, built from the view found under
   * content_ke_ke_dj rather than held as a plain view reference.
   */
  @NonNull
  public final ContentKeKeDjBinding contentKeKeDj;

  /**
   * The same object as the root; bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CircleImageView ivControlImg;

  @NonNull
  public final ImageView ivControlMusicList;

  @NonNull
  public final ImageView ivControlMusicNext;

  @NonNull
  public final ImageView ivControlMusicPlay;

  @NonNull
  public final ProgressBar ivControlMusicProgress;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final FrameLayout llGroupBottomMusicPaly;

  @NonNull
  public final RelativeLayout rlControlMusicBottom;

  @NonNull
  public final TextView tvControlMusicArtist;

  @NonNull
  public final TextView tvControlMusicName;

  private AppBarKeKeDjBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentKeKeDjBinding contentKeKeDj, @NonNull CoordinatorLayout coordinator,
      @NonNull CircleImageView ivControlImg, @NonNull ImageView ivControlMusicList,
      @NonNull ImageView ivControlMusicNext, @NonNull ImageView ivControlMusicPlay,
      @NonNull ProgressBar ivControlMusicProgress, @NonNull ImageView ivLoding,
      @NonNull FrameLayout llGroupBottomMusicPaly, @NonNull RelativeLayout rlControlMusicBottom,
      @NonNull TextView tvControlMusicArtist, @NonNull TextView tvControlMusicName) {
    this.rootView = rootView;
    this.contentKeKeDj = contentKeKeDj;
    this.coordinator = coordinator;
    this.ivControlImg = ivControlImg;
    this.ivControlMusicList = ivControlMusicList;
    this.ivControlMusicNext = ivControlMusicNext;
    this.ivControlMusicPlay = ivControlMusicPlay;
    this.ivControlMusicProgress = ivControlMusicProgress;
    this.ivLoding = ivLoding;
    this.llGroupBottomMusicPaly = llGroupBottomMusicPaly;
    this.rlControlMusicBottom = rlControlMusicBottom;
    this.tvControlMusicArtist = tvControlMusicArtist;
    this.tvControlMusicName = tvControlMusicName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarKeKeDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarKeKeDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent supplies only layout params; attaching happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.app_bar_ke_ke_dj, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarKeKeDjBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content_ke_ke_dj;
      // Looked up as a plain View because the included layout's own views are typed by the nested
      // binding.
      View contentKeKeDj = rootView.findViewById(id);
      if (contentKeKeDj == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the included layout is checked
      // first; if a later view here is missing, this nested binding is dropped when the exception
      // is thrown.
      ContentKeKeDjBinding binding_contentKeKeDj = ContentKeKeDjBinding.bind(contentKeKeDj);

      // The root doubles as coordinator; a root of any other type makes this cast throw
      // ClassCastException before the control views are searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iv_control_img;
      // Typed as the com.liji CircleImageView; if the layout uses another class for this id, the
      // generic findViewById result fails the cast on assignment with ClassCastException.
      CircleImageView ivControlImg = rootView.findViewById(id);
      if (ivControlImg == null) {
        break missingId;
      }

      id = R.id.iv_control_music_list;
      ImageView ivControlMusicList = rootView.findViewById(id);
      if (ivControlMusicList == null) {
        break missingId;
      }

      id = R.id.iv_control_music_next;
      ImageView ivControlMusicNext = rootView.findViewById(id);
      if (ivControlMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_control_music_play;
      ImageView ivControlMusicPlay = rootView.findViewById(id);
      if (ivControlMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_control_music_progress;
      ProgressBar ivControlMusicProgress = rootView.findViewById(id);
      if (ivControlMusicProgress == null) {
        break missingId;
      }

      id = R.id.iv_loding;
      ImageView ivLoding = rootView.findViewById(id);
      if (ivLoding == null) {
        break missingId;
      }

      id = R.id.ll_group_bottom_music_paly;
      FrameLayout llGroupBottomMusicPaly = rootView.findViewById(id);
      if (llGroupBottomMusicPaly == null) {
        break missingId;
      }

      id = R.id.rl_control_music_bottom;
      RelativeLayout rlControlMusicBottom = rootView.findViewById(id);
      if (rlControlMusicBottom == null) {
        break missingId;
      }

      id = R.id.tv_control_music_artist;
      TextView tvControlMusicArtist = rootView.findViewById(id);
      if (tvControlMusicArtist == null) {
        break missingId;
      }

      id = R.id.tv_control_music_name;
      TextView tvControlMusicName = rootView.findViewById(id);
      if (tvControlMusicName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and coordinator end up as the same
      // CoordinatorLayout.
      return new AppBarKeKeDjBinding((CoordinatorLayout) rootView, binding_contentKeKeDj,
          coordinator, ivControlImg, ivControlMusicList, ivControlMusicNext, ivControlMusicPlay,
          ivControlMusicProgress, ivLoding, llGroupBottomMusicPaly, rlControlMusicBottom,
          tvControlMusicArtist, tvControlMusicName);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
