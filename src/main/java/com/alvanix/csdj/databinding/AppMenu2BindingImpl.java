/*
 * Concrete binding for app_menu2 that gathers the layout's views in one pass and keeps a dirty
 * flag, although the layout has no variables or expressions to apply. The public constructor calls
 * mapBindings to fill a 26-slot array, with sViewsWithIds placing each view that has an id in a
 * fixed slot and the root in slot 0. The private constructor then casts each slot into the
 * matching superclass field. invalidateAll sets mDirtyFlags, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero; every access to the flag is synchronized on
 * the instance.
 */
package com.alvanix.csdj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvanix.csdj.R;

public class AppMenu2BindingImpl extends AppMenu2Binding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * indexes run from 1 to 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id imScan lands in bindings[1], which the private constructor
        // passes on as imScan.
        sViewsWithIds.put(R.id.imScan, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.nav_settings, 3);
        sViewsWithIds.put(R.id.tvCharge, 4);
        sViewsWithIds.put(R.id.ll_jinbi, 5);
        sViewsWithIds.put(R.id.tvjinbi_num, 6);
        sViewsWithIds.put(R.id.ll_kbi, 7);
        sViewsWithIds.put(R.id.tvkbi_num, 8);
        sViewsWithIds.put(R.id.tvOrder, 9);
        sViewsWithIds.put(R.id.tvCart, 10);
        sViewsWithIds.put(R.id.tvCartNum, 11);
        sViewsWithIds.put(R.id.tvGoodFav, 12);
        sViewsWithIds.put(R.id.tvFavNum, 13);
        sViewsWithIds.put(R.id.tv_action_center, 14);
        sViewsWithIds.put(R.id.tabSegment, 15);
        sViewsWithIds.put(R.id.rvList, 16);
        sViewsWithIds.put(R.id.rvList1, 17);
        sViewsWithIds.put(R.id.tvNoData, 18);
        sViewsWithIds.put(R.id.iv_head, 19);
        sViewsWithIds.put(R.id.tv_nickname, 20);
        sViewsWithIds.put(R.id.tv_vip, 21);
        sViewsWithIds.put(R.id.tvDownload, 22);
        sViewsWithIds.put(R.id.tvMyMusic, 23);
        sViewsWithIds.put(R.id.tvMark, 24);
        sViewsWithIds.put(R.id.llGuangzhu, 25);
    }

    /**
     * All bits are set at construction, so the binding reads as pending from the start;
     * invalidateAll, called at the end of the constructor, narrows the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppMenu2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AppMenu2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because this binding observes no fields; slot 0, the
        // root, becomes swiperefresh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.alvanix.kekedj.views.CircleImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUITabSegment) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.swiperefresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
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
        // Nothing is stored because the layout declares no variables; the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, since there are no expressions to evaluate;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
