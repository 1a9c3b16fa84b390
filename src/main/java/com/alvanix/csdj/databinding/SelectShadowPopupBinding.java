/*
 * Gives typed access to the select_shadow_popup layout, which has two EditTexts, a LinearLayout
 * and two TextViews. Both inflate overloads inflate that layout and hand the result to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves each child by id in field
 * order, and the first missing one ends the search with a NullPointerException that names its id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class SelectShadowPopupBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEndPrice;

  @NonNull
  public final EditText etStartPrice;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private SelectShadowPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etEndPrice,
      @NonNull EditText etStartPrice, @NonNull LinearLayout llContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etEndPrice = etEndPrice;
    this.etStartPrice = etStartPrice;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.select_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectShadowPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // etEndPrice is resolved before etStartPrice only because lookups follow field order; the
      // order affects nothing but which id an error reports.
      id = R.id.etEndPrice;
      EditText etEndPrice = rootView.findViewById(id);
      if (etEndPrice == null) {
        break missingId;
      }

      id = R.id.etStartPrice;
      EditText etStartPrice = rootView.findViewById(id);
      if (etStartPrice == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // All five lookups passed, so every reference handed to the constructor is non-null.
      return new SelectShadowPopupBinding((LinearLayout) rootView, etEndPrice, etStartPrice,
          llContent, tvConfirm, tvReset);
    }
    // getResourceName expects an id that exists in the app's resources; here id is always one of
    // the R.id constants above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
