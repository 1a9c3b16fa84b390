/*
 * Binds the fragment_song_library layout, whose root is a NestedScrollView, to a BannerViewPager,
 * a RecyclerView and a title TextView. inflate builds the tree and passes its root to bind. bind
 * resolves banner_view, recyclerView and tvTitle in that order and throws with the resource name
 * of the first ID that is missing. The instance only holds these final references.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentSongLibraryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.banner_view, whose name differs from the field's; the view there must be a
   * BannerViewPager or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentSongLibraryBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and its XML layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the NestedScrollView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_song_library, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if banner_view and recyclerView resolve but tvTitle does not, the third break
    // leaves id at R.id.tvTitle, and the exception message names it.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast holds only if the layout root is that class or a subclass;
      // otherwise it throws ClassCastException.
      return new FragmentSongLibraryBinding((NestedScrollView) rootView, bannerView, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
