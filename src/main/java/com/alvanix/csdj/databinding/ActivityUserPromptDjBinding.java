/*
 * Wraps the inflated activity_user_prompt_dj layout with a select-all check box, an
 * HLYRecyclerView list, a SuperTextView confirm control and llBaseGroup, which is the root
 * LinearLayout under a second name. It has the same fields and the same lookup order as
 * ActivityUserPromptCateBinding and differs only in the layout it inflates. inflate builds the
 * tree and passes its root to bind, which throws at the first missing id and otherwise builds the
 * instance.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class ActivityUserPromptDjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Refers to the root view itself, so it and getRoot return one object.
   */
  @NonNull
  public final LinearLayout llBaseGroup;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvSelectOk;

  private ActivityUserPromptDjBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull LinearLayout llBaseGroup, @NonNull HLYRecyclerView recyclerView,
      @NonNull SuperTextView stvSelectOk) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.llBaseGroup = llBaseGroup;
    this.recyclerView = recyclerView;
    this.stvSelectOk = stvSelectOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPromptDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; the root is added by hand so that bind
   * always receives the layout's own root.
   */
  @NonNull
  public static ActivityUserPromptDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_prompt_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPromptDjBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup; a non-LinearLayout root throws
      // ClassCastException here, after cbAll but before recyclerView is examined.
      LinearLayout llBaseGroup = (LinearLayout) rootView;

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stvSelectOk;
      SuperTextView stvSelectOk = rootView.findViewById(id);
      if (stvSelectOk == null) {
        break missingId;
      }

      return new ActivityUserPromptDjBinding((LinearLayout) rootView, cbAll, llBaseGroup,
          recyclerView, stvSelectOk);
    }
    // The failed id becomes its package:type/entry name, so a missing recyclerView yields a
    // message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
