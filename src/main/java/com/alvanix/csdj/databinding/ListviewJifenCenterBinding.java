/*
 * Wraps an inflated listview_jifen_center layout, a LinearLayout root holding one LinearLayout and
 * three TextViews, as final typed fields. Both inflate methods build the tree and pass its root to
 * bind. bind looks up the four children by ID in a fixed order and creates an instance only when
 * all are present; otherwise it throws NullPointerException naming the first missing ID.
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

public final class ListviewJifenCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemJinrituijian;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null.
   */
  private ListviewJifenCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemJinrituijian, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llItemJinrituijian = llItemJinrituijian;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJifenCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJifenCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root is inflated against it, but attachToRoot is always false.
    // Adding happens below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_jifen_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJifenCenterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_item_jinrituijian;
      LinearLayout llItemJinrituijian = rootView.findViewById(id);
      if (llItemJinrituijian == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListviewJifenCenterBinding((LinearLayout) rootView, llItemJinrituijian, tvCount,
          tvName, tvTime);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if tv_count is
    // absent, id is R.id.tv_count and the message ends with a name of the form
    // package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
