/*
 * Binds the views of the fragment_accreditation_service_info layout, whose root is a
 * NestedScrollView, to typed final fields. Both inflate overloads lead to bind. bind looks up
 * btnSubmit, clContent, etWorkYear, serviceGridLayout and tvLabel in that order and passes them,
 * with the root, to the private constructor. As a result, a returned instance never holds a null
 * field. If any of these views is missing from the layout, bind throws rather than returning a
 * partial binding.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class FragmentAccreditationServiceInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText etWorkYear;

  @NonNull
  public final GridView serviceGridLayout;

  @NonNull
  public final TextView tvLabel;

  private FragmentAccreditationServiceInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatEditText etWorkYear, @NonNull GridView serviceGridLayout,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.etWorkYear = etWorkYear;
    this.serviceGridLayout = serviceGridLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccreditationServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccreditationServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so this call returns the inflated root rather than
    // the parent, and bind gets the view it expects. Here parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accreditation_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccreditationServiceInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it on the first
    // view that was not found. Example: if btnSubmit is found but clContent is not, id ends as the
    // clContent id and the message names that resource.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etWorkYear;
      AppCompatEditText etWorkYear = rootView.findViewById(id);
      if (etWorkYear == null) {
        break missingId;
      }

      id = R.id.serviceGridLayout;
      GridView serviceGridLayout = rootView.findViewById(id);
      if (serviceGridLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentAccreditationServiceInfoBinding((NestedScrollView) rootView, btnSubmit,
          clContent, etWorkYear, serviceGridLayout, tvLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
