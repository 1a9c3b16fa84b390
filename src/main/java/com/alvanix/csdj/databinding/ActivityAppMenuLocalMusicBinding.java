/*
 * Holds typed references into the activity_app_menu_local_music layout, whose root is a
 * LinearLayout holding one HLYRecyclerView. Callers get an instance through inflate, which builds
 * the view tree and hands it to bind, or by calling bind on a tree that is already inflated. bind
 * looks up fragment_list_rv and either builds the binding or throws.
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

public final class ActivityAppMenuLocalMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HLYRecyclerView fragmentListRv;

  private ActivityAppMenuLocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull HLYRecyclerView fragmentListRv) {
    this.rootView = rootView;
    this.fragmentListRv = fragmentListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMenuLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMenuLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_menu_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMenuLocalMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_list_rv;
      HLYRecyclerView fragmentListRv = rootView.findViewById(id);
      if (fragmentListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAppMenuLocalMusicBinding((LinearLayout) rootView, fragmentListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
