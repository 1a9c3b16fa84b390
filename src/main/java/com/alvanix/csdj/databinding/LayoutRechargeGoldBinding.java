/*
 * Inflates and binds the gold-recharge layout, which has a RelativeLayout root. The two inflate
 * overloads build the tree from R.layout.layout_recharge_gold and hand the root to bind. bind
 * resolves sixteen child views by id, one after another, and stops at the first that findViewById
 * cannot find. The private constructor then stores them all in public final fields for callers to
 * read. The root itself is exposed twice: through getRoot via rootView_, and through the public
 * field rootView.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutRechargeGoldBinding implements ViewBinding {
  /**
   * Backing field for getRoot(). It is set from the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout layoutCharge;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbWeChat;

  @NonNull
  public final RadioGroup rgPay;

  /**
   * bind fills this by casting the root view, not by a findViewById lookup, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvGoldTotal;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvkefu;

  /**
   * Only bind calls this constructor, after each lookup has returned non-null, so every field is
   * non-null once the constructor returns.
   */
  private LayoutRechargeGoldBinding(@NonNull RelativeLayout rootView_, @NonNull EditText etCount,
      @NonNull FrameLayout flFollow, @NonNull ImageButton ibtnToolbarBack,
      @NonNull ImageView ivFollow, @NonNull LinearLayout layoutCharge,
      @NonNull LinearLayout layoutTop, @NonNull RadioButton rbAliPay,
      @NonNull RadioButton rbWeChat, @NonNull RadioGroup rgPay, @NonNull RelativeLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvFlag, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvGoldTotal, @NonNull TextView tvPay, @NonNull TextView tvTips,
      @NonNull TextView tvkefu) {
    this.rootView_ = rootView_;
    this.etCount = etCount;
    this.flFollow = flFollow;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ivFollow = ivFollow;
    this.layoutCharge = layoutCharge;
    this.layoutTop = layoutTop;
    this.rbAliPay = rbAliPay;
    this.rbWeChat = rbWeChat;
    this.rgPay = rgPay;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvFlag = tvFlag;
    this.tvFollowStatus = tvFollowStatus;
    this.tvGoldTotal = tvGoldTotal;
    this.tvPay = tvPay;
    this.tvTips = tvTips;
    this.tvkefu = tvkefu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutRechargeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so its layout params match the parent.
    // With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_recharge_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and id is reassigned before each one. For example, if
    // etCount is found but R.id.fl_follow is not, id still holds R.id.fl_follow at the break, so
    // the exception names that resource.
    missingId: {
      id = R.id.etCount;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = rootView.findViewById(id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layoutCharge;
      LinearLayout layoutCharge = rootView.findViewById(id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rbAliPay;
      RadioButton rbAliPay = rootView.findViewById(id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rbWeChat;
      RadioButton rbWeChat = rootView.findViewById(id);
      if (rbWeChat == null) {
        break missingId;
      }

      id = R.id.rgPay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If the layout root is not a RelativeLayout, a
      // ClassCastException is thrown before the remaining lookups run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = rootView.findViewById(id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvGoldTotal;
      TextView tvGoldTotal = rootView.findViewById(id);
      if (tvGoldTotal == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvkefu;
      TextView tvkefu = rootView.findViewById(id);
      if (tvkefu == null) {
        break missingId;
      }

      // The root is passed twice: first as the getRoot() backing field, then as the public
      // rootView field. Both slots receive the same instance.
      return new LayoutRechargeGoldBinding((RelativeLayout) rootView, etCount, flFollow,
          ibtnToolbarBack, ivFollow, layoutCharge, layoutTop, rbAliPay, rbWeChat, rgPay,
          rootView_, tvCount, tvFlag, tvFollowStatus, tvGoldTotal, tvPay, tvTips, tvkefu);
    }
    // Reached only through a break. The name of the last id assigned goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
