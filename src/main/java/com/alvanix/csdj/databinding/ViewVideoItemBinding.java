/*
 * Wraps one inflated video item layout and holds direct references to its child views, so callers
 * don't repeat view lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by ID and fails with the name of the first one that is
 * missing. The media controller child is a separate included layout, so it is exposed as its own
 * nested binding rather than as a plain view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.IjkVideoView;
import com.media.view.VSeekBar;
import com.alvanix.csdj.R;

public final class ViewVideoItemBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final VSeekBar brightnessSeek;

  /**
   * Not a child view: bind stores the root view here too, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final IjkVideoView mainVideo;

  /**
   * Binding for the included controller layout, built by passing the found view to that binding's
   * own bind.
   */
  @NonNull
  public final MediaContollerBinding mediaContoller;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final TextView seekTxt;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final VSeekBar soundSeek;

  private ViewVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brightnessLayout, @NonNull VSeekBar brightnessSeek,
      @NonNull RelativeLayout layout, @NonNull ProgressBar loading,
      @NonNull IjkVideoView mainVideo, @NonNull MediaContollerBinding mediaContoller,
      @NonNull ImageView pauseImage, @NonNull TextView seekTxt, @NonNull LinearLayout soundLayout,
      @NonNull VSeekBar soundSeek) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.brightnessSeek = brightnessSeek;
    this.layout = layout;
    this.loading = loading;
    this.mainVideo = mainVideo;
    this.mediaContoller = mediaContoller;
    this.pauseImage = pauseImage;
    this.seekTxt = seekTxt;
    this.soundLayout = soundLayout;
    this.soundSeek = soundSeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and no attaching, which suits callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view manually afterwards; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before calling findViewById. A failed check breaks out of
    // this labelled block, so the code below the block reports the ID of the first view that is
    // missing; on success the return inside the block is reached instead.
    missingId: {
      id = R.id.brightness_layout;
      LinearLayout brightnessLayout = rootView.findViewById(R.id.brightness_layout);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.brightness_seek;
      VSeekBar brightnessSeek = rootView.findViewById(R.id.brightness_seek);
      if (brightnessSeek == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, and a root of any other type throws
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_video;
      IjkVideoView mainVideo = rootView.findViewById(R.id.main_video);
      if (mainVideo == null) {
        break missingId;
      }

      id = R.id.media_contoller;
      View mediaContoller = rootView.findViewById(R.id.media_contoller);
      if (mediaContoller == null) {
        break missingId;
      }
      MediaContollerBinding binding_mediaContoller = MediaContollerBinding.bind(mediaContoller);

      id = R.id.pause_image;
      ImageView pauseImage = rootView.findViewById(R.id.pause_image);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.seekTxt;
      TextView seekTxt = rootView.findViewById(R.id.seekTxt);
      if (seekTxt == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      LinearLayout soundLayout = rootView.findViewById(R.id.sound_layout);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.sound_seek;
      VSeekBar soundSeek = rootView.findViewById(R.id.sound_seek);
      if (soundSeek == null) {
        break missingId;
      }

      return new ViewVideoItemBinding((RelativeLayout) rootView, brightnessLayout, brightnessSeek,
          layout, loading, mainVideo, binding_mediaContoller, pauseImage, seekTxt, soundLayout,
          soundSeek);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name, so
    // the exception names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
