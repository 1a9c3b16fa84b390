/*
 * Backs a comment list with a generic list delegate by supplying a temporary list, a displayed
 * list and the row layout, then on widget setup finding the recycler view and putting it in its
 * loading state.
 */
package com.alvanix.kekedj.ui.module.plaly;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CommentInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentDelegate extends ListDelegate<CommentInfo> {

    private HLYRecyclerView mRecyclerView;

    /**
     * Both lists are handed out by reference, so callers change these same instances;
     * clearTempList empties only the temporary one.
     */
    private List<CommentInfo> mTempList = new ArrayList<>(10);
    private List<CommentInfo> mDataList = new ArrayList<>(10);

    @Override
    public List<CommentInfo> getTempList() {
        return mTempList;
    }

    @Override
    public List<CommentInfo> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public String initToolbarTitleText() {
        return null;
    }

    @Override
    public int getRootLayoutId() {
        return super.getRootLayoutId();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // initViews runs only after the base widget setup has returned.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The field stays null until this runs, so mRecyclerView must not be used before
        // initWidget.
        mRecyclerView = get(R.id.recyclerView);
        mRecyclerView.showLoading();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {

    }

    @Override
    public String addAc() {
        return null;
    }

    @Override
    public List<String> getReqParams() {
        return null;
    }

    @Override
    public int getLayoutItemId() {
        // Each row inflates this comment item layout.
        return R.layout.recycler_dj_comment;
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, CommentInfo model, int position, boolean isScrolling) {

    }

    @Override
    public String getProgressMsg() {
        return null;
    }

}
