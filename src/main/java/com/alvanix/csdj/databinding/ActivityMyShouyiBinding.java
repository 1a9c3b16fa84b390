/*
 * Binds the views of the activity_my_shouyi layout, whose root is a LinearLayout, to typed final
 * fields. An inflate overload creates the layout and passes its root to bind, or a caller can pass
 * an already inflated view to bind directly. bind looks up each child by id and hands them all to
 * the private constructor, so a returned binding never holds a null field. If any child is absent,
 * bind throws a NullPointerException that names that view's resource instead of returning a
 * partial binding. getRoot gives back the same root view that bind received.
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

import com.coorchice.library.SuperTextView;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class ActivityMyShouyiBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind fills it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnFetch;

  @NonNull
  public final SuperTextView btnTips;

  @NonNull
  public final ImageView ivDetailTips;

  @NonNull
  public final ImageView ivFetchMoneyTips;

  /**
   * This view is not looked up by id. bind stores the root view itself here, so this field and
   * rootView hold the same object.
   */
  @NonNull
  public final LinearLayout ivPostersLayout;

  @NonNull
  public final ImageView ivTotalTips;

  @NonNull
  public final LinearLayout llFetchMoneyTitle;

  @NonNull
  public final LinearLayout llTotalTitle;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final TextView tvDetailTips;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvFetchMoney;

  @NonNull
  public final TextView tvFetchMoneyTitle;

  @NonNull
  public final TextView tvLeiJiYongJin;

  @NonNull
  public final TextView tvLeiJiYongJinValue;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final View viewOne;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null when
   * it is stored.
   */
  private ActivityMyShouyiBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnFetch,
      @NonNull SuperTextView btnTips, @NonNull ImageView ivDetailTips,
      @NonNull ImageView ivFetchMoneyTips, @NonNull LinearLayout ivPostersLayout,
      @NonNull ImageView ivTotalTips, @NonNull LinearLayout llFetchMoneyTitle,
      @NonNull LinearLayout llTotalTitle, @NonNull HLYRecyclerView recyclerView,
      @NonNull TextView tvDetailTips, @NonNull TextView tvDetailTitle, @NonNull TextView tvFetchMoney,
      @NonNull TextView tvFetchMoneyTitle, @NonNull TextView tvLeiJiYongJin,
      @NonNull TextView tvLeiJiYongJinValue, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTitle, @NonNull View viewOne) {
    this.rootView = rootView;
    this.btnFetch = btnFetch;
    this.btnTips = btnTips;
    this.ivDetailTips = ivDetailTips;
    this.ivFetchMoneyTips = ivFetchMoneyTips;
    this.ivPostersLayout = ivPostersLayout;
    this.ivTotalTips = ivTotalTips;
    this.llFetchMoneyTitle = llFetchMoneyTitle;
    this.llTotalTitle = llTotalTitle;
    this.recyclerView = recyclerView;
    this.tvDetailTips = tvDetailTips;
    this.tvDetailTitle = tvDetailTitle;
    this.tvFetchMoney = tvFetchMoney;
    this.tvFetchMoneyTitle = tvFetchMoneyTitle;
    this.tvLeiJiYongJin = tvLeiJiYongJin;
    this.tvLeiJiYongJinValue = tvLeiJiYongJinValue;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityMyShouyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added to parent
   * afterwards if asked. This way bind runs on the layout's own root and not on parent. Passing
   * parent still lets the inflater build layout params for it. If attachToParent is true, parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMyShouyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_shouyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, from btnFetch first to viewOne last, and writes each id
   * into id before its lookup. A null result breaks out of the labeled block while id still holds
   * that view's id. For example, if btnTips and tvTotal were both missing, the checks stop at
   * btnTips and the message names only btnTips.
   */
  @NonNull
  public static ActivityMyShouyiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnFetch;
      SuperTextView btnFetch = rootView.findViewById(id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btnTips;
      SuperTextView btnTips = rootView.findViewById(id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.ivDetailTips;
      ImageView ivDetailTips = rootView.findViewById(id);
      if (ivDetailTips == null) {
        break missingId;
      }

      id = R.id.ivFetchMoneyTips;
      ImageView ivFetchMoneyTips = rootView.findViewById(id);
      if (ivFetchMoneyTips == null) {
        break missingId;
      }

      // Taken from the root rather than from findViewById, so this step can never take the
      // missing-view exit. The cast throws ClassCastException if the root is some other view type.
      LinearLayout ivPostersLayout = (LinearLayout) rootView;

      id = R.id.ivTotalTips;
      ImageView ivTotalTips = rootView.findViewById(id);
      if (ivTotalTips == null) {
        break missingId;
      }

      id = R.id.llFetchMoneyTitle;
      LinearLayout llFetchMoneyTitle = rootView.findViewById(id);
      if (llFetchMoneyTitle == null) {
        break missingId;
      }

      id = R.id.llTotalTitle;
      LinearLayout llTotalTitle = rootView.findViewById(id);
      if (llTotalTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tvFetchMoney;
      TextView tvFetchMoney = rootView.findViewById(id);
      if (tvFetchMoney == null) {
        break missingId;
      }

      id = R.id.tvFetchMoneyTitle;
      TextView tvFetchMoneyTitle = rootView.findViewById(id);
      if (tvFetchMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvLeiJiYongJin;
      TextView tvLeiJiYongJin = rootView.findViewById(id);
      if (tvLeiJiYongJin == null) {
        break missingId;
      }

      id = R.id.tvLeiJiYongJinValue;
      TextView tvLeiJiYongJinValue = rootView.findViewById(id);
      if (tvLeiJiYongJinValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, because any break skips straight past
      // this return.
      return new ActivityMyShouyiBinding((LinearLayout) rootView, btnFetch, btnTips, ivDetailTips,
          ivFetchMoneyTips, ivPostersLayout, ivTotalTips, llFetchMoneyTitle, llTotalTitle,
          recyclerView, tvDetailTips, tvDetailTitle, tvFetchMoney, tvFetchMoneyTitle, tvLeiJiYongJin,
          tvLeiJiYongJinValue, tvTotal, tvTotalTitle, viewOne);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
