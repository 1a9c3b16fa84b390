/*
 * Binds an item_commend_video_1 row so its six child views can be reached as typed fields. inflate
 * creates the row and bind resolves each id in order, then builds the instance through the private
 * constructor. A row that lacks any of the ids is rejected with a NullPointerException that names
 * the first one missing. Since the fields are final, the binding stays with one view tree; a new
 * tree needs a new bind call.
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

public final class ItemCommendVideo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that only bind, after checking all six views, can create an instance.
   */
  private ItemCommendVideo1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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
  public static ItemCommendVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommendVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; the parent only informs its layout params, and
    // attaching is done manually below when requested.
    View root = inflater.inflate(R.layout.item_commend_video_1, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommendVideo1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any null check leaves this block early, skips the constructor, and lands on the
    // throw with id set to the failed lookup.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = (ImageView) rootView.findViewById(id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_group;
      // ll_group must resolve to a LinearLayout; a view of another type under that id throws
      // ClassCastException from this cast.
      LinearLayout llGroup = (LinearLayout) rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = (TextView) rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new ItemCommendVideo1Binding((LinearLayout) rootView, ivIcon, ivListener, ivRight,
          llGroup, tvListener, tvName);
    }
    // For example, a row whose first four lookups succeed but which lacks tv_listener gets a
    // message ending in id/tv_listener.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
