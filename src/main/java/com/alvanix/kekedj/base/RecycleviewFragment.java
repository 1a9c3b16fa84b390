/*
 * A fragment presenter base that keeps a RecyclerView, its header-and-footer adapter and an empty
 * view, and relays item clicks to the overridable onListItemClick. The adapter given to
 * setListAdapter is always stored but is attached only if mList is already set. On view teardown
 * the pending focus request is dropped before the view references are cleared.
 */
package com.alvanix.kekedj.base;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;

public class RecycleviewFragment<T extends BaseAppDelegate> extends FragmentPresenter<T> {

    static final int INTERNAL_EMPTY_ID = 0x00ff0001;
    static final int INTERNAL_PROGRESS_CONTAINER_ID = 0x00ff0002;
    static final int INTERNAL_LIST_CONTAINER_ID = 0x00ff0003;
    final private Handler mHandler = new Handler();
    /**
     * Asks mList to take focus; onDestroyView removes it from mHandler before nulling mList, so it
     * cannot run against a null list.
     */
    final private Runnable mRequestFocus = new Runnable() {
        public void run() {
            mList.focusableViewAvailable(mList);
        }
    };

    private final BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        public void onItemClick(RecyclerView parent, View v, int position) {
            onListItemClick(parent, v, position);
        }
    };

    /**
     * Empty by default; subclasses override it to react to clicks that mOnClickListener forwards
     * with the parent, item view and adapter position.
     */
    public void onListItemClick(RecyclerView l, View v, int position) {
    }

    HeaderAndFooterRecyclerViewAdapter mAdapter;
    RecyclerView mList;
    HLYRecyclerView    mHLYRecyclerView;
    View       mEmptyView;


    public RecycleviewFragment() {
        super();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mRequestFocus);
        mList = null;
        mEmptyView = null;
        super.onDestroyView();
    }

    @Override
    protected Class<T> getDelegateClass() {
        return null;
    }

    /**
     * With mList still null the adapter is only stored, and getListAdapter returns it without it
     * being shown.
     */
    public void setListAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        boolean hadAdapter = mAdapter != null;
        mAdapter = adapter;
        if (mList != null) {
            mList.setAdapter(adapter);
        }
    }

    public void setSelection(int position) {
        mList.scrollToPosition(position);
    }

    public RecyclerView getListView() {
        return mList;
    }

    public HeaderAndFooterRecyclerViewAdapter getListAdapter() {
        return mAdapter;
    }
}
