/*
 * Concrete binding for the same layout, with no variables and no observed fields. The static table
 * gives each view with an id a slot in a 23-entry array. The public constructor has mapBindings
 * fill that array from the view tree, and the private one casts each slot into the matching
 * superclass field. Dirty flags, guarded by this, record whether a rebind is pending.
 * executeBindings only clears them, so binding writes nothing to the views.
 */
package com.alvanix.csdj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvanix.csdj.R;

public class ActivityKeKeDj2BindingImpl extends ActivityKeKeDj2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 22; slot 0 is left for the root view, which becomes flParent. Any
        // change to a slot here must match the bindings index read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.llGift, 2);
        sViewsWithIds.put(R.id.ivCloseGiftTips, 3);
        sViewsWithIds.put(R.id.ivGirtTips, 4);
        sViewsWithIds.put(R.id.llJf, 5);
        sViewsWithIds.put(R.id.ivCloseJfTips, 6);
        sViewsWithIds.put(R.id.ivJfTips, 7);
        sViewsWithIds.put(R.id.tab_layout_music, 8);
        sViewsWithIds.put(R.id.tab_img_music, 9);
        sViewsWithIds.put(R.id.tab_title_music, 10);
        sViewsWithIds.put(R.id.tab_layout_dj, 11);
        sViewsWithIds.put(R.id.tab_img_dj, 12);
        sViewsWithIds.put(R.id.tab_title_dj, 13);
        sViewsWithIds.put(R.id.toggle_playing_btn, 14);
        sViewsWithIds.put(R.id.circleProgressBar, 15);
        sViewsWithIds.put(R.id.iv_loding, 16);
        sViewsWithIds.put(R.id.tab_layout_video, 17);
        sViewsWithIds.put(R.id.tab_img_video, 18);
        sViewsWithIds.put(R.id.tab_title_video, 19);
        sViewsWithIds.put(R.id.tab_layout_me, 20);
        sViewsWithIds.put(R.id.tab_img_me, 21);
        sViewsWithIds.put(R.id.tab_title_me, 22);
    }

    public ActivityKeKeDj2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityKeKeDj2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange never
        // handling one.
        super(bindingComponent, root, 0
            , (com.QMUIProgressBar) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the root's tag before setRootTag stores this binding on the root. invalidateAll
        // comes last, once every field is set, and marks the binding dirty and requests a rebind.
        this.flParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variables exist to track separately.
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
            // No variable fields exist, so nothing is stored and every id gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the same lock, so hasPendingBindings turns false. No view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
