/*
 * Binds the views of the activity_equalizer2 layout, whose root is a FrameLayout, to final public
 * fields. The inflate overloads build the tree from that layout and pass it to bind. bind looks up
 * six ids under the root and constructs the binding only when all of them are found. The first
 * missing one raises a NullPointerException carrying its resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityEqualizer2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textViewTitle;

  private ActivityEqualizer2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewBg, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewBack = imageViewBack;
    this.imageViewBg = imageViewBg;
    this.recyclerView = recyclerView;
    this.switchCompat = switchCompat;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and the attach is done by the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_equalizer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizer2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // findViewById takes its type from the variable, so a view under this id that is not a
      // FrameLayout throws ClassCastException here rather than returning null.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = rootView.findViewById(id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException, not with the missing-view error.
      return new ActivityEqualizer2Binding((FrameLayout) rootView, container, imageViewBack,
          imageViewBg, recyclerView, switchCompat, textViewTitle);
    }
    // The message uses the id of the lookup that broke out, given as the name from getResourceName
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
