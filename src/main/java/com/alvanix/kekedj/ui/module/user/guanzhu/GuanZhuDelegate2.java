/*
 * Builds a paged list of users that the current user follows, or of that user's fans, chosen by
 * mType. mType comes from either an intent extra or fragment arguments. getReqParams sends
 * type=follow or type=fans. parseJsonToList replaces mTempList with each page it parses.
 * setItemData binds an avatar, a nickname, a stats line and a DJ badge for each row. A tap opens a
 * user's DJ page only when that user is a DJ. asyncLoad triggers the first refresh once, when the
 * view is both prepared and visible.
 */
package com.alvanix.kekedj.ui.module.user.guanzhu;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的 关注/粉丝 内容 页
 */
public class GuanZhuDelegate2 extends ListDelegate<DJInfo> {

    /**
     * 1 selects the follow list and any other value selects fans. The field starts at 0, which
     * means fans, until an intent or fragment argument sets it; a missing key in those sources
     * gives 1.
     */
    private int mType;

    /**
     * Read lazily from stored preferences on the first getReqParams call.
     */
    private UserInfo mUserInfo;

    /**
     * mTempList holds only the page most recently parsed, because parseJsonToList replaces the
     * list object rather than appending to it. mDataList is what getDataList hands out for binding
     * and click lookups.
     */
    private List<DJInfo> mTempList = new ArrayList<>(1);
    private List<DJInfo> mDataList = new ArrayList<>(1);

