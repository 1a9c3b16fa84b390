/*
 * Holds typed references to the views of R.layout.layout_wages_desc: two image buttons, a
 * RelativeLayout, a title TextView and a WebView under a LinearLayout root. inflate produces the
 * view tree, and bind resolves each id in order. If any id is missing, bind throws a
 * NullPointerException naming that id, so a returned instance always has every field set.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutWagesDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final WebView webviewIntro;

  /**
   * Called only from bind once all five lookups are non-null.
   */
  private LayoutWagesDescBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarDesc,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull WebView webviewIntro) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webviewIntro = webviewIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWagesDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWagesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below so that the returned root is the layout itself; parent only
    // supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_wages_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWagesDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which id is reported. If ibtn_toolbar_desc and webview_intro are both
    // missing, the exception names ibtn_toolbar_desc, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_desc;
      ImageButton ibtnToolbarDesc = rootView.findViewById(id);
      if (ibtnToolbarDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview_intro;
      WebView webviewIntro = rootView.findViewById(id);
      if (webviewIntro == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new LayoutWagesDescBinding((LinearLayout) rootView, ibtnToolbarBack, ibtnToolbarDesc,
          toolbar, tvToolbarTitle, webviewIntro);
    }
    // Runs only after a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
