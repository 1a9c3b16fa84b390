/*
 * Holds typed references to the views of the dialog_web_privacy_show layout: a WebView, a progress
 * bar, two text views and a bottom LinearLayout, all under a FrameLayout root. inflate builds the
 * tree and passes it to bind, and bind can also be called on a tree that already exists. bind
 * resolves the five views in a fixed order and constructs the object only after every lookup
 * succeeds.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.dialog_web_privacy_show
 */
public final class DialogWebPrivacyShowBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete FrameLayout type, so callers need no cast when adding the
   * tree to a dialog or container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final WebView webViewPolicy;

  private DialogWebPrivacyShowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottomButton, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvCancel, @NonNull WebView webViewPolicy) {
    this.rootView = rootView;
    this.llBottomButton = llBottomButton;
    this.progressBar = progressBar;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.webViewPolicy = webViewPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebPrivacyShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebPrivacyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. If attachToParent is true, parent.addView runs on the given
    // parent, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_web_privacy_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebPrivacyShowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    // Lookups run in field order. If progress_bar is absent, id still holds R.id.progress_bar, and
    // tvAgreement and the later ids are never looked up, so the exception names progress_bar's
    // resource.
    missingId: {
      id = R.id.llBottomButton;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.webViewPolicy;
      WebView webViewPolicy = rootView.findViewById(id);
      if (webViewPolicy == null) {
        break missingId;
      }

      return new DialogWebPrivacyShowBinding((FrameLayout) rootView, llBottomButton, progressBar,
          tvAgreement, tvCancel, webViewPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
