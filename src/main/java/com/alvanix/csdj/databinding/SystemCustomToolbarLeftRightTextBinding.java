/*
 * Wraps a text-only toolbar layout with a status bar view, a toolbar group, and left, right and
 * title text views. The inflate methods create the tree from the layout resource and pass it to
 * bind. bind checks the required children in order and throws at the first one missing. The root
 * is a RelativeLayout and is shared between getRoot and the toolbar field.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbarLeftRightTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorView statusBar;

  /**
   * Set by bind to the cast root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarLeft;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind calls it only once all five lookups have succeeded.
   */
  private SystemCustomToolbarLeftRightTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorView statusBar, @NonNull RelativeLayout toolbar,
      @NonNull ColorRelativeLayout toolbarGroup, @NonNull TextView tvToolbarLeft,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbarLeftRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() into a container and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbarLeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is this layout's root; attaching, if
    // requested, happens next by hand.
    View root = inflater.inflate(R.layout.system_custom_toolbar_left_right_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With several ids missing, only the first in lookup order is reported; e.g. a tree without
   * toolbar_group or tv_toolbar_title fails naming toolbar_group.
   */
  @NonNull
  public static SystemCustomToolbarLeftRightTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.status_bar;
      ColorView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Fills toolbar from the root instead of by lookup; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_left;
      TextView tvToolbarLeft = rootView.findViewById(id);
      if (tvToolbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbarLeftRightTextBinding((RelativeLayout) rootView, statusBar,
          toolbar, toolbarGroup, tvToolbarLeft, tvToolbarRight, tvToolbarTitle);
    }
    // id still holds the lookup that broke out; its resource name, in package:id/name form,
    // completes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
