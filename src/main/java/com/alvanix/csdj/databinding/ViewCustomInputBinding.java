/*
 * Gives typed access to the view_custom_input layout: a LinearLayout root with a ConstraintLayout
 * clContent, an AppCompatEditText inputPhone, an ImageView ivEndIcon and two TextViews,
 * tvErrorTips and tvLabel. inflate creates the view tree and calls bind, which looks up the five
 * ids in order and returns the holder only when all are present.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewCustomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvLabel;

  private ViewCustomInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatEditText inputPhone,
      @NonNull ImageView ivEndIcon, @NonNull TextView tvErrorTips, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.inputPhone = inputPhone;
    this.ivEndIcon = ivEndIcon;
    this.tvErrorTips = tvErrorTips;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the LinearLayout root, which bind needs.
    // The parent is still used for layout params, and attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching so the throw below can name it. With clContent and
    // inputPhone found but ivEndIcon absent, the label break fires with id equal to R.id.ivEndIcon
    // and the last two ids are never looked up.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      AppCompatEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.ivEndIcon;
      ImageView ivEndIcon = rootView.findViewById(id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = rootView.findViewById(id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewCustomInputBinding((LinearLayout) rootView, clContent, inputPhone, ivEndIcon,
          tvErrorTips, tvLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
