/*
 * Binds the activity_close_app layout, an EditText and a SuperTextView under a LinearLayout root.
 * Inflation produces the view tree, and bind resolves the two ids in order, returning the binding
 * or throwing on the first one that is absent.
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

import com.alvanix.csdj.R;
import com.alvanix.ui.SuperTextView;

public final class ActivityCloseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SuperTextView tvNo;

  private ActivityCloseAppBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull SuperTextView tvNo) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a miss names exactly that id; editText is checked
    // before tv_no.
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // This SuperTextView is com.alvanix.ui.SuperTextView, not the com.coorchice.library class of
      // the same name used by the play screen binding.
      id = R.id.tv_no;
      SuperTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCloseAppBinding((LinearLayout) rootView, editText, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
