/*
 * Binds the twenty-two views of the dialog_wl_tips layout to public final fields under a
 * ConstraintLayout root. The fields include a check box, image views, two LinearLayouts, a nested
 * ConstraintLayout, many text views and a plain View. A caller gets an instance through inflate,
 * which creates the tree and delegates to bind, or through bind directly on an existing tree. bind
 * checks each id in turn and stops at the first one that is missing. Only when all are found does
 * it cast the root and call the private constructor. Fields are never reassigned afterwards.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.dialog_wl_tips
 */
public final class DialogWlTipsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is set from the view passed to bind, cast to
   * ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor. bind throws before
   * construction if any view is missing, so none of these fields is ever null on a built instance.
   */
  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWlDown;

  @NonNull
  public final ImageView ivWlTop;

  @NonNull
  public final ImageView ivWlTopStart;

  @NonNull
  public final LinearLayout llApplyType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvActivityAmount;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvAlipayApply;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvGmxz;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPreferentialAmount;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWXApply;

  @NonNull
  public final TextView tvXsyhTime;

  @NonNull
  public final View vContentBg;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * argument order must match the call in bind: most arguments are TextViews, and a swap between
   * two of them would still compile.
   */
  private DialogWlTipsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivClose, @NonNull ImageView ivWlDown,
      @NonNull ImageView ivWlTop, @NonNull ImageView ivWlTopStart,
      @NonNull LinearLayout llApplyType, @NonNull LinearLayout llTime,
      @NonNull TextView tvActivityAmount, @NonNull TextView tvActivityPrice,
      @NonNull TextView tvAlipayApply, @NonNull TextView tvDayPrice, @NonNull TextView tvGmxz,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvPolicy,
      @NonNull TextView tvPreferentialAmount, @NonNull TextView tvSecond,
      @NonNull TextView tvSubmit, @NonNull TextView tvWXApply, @NonNull TextView tvXsyhTime,
      @NonNull View vContentBg) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.clBottom = clBottom;
    this.ivClose = ivClose;
    this.ivWlDown = ivWlDown;
    this.ivWlTop = ivWlTop;
    this.ivWlTopStart = ivWlTopStart;
    this.llApplyType = llApplyType;
    this.llTime = llTime;
    this.tvActivityAmount = tvActivityAmount;
    this.tvActivityPrice = tvActivityPrice;
    this.tvAlipayApply = tvAlipayApply;
    this.tvDayPrice = tvDayPrice;
    this.tvGmxz = tvGmxz;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPolicy = tvPolicy;
    this.tvPreferentialAmount = tvPreferentialAmount;
    this.tvSecond = tvSecond;
    this.tvSubmit = tvSubmit;
    this.tvWXApply = tvWXApply;
    this.tvXsyhTime = tvXsyhTime;
    this.vContentBg = vContentBg;
  }

  /**
   * Returns the stored root unchanged on every call; no new views are created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogWlTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWlTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching happens through addView afterwards. That call needs
    // a non-null parent when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wl_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWlTipsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    // Example: if every view up to tvMinute is found but tvHour is not, the break leaves id equal
    // to R.id.tvHour. tvMinute and the later ids are then never looked up, and the exception
    // message ends with that id's resource name.
    missingId: {
      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      // clBottom is a ConstraintLayout nested inside the root. findViewById searches the root and
      // its descendants, so the nested layout is found here like any other child.
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWlDown;
      ImageView ivWlDown = rootView.findViewById(id);
      if (ivWlDown == null) {
        break missingId;
      }

      id = R.id.ivWlTop;
      ImageView ivWlTop = rootView.findViewById(id);
      if (ivWlTop == null) {
        break missingId;
      }

      id = R.id.ivWlTopStart;
      ImageView ivWlTopStart = rootView.findViewById(id);
      if (ivWlTopStart == null) {
        break missingId;
      }

      id = R.id.llApplyType;
      LinearLayout llApplyType = rootView.findViewById(id);
      if (llApplyType == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvActivityAmount;
      TextView tvActivityAmount = rootView.findViewById(id);
      if (tvActivityAmount == null) {
        break missingId;
      }

      id = R.id.tvActivityPrice;
      TextView tvActivityPrice = rootView.findViewById(id);
      if (tvActivityPrice == null) {
        break missingId;
      }

      id = R.id.tvAlipayApply;
      TextView tvAlipayApply = rootView.findViewById(id);
      if (tvAlipayApply == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      TextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvGmxz;
      TextView tvGmxz = rootView.findViewById(id);
      if (tvGmxz == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPreferentialAmount;
      TextView tvPreferentialAmount = rootView.findViewById(id);
      if (tvPreferentialAmount == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWXApply;
      TextView tvWXApply = rootView.findViewById(id);
      if (tvWXApply == null) {
        break missingId;
      }

      id = R.id.tvXsyhTime;
      TextView tvXsyhTime = rootView.findViewById(id);
      if (tvXsyhTime == null) {
        break missingId;
      }

      // vContentBg is assigned to a plain View, so any view type under this id is accepted. Each
      // of the other lookups assigns to a specific widget type, and a view of another type under
      // their id would fail with ClassCastException at the assignment.
      id = R.id.vContentBg;
      View vContentBg = rootView.findViewById(id);
      if (vContentBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-two lookups pass. A missing
      // child therefore reports NullPointerException even if the root type is also wrong.
      return new DialogWlTipsBinding((ConstraintLayout) rootView, cbPolicy, clBottom, ivClose,
          ivWlDown, ivWlTop, ivWlTopStart, llApplyType, llTime, tvActivityAmount, tvActivityPrice,
          tvAlipayApply, tvDayPrice, tvGmxz, tvHour, tvMinute, tvPolicy, tvPreferentialAmount,
          tvSecond, tvSubmit, tvWXApply, tvXsyhTime, vContentBg);
    }
    // getResourceName returns a string of the form package:type/entry, so the message names the
    // missing view, for example ending in id/tvHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
