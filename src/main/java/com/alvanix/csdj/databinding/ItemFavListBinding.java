/*
 * Binds the item_fav_list layout, which has a LinearLayout root with a favourite icon, a rounded
 * image and two text views. inflate creates the tree, optionally attaches it, and calls bind. bind
 * looks up four children by ID and takes llItem from the root directly, without a lookup. Only
 * those four lookups can fail; when one does, bind throws an exception naming that ID.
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

public final class ItemFavListBinding implements ViewBinding {
  /**
   * The same object as llItem, since bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final RoundImageView ivImg;

  /**
   * Because bind assigns the root here, llItem needs no ID in the layout, and getRoot returns the
   * same instance.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  /**
   * Receives the root twice, once as rootView and once as llItem.
   */
  private ItemFavListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFav,
      @NonNull RoundImageView ivImg, @NonNull LinearLayout llItem, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodPrice) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.ivImg = ivImg;
    this.llItem = llItem;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind casts. The parent,
    // if given, still provides the layout params.
    View root = inflater.inflate(R.layout.item_fav_list, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavListBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivFav, ivImg, tvGoodName, tvGoodPrice. If ivImg and tvGoodPrice are both
    // missing, ivImg is reported, because it is checked earlier.
    missingId: {
      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodPrice;
      TextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      // The same cast as the llItem assignment. Either one throws a ClassCastException if the root
      // is not a LinearLayout, and that happens before the ID checks that follow it.
      return new ItemFavListBinding((LinearLayout) rootView, ivFav, ivImg, llItem, tvGoodName,
          tvGoodPrice);
    }
    // id still holds the ID from the last lookup that ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
