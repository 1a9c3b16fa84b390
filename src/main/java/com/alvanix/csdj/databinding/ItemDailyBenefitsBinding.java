/*
 * Binds the item_daily_benefits layout, whose root is a ConstraintLayout holding a button, an
 * image and two text views. inflate turns the layout into views and passes the root to bind. bind
 * resolves the four children by their camel-case IDs and stores them. The public fields and
 * getRoot are then the only handles callers need. If a child is not found, bind throws before any
 * binding exists.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemDailyBenefitsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDo;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument comes from a successful lookup in bind, which is what makes the NonNull
   * annotations hold.
   */
  private ItemDailyBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDo,
      @NonNull ImageFilterView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDo = btnDo;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching happens in the
    // next step, so the inflater returns the root and not the parent.
    View root = inflater.inflate(R.layout.item_daily_benefits, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btnDo, ivIcon, tvDesc, tvTitle. If two IDs are missing, the
    // earlier one in this order is the one reported.
    missingId: {
      id = R.id.btnDo;
      Button btnDo = rootView.findViewById(id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemDailyBenefitsBinding((ConstraintLayout) rootView, btnDo, ivIcon, tvDesc,
          tvTitle);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message says
    // which view is absent rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
