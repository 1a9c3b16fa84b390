/*
 * Concrete binding for the child play screen: it sorts the inflated views into a fixed slot array,
 * hands the slots to the parent constructor, and then runs a dirty-flag cycle that binds no
 * values. The constructor maps ids through sViewsWithIds, tags the root and calls invalidateAll,
 * which sets a flag and requests a rebind. executeBindings later clears the flag, and
 * hasPendingBindings reports whether that has happened yet. Every read and write of the flags
 * locks on the instance.
 */
package com.alvanix.csdj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvanix.csdj.R;

public class ActivityChildPlayMainBindingImpl extends ActivityChildPlayMainBinding {

    /**
     * With no included layouts, mapBindings needs only the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so the ids take slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.toolbar_group, 3);
        sViewsWithIds.put(R.id.ibtn_toolbar_back, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title, 5);
        sViewsWithIds.put(R.id.tvPlayTime, 6);
        sViewsWithIds.put(R.id.stvLogout, 7);
        sViewsWithIds.put(R.id.rl_controls, 8);
        sViewsWithIds.put(R.id.iv_right, 9);
        sViewsWithIds.put(R.id.tv_music_num, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.flPlay, 12);
        sViewsWithIds.put(R.id.toggle_playing_btn, 13);
        sViewsWithIds.put(R.id.circleProgressBar, 14);
        sViewsWithIds.put(R.id.iv_loding, 15);
        sViewsWithIds.put(R.id.tvSongName, 16);
        sViewsWithIds.put(R.id.musicSeekBar, 17);
        sViewsWithIds.put(R.id.ivPlayOrPause, 18);
        sViewsWithIds.put(R.id.ivNext, 19);
    }

    public ActivityChildPlayMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root at index 0 plus the 19 ids in sViewsWithIds. For example
        // R.id.toolbar lands in slot 1 and is passed on as the toolbar field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityChildPlayMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched; each cast must match the type
        // of the view holding that slot's id, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.QMUIProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[17]
            , (com.lnyp.recyclerview.HLYRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.alvanix.ui.theme.ColorView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.alvanix.ui.theme.ColorRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.alvanix.kekedj.views.MarqueeTextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's existing tag before setRootTag records this binding on the root view.
        this.flParent.setTag(null);
        setRootTag(root);
        // Marks the initial state as pending so that one binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with a single bit;
                // hasPendingBindings only tests for nonzero.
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
        // Nothing is stored, and the result is true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor returns but before this class's constructor
     * body calls invalidateAll, so it is replaced by 0x1L before any caller can read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
