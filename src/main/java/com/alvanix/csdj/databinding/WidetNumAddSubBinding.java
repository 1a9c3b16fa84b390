/*
 * Wraps the widet_num_add_sub layout: add and subtract Buttons around a number TextView in a
 * LinearLayout root. inflate creates the layout and passes it to bind, which finds the three
 * children by id and throws, naming the first one missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class WidetNumAddSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSub;

  /**
   * Declared as TextView, so any TextView subclass in the layout satisfies bind, including an
   * EditText.
   */
  @NonNull
  public final TextView etxtNum;

  private WidetNumAddSubBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSub, @NonNull TextView etxtNum) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSub = btnSub;
    this.etxtNum = etxtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidetNumAddSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidetNumAddSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation by addView, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widet_num_add_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidetNumAddSubBinding bind(@NonNull View rootView) {
    // Set before every lookup so the code after the labelled block knows which id failed; with
    // btn_add present but btn_sub absent, it holds btn_sub.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      Button btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.etxt_num;
      TextView etxtNum = rootView.findViewById(id);
      if (etxtNum == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new WidetNumAddSubBinding((LinearLayout) rootView, btnAdd, btnSub, etxtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
