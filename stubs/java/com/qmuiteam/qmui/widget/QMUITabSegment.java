// Stand-in for QMUI 1.x QMUITabSegment (com.qmuiteam.qmui.widget.QMUITabSegment): a row of text
// tabs sharing the width (MODE_FIXED), the selected one in the selected colour and underlined; a
// tap selects the tab and reports its index to the OnTabClickListener.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * MODE_SCROLLABLE only gives wrap-content tabs in this stub, which is a plain LinearLayout and
 * never scrolls, unlike QMUI's tab segment, which is a HorizontalScrollView.
 */
public class QMUITabSegment extends LinearLayout {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final Paint mIndicator = new Paint();
    private int mNormalColor = 0xFF666666;
    private int mSelectedColor = 0xFF000000;
    private int mSelected = -1;
    private int mMode = MODE_SCROLLABLE;
    private OnTabClickListener mListener;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void addTab(Tab tab) {
        final int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> {
            selectTab(index);
            if (mListener != null) mListener.onTabClick(index);
        });
        addView(view, layoutParams());
        refresh();
    }

    private LayoutParams layoutParams() {
        return mMode == MODE_FIXED ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    public void setMode(int mode) {
        mMode = mode;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setLayoutParams(layoutParams());
    }

    public void selectTab(int index) {
        mSelected = index;
        refresh();
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mSelected ? mSelectedColor : mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected >= 0 && mSelected < getChildCount()) {
            TextView tab = (TextView) getChildAt(mSelected);
            mIndicator.setColor(mSelectedColor);
            float h = getResources().getDisplayMetrics().density * 2;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), mIndicator);
        }
    }

    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
