/*
 * Binds the fragment_app_menu_my_music layout, whose root is a LinearLayout, to four SuperTextView
 * fields and one TextView. Inflating goes through bind, which resolves tv_collect, tv_local_music,
 * tv_music_download, tv_music_path and tv_recent in that order. It constructs the binding only if
 * every lookup succeeds. Field names are the camel-case forms of these snake-case ids.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.SuperTextView;

public final class FragmentAppMenuMyMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvCollect;

  @NonNull
  public final SuperTextView tvLocalMusic;

  @NonNull
  public final SuperTextView tvMusicDownload;

  @NonNull
  public final TextView tvMusicPath;

  @NonNull
  public final SuperTextView tvRecent;

  private FragmentAppMenuMyMusicBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvCollect, @NonNull SuperTextView tvLocalMusic,
      @NonNull SuperTextView tvMusicDownload, @NonNull TextView tvMusicPath,
      @NonNull SuperTextView tvRecent) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvLocalMusic = tvLocalMusic;
    this.tvMusicDownload = tvMusicDownload;
    this.tvMusicPath = tvMusicPath;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMenuMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMenuMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind gets the layout root. attachToParent true
    // requires a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_menu_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMenuMyMusicBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The labelled block exits on the first null lookup, with id still set to that lookup's id.
    // For example, if tv_collect and tv_local_music resolve but tv_music_download does not, the
    // thrown message names tv_music_download even if tv_recent is also absent.
    missingId: {
      id = R.id.tv_collect;
      SuperTextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_local_music;
      SuperTextView tvLocalMusic = rootView.findViewById(id);
      if (tvLocalMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_download;
      SuperTextView tvMusicDownload = rootView.findViewById(id);
      if (tvMusicDownload == null) {
        break missingId;
      }

      id = R.id.tv_music_path;
      // findViewById with a TextView target accepts this view whatever its concrete TextView
      // subclass, unlike the SuperTextView lookups around it.
      TextView tvMusicPath = rootView.findViewById(id);
      if (tvMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      SuperTextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new FragmentAppMenuMyMusicBinding((LinearLayout) rootView, tvCollect, tvLocalMusic,
          tvMusicDownload, tvMusicPath, tvRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
