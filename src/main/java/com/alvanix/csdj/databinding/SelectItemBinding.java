/*
 * Gives typed access to the select_item layout, a LinearLayout row holding a CheckBox and two
 * TextViews. Both inflate overloads end in bind, which finds each child by id and throws, naming
 * the id, if any is absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class SelectItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding only accepts roots of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView selectTitleMain;

  @NonNull
  public final TextView selectTitleSmall;

  private SelectItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectCheckbox,
      @NonNull TextView selectTitleMain, @NonNull TextView selectTitleSmall) {
    this.rootView = rootView;
    this.selectCheckbox = selectCheckbox;
    this.selectTitleMain = selectTitleMain;
    this.selectTitleSmall = selectTitleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is a separate addView so that bind always
    // receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The generic findViewById casts to CheckBox on assignment, so a non-CheckBox view with this
      // id throws instead of returning null.
      id = R.id.select_checkbox;
      CheckBox selectCheckbox = rootView.findViewById(id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.select_title_main;
      TextView selectTitleMain = rootView.findViewById(id);
      if (selectTitleMain == null) {
        break missingId;
      }

      id = R.id.select_title_small;
      TextView selectTitleSmall = rootView.findViewById(id);
      if (selectTitleSmall == null) {
        break missingId;
      }

      return new SelectItemBinding((LinearLayout) rootView, selectCheckbox, selectTitleMain,
          selectTitleSmall);
    }
    // This is reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
