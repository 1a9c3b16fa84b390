/*
 * Wraps the activity_user_description layout so callers reach its root LinearLayout and its
 * WebView through typed fields. Both inflate overloads end in bind, which can also take a view
 * inflated elsewhere. bind returns a binding only when the WebView is found, and otherwise throws
 * with the missing resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityUserDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  public final LinearLayout llGroup;

  public final WebView webview;

  private ActivityUserDescriptionBinding(LinearLayout rootView, LinearLayout llGroup,
      WebView webview) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params without attaching the view. The addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llGroup = (LinearLayout) rootView;
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityUserDescriptionBinding((LinearLayout) rootView, llGroup, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
