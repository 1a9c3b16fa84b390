/*
 * Gives typed access to the item_my_friend layout, a LinearLayout root with one ImageView and four
 * TextViews. Callers get an instance by inflating the layout or by binding an existing root. bind
 * checks the five ids in turn and builds the binding only when all of them resolve. Otherwise it
 * throws a NullPointerException naming the first id that is absent.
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

public final class ItemMyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvReturnToDayAdd;

  @NonNull
  public final TextView tvReturnTotal;

  @NonNull
  public final TextView tvReturnYesterDayAdd;

  @NonNull
  public final TextView tvUserName;

  private ItemMyFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvReturnToDayAdd, @NonNull TextView tvReturnTotal,
      @NonNull TextView tvReturnYesterDayAdd, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvReturnToDayAdd = tvReturnToDayAdd;
    this.tvReturnTotal = tvReturnTotal;
    this.tvReturnYesterDayAdd = tvReturnYesterDayAdd;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so bind always receives the
    // layout root and never the parent container.
    View root = inflater.inflate(R.layout.item_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. If both tvReturnTotal and tvUserName were absent, the
      // exception would name tvReturnTotal, because it is checked third and the block exits there.
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvReturnToDayAdd;
      TextView tvReturnToDayAdd = (TextView) rootView.findViewById(id);
      if (tvReturnToDayAdd == null) {
        break missingId;
      }

      id = R.id.tvReturnTotal;
      TextView tvReturnTotal = (TextView) rootView.findViewById(id);
      if (tvReturnTotal == null) {
        break missingId;
      }

      id = R.id.tvReturnYesterDayAdd;
      TextView tvReturnYesterDayAdd = (TextView) rootView.findViewById(id);
      if (tvReturnYesterDayAdd == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The fields are final, so the binding keeps the views found at bind time. A child replaced
      // in the tree later is not reflected here.
      return new ItemMyFriendBinding((LinearLayout) rootView, ivAvatar, tvReturnToDayAdd,
          tvReturnTotal, tvReturnYesterDayAdd, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
