/*
 * Binds the activity_my_friend layout to a binding holding seventeen child views under a
 * LinearLayout root: two ImageViews, an HLYRecyclerView and fourteen TextViews. Either inflate
 * overload builds the tree and passes its root to bind, which looks up each id in the order the
 * fields are declared. The first id that findViewById cannot resolve ends the search and is
 * reported by name in a NullPointerException. Otherwise all seventeen views go to the private
 * constructor, whose parameter order must match the argument list in bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class ActivityMyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailTips;

  @NonNull
  public final ImageView ivReturnTips;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvDetailTips;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvReturnCurrentMonth;

  @NonNull
  public final TextView tvReturnTips;

  @NonNull
  public final TextView tvReturnToDayAdd;

  @NonNull
  public final TextView tvReturnTotal;

  @NonNull
  public final TextView tvReturnYesterDayAdd;

  @NonNull
  public final TextView tvShengQian;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvToDayAdd;

  @NonNull
  public final TextView tvYesterDayAdd;

  @NonNull
  public final TextView tvZhiMai;

  /**
   * Fourteen of these parameters share the TextView type, so the compiler cannot catch two of them
   * being swapped. The names here and in bind's call must line up position by position.
   */
  private ActivityMyFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetailTips,
      @NonNull ImageView ivReturnTips, @NonNull HLYRecyclerView recyclerView,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvDetailTips,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvPersonCount,
      @NonNull TextView tvReturnCurrentMonth, @NonNull TextView tvReturnTips,
      @NonNull TextView tvReturnToDayAdd, @NonNull TextView tvReturnTotal,
      @NonNull TextView tvReturnYesterDayAdd, @NonNull TextView tvShengQian,
      @NonNull TextView tvTheme, @NonNull TextView tvToDayAdd, @NonNull TextView tvYesterDayAdd,
      @NonNull TextView tvZhiMai) {
    this.rootView = rootView;
    this.ivDetailTips = ivDetailTips;
    this.ivReturnTips = ivReturnTips;
    this.recyclerView = recyclerView;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDetailTips = tvDetailTips;
    this.tvDetailTitle = tvDetailTitle;
    this.tvPersonCount = tvPersonCount;
    this.tvReturnCurrentMonth = tvReturnCurrentMonth;
    this.tvReturnTips = tvReturnTips;
    this.tvReturnToDayAdd = tvReturnToDayAdd;
    this.tvReturnTotal = tvReturnTotal;
    this.tvReturnYesterDayAdd = tvReturnYesterDayAdd;
    this.tvShengQian = tvShengQian;
    this.tvTheme = tvTheme;
    this.tvToDayAdd = tvToDayAdd;
    this.tvYesterDayAdd = tvYesterDayAdd;
    this.tvZhiMai = tvZhiMai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, which is the same view that inflate
    // produced.
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately, so
    // the value returned here is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after the block, so there it names the
    // view whose lookup failed. If a layout lacks both tvTheme and tvZhiMai, the error reports
    // tvTheme, because its lookup comes first.
    missingId: {
      id = R.id.ivDetailTips;
      // findViewById searches the whole tree under rootView, so ivDetailTips and the other views
      // may sit inside nested containers. Its generic return type casts the view to each declared
      // field type.
      ImageView ivDetailTips = rootView.findViewById(id);
      if (ivDetailTips == null) {
        break missingId;
      }

      id = R.id.ivReturnTips;
      ImageView ivReturnTips = rootView.findViewById(id);
      if (ivReturnTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvDetailTips;
      TextView tvDetailTips = rootView.findViewById(id);
      if (tvDetailTips == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonCount;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tvReturnCurrentMonth;
      TextView tvReturnCurrentMonth = rootView.findViewById(id);
      if (tvReturnCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvReturnTips;
      TextView tvReturnTips = rootView.findViewById(id);
      if (tvReturnTips == null) {
        break missingId;
      }

      id = R.id.tvReturnToDayAdd;
      TextView tvReturnToDayAdd = rootView.findViewById(id);
      if (tvReturnToDayAdd == null) {
        break missingId;
      }

      id = R.id.tvReturnTotal;
      TextView tvReturnTotal = rootView.findViewById(id);
      if (tvReturnTotal == null) {
        break missingId;
      }

      id = R.id.tvReturnYesterDayAdd;
      TextView tvReturnYesterDayAdd = rootView.findViewById(id);
      if (tvReturnYesterDayAdd == null) {
        break missingId;
      }

      id = R.id.tvShengQian;
      TextView tvShengQian = rootView.findViewById(id);
      if (tvShengQian == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvToDayAdd;
      TextView tvToDayAdd = rootView.findViewById(id);
      if (tvToDayAdd == null) {
        break missingId;
      }

      id = R.id.tvYesterDayAdd;
      TextView tvYesterDayAdd = rootView.findViewById(id);
      if (tvYesterDayAdd == null) {
        break missingId;
      }

      id = R.id.tvZhiMai;
      TextView tvZhiMai = rootView.findViewById(id);
      if (tvZhiMai == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. Reaching this line
      // means all seventeen lookups returned non-null views.
      return new ActivityMyFriendBinding((LinearLayout) rootView, ivDetailTips, ivReturnTips,
          recyclerView, tvCurrentMonth, tvDetailTips, tvDetailTitle, tvPersonCount,
          tvReturnCurrentMonth, tvReturnTips, tvReturnToDayAdd, tvReturnTotal, tvReturnYesterDayAdd,
          tvShengQian, tvTheme, tvToDayAdd, tvYesterDayAdd, tvZhiMai);
    }
    // getResourceName expands the int id into its resource name, so the message identifies the
    // view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
