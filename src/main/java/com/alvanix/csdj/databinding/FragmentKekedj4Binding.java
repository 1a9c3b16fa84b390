/*
 * Binds the fragment_kekedj4 layout, a LinearLayout root holding one required HLYRecyclerView with
 * ID main_view. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind, which finds the child or throws a NullPointerException naming main_view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class FragmentKekedj4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HLYRecyclerView mainView;

  private FragmentKekedj4Binding(@NonNull LinearLayout rootView,
      @NonNull HLYRecyclerView mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKekedj4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKekedj4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_kekedj4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKekedj4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_view;
      HLYRecyclerView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentKekedj4Binding((LinearLayout) rootView, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
