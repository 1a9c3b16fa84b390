/*
 * Binds the activity_user_account_settins layout: a LinearLayout root holding a SuperTextView,
 * four EditTexts and a SmartRefreshLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves the six child IDs one after another in field order. On success the
 * private constructor stores them in final fields. When an ID has no view, the lookups stop and a
 * NullPointerException carries that ID's resource name, so no partly filled binding is returned.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

public final class ActivityUserAccountSettinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SuperTextView and SmartRefreshLayout come from libraries. The layout must declare those
   * classes, or subclasses, under btnOne and refreshLayout for the casts in bind to succeed.
   */
  @NonNull
  public final SuperTextView btnOne;

  /**
   * The four EditText fields are all required. The binding only keeps references to them and reads
   * or writes no text itself.
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way in, and bind calls it only after all six lookups returned
   * views.
   */
  private ActivityUserAccountSettinsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnOne, @NonNull EditText etAlipayAccount,
      @NonNull EditText etAlipayName, @NonNull EditText etBankAccount,
      @NonNull EditText etBankName, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountSettinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountSettinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. Passing parent anyway still lets the inflated root get
    // layout parameters built for that parent.
    View root = inflater.inflate(R.layout.activity_user_account_settins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountSettinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order: btnOne, then the four EditTexts, then refreshLayout. A missing
      // btnOne is reported even if later IDs are missing too, since the first break ends the
      // block.
      SuperTextView btnOne = (SuperTextView) rootView.findViewById(R.id.btnOne);
      if (btnOne == null) {
        id = R.id.btnOne;
        break missingId;
      }
      // Each EditText cast needs its element to be an EditText or subclass, or bind throws
      // ClassCastException instead of the missing-view exception.
      EditText etAlipayAccount = (EditText) rootView.findViewById(R.id.etAlipayAccount);
      if (etAlipayAccount == null) {
        id = R.id.etAlipayAccount;
        break missingId;
      }
      EditText etAlipayName = (EditText) rootView.findViewById(R.id.etAlipayName);
      if (etAlipayName == null) {
        id = R.id.etAlipayName;
        break missingId;
      }
      EditText etBankAccount = (EditText) rootView.findViewById(R.id.etBankAccount);
      if (etBankAccount == null) {
        id = R.id.etBankAccount;
        break missingId;
      }
      EditText etBankName = (EditText) rootView.findViewById(R.id.etBankName);
      if (etBankName == null) {
        id = R.id.etBankName;
        break missingId;
      }
      // refreshLayout is checked last, so its absence is reported only when btnOne and all four
      // EditTexts resolved.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      // The argument order must match the constructor's, since four neighbouring arguments share
      // the EditText type and a swap would still compile.
      return new ActivityUserAccountSettinsBinding((LinearLayout) rootView, btnOne, etAlipayAccount,
          etAlipayName, etBankAccount, etBankName, refreshLayout);
    }
    // getResourceName gives the full name of the failing ID, for example a message ending in
    // id/etBankName rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
