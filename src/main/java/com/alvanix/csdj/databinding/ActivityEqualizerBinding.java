/*
 * Binds the views of the activity_equalizer layout, whose root is a FrameLayout, to final public
 * fields. These include three buttons, a LineChart, five VerticalSeekBars, a separate SeekBar and
 * a Spinner. inflate creates the tree and hands it to bind, which looks up fifteen ids under the
 * root in a fixed order and builds the binding only once all of them have been found. The
 * constructor is private, so calling code gets an instance only through inflate or bind, and every
 * field is non-null.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.alvanix.csdj.R;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; it is the same view that
   * was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPreset;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final LinearLayout layoutEqaaaaa;

  /**
   * seekBar1 to seekBar5 are looked up by five separate ids and share the VerticalSeekBar type,
   * while seekbarDiyin is a plain android SeekBar.
   */
  @NonNull
  public final VerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar seekBar2;

  @NonNull
  public final VerticalSeekBar seekBar3;

  @NonNull
  public final VerticalSeekBar seekBar4;

  @NonNull
  public final VerticalSeekBar seekBar5;

  @NonNull
  public final SeekBar seekbarDiyin;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after each argument has been found, so the non-null annotations hold for
   * every instance.
   */
  private ActivityEqualizerBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPreset,
      @NonNull Button buttonReset, @NonNull Button buttonSave, @NonNull LineChart chart,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewBg,
      @NonNull LinearLayout layoutEqaaaaa, @NonNull VerticalSeekBar seekBar1,
      @NonNull VerticalSeekBar seekBar2, @NonNull VerticalSeekBar seekBar3,
      @NonNull VerticalSeekBar seekBar4, @NonNull VerticalSeekBar seekBar5,
      @NonNull SeekBar seekbarDiyin, @NonNull Spinner spinner, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPreset = buttonPreset;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.chart = chart;
    this.imageViewBack = imageViewBack;
    this.imageViewBg = imageViewBg;
    this.layoutEqaaaaa = layoutEqaaaaa;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekbarDiyin = seekbarDiyin;
    this.spinner = spinner;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then attaching by hand means both paths reach bind
    // with the layout's own root, not the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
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

      id = R.id.chart;
      // The result of findViewById is cast to the declared type, so a view under this id whose
      // class is not LineChart throws ClassCastException at this assignment.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_bg;
      ImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.layout_eqaaaaa;
      LinearLayout layoutEqaaaaa = rootView.findViewById(id);
      if (layoutEqaaaaa == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      VerticalSeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalSeekBar seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      VerticalSeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalSeekBar seekBar4 = rootView.findViewById(id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalSeekBar seekBar5 = rootView.findViewById(id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.seekbar_diyin;
      SeekBar seekbarDiyin = rootView.findViewById(id);
      if (seekbarDiyin == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout is reported by
      // ClassCastException only after all fifteen ids have been found.
      return new ActivityEqualizerBinding((FrameLayout) rootView, buttonPreset, buttonReset,
          buttonSave, chart, imageViewBack, imageViewBg, layoutEqaaaaa, seekBar1, seekBar2,
          seekBar3, seekBar4, seekBar5, seekbarDiyin, spinner, textViewTitle);
    }
    // Resolving the id to its resource name makes the message name the first missing view in check
    // order; for example, if seekBar3 is absent, the checks stop before seekBar4 and the message
    // names seekBar3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
