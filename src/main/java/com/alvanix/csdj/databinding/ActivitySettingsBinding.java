/*
 * Gives typed access to the activity_settings layout under a LinearLayout root: a Button, four
 * SwitchCompat toggles, twelve RelativeLayout rows and two SuperTextView items. A caller inflates
 * through inflate or binds an existing view through bind; either path ends in bind, which checks
 * all nineteen IDs in a fixed order before calling the private constructor. Construction happens
 * only after every lookup returns a view, so the public fields are final and never null once an
 * instance exists. Each switch field has a matching row field, e.g. rbtnNetwork and
 * rlSettingsNetwork, but the two are looked up independently as separate IDs.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.SuperTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final SwitchCompat rbtnNetwork;

  @NonNull
  public final SwitchCompat rbtnNetworkCache;

  @NonNull
  public final SwitchCompat rbtnSystemFloat;

  @NonNull
  public final SwitchCompat rbtnVip;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlChild;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlJunhengqi;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  @NonNull
  public final RelativeLayout rlSettingsNetwork;

  @NonNull
  public final RelativeLayout rlSettingsNetworkCache;

  @NonNull
  public final RelativeLayout rlSettingsSystemFloat;

  @NonNull
  public final RelativeLayout rlSettingsVip;

  @NonNull
  public final RelativeLayout rlShutdown;

  @NonNull
  public final RelativeLayout rlXieyi;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final SuperTextView tvClearCache;

  @NonNull
  public final SuperTextView tvClearPhoto;

  /**
   * Takes views already resolved by bind. The parameter order must match the argument list in
   * bind, because many parameters share the RelativeLayout type and a swapped pair would still
   * compile while pointing fields at the wrong rows.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull SwitchCompat rbtnNetwork, @NonNull SwitchCompat rbtnNetworkCache,
      @NonNull SwitchCompat rbtnSystemFloat, @NonNull SwitchCompat rbtnVip,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlChild,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlJunhengqi,
      @NonNull RelativeLayout rlPersonalInfo, @NonNull RelativeLayout rlSettingsNetwork,
      @NonNull RelativeLayout rlSettingsNetworkCache,
      @NonNull RelativeLayout rlSettingsSystemFloat, @NonNull RelativeLayout rlSettingsVip,
      @NonNull RelativeLayout rlShutdown, @NonNull RelativeLayout rlXieyi,
      @NonNull RelativeLayout rlYinsi, @NonNull SuperTextView tvClearCache,
      @NonNull SuperTextView tvClearPhoto) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rbtnNetwork = rbtnNetwork;
    this.rbtnNetworkCache = rbtnNetworkCache;
    this.rbtnSystemFloat = rbtnSystemFloat;
    this.rbtnVip = rbtnVip;
    this.rlAbout = rlAbout;
    this.rlChild = rlChild;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlJunhengqi = rlJunhengqi;
    this.rlPersonalInfo = rlPersonalInfo;
    this.rlSettingsNetwork = rlSettingsNetwork;
    this.rlSettingsNetworkCache = rlSettingsNetworkCache;
    this.rlSettingsSystemFloat = rlSettingsSystemFloat;
    this.rlSettingsVip = rlSettingsVip;
    this.rlShutdown = rlShutdown;
    this.rlXieyi = rlXieyi;
    this.rlYinsi = rlYinsi;
    this.tvClearCache = tvClearCache;
    this.tvClearPhoto = tvClearPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; it is the view to install as content or to add
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; with true the inflater
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Nineteen lookups run in the order below; the first missing ID ends the block, so later views
    // are never searched and only that one ID is reported.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rbtn_network;
      SwitchCompat rbtnNetwork = rootView.findViewById(id);
      if (rbtnNetwork == null) {
        break missingId;
      }

      id = R.id.rbtn_network_cache;
      SwitchCompat rbtnNetworkCache = rootView.findViewById(id);
      if (rbtnNetworkCache == null) {
        break missingId;
      }

      id = R.id.rbtn_system_float;
      SwitchCompat rbtnSystemFloat = rootView.findViewById(id);
      if (rbtnSystemFloat == null) {
        break missingId;
      }

      id = R.id.rbtn_vip;
      SwitchCompat rbtnVip = rootView.findViewById(id);
      if (rbtnVip == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_child;
      RelativeLayout rlChild = rootView.findViewById(id);
      if (rlChild == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = rootView.findViewById(id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_junhengqi;
      RelativeLayout rlJunhengqi = rootView.findViewById(id);
      if (rlJunhengqi == null) {
        break missingId;
      }

      id = R.id.rl_personal_info;
      RelativeLayout rlPersonalInfo = rootView.findViewById(id);
      if (rlPersonalInfo == null) {
        break missingId;
      }

      id = R.id.rl_settings_network;
      RelativeLayout rlSettingsNetwork = rootView.findViewById(id);
      if (rlSettingsNetwork == null) {
        break missingId;
      }

      id = R.id.rl_settings_network_cache;
      RelativeLayout rlSettingsNetworkCache = rootView.findViewById(id);
      if (rlSettingsNetworkCache == null) {
        break missingId;
      }

      id = R.id.rl_settings_system_float;
      RelativeLayout rlSettingsSystemFloat = rootView.findViewById(id);
      if (rlSettingsSystemFloat == null) {
        break missingId;
      }

      id = R.id.rl_settings_vip;
      RelativeLayout rlSettingsVip = rootView.findViewById(id);
      if (rlSettingsVip == null) {
        break missingId;
      }

      id = R.id.rl_shutdown;
      RelativeLayout rlShutdown = rootView.findViewById(id);
      if (rlShutdown == null) {
        break missingId;
      }

      id = R.id.rl_xieyi;
      RelativeLayout rlXieyi = rootView.findViewById(id);
      if (rlXieyi == null) {
        break missingId;
      }

      id = R.id.rl_yinsi;
      RelativeLayout rlYinsi = rootView.findViewById(id);
      if (rlYinsi == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      SuperTextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      // This is the last lookup; after it succeeds control returns from inside the block, so the
      // code after the block runs only on a break.
      id = R.id.tv_clear_photo;
      SuperTextView tvClearPhoto = rootView.findViewById(id);
      if (tvClearPhoto == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list exactly, which is the only thing
      // tying each looked-up view to its field.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, rbtnNetwork,
          rbtnNetworkCache, rbtnSystemFloat, rbtnVip, rlAbout, rlChild, rlDeleteAccount,
          rlJunhengqi, rlPersonalInfo, rlSettingsNetwork, rlSettingsNetworkCache,
          rlSettingsSystemFloat, rlSettingsVip, rlShutdown, rlXieyi, rlYinsi, tvClearCache,
          tvClearPhoto);
    }
    // If rl_yinsi is absent, the lookups from btn_logout through rl_xieyi succeed, id is left at
    // R.id.rl_yinsi, and the exception message ends with id/rl_yinsi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
