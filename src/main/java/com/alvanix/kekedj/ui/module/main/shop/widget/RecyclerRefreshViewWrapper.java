/*
 * A FrameLayout that inflates a pull-to-refresh layout around a RecyclerView and an empty-state
 * view, and turns the refresh and load-more gestures into page numbers for a listener. pageIndex
 * is the shared state: refresh resets it to 1 and load-more increments it before reporting it.
 * After each page arrives, the caller is expected to call checkShowView or ShowDataView with the
 * item count. These end the spinners, decide whether more pages can load, and switch between the
 * list and the empty view.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvanix.csdj.R;

public class RecyclerRefreshViewWrapper extends FrameLayout {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View emptyView;
    TextView tvEmptyTip;
    /**
     * The last page requested; it starts at 1 so that the first load-more asks for page 2.
     */
    int pageIndex = 1;
    OnRefreshAndLoadMoreListener onRefreshListener;

    /**
     * Both constructors run init, so the child views exist as soon as the view is built from XML.
     */
    public RecyclerRefreshViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerRefreshViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Attaching to this makes the inflated layout the wrapper's own children, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.widget_racyclerview_refresh_wrapper, this, true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyView = findViewById(R.id.emptyView);
        // The tip text lives inside the empty view, so the empty view must be found first.
        tvEmptyTip = emptyView.findViewById(R.id.tvEmptyTip);

        // Both callbacks call onRefreshListener directly, so setOnRefreshListener must be called
        // before the user can pull or scroll to the bottom.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the callback, so the listener gets the page to fetch: after a
                // refresh, the first load-more passes 2 and the next passes 3.
                pageIndex++;
                onRefreshListener.onLoadMore(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                onRefreshListener.onFresh();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setEmptyTip(String tip) {
        tvEmptyTip.setText(tip);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ends both spinners, then treats fewer than 15 items as the last page. For example, total 10
     * disables load-more and shows the list, total 0 disables it and shows the empty view with the
     * default tip, and total 15 keeps load-more on.
     */
    public void checkShowView(int total) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
        if (total < 15) {
            refreshLayout.setEnableLoadMore(false);
            // This overwrites any tip set earlier through setEmptyTip whenever the total is under
            // 15, even when the list itself is shown.
            setEmptyTip("暂无数据");
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (total == 0) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);

        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);

        }
    }
   /**
    * Works the same as checkShowView with a threshold of 2: total 1 shows the list but disables
    * load-more, and total 2 or more keeps it on.
    */
   public void ShowDataView(int total) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
        if (total < 2) {
            refreshLayout.setEnableLoadMore(false);
            setEmptyTip("暂无数据");
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (total == 0) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);

        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);

        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh(0);
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Starts a refresh with no delay, which runs onRefresh and so resets pageIndex to 1 before
     * onFresh is called.
     */
    public void autoRefresh() {
        refreshLayout.autoRefresh(0);
    }

    public void setOnRefreshListener(OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener) {
        onRefreshListener = onRefreshAndLoadMoreListener;
    }

    public interface OnRefreshAndLoadMoreListener {
        void onFresh();

        void onLoadMore(int nextPage);

    }
}
