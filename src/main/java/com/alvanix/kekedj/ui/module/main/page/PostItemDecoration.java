/*
 * Gives each grid item left and right offsets from its starting column and span width, both taken
 * from the supplied SpanSizeLookup against the grid's span count. When either is unavailable, the
 * item gets only bottom spacing.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid whose items span spanSizeLookup's columns: space between neighbouring
 * columns (split so every column keeps the same width) and space under every row.
 */
public class PostItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public PostItemDecoration(int space, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        mSpace = space;
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, or items laid out by a manager that is not a grid,
        // get just the bottom space.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, mSpace);
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int spanSize = mSpanSizeLookup.getSpanSize(position);
        // The lookup must describe the same layout as the grid's own, because columns are computed
        // from it and not read from the layout manager.
        int column = mSpanSizeLookup.getSpanIndex(position, spanCount);
        // Example with mSpace 30 and three single-span columns: column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each cell gives up 20 in total and
        // the outer edges stay flush.
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + spanSize) * mSpace / spanCount;
        outRect.bottom = mSpace;
    }
}
