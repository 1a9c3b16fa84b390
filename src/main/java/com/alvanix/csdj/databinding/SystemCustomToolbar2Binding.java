/*
 * Binds the second toolbar layout. inflate builds the view tree and hands the root to bind, which
 * resolves four child views by id and reuses the RelativeLayout root itself as toolbar. bind
 * checks the children in a fixed order and stops at the first one absent, so the exception names
 * only that first id. Once built, the binding just holds the views it found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorRelativeLayout;
import com.alvanix.ui.theme.ColorView;

public final class SystemCustomToolbar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ColorView statusBar;

  /**
   * Same object as the root view; bind stores the root under both names.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ColorRelativeLayout toolbarGroup;

  @NonNull
  public final TextView tvToolbarTitle;

  private SystemCustomToolbar2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ColorView statusBar,
      @NonNull RelativeLayout toolbar, @NonNull ColorRelativeLayout toolbarGroup,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with false here and calling addView afterwards keeps the parent's layout params on
    // the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.system_custom_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemCustomToolbar2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block to the throw below, and the return runs only
    // when all four are found. Example: if status_bar is absent, id ends as R.id.status_bar and
    // the message names it, even if later views are absent too.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = (ImageButton) rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ColorView statusBar = (ColorView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no null check. A root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_group;
      ColorRelativeLayout toolbarGroup = (ColorRelativeLayout) rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new SystemCustomToolbar2Binding((RelativeLayout) rootView, ibtnToolbarBack, statusBar,
          toolbar, toolbarGroup, tvToolbarTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
