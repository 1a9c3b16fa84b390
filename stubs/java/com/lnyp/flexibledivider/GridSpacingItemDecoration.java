// Stand-in for lnyp's GridSpacingItemDecoration (com.lnyp.flexibledivider): in a grid of spanCount
// columns, h_spacing pixels between columns and v_spacing pixels between rows, painted in the
// divider color.
package com.lnyp.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;
    private final Paint paint = new Paint();

    private GridSpacingItemDecoration(Builder b) {
        spanCount = Math.max(1, b.spanCount);
        hSpacing = b.hSpacing;
        vSpacing = b.vSpacing;
        paint.setColor(b.color);
    }

    private int spanIndex(View view, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams g = (GridLayoutManager.LayoutParams) lp;
            return g.getSpanSize() == spanCount ? -1 : g.getSpanIndex();
        }
        return parent.getChildAdapterPosition(view) % spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = spanIndex(view, parent);
        if (column < 0) {
            outRect.set(0, 0, 0, vSpacing);
            return;
        }
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        outRect.bottom = vSpacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            getItemOffsets(r, child, parent, state);
            c.drawRect(child.getLeft() - r.left, child.getBottom(), child.getRight() + r.right, child.getBottom() + r.bottom, paint);
            c.drawRect(child.getLeft() - r.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final int spanCount;
        private int hSpacing;
        private int vSpacing;
        private int color;

        public Builder(Context context, int spanCount) {
            this.spanCount = spanCount;
        }

        public Builder setH_spacing(int px) {
            hSpacing = px;
            return this;
        }

        public Builder setV_spacing(int px) {
            vSpacing = px;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.color = color;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }
    }
}
