/*
 * Binds the item_dj_video_page layout, with a LinearLayout root containing a rounded image, two
 * plain images, a nested LinearLayout and two text views. inflate builds the tree from the layout,
 * attaches it on request, and then calls bind. bind locates the six children by ID in a fixed
 * sequence. It either returns a binding with every field set or throws with the name of the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemDjVideoPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the top of the inflated tree, which contains every view held in
   * the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivRight;

  /**
   * A LinearLayout inside the item, found by its own ID.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that bind is the only source of instances, which keeps the NonNull fields valid.
   */
  private ItemDjVideoPageBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull ImageView ivListener, @NonNull ImageView ivRight, @NonNull LinearLayout llGroup,
      @NonNull TextView tvListener, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivListener = ivListener;
    this.ivRight = ivRight;
    this.llGroup = llGroup;
    this.tvListener = tvListener;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller wants attaching. This keeps the return value the
    // layout root, which bind expects; attaching is done just below.
    View root = inflater.inflate(R.layout.item_dj_video_page, parent, false);
    // A null parent combined with true causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjVideoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so this returns the root only if the root
      // carries R.id.ll_group. Otherwise it returns a descendant with that ID.
      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with a ClassCastException.
      return new ItemDjVideoPageBinding((LinearLayout) rootView, ivIcon, ivListener, ivRight,
          llGroup, tvListener, tvName);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_listener is
    // missing, that name is reported even though the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
