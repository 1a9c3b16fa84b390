/*
 * Gives typed, final references to the thirteen ID-bearing views of the activity_open_vip layout
 * and to its LinearLayout root, so calling code reaches them without its own lookups. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called alone on a tree
 * that is already inflated. bind looks up each view by ID in a fixed order, fails on the first one
 * missing, and hands the full set to the private constructor; after that the object does no
 * further lookups.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbWeChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RelativeLayout rlRadio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull CircleImageView ivAvatar, @NonNull FrameLayout llContent,
      @NonNull RadioButton rbAliPay, @NonNull RadioButton rbWeChat, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgPay, @NonNull RelativeLayout rlRadio, @NonNull TextView tvDescription,
      @NonNull TextView tvFlag, @NonNull TextView tvName, @NonNull TextView tvNodata,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.rbAliPay = rbAliPay;
    this.rbWeChat = rbWeChat;
    this.recyclerView = recyclerView;
    this.rgPay = rgPay;
    this.rlRadio = rlRadio;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvNodata = tvNodata;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // rather than the layout's root, and bind needs the root; a non-null parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so on leaving this block id names the
    // missing view; lookups stop at the first gap, so a layout lacking several views reports only
    // the earliest in this order.
    missingId: {
      id = R.id.btn_open;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class throws ClassCastException on assignment instead of reaching the null check.
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgPay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rl_radio;
      RelativeLayout rlRadio = rootView.findViewById(id);
      if (rlRadio == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = rootView.findViewById(id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; passing bind a view of another class
      // throws ClassCastException here.
      return new ActivityOpenVipBinding((LinearLayout) rootView, btnOpen, ivAvatar, llContent,
          rbAliPay, rbWeChat, recyclerView, rgPay, rlRadio, tvDescription, tvFlag, tvName,
          tvNodata, tvVipStatus);
    }
    // Example: with btn_open found but iv_avatar absent, id still holds R.id.iv_avatar, and the
    // message ends in id/iv_avatar after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
