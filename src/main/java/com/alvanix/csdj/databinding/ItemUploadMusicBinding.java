/*
 * Data-binding class for item_upload_music that exposes its six identified views as final fields;
 * ItemUploadMusicBindingImpl is the concrete subclass that supplies them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads go through
 * ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public abstract class ItemUploadMusicBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * The views are stored after super returns, so they are set before any subclass constructor code
   * runs.
   */
  protected ItemUploadMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, FrameLayout flLeft, RelativeLayout rlGroup, TextView tvGequ,
      TextView tvName, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.flLeft = flLeft;
    this.rlGroup = rlGroup;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to inflateInternal and depends on the attachToRoot flag. The layout id
    // fixes which layout is inflated.
    return ViewDataBinding.<ItemUploadMusicBinding>inflateInternal(inflater, R.layout.item_upload_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<ItemUploadMusicBinding>inflateInternal(inflater, R.layout.item_upload_music, null, false, component);
  }

  public static ItemUploadMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id of item_upload_music. The cast assumes the view
    // was inflated from that layout.
    return (ItemUploadMusicBinding)bind(component, view, R.layout.item_upload_music);
  }
}
