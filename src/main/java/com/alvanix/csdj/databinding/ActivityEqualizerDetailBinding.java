/*
 * Binds the views of the activity_equalizer_detail layout, whose root is a LinearLayout, to final
 * public fields. The slider fields use three view classes: seekBar1 is a PureVerticalSeekBar,
 * seekBar2 to seekBar5 are VerticalSeekBar2, and verticalSeekBar is a separate VerticalSeekBar
 * class. inflate builds the tree and passes it to bind. bind finds fourteen ids under the root in
 * a fixed order and constructs the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaywei.PureVerticalSeekBar;
import com.jude.VerticalSeekBar;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.VerticalSeekBar2;

public final class ActivityEqualizerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPreset;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutEqaaaaa;

  /**
   * Code that treats the five sliders alike can only use members common to PureVerticalSeekBar and
   * VerticalSeekBar2.
   */
  @NonNull
  public final PureVerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar2 seekBar2;

  @NonNull
  public final VerticalSeekBar2 seekBar3;

  @NonNull
  public final VerticalSeekBar2 seekBar4;

  @NonNull
  public final VerticalSeekBar2 seekBar5;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvYushe;

  /**
   * Comes from the imported VerticalSeekBar class, a different type from VerticalSeekBar2 above,
   * and is looked up under its own id.
   */
  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  /**
   * The argument order must match the order in which bind passes values; several neighbours share
   * a type, so a swap such as seekBar2 and seekBar3 would compile and bind the wrong views.
   */
  private ActivityEqualizerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPreset, @NonNull Button buttonReset, @NonNull Button buttonSave,
      @NonNull ImageView imageViewBack, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout layoutEqaaaaa, @NonNull PureVerticalSeekBar seekBar1,
      @NonNull VerticalSeekBar2 seekBar2, @NonNull VerticalSeekBar2 seekBar3,
      @NonNull VerticalSeekBar2 seekBar4, @NonNull VerticalSeekBar2 seekBar5,
      @NonNull TextView textViewTitle, @NonNull TextView tvYushe,
      @NonNull VerticalSeekBar verticalSeekBar) {
    this.rootView = rootView;
    this.buttonPreset = buttonPreset;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.imageViewBack = imageViewBack;
    this.ivPhoto = ivPhoto;
    this.layoutEqaaaaa = layoutEqaaaaa;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.textViewTitle = textViewTitle;
    this.tvYushe = tvYushe;
    this.verticalSeekBar = verticalSeekBar;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityEqualizerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching separately keeps the return value as the
    // layout's own root, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_equalizer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_preset;
      Button buttonPreset = rootView.findViewById(id);
      if (buttonPreset == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = rootView.findViewById(id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_eqaaaaa;
      LinearLayout layoutEqaaaaa = rootView.findViewById(id);
      if (layoutEqaaaaa == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      // The assigned type decides the cast on the result of findViewById, so a view under seekBar1
      // that is not a PureVerticalSeekBar throws ClassCastException here.
      PureVerticalSeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalSeekBar2 seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      VerticalSeekBar2 seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalSeekBar2 seekBar4 = rootView.findViewById(id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalSeekBar2 seekBar5 = rootView.findViewById(id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_yushe;
      TextView tvYushe = rootView.findViewById(id);
      if (tvYushe == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar;
      VerticalSeekBar verticalSeekBar = rootView.findViewById(id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all fourteen views exist, so a root of another
      // type fails here instead of with the missing-view message.
      return new ActivityEqualizerDetailBinding((LinearLayout) rootView, buttonPreset, buttonReset,
          buttonSave, imageViewBack, ivPhoto, layoutEqaaaaa, seekBar1, seekBar2, seekBar3, seekBar4,
          seekBar5, textViewTitle, tvYushe, verticalSeekBar);
    }
    // The message gives the resource name of the first missing id in check order, for example the
    // seekBar2 entry when seekBar1 was found but seekBar2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
