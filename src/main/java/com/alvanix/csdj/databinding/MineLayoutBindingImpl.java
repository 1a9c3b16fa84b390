/*
 * Concrete mine_layout binding with no bound variables: the constructor collects the views into an
 * array, passes them to MineLayoutBinding and schedules one rebind. The dirty-flag methods only
 * record that a rebind is pending and clear it when executeBindings runs, which sets no view
 * values.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.views.CircleImageView;

public class MineLayoutBindingImpl extends MineLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array filled by mapBindings; for example
   * nav_settings goes to slot 1, which the private constructor casts to ImageView and passes as
   * navSettings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nav_settings, 1);
    sViewsWithIds.put(R.id.tvMsg, 2);
    sViewsWithIds.put(R.id.tvMark, 3);
    sViewsWithIds.put(R.id.tvDownload, 4);
    sViewsWithIds.put(R.id.tvCharge, 5);
    sViewsWithIds.put(R.id.tv_action_center, 6);
    sViewsWithIds.put(R.id.tabSegment, 7);
    sViewsWithIds.put(R.id.contentViewPager, 8);
    sViewsWithIds.put(R.id.iv_head, 9);
    sViewsWithIds.put(R.id.tv_nickname, 10);
    sViewsWithIds.put(R.id.tv_vip, 11);
    sViewsWithIds.put(R.id.ll_guangzhu, 12);
  }

  @NonNull
  private final FrameLayout rootFrame;

  public MineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: slot 0 holds the root FrameLayout and slots 1 to 12 hold the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (QMUIViewPager) bindings[8]
        , (CircleImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[1]
        , (QMUITabSegment) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    // Clears the tag on the root frame after mapping; setRootTag then marks root as owned by this
    // binding.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 1 marks a pending rebind; requestRebind then asks for executeBindings to run.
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
      // No variables exist, so any id is accepted and nothing is stored.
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

  // all bits set until the first invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
