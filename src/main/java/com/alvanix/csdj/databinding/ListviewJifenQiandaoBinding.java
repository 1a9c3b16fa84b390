/*
 * Wraps an inflated listview_jifen_qiandao layout whose LinearLayout root carries an ImageView and
 * two TextViews. bind looks up iv_check, tv_center and tv_time by ID and throws
 * NullPointerException naming the first one absent. llGroup needs no lookup because it is the root
 * itself.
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

import com.alvanix.csdj.R;

public final class ListviewJifenQiandaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same object that getRoot() returns, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTime;

  private ListviewJifenQiandaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llGroup, @NonNull TextView tvCenter, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llGroup = llGroup;
    this.tvCenter = tvCenter;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJifenQiandaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJifenQiandaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. Attaching happens only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.listview_jifen_qiandao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJifenQiandaoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // Taken straight from the root with no ID check, so it can never be the reported missing
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llGroup = (LinearLayout) rootView;

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListviewJifenQiandaoBinding((LinearLayout) rootView, ivCheck, llGroup, tvCenter,
          tvTime);
    }
    // id holds whichever of the three lookups failed; for example, it is R.id.tv_center when
    // iv_check exists but tv_center does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
