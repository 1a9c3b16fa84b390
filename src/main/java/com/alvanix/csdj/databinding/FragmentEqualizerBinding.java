/*
 * Holds direct references to the views of the fragment_equalizer layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each of the 23 required child views by ID and stops at the first one that is absent.
 * Otherwise it passes them all, with the root, to the private constructor. Every field is final
 * and set once, so the references never change after construction, and getRoot returns the same
 * RelativeLayout that was bound.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.db.chart.view.LineChartView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.AnalogController;
import com.alvanix.kekedj.views.VisualizerView;

public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot; the cast in bind
   * means it must be a RelativeLayout at runtime, otherwise a ClassCastException is raised before
   * the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogController controller3D;

  @NonNull
  public final AnalogController controllerBass;

  @NonNull
  public final RelativeLayout equalizerActionContainer;

  @NonNull
  public final ImageView equalizerBackBtn;

  @NonNull
  public final FrameLayout equalizerBlocker;

  @NonNull
  public final LinearLayout equalizerContainer;

  @NonNull
  public final TextView equalizerFragmentTitle;

  @NonNull
  public final Spinner equalizerPresetSpinner;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final VisualizerView myvisualizerview;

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
  public final View showcaseViewEqualizer;

  @NonNull
  public final ImageView spinnerDropdownIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so the only way to get an instance is through bind, called directly or via inflate;
   * it stores the arguments as given with no checks, relying on bind to have rejected nulls.
   */
  private FragmentEqualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogController controller3D, @NonNull AnalogController controllerBass,
      @NonNull RelativeLayout equalizerActionContainer, @NonNull ImageView equalizerBackBtn,
      @NonNull FrameLayout equalizerBlocker, @NonNull LinearLayout equalizerContainer,
      @NonNull TextView equalizerFragmentTitle, @NonNull Spinner equalizerPresetSpinner,
      @NonNull SwitchCompat equalizerSwitch, @NonNull LineChartView lineChart,
      @NonNull VisualizerView myvisualizerview, @NonNull VerticalSeekBar seekBar1,
      @NonNull VerticalSeekBar seekBar2, @NonNull VerticalSeekBar seekBar3,
      @NonNull VerticalSeekBar seekBar4, @NonNull VerticalSeekBar seekBar5,
      @NonNull View showcaseViewEqualizer, @NonNull ImageView spinnerDropdownIcon,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.controller3D = controller3D;
    this.controllerBass = controllerBass;
    this.equalizerActionContainer = equalizerActionContainer;
    this.equalizerBackBtn = equalizerBackBtn;
    this.equalizerBlocker = equalizerBlocker;
    this.equalizerContainer = equalizerContainer;
    this.equalizerFragmentTitle = equalizerFragmentTitle;
    this.equalizerPresetSpinner = equalizerPresetSpinner;
    this.equalizerSwitch = equalizerSwitch;
    this.lineChart = lineChart;
    this.myvisualizerview = myvisualizerview;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.showcaseViewEqualizer = showcaseViewEqualizer;
    this.spinnerDropdownIcon = spinnerDropdownIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Returns the root typed as RelativeLayout, narrower than the View that the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere, leaving the caller to add it to a hierarchy.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout params are
    // created for that parent's type while attaching is done separately below; this keeps the
    // return value the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate; the view must be a
   * RelativeLayout containing every required ID in itself or its descendants, since findViewById
   * searches the whole subtree.
   */
  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step so that, after a break, the error path knows which
    // view was missing; it is set before every check, so it is always assigned when the block is
    // left by break.
    int id;
    // Labeled block used as a single failure exit: any failed lookup breaks out to the code below,
    // while success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if both seekBar3 and
      // textView1 were absent, only seekBar3's ID would be reported.
      id = R.id.controller3D;
      AnalogController controller3D = rootView.findViewById(id);
      if (controller3D == null) {
        break missingId;
      }

      id = R.id.controllerBass;
      AnalogController controllerBass = rootView.findViewById(id);
      if (controllerBass == null) {
        break missingId;
      }

      id = R.id.equalizer_action_container;
      RelativeLayout equalizerActionContainer = rootView.findViewById(id);
      if (equalizerActionContainer == null) {
        break missingId;
      }

      id = R.id.equalizer_back_btn;
      ImageView equalizerBackBtn = rootView.findViewById(id);
      if (equalizerBackBtn == null) {
        break missingId;
      }

      id = R.id.equalizerBlocker;
      FrameLayout equalizerBlocker = rootView.findViewById(id);
      if (equalizerBlocker == null) {
        break missingId;
      }

      id = R.id.equalizerContainer;
      LinearLayout equalizerContainer = rootView.findViewById(id);
      if (equalizerContainer == null) {
        break missingId;
      }

      id = R.id.equalizer_fragment_title;
      TextView equalizerFragmentTitle = rootView.findViewById(id);
      if (equalizerFragmentTitle == null) {
        break missingId;
      }

      id = R.id.equalizer_preset_spinner;
      Spinner equalizerPresetSpinner = rootView.findViewById(id);
      if (equalizerPresetSpinner == null) {
        break missingId;
      }

      id = R.id.equalizer_switch;
      SwitchCompat equalizerSwitch = rootView.findViewById(id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChartView lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.myvisualizerview;
      VisualizerView myvisualizerview = rootView.findViewById(id);
      if (myvisualizerview == null) {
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

      id = R.id.showcase_view_equalizer;
      View showcaseViewEqualizer = rootView.findViewById(id);
      if (showcaseViewEqualizer == null) {
        break missingId;
      }

      id = R.id.spinner_dropdown_icon;
      ImageView spinnerDropdownIcon = rootView.findViewById(id);
      if (spinnerDropdownIcon == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views; the root is cast here, so a root
      // of the wrong type surfaces only after every child was found.
      return new FragmentEqualizerBinding((RelativeLayout) rootView, controller3D, controllerBass,
          equalizerActionContainer, equalizerBackBtn, equalizerBlocker, equalizerContainer,
          equalizerFragmentTitle, equalizerPresetSpinner, equalizerSwitch, lineChart,
          myvisualizerview, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, showcaseViewEqualizer,
          spinnerDropdownIcon, textView1, textView2, textView3, textView4, textView5);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException with that name appended rather
    // than by returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
