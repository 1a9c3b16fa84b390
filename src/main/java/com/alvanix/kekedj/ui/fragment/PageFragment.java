/*
 * Abstract page that calls refreshView on every resume, and declares IMainCallBack for a host that
 * refreshes and hands out shared ServerData.
 */
package com.alvanix.kekedj.ui.fragment;

import com.alvanix.kekedj.mvp.dto.ServerData;

public abstract class PageFragment extends BaseFragment {


    @Override public void onResume() {
        super.onResume();
        refreshView();
    }

    public abstract void refreshView();

    public interface IMainCallBack {
        /**
         * 刷新数据
         */
        void refreshCommonData();

        /**
         * 获取最新数据
         */
        ServerData getCommonData();

    }
}
