/*
 * Binds the eight views of the activity_set_psd layout under a ConstraintLayout root: two EditText
 * fields, three ImageViews, two LinearLayout containers and a TextView. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the given parent, then hand it to
 * bind. bind resolves each ID in turn and builds the instance only when all eight exist, which is
 * what lets every public field carry @NonNull. Unlike the other bindings here, which use
 * LinearLayout, the root type is ConstraintLayout, so getRoot and the cast in bind use that type.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivitySetPsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConfirmPsd;

  @NonNull
  public final EditText etNewPsd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmPsd;

  @NonNull
  public final ImageView ivNewPsd;

  @NonNull
  public final LinearLayout llConfirmPsd;

  @NonNull
  public final LinearLayout llNewPsd;

  @NonNull
  public final TextView tvSubmit;

  private ActivitySetPsdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etConfirmPsd,
      @NonNull EditText etNewPsd, @NonNull ImageView ivBack, @NonNull ImageView ivConfirmPsd,
      @NonNull ImageView ivNewPsd, @NonNull LinearLayout llConfirmPsd,
      @NonNull LinearLayout llNewPsd, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPsd = etConfirmPsd;
    this.etNewPsd = etNewPsd;
    this.ivBack = ivBack;
    this.ivConfirmPsd = ivConfirmPsd;
    this.ivNewPsd = ivNewPsd;
    this.llConfirmPsd = llConfirmPsd;
    this.llNewPsd = llNewPsd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params; the caller places getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attaching is left to the next step so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_set_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPsdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // id is updated before each lookup so that, on a break, it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.etConfirmPsd;
      EditText etConfirmPsd = rootView.findViewById(id);
      if (etConfirmPsd == null) {
        break missingId;
      }

      id = R.id.etNewPsd;
      EditText etNewPsd = rootView.findViewById(id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConfirmPsd;
      ImageView ivConfirmPsd = rootView.findViewById(id);
      if (ivConfirmPsd == null) {
        break missingId;
      }

      id = R.id.ivNewPsd;
      ImageView ivNewPsd = rootView.findViewById(id);
      if (ivNewPsd == null) {
        break missingId;
      }

      id = R.id.llConfirmPsd;
      LinearLayout llConfirmPsd = rootView.findViewById(id);
      if (llConfirmPsd == null) {
        break missingId;
      }

      id = R.id.llNewPsd;
      LinearLayout llNewPsd = rootView.findViewById(id);
      if (llNewPsd == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; if the layout's top element changes type, this
      // throws ClassCastException, and the field and getRoot types would have to change with it.
      return new ActivitySetPsdBinding((ConstraintLayout) rootView, etConfirmPsd, etNewPsd, ivBack,
          ivConfirmPsd, ivNewPsd, llConfirmPsd, llNewPsd, tvSubmit);
    }
    // getResourceName turns the int ID into a package:type/entry name for the message, e.g. a
    // missing tvSubmit yields text ending in id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
