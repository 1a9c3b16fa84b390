/*
 * Gives typed access to the views of the select layout, which has a toolbar with two text views, a
 * RecyclerView and a bottom row of three LinearLayouts. Callers either inflate the layout through
 * an inflate overload, which calls bind once inflation and any attaching are done, or pass an
 * existing root to bind. bind resolves every required child by id and fails fast with the first
 * missing id, so a returned instance never holds a null field.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class SelectBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so binding a view of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout selectAddtoplaylist;

  @NonNull
  public final LinearLayout selectDel;

  @NonNull
  public final LinearLayout selectNext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  private SelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RelativeLayout re, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout selectAddtoplaylist, @NonNull LinearLayout selectDel,
      @NonNull LinearLayout selectNext, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarCenter, @NonNull TextView tvToolbarRight) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.re = re;
    this.recyclerview = recyclerview;
    this.selectAddtoplaylist = selectAddtoplaylist;
    this.selectDel = selectDel;
    this.selectNext = selectNext;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only supplies LayoutParams for the root, and attaching happens explicitly
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If the layout lacked both
      // select_del and toolbar, the error would name select_del, because it is checked first.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_addtoplaylist;
      LinearLayout selectAddtoplaylist = rootView.findViewById(id);
      if (selectAddtoplaylist == null) {
        break missingId;
      }

      id = R.id.select_del;
      LinearLayout selectDel = rootView.findViewById(id);
      if (selectDel == null) {
        break missingId;
      }

      id = R.id.select_next;
      LinearLayout selectNext = rootView.findViewById(id);
      if (selectNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so this assignment casts the found view to the appcompat Toolbar;
      // a view of another type with this id throws ClassCastException here rather than yielding
      // null.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_center;
      TextView tvToolbarCenter = rootView.findViewById(id);
      if (tvToolbarCenter == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      // It is reached only when all nine lookups succeed, so each argument is non-null as the
      // constructor's annotations require.
      return new SelectBinding((LinearLayout) rootView, bottom, re, recyclerview,
          selectAddtoplaylist, selectDel, selectNext, toolbar, tvToolbarCenter, tvToolbarRight);
    }
    // The message names the first missing view found in check order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
