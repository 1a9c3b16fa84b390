/*
 * Concrete data binding for the user profile layout. A static table maps fifty view ids to slots
 * in an array, mapBindings fills that array from the inflated tree, and the private constructor
 * passes each slot, cast to its view type, to the superclass fields. No variables or observed
 * fields exist here, so the dirty-flag methods only record whether a rebind is pending.
 * invalidateAll sets a flag and schedules a rebind, and executeBindings clears it without touching
 * any view.
 */
package com.alvanix.csdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * Null, so mapBindings is given no included-layout table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 50, and slot 0
        // is left for the root, which has no entry here. Adding a view means adding a new id, a
        // new slot and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapse_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rlTop, 4);
        sViewsWithIds.put(R.id.viewHeight, 5);
        sViewsWithIds.put(R.id.flHead, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.ivVipHeadLogo, 8);
        sViewsWithIds.put(R.id.stv_isdj, 9);
        sViewsWithIds.put(R.id.ll_nickname, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.ivLevelLogo, 12);
        sViewsWithIds.put(R.id.ll_description, 13);
        sViewsWithIds.put(R.id.tvVipDate, 14);
        sViewsWithIds.put(R.id.tv_description, 15);
        sViewsWithIds.put(R.id.ll_option, 16);
        sViewsWithIds.put(R.id.tv_collect_number, 17);
        sViewsWithIds.put(R.id.tv_fans, 18);
        sViewsWithIds.put(R.id.tv_level, 19);
        sViewsWithIds.put(R.id.tv_vip, 20);
        sViewsWithIds.put(R.id.ll_activity, 21);
        sViewsWithIds.put(R.id.viewFlipper, 22);
        sViewsWithIds.put(R.id.llVipAD, 23);
        sViewsWithIds.put(R.id.ivVips, 24);
        sViewsWithIds.put(R.id.tvVipDesc, 25);
        sViewsWithIds.put(R.id.tvVipDateStatus, 26);
        sViewsWithIds.put(R.id.tvVipOpen, 27);
        sViewsWithIds.put(R.id.ivMusic, 28);
        sViewsWithIds.put(R.id.tvVipMusic, 29);
        sViewsWithIds.put(R.id.ivDownload, 30);
        sViewsWithIds.put(R.id.tvVipDownload, 31);
        sViewsWithIds.put(R.id.ivVipMore, 32);
        sViewsWithIds.put(R.id.tvVipMore, 33);
        sViewsWithIds.put(R.id.lineVipAD, 34);
        sViewsWithIds.put(R.id.tv_collect, 35);
        sViewsWithIds.put(R.id.tv_down, 36);
        sViewsWithIds.put(R.id.tv_local_music, 37);
        sViewsWithIds.put(R.id.tv_recharge, 38);
        sViewsWithIds.put(R.id.llReturn, 39);
        sViewsWithIds.put(R.id.tvReturnTitle, 40);
        sViewsWithIds.put(R.id.tvShareFriend, 41);
        sViewsWithIds.put(R.id.tvFetchMoney, 42);
        sViewsWithIds.put(R.id.tvMyFriend, 43);
        sViewsWithIds.put(R.id.tvShouyi, 44);
        sViewsWithIds.put(R.id.viewReturn, 45);
        sViewsWithIds.put(R.id.toolbar, 46);
        sViewsWithIds.put(R.id.ibtn_toolbar_menu, 47);
        sViewsWithIds.put(R.id.ibtn_toolbar_shared, 48);
        sViewsWithIds.put(R.id.tabs, 49);
        sViewsWithIds.put(R.id.viewpager, 50);
    }

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 51 is the array size: the root in slot 0 plus the fifty mapped views, so it must exceed
        // the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each argument's
        // position follows the superclass constructor's parameter order, while its index comes
        // from sViewsWithIds; for example, slot 49 is R.id.tabs, cast to TabLayout. Slot 0, the
        // root, is the SwipeRefreshLayout.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[30]
                , (com.alvanix.kekedj.views.CircleImageView) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[24]
                , (android.view.View) bindings[34]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.coorchice.library.SuperTextView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[49]
                , (androidx.appcompat.widget.Toolbar) bindings[46]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ViewFlipper) bindings[22]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[45]
                , (androidx.viewpager.widget.ViewPager) bindings[50]
        );
        // Clears the tag on the root view. setRootTag then stores this binding on the root so the
        // library can find it from the view.
        this.swiperefresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once; this replaces the all-ones value
        // from the field initializer with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending. After executeBindings resets the flags
            // to 0, this returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, because this class has no variable
        // fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions here, so no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, but after construction only bit 0 is ever set, by
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
