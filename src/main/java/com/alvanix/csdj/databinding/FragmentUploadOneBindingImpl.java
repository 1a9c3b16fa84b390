/*
 * Binds a layout whose root is a LinearLayout and which holds one HLYRecyclerView. mapBindings
 * walks the tree once, putting the root in slot 0 and the view with R.id.recyclerView in slot 1,
 * and the constructor hands slot 1 to the base class. There are no variables, so the dirty flag
 * only marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public class FragmentUploadOneBindingImpl extends FragmentUploadOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found by
   * its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot number must stay below the 2 passed to mapBindings. A new id would need slot 2 and
    // a count of 3.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUploadOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus one for each id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentUploadOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields. The cast throws ClassCastException if the view is not
    // an HLYRecyclerView.
    super(bindingComponent, root, 0
        , (com.lnyp.recyclerview.HLYRecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
   * All ones until invalidateAll sets it to 1 in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
