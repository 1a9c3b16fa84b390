/*
 * Builds the concrete binding for fragment_tab_music_stock by mapping the inflated tree into an
 * eight-slot array and passing each slot to the parent constructor. Slot 0 is the root
 * LinearLayout. Slot 1, when present, is bound through SystemCustomToolbarBackTitleMainBinding,
 * and slots 2 to 7 follow the ID table. With no variables or observable fields, the dirty flag
 * only records whether a rebind is pending.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public class FragmentTabMusicStockBindingImpl extends FragmentTabMusicStockBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;
  /**
   * Maps view IDs to slots 2 through 7 of the bindings array. The constructor reads those same
   * slots, so the two must change together.
   */
  private static final SparseIntArray sViewsWithIds=new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_toolbar_title, 3);
    sViewsWithIds.put(R.id.ibtn_toolbar_desc, 4);
    sViewsWithIds.put(R.id.float_view, 5);
    sViewsWithIds.put(R.id.swiperefresh, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
  }
  @Nullable
  private final com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleMainBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentTabMusicStockBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one more than the highest slot index, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTabMusicStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[5]
      , (android.widget.ImageButton) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Slot 1 may be null, and in that case the included binding stays null.
    this.mboundView0 = bindings[1] != null ? com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleMainBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and requests a first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending state collapses to the single bit 0x1, because this layout has no other
        // flags to track.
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
      // No variable IDs are checked, so any id and value report success without changing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all a rebind does here. After it runs, hasPendingBindings returns
        // false until invalidateAll is called again.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
