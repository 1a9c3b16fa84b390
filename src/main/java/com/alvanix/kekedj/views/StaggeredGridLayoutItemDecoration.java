/*
 * Gives every item view equal space on all four sides from one fixed size, leaving the leading
 * header positions flush.
 */
package com.alvanix.kekedj.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid or staggered list: every item gets space/2 on each side, so
 * neighbours are space apart. The first headerCount items get no spacing.
 */
public class StaggeredGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mHeaderCount;

    public StaggeredGridLayoutItemDecoration(int space, int headerCount) {
        mSpace = space;
        mHeaderCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports NO_POSITION, -1, which is below any non-negative
        // headerCount and so gets zero offsets.
        if (parent.getChildAdapterPosition(view) < mHeaderCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // An odd space loses a pixel: 9 gives 4 per side and 8 between items; the outer edges get
        // the half too.
        int half = mSpace / 2;
        outRect.set(half, half, half, half);
    }
}
