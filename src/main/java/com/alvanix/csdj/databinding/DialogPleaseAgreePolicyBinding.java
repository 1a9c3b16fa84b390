/*
 * Binds the dialog_please_agree_policy layout: a FrameLayout root containing an ImageButton and
 * three TextViews. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * looks up all four views by id in field order and builds a holder. The first view that is missing
 * makes it throw a NullPointerException carrying that view's resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogPleaseAgreePolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, once each lookup has returned a non-null view.
   */
  private DialogPleaseAgreePolicyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ivClose, @NonNull TextView tvAgreen, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgreen = tvAgreen;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseAgreePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind, and the parent is used
    // only to make layout params.
    View root = inflater.inflate(R.layout.dialog_please_agree_policy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseAgreePolicyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing view breaks to the throw with id set to it. If ivClose is absent, for example, no
    // later id is looked up and ivClose is named.
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAgreen;
      TextView tvAgreen = rootView.findViewById(id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type getRoot() returns; otherwise this cast throws
      // ClassCastException.
      return new DialogPleaseAgreePolicyBinding((FrameLayout) rootView, ivClose, tvAgreen,
          tvContent, tvTitle);
    }
    // getResourceName converts the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
