/*
 * Binds the fragment_accreditation_waiting layout, whose root is a LinearLayout, to a button, an
 * image and two text views. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all four are
 * present; otherwise it throws and names the missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentAccreditationWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivApprovalStatus;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvApprovalStatusDesc;

  private FragmentAccreditationWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivApprovalStatus,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvApprovalStatusDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivApprovalStatus = ivApprovalStatus;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvApprovalStatusDesc = tvApprovalStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccreditationWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the view is inflated detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccreditationWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind receives the layout root and
    // not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_accreditation_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccreditationWaitingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The lookup order btnSubmit, ivApprovalStatus, tvApprovalStatus, tvApprovalStatusDesc decides
    // which id is reported. For example, if both status text views are absent, only
    // tvApprovalStatus is named, because the break happens on the first miss.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivApprovalStatus;
      ImageView ivApprovalStatus = rootView.findViewById(id);
      if (ivApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvApprovalStatus;
      TextView tvApprovalStatus = rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvApprovalStatusDesc;
      TextView tvApprovalStatusDesc = rootView.findViewById(id);
      if (tvApprovalStatusDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new FragmentAccreditationWaitingBinding((LinearLayout) rootView, btnSubmit,
          ivApprovalStatus, tvApprovalStatus, tvApprovalStatusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
