// Stand-in for SuperTagGroup (com.jacksen.taggroup.SuperTagGroup): a ViewGroup that lays its tags
// out in rows, wrapping to a new row when one is full. A tap goes to the OnTagClickListener; unless
// setUnCheck(true), a tap the listener does not consume toggles the tag's checked state and the
// checked tags are reported through onSelected.
package com.jacksen.taggroup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SuperTagGroup extends ViewGroup {
    private final int mSpacing;
    private boolean mUnCheck;
    private OnTagClickListener mListener;

    public SuperTagGroup(Context context) {
        this(context, null);
    }

    public SuperTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = Math.round(getResources().getDisplayMetrics().density * 8);
    }

    public void appendTag(ITagBean bean) {
        TagView tag = new TagView(getContext());
        tag.setText(bean.tag);
        tag.setOnClickListener(v -> {
            int position = indexOfChild(v);
            boolean consumed = mListener != null && mListener.onTagClick(position, tag);
            if (!consumed && !mUnCheck) {
                tag.setSelected(!tag.isSelected());
                if (mListener != null) {
                    SparseArray<View> checked = new SparseArray<>();
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i).isSelected()) checked.put(i, getChildAt(i));
                    }
                    mListener.onSelected(checked);
                }
            }
        });
        addView(tag);
    }

    public void setUnCheck(boolean unCheck) {
        mUnCheck = unCheck;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private static class TagView extends TextView implements ITag {
        TagView(Context context) {
            super(context);
            float d = context.getResources().getDisplayMetrics().density;
            setPadding(Math.round(12 * d), Math.round(5 * d), Math.round(12 * d), Math.round(5 * d));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(14 * d);
            bg.setStroke(Math.round(d), 0xFFCCCCCC);
            setBackground(bg);
        }
    }
}
