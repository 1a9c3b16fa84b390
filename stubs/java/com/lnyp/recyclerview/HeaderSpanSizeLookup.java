// Stand-in for lnyp's HeaderSpanSizeLookup (com.lnyp.recyclerview): in a grid, header and footer
// rows of a HeaderAndFooterRecyclerViewAdapter take the whole width.
package com.lnyp.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final RecyclerView.Adapter<?> adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(RecyclerView.Adapter<?> adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter a = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (a.isHeader(position) || a.isFooter(position)) return spanSize;
        }
        return 1;
    }
}
