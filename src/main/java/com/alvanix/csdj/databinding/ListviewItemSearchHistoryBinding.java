/*
 * Binds the two children of R.layout.listview_item_search_history, an ImageView and a TextView
 * under a RelativeLayout root. inflate inflates the layout and passes it to bind. bind returns an
 * instance only if both ids are found, and otherwise throws a NullPointerException with the
 * missing id's name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ListviewItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchHistoryIv;

  @NonNull
  public final TextView searchHistoryTv;

  private ListviewItemSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchHistoryIv, @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.searchHistoryIv = searchHistoryIv;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; manual addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both ids are absent, only search_history_iv is reported, because the block exits on the
    // first null.
    missingId: {
      id = R.id.search_history_iv;
      ImageView searchHistoryIv = rootView.findViewById(id);
      if (searchHistoryIv == null) {
        break missingId;
      }

      id = R.id.search_history_tv;
      TextView searchHistoryTv = rootView.findViewById(id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; the same holds for roots passed to bind
      // directly.
      return new ListviewItemSearchHistoryBinding((RelativeLayout) rootView, searchHistoryIv,
          searchHistoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
