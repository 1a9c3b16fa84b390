/*
 * Binds the activity_child_pwd_set layout, a LinearLayout root holding a SplitEditTextView and two
 * TextViews, to typed fields. Both inflate overloads end in bind, which looks up each required id
 * in turn and either builds the binding or throws, naming the first id it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.widget.SplitEditTextView;

/**
 * The page in which the user sets the password
 */
public final class ActivityChildPwdSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SplitEditTextView splitEdit;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvPwdTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private ActivityChildPwdSetBinding(@NonNull LinearLayout rootView,
      @NonNull SplitEditTextView splitEdit, @NonNull TextView tvBottom,
      @NonNull TextView tvPwdTitle) {
    this.rootView = rootView;
    this.splitEdit = splitEdit;
    this.tvBottom = tvBottom;
    this.tvPwdTitle = tvPwdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the inflated LinearLayout
    // rather than the parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_child_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildPwdSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which the code after the
    // block turns into a resource name for the message. For example, if tvBottom is absent, its
    // name is reported and tvPwdTitle is never searched.
    missingId: {
      id = R.id.splitEdit;
      SplitEditTextView splitEdit = rootView.findViewById(id);
      if (splitEdit == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvPwdTitle;
      TextView tvPwdTitle = rootView.findViewById(id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChildPwdSetBinding((LinearLayout) rootView, splitEdit, tvBottom,
          tvPwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
