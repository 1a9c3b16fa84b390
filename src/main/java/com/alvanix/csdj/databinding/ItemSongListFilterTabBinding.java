/*
 * Binds the item_song_list_filter_tab layout, whose root is itself the TextView exposed as
 * tvTitle, so no child lookup is needed. Both inflate overloads end in bind, which only
 * null-checks and casts.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemSongListFilterTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * When built by bind, rootView and tvTitle refer to the same TextView.
   */
  private ItemSongListFilterTabBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song_list_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListFilterTabBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with "rootView" as the message, because casting null
    // succeeds in Java and would otherwise let null into the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemSongListFilterTabBinding((TextView) rootView, tvTitle);
  }
}
