/*
 * Binds the activity_address_detail layout: a LinearLayout root holding three EditTexts, a Switch,
 * a RelativeLayout toolbar with two ImageButtons and a title, two more RelativeLayouts, and two
 * text views. Both inflate methods funnel into bind, which is the only caller of the private
 * constructor. bind looks up the twelve children in a fixed order and returns a binding only when
 * all twelve are found. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing one.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAddressDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind's cast makes a LinearLayout root a requirement of the
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Arguments follow the same order as the lookups in bind, and each is stored unchanged.
   */
  private ActivityAddressDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull EditText edPhone, @NonNull EditText etLocation, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageButton ibtnToolbarDesc, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlDelete, @NonNull Switch swDefault, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvArea, @NonNull TextView tvSave, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.edName = edName;
    this.edPhone = edPhone;
    this.etLocation = etLocation;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.rlArea = rlArea;
    this.rlDelete = rlDelete;
    this.swDefault = swDefault;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root. The parent, if any, only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    // Attaching happens here rather than in the inflater. A true flag requires a non-null parent,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // If a lookup finds nothing, the break leaves id at that lookup's value, which the throw below
    // reports.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are absent the message names the earliest
      // in this order, starting with edName.
      id = R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_desc;
      ImageButton ibtnToolbarDesc = rootView.findViewById(id);
      if (ibtnToolbarDesc == null) {
        break missingId;
      }

      id = R.id.rlArea;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.sw_default;
      // The declared type is android.widget.Switch, so the layout's view with this ID must be a
      // Switch or a subclass of it.
      Switch swDefault = rootView.findViewById(id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded. The root cast throws
      // ClassCastException if the layout's outer element is not a LinearLayout.
      return new ActivityAddressDetailBinding((LinearLayout) rootView, edName, edPhone, etLocation,
          ibtnToolbarBack, ibtnToolbarDesc, rlArea, rlDelete, swDefault, toolbar, tvArea, tvSave,
          tvToolbarTitle);
    }
    // The ID is converted to its resource name so the exception text is readable, for example the
    // sw_default entry when the switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
