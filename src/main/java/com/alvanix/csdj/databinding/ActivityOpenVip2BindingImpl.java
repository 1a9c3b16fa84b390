/*
 * Concrete binding for activity_open_vip2 with no variables and no expressions: it wires views and
 * keeps a dirty-flag word. The constructor has mapBindings walk the root into a 24-slot array and
 * uses sViewsWithIds to place each view that has an id at a fixed index. It then passes those
 * slots to the base constructor and binds three included layouts from slots 3 to 5 when they are
 * present. After construction, invalidateAll and executeBindings only set and clear mDirtyFlags
 * under the object's lock. hasPendingBindings reports whether the flags are non-zero.
 */
package com.alvanix.csdj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvanix.csdj.R;

public class ActivityOpenVip2BindingImpl extends ActivityOpenVip2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.btn_open goes to
        // slot 20, and the constructor casts slot 20 to Button for btnOpen. Slots 0 to 5 have no
        // entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.llVipBg, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.ivVipLogo, 10);
        sViewsWithIds.put(R.id.tv_vip_status, 11);
        sViewsWithIds.put(R.id.ll_content, 12);
        sViewsWithIds.put(R.id.llNoData, 13);
        sViewsWithIds.put(R.id.tv_nodata, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.rgPay, 16);
        sViewsWithIds.put(R.id.rbWeChat, 17);
        sViewsWithIds.put(R.id.rbAliPay, 18);
        sViewsWithIds.put(R.id.rl_radio, 19);
        sViewsWithIds.put(R.id.btn_open, 20);
        sViewsWithIds.put(R.id.cbPolicy, 21);
        sViewsWithIds.put(R.id.tvFlag, 22);
        sViewsWithIds.put(R.id.tv_description, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.alvanix.csdj.databinding.SystemCustomToolbarBinding mboundView11;
    @Nullable
    private final com.alvanix.csdj.databinding.LayoutVipBottomChangtingBinding mboundView2;
    @Nullable
    private final com.alvanix.csdj.databinding.LayoutVipBottomSvipBinding mboundView21;

    public ActivityOpenVip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the array: slots 0 through 23, where 23 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOpenVip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false. The slots follow the base constructor's parameter order, not index
        // order. Moving an argument therefore changes which view a field receives.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (com.liji.circleimageview.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // llBottomContent, mboundView0 and mboundView1 come from slots 2, 0 and 1, none of which
        // are in sViewsWithIds. The tag of each is cleared once it has been taken from the array.
        this.llBottomContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each included binding is built only if its slot holds a view. Otherwise the field stays
        // null, which is why these three fields are @Nullable.
        this.mboundView11 = bindings[3] != null ? com.alvanix.csdj.databinding.SystemCustomToolbarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = bindings[4] != null ? com.alvanix.csdj.databinding.LayoutVipBottomChangtingBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView21 = bindings[5] != null ? com.alvanix.csdj.databinding.LayoutVipBottomSvipBinding.bind((android.view.View) bindings[5]) : null;
        // Records this binding on the root view so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 under the lock, then lets the base class schedule the rebind outside
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction on, because the flags start with all bits set. It turns false
     * only after executeBindings sets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so the value is dropped and the method returns true for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * There are no expressions to push into views, so this only resets the flags. After it runs,
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
