/*
 * Concrete binding for the back-title toolbar layout. The public constructor collects the root and
 * eight child views into a nine-slot array with mapBindings and hands them to the parent by slot.
 * No variables or observed fields are bound, so the dirty flag is the only state: invalidateAll
 * sets it, requestRebind schedules executeBindings to clear it, and hasPendingBindings reads it
 * under the same lock.
 */
package com.alvanix.csdj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

@SuppressWarnings({"unchecked","deprecation"})
public class SystemCustomToolbarBackTitleBindingImpl extends SystemCustomToolbarBackTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot. For example, R.id.et_toolbar_title maps to 6, so bindings[6]
        // becomes etToolbarTitle below. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar_group, 2);
        sViewsWithIds.put(R.id.ibtn_toolbar_back, 3);
        sViewsWithIds.put(R.id.tv_toolbar_left, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title, 5);
        sViewsWithIds.put(R.id.et_toolbar_title, 6);
        sViewsWithIds.put(R.id.ibtn_toolbar_menu, 7);
        sViewsWithIds.put(R.id.tv_toolbar_right, 8);
    }

    public SystemCustomToolbarBackTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SystemCustomToolbarBackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (com.alvanix.ui.theme.ColorView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alvanix.ui.theme.ColorRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag, then ties this binding to the root before the first invalidation.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit; any non-zero value reads as
                // pending.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
