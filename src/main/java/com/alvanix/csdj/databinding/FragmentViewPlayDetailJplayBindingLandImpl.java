/*
 * Binds a layout for the data-binding runtime. A static table assigns each id-bearing view a slot,
 * mapBindings fills an 18-slot array from the root, and the constructor hands slots 3 to 17 to the
 * superclass while keeping slots 0 to 2 itself. The binding declares no variables and no
 * expressions, so its rebinding cycle (invalidateAll, requestRebind, executeBindings) only sets
 * and clears a single dirty flag.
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

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoPlayer;

public class FragmentViewPlayDetailJplayBindingLandImpl extends FragmentViewPlayDetailJplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 3 because slots 0 to 2 hold the root, a FrameLayout and an included
        // toolbar, which mapBindings locates by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tuijian, 3);
        sViewsWithIds.put(R.id.videoplayer, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.tv_top_gequ, 6);
        sViewsWithIds.put(R.id.tv_top_sing, 7);
        sViewsWithIds.put(R.id.tv_songSize, 8);
        sViewsWithIds.put(R.id.tv_songTime, 9);
        sViewsWithIds.put(R.id.tv_publish_date, 10);
        sViewsWithIds.put(R.id.iv_music_collect, 11);
        sViewsWithIds.put(R.id.tv_music_collect, 12);
        sViewsWithIds.put(R.id.iv_music_download, 13);
        sViewsWithIds.put(R.id.tv_music_download, 14);
        sViewsWithIds.put(R.id.iv_music_forwar, 15);
        sViewsWithIds.put(R.id.tv_music_forwar, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final SystemCustomToolbarBinding mboundView2;

    public FragmentViewPlayDetailJplayBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: the fifteen id slots listed above plus slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentViewPlayDetailJplayBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; each following cast reads the slot the
        // table gave that id, e.g. bindings[11] is the view with iv_music_collect.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[5]
            , (HLYRecyclerView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (VideoPlayer) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding tag from the root now that the view sits in its slot.
        this.rootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // When slot 2 is empty, no toolbar binding is built and mboundView2 stays null, which is
        // why it is @Nullable.
        this.mboundView2 = bindings[2] != null ? SystemCustomToolbarBinding.bind((View) bindings[2]) : null;
        // setRootTag attaches this binding to root so the runtime can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind then schedules executeBindings.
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
        // Clearing the flags is all that runs, since no expressions depend on any state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
