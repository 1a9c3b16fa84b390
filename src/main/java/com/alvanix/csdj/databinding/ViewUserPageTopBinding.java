/*
 * Wraps the view_user_page_top layout: a RoundImageView and six TextView children under a
 * FrameLayout root. inflate creates the layout and hands it to bind. bind checks the seven
 * children in order and either builds the wrapper or throws, naming the first absent one. Fields
 * are final and set once in the private constructor.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ViewUserPageTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RoundImageView, so the view with id iv_avatar must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvArea;

  /**
   * Matches the layout id tv_desction exactly; bind looks it up by that id, so changing one
   * requires changing the other.
   */
  @NonNull
  public final TextView tvDesction;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvJingyan;

  @NonNull
  public final TextView tvLianxi;

  @NonNull
  public final TextView tvName;

  private ViewUserPageTopBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull TextView tvArea, @NonNull TextView tvDesction, @NonNull TextView tvFocus,
      @NonNull TextView tvJingyan, @NonNull TextView tvLianxi, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvArea = tvArea;
    this.tvDesction = tvDesction;
    this.tvFocus = tvFocus;
    this.tvJingyan = tvJingyan;
    this.tvLianxi = tvLianxi;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching follows as a
    // separate addView, so bind always gets the FrameLayout root.
    View root = inflater.inflate(R.layout.view_user_page_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPageTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the first missing view, for example
    // tv_focus when the first three were found but tv_focus was not.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_desction;
      TextView tvDesction = rootView.findViewById(id);
      if (tvDesction == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_jingyan;
      TextView tvJingyan = rootView.findViewById(id);
      if (tvJingyan == null) {
        break missingId;
      }

      id = R.id.tv_lianxi;
      TextView tvLianxi = rootView.findViewById(id);
      if (tvLianxi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the root must be a FrameLayout for the
      // cast to succeed.
      return new ViewUserPageTopBinding((FrameLayout) rootView, ivAvatar, tvArea, tvDesction,
          tvFocus, tvJingyan, tvLianxi, tvName);
    }
    // The resource name lookup turns the int id into text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
