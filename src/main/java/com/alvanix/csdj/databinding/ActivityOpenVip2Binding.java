/*
 * Declares the data-binding base for the activity_open_vip2 layout: nineteen public view fields
 * that the protected constructor sets once, plus static inflate and bind entry points. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_open_vip2. bind
 * passes the view and the layout id to the inherited bind. The class is abstract, so a subclass
 * supplies the views through the constructor. Overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public abstract class ActivityOpenVip2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final FrameLayout llBottomContent;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llVipBg;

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
  public final TabLayout tabs;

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
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The nineteen view
   * arguments are stored in parameter order, one per field.
   */
  protected ActivityOpenVip2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOpen, CheckBox cbPolicy, CircleImageView ivAvatar,
      ImageView ivVipLogo, FrameLayout llBottomContent, FrameLayout llContent, LinearLayout llNoData,
      LinearLayout llVipBg, RadioButton rbAliPay, RadioButton rbWeChat, RecyclerView recyclerView,
      RadioGroup rgPay, RelativeLayout rlRadio, TabLayout tabs, TextView tvDescription,
      TextView tvFlag, TextView tvName, TextView tvNodata, TextView tvVipStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.cbPolicy = cbPolicy;
    this.ivAvatar = ivAvatar;
    this.ivVipLogo = ivVipLogo;
    this.llBottomContent = llBottomContent;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.llVipBg = llVipBg;
    this.rbAliPay = rbAliPay;
    this.rbWeChat = rbWeChat;
    this.recyclerView = recyclerView;
    this.rgPay = rgPay;
    this.rlRadio = rlRadio;
    this.tabs = tabs;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvNodata = tvNodata;
    this.tvVipStatus = tvVipStatus;
  }

  /**
   * Entry point that uses the default component from DataBindingUtil. Whether the result is added
   * to root depends on attachToRoot.
   */
  @NonNull
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the other overloads with a root argument delegate to. The layout
   * id is fixed to activity_open_vip2.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenVip2Binding>inflateInternal(inflater, R.layout.activity_open_vip2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, again using the default component.
   */
  @NonNull
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent path: it passes null and false to inflateInternal, so the view is never
    // attached here.
    return ViewDataBinding.<ActivityOpenVip2Binding>inflateInternal(inflater, R.layout.activity_open_vip2, null, false, component);
  }

  /**
   * Binds a view that is already inflated, rather than inflating a new one, using the default
   * component.
   */
  public static ActivityOpenVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenVip2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this type.
    // The layout id tells the data-binding library which binding to build for the view.
    return (ActivityOpenVip2Binding)bind(component, view, R.layout.activity_open_vip2);
  }
}
