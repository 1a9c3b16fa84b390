/*
 * Binds the item_zhimingdj layout, whose root is a RelativeLayout, to six child views. ivGequ is a
 * CircleImageView from the com.liji.circleimageview library, and viewPosition is an untyped View.
 * bind resolves the children by id in a fixed order and builds the holder only when all six exist.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ItemZhimingdjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivGequ;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so bind accepts any widget with this id. Callers get no subclass methods
   * without their own cast.
   */
  @NonNull
  public final View viewPosition;

  private ItemZhimingdjBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivGequ,
      @NonNull ImageView ivRenzheng, @NonNull ImageView ivSex, @NonNull TextView tvGequ,
      @NonNull TextView tvName, @NonNull View viewPosition) {
    this.rootView = rootView;
    this.ivGequ = ivGequ;
    this.ivRenzheng = ivRenzheng;
    this.ivSex = ivSex;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhimingdjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhimingdjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attach. With attachToParent true, a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_zhimingdj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhimingdjBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is iv_gequ, iv_renzheng, iv_sex, tv_gequ, tv_name, then view_position. If iv_sex
    // is the only missing view, the first two lookups succeed and the message names iv_sex.
    missingId: {
      id = R.id.iv_gequ;
      CircleImageView ivGequ = rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.iv_renzheng;
      ImageView ivRenzheng = rootView.findViewById(id);
      if (ivRenzheng == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = rootView.findViewById(id);
      if (tvGequ == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Since the target type is View, this assignment cannot fail on type; only a missing view
      // breaks out.
      id = R.id.view_position;
      View viewPosition = rootView.findViewById(id);
      if (viewPosition == null) {
        break missingId;
      }

      // All six children are non-null here. The cast throws ClassCastException unless the root is
      // a RelativeLayout.
      return new ItemZhimingdjBinding((RelativeLayout) rootView, ivGequ, ivRenzheng, ivSex, tvGequ,
          tvName, viewPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
