// Stand-in for EasyRecyclerView's DividerDecoration (com.jude.easyrecyclerview.decoration): a line
// of the given color and height (inset by paddingLeft/paddingRight) under each item of a vertical
// list, or right of it in a horizontal one. setDrawLastItem adds the line after the last item;
// header and footer rows of a HeaderAndFooterRecyclerViewAdapter get one only with
// setDrawHeaderFooter(true).
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;
    private boolean drawHeaderFooter = false;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        this.drawHeaderFooter = drawHeaderFooter;
    }

    private boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> a = parent.getAdapter();
        if (pos == RecyclerView.NO_POSITION || a == null) return false;
        int first = 0, last = a.getItemCount() - 1;
        // Header and footer rows are recognised only through HeaderAndFooterRecyclerViewAdapter in
        // this stub, whereas EasyRecyclerView's DividerDecoration takes the header and footer
        // counts from its own RecyclerArrayAdapter; with any other adapter every row counts as an
        // item.
        if (a instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter h = (HeaderAndFooterRecyclerViewAdapter) a;
            if (!drawHeaderFooter && (h.isHeader(pos) || h.isFooter(pos))) return false;
            if (!drawHeaderFooter) last -= h.getFooterViewsCount();
        }
        return pos >= first && (drawLastItem || pos < last);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal(parent)) {
            outRect.set(0, 0, height, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (horizontal) {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + paddingLeft, left + height, child.getBottom() - paddingRight, paint);
            } else {
                int top = child.getBottom();
                c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + height, paint);
            }
        }
    }
}
