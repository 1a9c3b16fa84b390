/*
 * Binds item_square_star: a LinearLayout root with two images, a CircleImageView picture and two
 * text views. Either inflate overload passes the new root to bind. bind looks up five children in
 * field order and throws a NullPointerException naming the first missing id. llItem is the root
 * itself, so it and getRoot() return the same view.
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

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ItemSquareStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final ImageView ivNum;

  /**
   * findViewById's generic result is cast to this type on assignment, so a view with this id of
   * another type raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivPicture;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvName;

  private ItemSquareStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHat,
      @NonNull ImageView ivNum, @NonNull CircleImageView ivPicture, @NonNull LinearLayout llItem,
      @NonNull TextView tvFansNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHat = ivHat;
    this.ivNum = ivNum;
    this.ivPicture = ivPicture;
    this.llItem = llItem;
    this.tvFansNum = tvFansNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_square_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareStarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_hat;
      ImageView ivHat = rootView.findViewById(id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_num;
      ImageView ivNum = rootView.findViewById(id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      CircleImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // No lookup: the root is cast to LinearLayout. Placed after the picture check, a
      // non-LinearLayout root fails with ClassCastException only once the three image lookups
      // succeed.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSquareStarBinding((LinearLayout) rootView, ivHat, ivNum, ivPicture, llItem,
          tvFansNum, tvName);
    }
    // Reached only through a break, so id is set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
