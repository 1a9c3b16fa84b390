/*
 * Binds the fragment_equalizer_test layout, whose LinearLayout root must contain one required
 * view: a VerticalSeekBar from the com.jude package with ID verticalSeekBar. inflate builds the
 * layout and delegates to bind, which either returns a binding holding both references or throws.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jude.VerticalSeekBar;
import com.alvanix.csdj.R;

public final class FragmentEqualizerTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  private FragmentEqualizerTestBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar verticalSeekBar) {
    this.rootView = rootView;
    this.verticalSeekBar = verticalSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqualizerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqualizerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when there is a parent, so inflate returns the layout root that
    // bind casts to LinearLayout; the parent only supplies layout params and is added to by hand.
    View root = inflater.inflate(R.layout.fragment_equalizer_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.verticalSeekBar;
      VerticalSeekBar verticalSeekBar = rootView.findViewById(id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      return new FragmentEqualizerTestBinding((LinearLayout) rootView, verticalSeekBar);
    }
    // Reached only when the single lookup failed; the message carries the full resource name of
    // verticalSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
