/*
 * Builds the concrete binding for fragment_tab_music_stock_container by mapping a one-slot
 * bindings array. Slot 0 is cast to FrameLayout and becomes flFirstContainer. With no variables or
 * observable fields, the dirty flag only records whether a rebind is pending.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTabMusicStockContainerBindingImpl extends FragmentTabMusicStockContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;
  /**
   * No ID table is supplied; the constructor reads only slot 0 of the one-slot array.
   */
  private static final SparseIntArray sViewsWithIds=null;

  public FragmentTabMusicStockContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentTabMusicStockContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the view's tag after mapping, before setRootTag tags the root with this binding.
    this.flFirstContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, which here only clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set until invalidateAll resets the flag to 0x1, and executeBindings then clears
   * it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
