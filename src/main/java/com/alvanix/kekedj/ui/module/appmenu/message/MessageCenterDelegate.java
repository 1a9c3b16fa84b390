/*
 * Drives a paged message list on top of ListDelegate. getiModelMap supplies a MainModel under the
 * key "MessageCenter", while addAc and getReqParams give the request action and the uid and token
 * parameters. parseJsonToList turns each response into MessageInfo items in mTempList, and
 * setItemData binds each item into an item_message_info row. The two lists reach the base class
 * through getTempList and getDataList, and onDestroy empties and releases both before base
 * teardown.
 */
package com.alvanix.kekedj.ui.module.appmenu.message;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.MessageInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 消息中心
 */

public class MessageCenterDelegate extends ListDelegate<MessageInfo> {

    /**
     * Holds the items parsed from the latest response; parseJsonToList replaces this reference, so
     * the initial one-slot list only serves until the first parse.
     */
    private List<MessageInfo> mTempList = new ArrayList<>(1);
    /**
     * The list that onListItemClick indexes into by adapter position.
     */
    private List<MessageInfo> mDataList = new ArrayList<>(1);
    /**
     * Loaded from preferences on the first getReqParams call and reused for every later request.
     */
    private UserInfo mUserInfo;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("MessageCenter", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The click listener registered through onLoadListeners reruns onRefresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDIYSettings() {

    }

    @Override
    public void initHttpSettings() {

    }

    @Override
    public List<String> getReqParams() {
        if (mUserInfo == null) {
            mUserInfo = PreferencesUtil.getUser(getActivity());
        }
        // Sets the page size to 20 each time request parameters are built, replacing any earlier
        // value.
        mPageSize = 20;
        List<String> params = new ArrayList<>(1);
        // Only uid and token are added, each as a "key=value" string; no paging value is put in
        // this list.
        params.add("uid=" + mUserInfo.getUid());
        params.add("token=" + mUserInfo.getToken());
        return params;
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
    public void parseJsonToList(String jsonData) throws Exception {
        // Assigns a new list rather than filling the existing one, so a later clearTempList clears
        // this new list.
        mTempList = JsonUtils.parseJsonData2List(jsonData, MessageInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, final MessageInfo messageInfo, int i, boolean b) {
        if (messageInfo != null) {
            holder.setText(R.id.tv_content, messageInfo.getInfo());
            // The title id comes from the com.alvanix resource class, not the app's own R.
            holder.setText(com.alvanix.R.id.tv_title, messageInfo.getFrom_name());
            holder.setText(R.id.tv_time, messageInfo.getAddtime());
        }
    }

    @Override
    public void addItemDivider() {

    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_message_info;
    }

    @Override
    public String getProgressMsg() {
        return "正在加载消息...";
    }



    @Override
    public String addAc() {
        return "index_getMessage";
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // The bounds check against the data list comes before the cast; any exception from the
        // read or cast is caught and only its stack trace printed.
        if (getDataList() != null) {
            if (position < getDataList().size()) {
                try {
                    MessageInfo messageInfo = (MessageInfo) getDataList().get(position);
                    String name = messageInfo.getFrom_name();
                    showToastDebug(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            // The toolbar back button's id arrives as msg.what and is routed to the activity's
            // back handling; other ids get only the base handling.
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public String initToolbarTitleText() {
        return "消息中心";
    }

    @Override
    public void onDestroy() {
        // Both lists are emptied and set to null before the base teardown, so getTempList and
        // getDataList return null afterwards.
        try {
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
}
