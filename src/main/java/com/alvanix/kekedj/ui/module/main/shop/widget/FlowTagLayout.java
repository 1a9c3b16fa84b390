/*
 * Builds one child view per adapter item and arranges the children in wrapping rows. setAdapter
 * registers a DataSetObserver, so every adapter change runs reload, which rebuilds all children
 * and clears the selection. Each child's click handler carries its adapter position. Because
 * reload adds children in adapter order, that position equals the child's index, which onTagClick
 * relies on when it repaints selected states. onMeasure and onLayout walk the children with the
 * same wrap rule, and the LayoutParams overrides give every child the MarginLayoutParams that both
 * casts need.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a ListAdapter laid out left to right in rows that wrap. With a checked mode other
 * than TAG_CHECKED_MODE_NONE a tap selects a tag (single: it replaces the selection; multi: it
 * toggles) and the listener gets the selected positions.
 */
public class FlowTagLayout extends ViewGroup {
    private static final int TAG_CHECKED_MODE_NONE = 0;
    private static final int TAG_CHECKED_MODE_SINGLE = 1;
    private static final int TAG_CHECKED_MODE_MULTI = 2;

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    private ListAdapter mAdapter;
    private int mCheckedMode = TAG_CHECKED_MODE_NONE;
    private OnTagSelectListener mListener;
    private final List<Integer> mSelected = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the three constants above are read. Any other value acts like MULTI, because onTagClick
     * tests only for NONE and SINGLE.
     */
    public void setTagCheckedMode(int mode) {
        mCheckedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes can no longer rebuild this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reload();
    }

    private void reload() {
        removeAllViews();
        mSelected.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            View tag = mAdapter.getView(i, null, this);
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (mCheckedMode == TAG_CHECKED_MODE_NONE) {
            return;
        }
        // Tapping a selected tag deselects it in either mode, so single mode can end with nothing
        // selected.
        if (mSelected.contains(position)) {
            // Boxing picks remove(Object). remove(int) would delete by index: with mSelected [3],
            // removing position 3 would throw IndexOutOfBoundsException.
            mSelected.remove(Integer.valueOf(position));
        } else {
            if (mCheckedMode == TAG_CHECKED_MODE_SINGLE) {
                mSelected.clear();
            }
            mSelected.add(position);
        }
        // Every child's selected state is reset from the list, which clears the previous tag in
        // single mode.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
        if (mListener != null) {
            // A copy is passed, so the listener can keep or change it without touching mSelected.
            mListener.onItemSelect(this, new ArrayList<>(mSelected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a tag wider than maxWidth on its own row instead of first
            // closing an empty row. For example, with maxWidth 300 and slot widths 120, 120, 100,
            // the third tag would make 340. The row closes with usedWidth 240, and 100 starts a
            // new row.
            if (bounded && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > paddingLeft plays the part of lineWidth > 0 in onMeasure, so an oversized tag
            // gets its own row.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides give every child MarginLayoutParams. addView converts params that fail
     * checkLayoutParams through generateLayoutParams(p), so the casts in onMeasure and onLayout
     * hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
