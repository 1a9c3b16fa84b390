/*
 * Creates the binding for a layout whose root is a FrameLayout. mapBindings puts the root in slot
 * 0, and the constructor passes it to the base class; flGuanzhuContainer is then used as that
 * root. With no variables, the dirty flag only marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGuanzhuContainerBindingImpl extends FragmentGuanzhuContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped: the single slot holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentGuanzhuContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root only.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentGuanzhuContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException if the layout's root is not a FrameLayout; the 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // Clears the layout tag on the root before setRootTag stores this binding there.
    this.flGuanzhuContainer.setTag(null);
    setRootTag(root);
    // Leaves flag 1 set, so hasPendingBindings returns true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // No variables and no expressions: only the flags are cleared.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All ones at first, then 1 after the constructor's invalidateAll, and 0 after each
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
