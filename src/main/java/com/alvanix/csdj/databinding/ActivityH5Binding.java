/*
 * Holds six required views of one inflated layout under a LinearLayout root: an ImageButton, an
 * ImageView, a ProgressBar, a RelativeLayout, a TextView and a WebView. The inflate overloads pass
 * the root to bind. bind finds each view by ID in declared order and, if one is absent, throws an
 * exception naming that ID before any holder exists.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgShare;

  @NonNull
  public final ImageView ivH5Back;

  /**
   * ProgressBar found by ID progressBar1; the holder only stores it and leaves its state to
   * callers.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull ImageButton imgShare,
      @NonNull ImageView ivH5Back, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.ivH5Back = ivH5Back;
    this.progressBar1 = progressBar1;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a true attachToParent is carried out by the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so if title_bar is missing, the first three
    // lookups succeed and the exception names title_bar.
    missingId: {
      id = R.id.img_share;
      ImageButton imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_h5_back;
      ImageView ivH5Back = rootView.findViewById(id);
      if (ivH5Back == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityH5Binding((LinearLayout) rootView, imgShare, ivH5Back, progressBar1,
          titleBar, tvTitle, webview);
    }
    // Reached only through a break; converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
