/*
 * Binds the portrait play-detail layout. A static table gives each view id a slot, and mapBindings
 * walks the inflated tree to fill 17 slots. The constructor hands slots 1 to 16 to the base class
 * as its view fields and keeps slot 0, the root. Nothing is bound from data: the dirty flag only
 * records that a rebind was requested, and executeBindings clears it.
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
 * Portrait binding of fragment_view_play_detail_jplay.
 */
public class FragmentViewPlayDetailJplayBindingImpl extends FragmentViewPlayDetailJplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found by
   * its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the indexes the constructor reads below. ivDjPhoto takes slot 1 and
    // becomes the base's first view argument.
    sViewsWithIds.put(R.id.ivDjPhoto, 1);
    sViewsWithIds.put(R.id.iv_music_collect, 2);
    sViewsWithIds.put(R.id.iv_music_download, 3);
    sViewsWithIds.put(R.id.iv_music_forwar, 4);
    sViewsWithIds.put(R.id.ll_title, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.tv_music_collect, 7);
    sViewsWithIds.put(R.id.tv_music_download, 8);
    sViewsWithIds.put(R.id.tv_music_forwar, 9);
    sViewsWithIds.put(R.id.tv_publish_date, 10);
    sViewsWithIds.put(R.id.tv_songSize, 11);
    sViewsWithIds.put(R.id.tv_songTime, 12);
    sViewsWithIds.put(R.id.tv_top_gequ, 13);
    sViewsWithIds.put(R.id.tv_top_sing, 14);
    sViewsWithIds.put(R.id.tv_tuijian, 15);
    sViewsWithIds.put(R.id.videoplayer, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentViewPlayDetailJplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root plus one for each id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentViewPlayDetailJplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in slot order, and each must match the view class in the layout; a wrong class
    // throws ClassCastException while the binding is built. The 0 says no observable fields are
    // watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.lnyp.recyclerview.HLYRecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.alvanix.kekedj.ui.module.main.video.detail.VideoPlayer) bindings[16]
        );
    // Slot 0 is the root, cast to LinearLayout and kept here only so its tag can be cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and asks for a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
   * All bits are set at first; invalidateAll in the constructor replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
