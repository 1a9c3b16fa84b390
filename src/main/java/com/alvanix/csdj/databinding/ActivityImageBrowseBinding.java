/*
 * Wraps the inflated image-browse layout in typed fields so callers skip repeated id lookups: a
 * FrameLayout root holding a RelativeLayout container, a CircleIndicator, a TextView and a
 * ViewPager. Both inflate overloads end in bind. bind finds each child by id once and fails fast,
 * naming the first id it cannot find. The constructor is private, so instances come only from
 * bind, and every field is fixed after that.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvanix.csdj.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView tvBackPic;

  @NonNull
  public final ViewPager viewPager;

  private ActivityImageBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull CircleIndicator indicator,
      @NonNull TextView tvBackPic, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.tvBackPic = tvBackPic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done by hand below, so the same root reaches
    // bind either way. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvBackPic;
      TextView tvBackPic = rootView.findViewById(R.id.tvBackPic);
      if (tvBackPic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImageBrowseBinding((FrameLayout) rootView, container, indicator, tvBackPic,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
