/*
 * Binds the item_wage_list layout, whose root is a RelativeLayout, to seven child views plus the
 * root itself. The root is kept twice: in the private rootView_, which getRoot returns, and in the
 * public rootView field, and bind fills both with the same object. bind looks up the children by
 * id in a fixed order and throws NullPointerException naming the first missing one. A returned
 * binding always has every field set to a non-null view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemWageListBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RoundImageView imAvatar;

  @NonNull
  public final ImageView imPic;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * Not a child view: bind passes the layout root here as well, so this field and getRoot() refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWages;

  private ItemWageListBinding(@NonNull RelativeLayout rootView_, @NonNull RoundImageView imAvatar,
      @NonNull ImageView imPic, @NonNull LinearLayout layoutPoint,
      @NonNull RelativeLayout rootView, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvTotal, @NonNull TextView tvWages) {
    this.rootView_ = rootView_;
    this.imAvatar = imAvatar;
    this.imPic = imPic;
    this.layoutPoint = layoutPoint;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvTotal = tvTotal;
    this.tvWages = tvWages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the addView
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWageListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is imAvatar, imPic, layoutPoint, the root cast, then tv_Name, tvPoint, tvTotal and
    // tvWages. If imPic is missing, id holds imPic's id at the break, and the message names it.
    missingId: {
      id = R.id.imAvatar;
      RoundImageView imAvatar = rootView.findViewById(id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.imPic;
      ImageView imPic = rootView.findViewById(id);
      if (imPic == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = rootView.findViewById(id);
      if (layoutPoint == null) {
        break missingId;
      }

      // The root fills the public rootView field directly, so there is no lookup or null check for
      // it. This cast runs before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even if a later view is also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // This id is tv_Name with a capital N, unlike the field tvName; the layout must use exactly
      // this id.
      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWages;
      TextView tvWages = rootView.findViewById(id);
      if (tvWages == null) {
        break missingId;
      }

      // The root goes in twice, as the first argument (rootView_) and as rootView1 (the public
      // rootView), so both fields hold the same view.
      return new ItemWageListBinding((RelativeLayout) rootView, imAvatar, imPic, layoutPoint,
          rootView1, tvName, tvPoint, tvTotal, tvWages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
