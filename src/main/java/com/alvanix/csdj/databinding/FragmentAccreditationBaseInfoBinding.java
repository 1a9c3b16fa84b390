/*
 * Binds the fragment_accreditation_base_info layout to typed fields under a NestedScrollView root.
 * The fields are a submit button, a policy check box, a policy text view, three EditTexts and two
 * UploadIdCardImageView instances. inflate creates the view tree and passes it to bind, and a
 * fragment can also call bind on a view it already holds. bind resolves the eight children in a
 * fixed order and builds the object only when every one is found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.UploadIdCardImageView;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.fragment_accreditation_base_info
 */
public final class FragmentAccreditationBaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. bind casts to this type after all lookups, so a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etUserIDCardNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Found by id like the platform widgets. The assignment requires the view under this id to be an
   * UploadIdCardImageView or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final UploadIdCardImageView uploadIdCardBack;

  @NonNull
  public final UploadIdCardImageView uploadIdCardFront;

  /**
   * Private, so only bind creates instances. The three EditText arguments share a type, so their
   * order here and in the call from bind must stay in step, or fields would point at the wrong
   * inputs without a compile error.
   */
  private FragmentAccreditationBaseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox cbPolicy, @NonNull EditText etAlipayAccount,
      @NonNull EditText etUserIDCardNumber, @NonNull EditText etUserName, @NonNull TextView tvPolicy,
      @NonNull UploadIdCardImageView uploadIdCardBack,
      @NonNull UploadIdCardImageView uploadIdCardFront) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbPolicy = cbPolicy;
    this.etAlipayAccount = etAlipayAccount;
    this.etUserIDCardNumber = etUserIDCardNumber;
    this.etUserName = etUserName;
    this.tvPolicy = tvPolicy;
    this.uploadIdCardBack = uploadIdCardBack;
    this.uploadIdCardFront = uploadIdCardFront;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccreditationBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccreditationBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent used only for layout parameters. addView then attaches
    // if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accreditation_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccreditationBaseInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    // Example: if btnSubmit, cbPolicy and etAlipayAccount are found but etUserIDCardNumber is not,
    // id holds R.id.etUserIDCardNumber when the block exits. The later five lookups are skipped,
    // and the exception names that id.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.etAlipayAccount;
      EditText etAlipayAccount = rootView.findViewById(id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.etUserIDCardNumber;
      EditText etUserIDCardNumber = rootView.findViewById(id);
      if (etUserIDCardNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.uploadIdCardBack;
      UploadIdCardImageView uploadIdCardBack = rootView.findViewById(id);
      if (uploadIdCardBack == null) {
        break missingId;
      }

      id = R.id.uploadIdCardFront;
      UploadIdCardImageView uploadIdCardFront = rootView.findViewById(id);
      if (uploadIdCardFront == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The arguments are passed in the
      // constructor's parameter order.
      return new FragmentAccreditationBaseInfoBinding((NestedScrollView) rootView, btnSubmit,
          cbPolicy, etAlipayAccount, etUserIDCardNumber, etUserName, tvPolicy, uploadIdCardBack,
          uploadIdCardFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
