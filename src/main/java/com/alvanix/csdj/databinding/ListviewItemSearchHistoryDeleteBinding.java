/*
 * Like the search-history item binding, but with an extra iv_delete ImageView, which is looked up
 * first. inflate inflates R.layout.listview_item_search_history_delete and calls bind. bind checks
 * three ids in order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so a layout lacking iv_delete fails even if
 * the other two views exist.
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

public final class ListviewItemSearchHistoryDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView searchHistoryIv;

  @NonNull
  public final TextView searchHistoryTv;

  private ListviewItemSearchHistoryDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView searchHistoryIv,
      @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.searchHistoryIv = searchHistoryIv;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when requested, so the result is the
    // layout root and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.listview_item_search_history_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemSearchHistoryDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup; for example, with iv_delete present but search_history_tv
    // missing, the break leaves id at search_history_tv.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new ListviewItemSearchHistoryDeleteBinding((RelativeLayout) rootView, ivDelete,
          searchHistoryIv, searchHistoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
