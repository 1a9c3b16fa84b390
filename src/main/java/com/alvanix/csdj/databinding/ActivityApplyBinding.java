/*
 * Binds the activity_apply layout: a LinearLayout root with an EditText, an ImageButton, a
 * RoundImageView, two LinearLayouts, a RadioGroup, two RadioButtons, a RelativeLayout and six
 * TextViews. bind resolves fifteen ids one after another, and a binding is created only when every
 * one is found, so its fields are never null. inflate creates the tree and hands it to bind, and
 * getRoot returns the LinearLayout root.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

/**
 * Instances come only from bind, since the constructor is private; each instance holds the views
 * of one inflated tree.
 */
public final class ActivityApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSubjection;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  /**
   * RoundImageView comes from com.alvanix.ui, and the lookup in bind requires the view with id
   * iv_order_img to be of that class.
   */
  @NonNull
  public final RoundImageView ivOrderImg;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llone;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so callers cannot supply views that skipped the id checks in bind.
   */
  private ActivityApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etSubjection,
      @NonNull ImageButton ibtnToolbarBack, @NonNull RoundImageView ivOrderImg,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llone, @NonNull RadioButton rbOne,
      @NonNull RadioButton rbTwo, @NonNull RadioGroup rg, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvGoodName, @NonNull TextView tvNum, @NonNull TextView tvSave,
      @NonNull TextView tvSpec, @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etSubjection = etSubjection;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ivOrderImg = ivOrderImg;
    this.llTwo = llTwo;
    this.llone = llone;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rg = rg;
    this.toolbar = toolbar;
    this.tvGoodName = tvGoodName;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.tvSpec = tvSpec;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how layout params are built during inflation; attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so the first null result breaks out of this block with
    // id still naming the view that was missing.
    missingId: {
      id = R.id.etSubjection;
      EditText etSubjection = rootView.findViewById(id);
      if (etSubjection == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_order_img;
      RoundImageView ivOrderImg = rootView.findViewById(id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.llone;
      LinearLayout llone = rootView.findViewById(id);
      if (llone == null) {
        break missingId;
      }

      id = R.id.rbOne;
      RadioButton rbOne = rootView.findViewById(id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      RadioButton rbTwo = rootView.findViewById(id);
      if (rbTwo == null) {
        break missingId;
      }

      // The RadioGroup and its two RadioButtons are each looked up by id on their own; bind does
      // not check that rbOne and rbTwo sit inside rg.
      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups succeeded; the root cast still requires a
      // LinearLayout.
      return new ActivityApplyBinding((LinearLayout) rootView, etSubjection, ibtnToolbarBack,
          ivOrderImg, llTwo, llone, rbOne, rbTwo, rg, toolbar, tvGoodName, tvNum, tvSave, tvSpec,
          tvToolbarTitle, tvTotal);
    }
    // id holds the first failing id, and getResourceName turns it into a readable name for the
    // message. For example, a missing tvSpec reports the name of R.id.tvSpec, and tvToolbarTitle
    // and tvTotal are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
