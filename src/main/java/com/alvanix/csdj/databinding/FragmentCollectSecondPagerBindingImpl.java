/*
 * Builds the data binding for fragment_collect_second_pager. mapBindings fills a four-slot array:
 * the LinearLayout root, the included toolbar binding, the tab and the viewPager. The constructor
 * passes that array to the abstract parent's fields. mDirtyFlags records pending work, guarded by
 * synchronized(this). A change reported by the included binding sets flag 0x1, invalidateAll sets
 * 0x2, and executeBindings clears both and runs the included binding's own bindings. The layout
 * declares no variables, so setVariable stores nothing.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.BR;
import com.alvanix.csdj.R;

public class FragmentCollectSecondPagerBindingImpl extends FragmentCollectSecondPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Slot 0, the root, contains the system_custom_toolbar_back_title
        // include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"system_custom_toolbar_back_title"},
            new int[] {1},
            new int[] {R.layout.system_custom_toolbar_back_title});
        sViewsWithIds = new SparseIntArray();
        // Maps the tab and viewPager ids to slots 2 and 3, so mapBindings stores those views
        // there.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCollectSecondPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the filled four-slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCollectSecondPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the included toolbar binding, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it. setRootTag below then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.systemCustomToolbarBackTitle);
        setRootTag(root);
        // Runs after all fields are set, so the included binding is non-null when invalidateAll
        // calls into it. This leaves mDirtyFlags at 0x2 after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag such as 0x1 is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        systemCustomToolbarBackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding has dirty flags or if the included binding reports
            // pending work. Example: just after construction the flags are 0x2, so this returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (systemCustomToolbarBackTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        systemCustomToolbarBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id returns false.
                return onChangeSystemCustomToolbarBackTitle((com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemCustomToolbarBackTitle(com.alvanix.csdj.databinding.SystemCustomToolbarBackTitleBinding SystemCustomToolbarBackTitle, int fieldId) {
        // Only the whole-object field id marks this binding dirty, by setting flag 0x1; any other
        // fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock before any work runs, so a change reported during
            // execution sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // This binding binds no expressions of its own, so all remaining work is delegated to the
        // included toolbar binding.
        executeBindingsOn(systemCustomToolbarBackTitle);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemCustomToolbarBackTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
