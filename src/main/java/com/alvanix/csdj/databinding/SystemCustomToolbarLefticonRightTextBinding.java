/*
 * Wraps a toolbar layout that has a back icon, an editable title, a status bar view, a toolbar
 * group, and right and title text views, but no left text view or menu button. The inflate methods
 * build the layout resource and delegate to bind. bind resolves each child by id in a fixed order
 * and throws when one is missing. The root must be a RelativeLayout; it is returned by getRoot and
 * also stored as the toolbar field.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbarLefticonRightTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etToolbarTitle;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ColorView statusBar;

  /**
   * Holds the root itself, cast in bind, so it and getRoot refer to the same view.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private constructor; bind supplies it only with views already found to be non-null.
   */
  private SystemCustomToolbarLefticonRightTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etToolbarTitle, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ColorView statusBar, @NonNull RelativeLayout toolbar,
      @NonNull ColorRelativeLayout toolbarGroup, @NonNull TextView tvToolbarRight,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etToolbarTitle = etToolbarTitle;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbarLefticonRightTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached; the caller must add getRoot() to
    // its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbarLefticonRightTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout root is returned for bind; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.system_custom_toolbar_lefticon_right_text, parent, false);
    // Adds the view by hand when asked; this throws NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first absent id in lookup order, e.g. et_toolbar_title before tv_toolbar_right
   * when both are missing.
   */
  @NonNull
  public static SystemCustomToolbarLefticonRightTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.et_toolbar_title;
      EditText etToolbarTitle = rootView.findViewById(id);
      if (etToolbarTitle == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Uses the root directly, so this line fails only with ClassCastException, for a root that
      // is not a RelativeLayout, and only after three lookups have passed.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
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

      return new SystemCustomToolbarLefticonRightTextBinding((RelativeLayout) rootView,
          etToolbarTitle, ibtnToolbarBack, statusBar, toolbar, toolbarGroup, tvToolbarRight,
          tvToolbarTitle);
    }
    // Turns the id left by the break into its package:id/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
