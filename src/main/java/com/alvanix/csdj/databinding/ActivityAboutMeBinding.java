/*
 * Gives typed access to the seven child views of the activity_about_me layout, so callers need no
 * findViewById calls of their own. Both inflate methods end in bind, and bind is also public for a
 * view that is already inflated. bind looks up each required child by ID and calls the private
 * constructor only once every lookup has succeeded. If a child is absent, bind stops and throws a
 * NullPointerException that names the resource, so a returned binding never holds a null view.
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

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;
import com.alvanix.ui.SuperTextView;

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAboutMeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to LinearLayout, so the layout's
   * outer element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final SuperTextView tvDescription;

  @NonNull
  public final SuperTextView tvFeedBack;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final SuperTextView tvSoftstar;

  @NonNull
  public final SuperTextView tvVersionNumber;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivLogo,
      @NonNull TextView tvAgreement, @NonNull SuperTextView tvDescription,
      @NonNull SuperTextView tvFeedBack, @NonNull TextView tvPolicy,
      @NonNull SuperTextView tvSoftstar, @NonNull SuperTextView tvVersionNumber) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAgreement = tvAgreement;
    this.tvDescription = tvDescription;
    this.tvFeedBack = tvFeedBack;
    this.tvPolicy = tvPolicy;
    this.tvSoftstar = tvSoftstar;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than the
    // parent. The parent is still passed so its layout params apply, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // The label lets each failed lookup jump straight to the throw. id keeps the ID that failed,
    // so with several views absent the message names the first one in lookup order.
    int id;
    missingId: {
      id = R.id.iv_logo;
      RoundImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_description;
      SuperTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_feedBack;
      SuperTextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_softstar;
      SuperTextView tvSoftstar = rootView.findViewById(id);
      if (tvSoftstar == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      SuperTextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAboutMeBinding((LinearLayout) rootView, ivLogo, tvAgreement, tvDescription,
          tvFeedBack, tvPolicy, tvSoftstar, tvVersionNumber);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, for example
    // the iv_logo entry when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
