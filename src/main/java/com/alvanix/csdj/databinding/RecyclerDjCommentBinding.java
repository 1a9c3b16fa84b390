/*
 * Binds the recycler_dj_comment layout, a LinearLayout root with a CircleImageView, five TextViews
 * and a plain View, and exposes each as a final field. inflate creates the view tree and passes it
 * to bind, and bind can also wrap a view inflated elsewhere. bind checks seven ids in a fixed
 * order and stops at the first missing one, so a returned binding carries all seven views.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class RecyclerDjCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewPosition;

  private RecyclerDjCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewPosition) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDjCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDjCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A non-null parent only contributes layout
    // params unless attachToParent asks for the root to be added, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.recycler_dj_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDjCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id before its lookup. If tv_hot is missing after iv_icon, tv_content and
    // tv_empty were found, the break leaves id at tv_hot and the message names it.
    missingId: {
      id = R.id.iv_icon;
      // The view with id iv_icon must be a CircleImageView, or the assignment throws
      // ClassCastException.
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = rootView.findViewById(id);
      if (viewPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root class throws ClassCastException.
      return new RecyclerDjCommentBinding((LinearLayout) rootView, ivIcon, tvContent, tvEmpty,
          tvHot, tvName, tvTime, viewPosition);
    }
    // Builds the full package:type/entry name, so the message shows the missing id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
