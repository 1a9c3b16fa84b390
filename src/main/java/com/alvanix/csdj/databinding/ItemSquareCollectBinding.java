/*
 * Binds the item_square_collect layout: a LinearLayout root with an icon, a class-type image, a
 * name container and four text views. Either inflate overload hands the new root to bind. bind
 * looks up the children by id in field order and throws a NullPointerException naming the first
 * missing id. llItemBanner is the root itself rather than a looked-up child, so the root is
 * exposed both through getRoot() and through that field.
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

public final class ItemSquareCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItemBanner;

  @NonNull
  public final LinearLayout llName;

  /**
   * An ImageView, so image setters apply to it, not text setters.
   */
  @NonNull
  public final ImageView tvClassType;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorksNum;

  private ItemSquareCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItemBanner, @NonNull LinearLayout llName,
      @NonNull ImageView tvClassType, @NonNull TextView tvLikeNum, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItemBanner = llItemBanner;
    this.llName = llName;
    this.tvClassType = tvClassType;
    this.tvLikeNum = tvLikeNum;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvWorksNum = tvWorksNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through the explicit addView, so
    // bind gets the item root.
    View root = inflater.inflate(R.layout.item_square_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup here. The root is cast to LinearLayout, so this cast throws ClassCastException
      // for a non-LinearLayout root once iv_icon has been found.
      LinearLayout llItemBanner = (LinearLayout) rootView;

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      ImageView tvClassType = rootView.findViewById(id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView tvWorksNum = rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // The root cast repeats the one for llItemBanner, so a wrong root type has already failed by
      // this point.
      return new ItemSquareCollectBinding((LinearLayout) rootView, ivIcon, llItemBanner, llName,
          tvClassType, tvLikeNum, tvMsg, tvName, tvWorksNum);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null, for
    // example R.id.tv_msg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
