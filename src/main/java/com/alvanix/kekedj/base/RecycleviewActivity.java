/*
 * An activity presenter that holds a RecyclerView, its header/footer adapter and an empty view,
 * and forwards item clicks to the overridable onListItemClick. onDestroy cancels the pending focus
 * request before clearing the list reference.
 */
package com.alvanix.kekedj.base;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;

public class RecycleviewActivity<T extends BaseAppDelegate> extends ActivityPresenter<T> {

    static final int INTERNAL_EMPTY_ID = 0x00ff0001;
    static final int INTERNAL_PROGRESS_CONTAINER_ID = 0x00ff0002;
    static final int INTERNAL_LIST_CONTAINER_ID = 0x00ff0003;

    final private Handler mHandler = new Handler();

    /**
     * Tells the list it has a focusable view; it dereferences mList, so it must not run after
     * onDestroy.
     */
    final private Runnable mRequestFocus = new Runnable() {
        public void run() {
            mList.focusableViewAvailable(mList);
        }
    };

    /**
     * Bridges adapter clicks to onListItemClick.
     */
    private final BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            onListItemClick(parent, view, position);
        }
    };

    HeaderAndFooterRecyclerViewAdapter mAdapter;
    RecyclerView mList;
    HLYRecyclerView mHLYRecyclerView;

    View mEmptyView;


    /**
     * Detach from list view.
     */
    @Override
    protected void onDestroy() {
        // Removing the callback first keeps mRequestFocus from running against the nulled mList.
        mHandler.removeCallbacks(mRequestFocus);
        mList = null;
        mEmptyView = null;
        super.onDestroy();
    }


    /**
     * The adapter is kept even without a list, and it is installed only when mList is set.
     */
    public void setListAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        HeaderAndFooterRecyclerViewAdapter previousAdapter = mAdapter;
        mAdapter = adapter;
        if (mList != null) {
            mList.setAdapter(adapter);
        }
    }


    /**
     * Get the RecyclerView associated with this activity.
     */
    public RecyclerView getListView() {
        return mList;
    }


    /**
     * Scroll the list to the specified position.
     *
     * @param position
     */
    public void setSelection(int position) {
        mList.scrollToPosition(position);
    }


    /**
     * Get the RecyclerView adapter associated with this activity.
     */
    public HeaderAndFooterRecyclerViewAdapter getListAdapter() {
        return mAdapter;
    }

    @Override
    protected Class<T> getDelegateClass() {
        return null;
    }

    public void onListItemClick(RecyclerView parent, View view, int position) {

    }

}
