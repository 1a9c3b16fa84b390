/*
 * Shows the paged points history as a list. addAc and getReqParams supply the score_jifen action
 * and page parameter for the list's requests, parseJsonToList loads each reply into mTempList, and
 * setItemData binds each QianDaoDetail row. asyncLoad issues the first refresh only once, guarded
 * by mHasLoadedOnce, while the list's load listener calls onRefresh again. onDestroy clears both
 * lists and drops them.
 */
package com.alvanix.kekedj.ui.module.necessary.account;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.bean.QianDaoDetail;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class UserIntegralDetailDelegate extends ListDelegate<QianDaoDetail> {

    /**
     * mTempList holds the rows of the latest reply, and mDataList is what getDataList returns;
     * both are set to null in onDestroy.
     */
    private List<QianDaoDetail> mTempList = new ArrayList<>(1);
    private List<QianDaoDetail> mDataList = new ArrayList<>(1);

    @Override
    public void initDatas() {
        // Does not call super. The adapter, divider and request settings are set up before the
        // first load is triggered.
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void asyncLoad() {
        // Repeated initDatas calls send no new request once the first refresh has been issued.
        if (mHasLoadedOnce) return;
        onRefresh();
        mHasLoadedOnce = true;
    }

    @Override
    public void addItemDivider() {
        isDivider = false;
        getRecyclerView().setNestedScrollingEnabled(false);
        DividerDecoration mDivider = new DividerDecoration(Color.parseColor("#575555"), SystemUtils.dip2px(getActivity(), 0.3f), 20, 20);
        mDivider.setDrawLastItem(false);
        getHLYRecyclerView().addItemDecoration(mDivider);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each load request from the list reruns onRefresh, the same call the first load
                // uses.
                onRefresh();
            }
        });
    }

    @Override
    public void initDIYSettings() {
        isDivider = true;
        // Zeroes the top margin and the recycler padding. If the layout params are not margin
        // params, the cast fails and the exception is printed.
        try {
            ((ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams()).topMargin =
                    DisplayUtils.dip2px(getActivity(), 0f);
            getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeSetAdapter() {
        getBaseRecyclerAdapter().setSetBackground(false);
        getBaseRecyclerAdapter().setHasOnClick(false);
    }

    @Override
    public List getTempList() {
        return mTempList;
    }

    @Override
    public List getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String body) throws Exception {
        // The parsed list replaces mTempList instead of being appended to it, so mTempList only
        // holds the latest reply.
        mTempList = JsonUtils.parseJsonData2List(body, QianDaoDetail.class);
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, QianDaoDetail item, int position, boolean isScrolling) {
        setSongData(holder, item, position);
    }

    private void setSongData(final BaseRecyclerHolder holder, final QianDaoDetail item, final int position) {
        if (item != null) {
            try {
                holder.setText(R.id.tv_name, item.getContent());
                holder.setText(R.id.tv_time, item.getAddtime());
                // Type 1 is shown as a gain with a plus sign and every other type as a deduction;
                // for example, score 20 with type 2 shows -20.
                if (item.getType() == 1) {
                    holder.setText(R.id.tv_count, "+" + item.getScore());
                } else {
                    holder.setText(R.id.tv_count, "-" + item.getScore());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        return baseRecyclerHolder.getView(R.id.ll_gongjulan);
    }

    @Override
    public String addAc() {
        return "score_jifen";
    }

    @Override
    public List<String> getReqParams() {
        List<String> params = new ArrayList<>(1);
        // mPageSize is reset to 10 each time the parameters are built; only the page number is
        // sent.
        mPageSize = 10;
        params.add("page=" + mPage);
        return params;
    }

    @Override
    public String initToolbarTitleText() {
        return "积分明细";
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, final int position) {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_integral_detail;
    }


    @Override
    public boolean backEnable() {
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            // Both lists are emptied and nulled before the base teardown runs, so getTempList and
            // getDataList return null afterwards.
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            // Only the toolbar back click is handled here, and it closes the screen.
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jifen_center;
    }


}
