/*
 * Gives typed access to the activity_test_webview layout: a LinearLayout root with a Button, a
 * MyImageView and a WebView. Either inflate overload builds the tree and hands its root to bind.
 * bind resolves the three child IDs in order. It either returns a binding with every field set or
 * throws a NullPointerException naming the first ID that has no view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.MyImageView;

public final class ActivityTestWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final MyImageView ivPhoto;

  @NonNull
  public final WebView webview;

  private ActivityTestWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull MyImageView ivPhoto, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivPhoto = ivPhoto;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWebviewBinding bind(@NonNull View rootView) {
    // id stays unassigned on the success path. Every break sets it first, which lets the code
    // after the block read it.
    int id;
    missingId: {
      Button btnFinish = (Button) rootView.findViewById(R.id.btn_finish);
      if (btnFinish == null) {
        id = R.id.btn_finish;
        break missingId;
      }
      // The cast needs the element with iv_photo to be of class MyImageView. An element of another
      // class there makes the cast throw ClassCastException.
      MyImageView ivPhoto = (MyImageView) rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        id = R.id.iv_photo;
        break missingId;
      }
      // webview is checked last, so a missing webview ID is reported only when btn_finish and
      // iv_photo both resolved.
      WebView webview = (WebView) rootView.findViewById(R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      return new ActivityTestWebviewBinding((LinearLayout) rootView, btnFinish, ivPhoto, webview);
    }
    // Reached only through a break, so id always holds the ID of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