    /**
     * A single reused buffer for the stats line, emptied at the start of each bind.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private DJInfo mDJInfo;


    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // Inside a GuanZhuFragment, newInstance sets only "type", so mDJInfo stays null on this
        // path.
        if (fragment != null && fragment.getArguments() != null) {
            mType = fragment.getArguments().getInt("type", 1);
            mDJInfo = (DJInfo) fragment.getArguments().getSerializable("DJInfo");
        }
    }

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            mType = intent.getIntExtra("type", 1);
            // The cast is inside the try, so an extra that is not a DJInfo is printed and mDJInfo
            // keeps its previous value.
            try {
                mDJInfo = (DJInfo) intent.getSerializableExtra("DJInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // A LinkedHashMap keeps insertion order. Only models[0] is used, so calling this with no
        // models throws ArrayIndexOutOfBoundsException; getiModelMap always supplies exactly one
        // MainModel.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("GuanZhu", models[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public String initToolbarTitleText() {
        if (mType == 1) {
            return "我的关注";
        } else {
            return "我的粉丝";
        }
    }

    @Override
    public int getRootLayoutId() {
        return super.getRootLayoutId();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate bak) {
        super.handleMessage(msg, bak);
        // The toolbar back button arrives as a message and is forwarded to the activity's back
        // handling.
        if (msg.what == R.id.ibtn_toolbar_back) {
            getActivity().onBackPressed();
        }
    }


    @Override
    public String addAc() {
        // The same value is returned for both list types; the follow/fans choice travels only as a
        // request parameter.
        return "user_myFans";
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Clicking the list's load view restarts loading through onRefresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initHttpSettings() {
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initDIYSettings() {
        getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_zhimingdj;
    }

    /**
     * 选传参数
     */
    @Override
    public List<String> getReqParams() {
        if (mUserInfo == null) {
            mUserInfo = PreferencesUtil.getUser(getActivity());
        }
        // Setting the page size here, on every call, overrides any page size set earlier.
        mPageSize = 20;
        List<String> reqParams = new ArrayList<>(1);
        // Each entry is a key=value string that uses the same mType test as the toolbar title.
        if (mType == 1) {
            reqParams.add("type=follow");
        } else {
            reqParams.add("type=fans");
        }
        return reqParams;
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
    public void parseJsonToList(String result) throws Exception {
        String code = JsonUtils.getCode(result);
        // Only a code equal to HostConstants.SUCCESS replaces mTempList; with any other code the
        // previous temp contents remain. Parse errors propagate to the caller.
        if (HostConstants.SUCCESS.equals(code)) {
            if (mType == 1) {
                String data = JsonUtils.getByKeyInData(result, "data");
                // Both branches read the same "data" key and parse to DJInfo. The assignment swaps
                // in a new list object, so a later clearTempList clears this new list.
                mTempList = JsonUtils.parseJson2List(data, DJInfo.class);
            } else {
                String data = JsonUtils.getByKeyInData(result, "data");
                mTempList = JsonUtils.parseJson2List(data, DJInfo.class);
            }
        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, final DJInfo data, int pos, boolean isLoadingData) {
        if (data != null) {
            // The hosting fragment is used as the image-loading context when there is one;
            // otherwise the activity is used.
            if (getFragmentByDelegate() != null) {
                ImageLoaderUtils.setNormal2(getFragmentByDelegate(), data.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
            } else {
                ImageLoaderUtils.setNormal2(getActivity(), data.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
            }

            stringBuilder.delete(0, stringBuilder.length());
            if (!TextUtils.isEmpty(data.getNickname())) {
                // Spaces are stripped from the name. An empty nickname skips setText, so the view
                // keeps whatever text it already held.
                holder.setText(R.id.tv_gequ, data.getNickname().replace(" ", ""));
            }
            // For example, music 12, video 3 and fans 40 give " 音乐：12首   视频：3个   粉丝：40".
            holder.setText(R.id.tv_name, stringBuilder.append(" 音乐：").append(data.getMusic_num()).append("首   视频：").append(data.getVideo_num()).append("个   粉丝：").append(data.getFans_num()).toString());
            // iv_sex serves as the DJ level badge and is shown only when isDj is exactly 1.
            if (data.getIsDj() != 1) {
                holder.getView(R.id.iv_sex).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_sex).setVisibility(View.VISIBLE);
            }
            // The level image is loaded even when the badge is hidden, and R.mipmap.icon_dj_level1
            // is used as the placeholder.
            if (!TextUtils.isEmpty(data.getLevel())) {
                if (getFragmentByDelegate() != null) {
                    ImageLoaderUtils.setNormal2(getFragmentByDelegate(), data.getLevel(), (ImageView) holder.getView(R.id.iv_sex), R.mipmap.icon_dj_level1);
                } else {
                    ImageLoaderUtils.setNormal2(getActivity(), data.getLevel(), (ImageView) holder.getView(R.id.iv_sex), R.mipmap.icon_dj_level1);
                }
            }
        }
    }


    @Override
    public void doAcSuccess() {
        try {
            // The adapter is refreshed only when the data list has at least one item; any
            // exception is printed.
            if (getBaseRecyclerAdapter() != null && getDataList() != null && getDataList().size() > 0) {
                getBaseRecyclerAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // The bounds check protects get() from a stale position after the data list shrinks.
        if (getDataList() != null && position < getDataList().size()) {
            try {
                DJInfo info = (DJInfo) getDataList().get(position);
                if (info == null) {
                    return;
                }
                // An id of "0" or an empty id counts as an invalid user; a debug toast is shown
                // and nothing opens.
                if ("0".equals(info.getId()) || TextUtils.isEmpty(info.getId())) {
                    showToastDebug("无效用户！");
                    return;
                }

                // 只有DJ才打开主页
                if (info.getIsDj() <= 0) {
                    return;
                }
                // The tapped DJInfo itself is passed to the DJ page.
                DJPageActivity2.startDJPage(getActivity(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onDestroy() {
        try {
            // The buffers are released before super.onDestroy. After this, getTempList and
            // getDataList return null.
            stringBuilder = null;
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
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void asyncLoad() {
        // mHasLoadedOnce is set after onRefresh, so later visibility changes do not reload;
        // isPrepared and isVisible are inherited flags.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

}
