/*
 * Binds a page layout holding a TabLayout, a ViewPager and four other views. mapBindings walks the
 * root's tree and fills seven slots from the id table. The constructor passes slots 1 to 6 to the
 * base class and keeps slot 0, the root. With no variables, binding reduces to a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

/**
 * The six view arguments given to the base class follow slot order, 1 to 6.
 */
public class ZhihuFragmentSecondPagerBindingImpl extends ZhihuFragmentSecondPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found by
   * its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slots must agree with the indexes read in the constructor: float_view is slot 1 and
    // viewPager is slot 6.
    sViewsWithIds.put(R.id.float_view, 1);
    sViewsWithIds.put(R.id.ibtn_toolbar_menu, 2);
    sViewsWithIds.put(R.id.llTopLayout, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ZhihuFragmentSecondPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus one for each id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ZhihuFragmentSecondPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's class in the layout: bindings[4] must be a Material
    // TabLayout and bindings[6] an androidx ViewPager.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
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
   * Starts as all ones; invalidateAll in the constructor sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
