/*
 * Binds the activity_app_search layout: a LinearLayout root holding an ImageView, a RecyclerView,
 * two further LinearLayouts and two SuperTagGroup widgets. inflate builds the tree and delegates
 * to bind. bind resolves each id in a fixed order and keeps the found views in public final
 * fields, so a binding that exists never holds a null view. getRoot hands back the root
 * LinearLayout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jacksen.taggroup.SuperTagGroup;
import com.alvanix.csdj.R;

public final class ActivityAppSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final RecyclerView listviewResult;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final SuperTagGroup tagGroupHistory;

  @NonNull
  public final SuperTagGroup tagGroupHot;

  private ActivityAppSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearHistory, @NonNull RecyclerView listviewResult,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSearchHistory,
      @NonNull SuperTagGroup tagGroupHistory, @NonNull SuperTagGroup tagGroupHot) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.listviewResult = listviewResult;
    this.llMain = llMain;
    this.llSearchHistory = llSearchHistory;
    this.tagGroupHistory = tagGroupHistory;
    this.tagGroupHot = tagGroupHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while the false
    // flag leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.activity_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as an early exit. Each step stores its id before the lookup, so a
    // break leaves id naming the first required view that was not found, and the code after the
    // block turns that id into an error.
    missingId: {
      id = R.id.iv_clear_history;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but another class fails with ClassCastException rather than reaching the break.
      ImageView ivClearHistory = rootView.findViewById(id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.listview_result;
      RecyclerView listviewResult = rootView.findViewById(id);
      if (listviewResult == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_searchHistory;
      LinearLayout llSearchHistory = rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.tag_group_history;
      SuperTagGroup tagGroupHistory = rootView.findViewById(id);
      if (tagGroupHistory == null) {
        break missingId;
      }

      id = R.id.tag_group_hot;
      SuperTagGroup tagGroupHot = rootView.findViewById(id);
      if (tagGroupHot == null) {
        break missingId;
      }

      return new ActivityAppSearchBinding((LinearLayout) rootView, ivClearHistory, listviewResult,
          llMain, llSearchHistory, tagGroupHistory, tagGroupHot);
    }
    // Example: if ll_main is absent, id still holds R.id.ll_main, getResourceName yields its full
    // package:id/ll_main style name, and the message reports it; ll_searchHistory and the tag
    // groups are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
