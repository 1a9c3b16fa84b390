/*
 * Holds references to the fragment_new_invite_friend layout, whose root is a CardView, and to two
 * ImageViews inside it. Either inflate overload creates the layout and hands the root to bind.
 * bind looks up ivLogo and then ivQRCode, and stops at the first one that is absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentNewInviteFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the same object as rootView: bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final CardView ivPostersLayout;

  @NonNull
  public final ImageView ivQRCode;

  private FragmentNewInviteFriendBinding(@NonNull CardView rootView, @NonNull ImageView ivLogo,
      @NonNull CardView ivPostersLayout, @NonNull ImageView ivQRCode) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPostersLayout = ivPostersLayout;
    this.ivQRCode = ivQRCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewInviteFriendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Nothing is looked up or null-checked here, so this field can never cause the missing-view
      // error. It only needs the root itself to be a CardView.
      CardView ivPostersLayout = (CardView) rootView;

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as ivPostersLayout, so both fields
      // hold the same instance.
      return new FragmentNewInviteFriendBinding((CardView) rootView, ivLogo, ivPostersLayout,
          ivQRCode);
    }
    // id still holds the lookup that failed. For example, if ivLogo is found but ivQRCode is not,
    // the message names ivQRCode's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
