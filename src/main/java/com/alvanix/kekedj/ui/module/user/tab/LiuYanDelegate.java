/*
 * Shows the messages posted on one DJ's page, loading them lazily the first time the tab is
 * prepared and visible. setFragmentByDelegate takes the DJInfo from the fragment arguments and
 * keeps the fragment for image loading. getReqParams builds the request from the DJ id.
 * parseJsonToList posts the page's tab counts over the event bus and then parses the messages into
 * mTempList. When the DJ is the signed-in user, initViews removes the root padding.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.MessageInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LiuYanDelegate extends ListDelegate<MessageInfo> {

    private DJInfo mDJInfo;
    private View mBottomView;
    /**
     * Kept for ImageLoaderUtils in setItemData and cleared in onDestroy.
     */
    private Fragment mFragment;
    private UserInfo mUserInfo;
    private EditText etContent;
    private Button btnSend;
    private List<MessageInfo> mTempList = new ArrayList(1);
    private List<MessageInfo> mDataList = new ArrayList(1);

    @Override
    public void setFragmentByDelegate(Fragment mFragment) {
        super.setFragmentByDelegate(mFragment);
        this.mFragment = mFragment;
        getBaseAppDelegateSoftByFragment(mFragment);
        if (mFragment != null && mFragment.getArguments() != null) {
            mDJInfo = (DJInfo) mFragment.getArguments().getSerializable("DJInfo");
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> mIModels = new LinkedHashMap<>();
        mIModels.put("LiuYan", iModels[0]);
        return mIModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initViews() {
        super.initViews();
        // isSelf compares the DJ id with the stored user's uid; a null mDJInfo counts as not self,
        // so the padding is kept.
        if (isSelf()) {
            get(R.id.fl_root).setPadding(0, 0, 0, 0);
        }
    }

    private boolean isSelf() {
        return mDJInfo != null && mDJInfo.getId().equals(PreferencesUtil.getUser(getActivity()).getUid());
    }

    @Override
    public void beforeSetAdapter() {
        this.isDivider = true;
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate mBaseAppDelegate) {
        super.handleMessage(msg, mBaseAppDelegate);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void beforeSetLayoutManager(LinearLayoutManager mLinearLayoutManager) {
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {

    }

    @Override
    public void initDIYSettings() {
        // Caching the user here means getReqParams normally finds it already set.
        mUserInfo = PreferencesUtil.getUser(getActivity());
        EventBusType.postStickyEventBus("留言高度", "", -303);
    }

    @Override
    public List<String> getReqParams() {
        if (mUserInfo == null) mUserInfo = PreferencesUtil.getUser(getActivity());
        // The page size is set to 0, unlike the paged list in FenSiDelegate. The request carries
        // only the DJ id and type=3, for example [id=7, type=3]. mDJInfo must be set by
        // setFragmentByDelegate first.
        mPageSize = 0;
        List<String> mListParams = new ArrayList(1);
        mListParams.add("id=" + mDJInfo.getId());
        mListParams.add("type=3");

        return mListParams;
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
    public void parseJsonToList(String content) throws Exception {
        // On a success code the four counts are read first. They are then posted as one array in
        // the order music, fans, guest book, photo, which differs from the read order, so a
        // receiver must index by the posted order. Any other code leaves mTempList unchanged.
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(content))) {
            String musicCount = JsonUtils.getByKeyInData(content, "musicCount");
            String fansCount = JsonUtils.getByKeyInData(content, "fansCount");
            String photoCount = JsonUtils.getByKeyInData(content, "photoCount");
            String guestBookCount = JsonUtils.getByKeyInData(content, "guestBookCount");
            EventBusType.postEventBus("DJ首页-更新tab数量", new String[]{musicCount, fansCount, guestBookCount, photoCount}, -404);
            // The messages come from guestBookAry, not from a data key.
            mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(content, "guestBookAry"), MessageInfo.class);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_dj_page_level_message;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_user_page_liuyan;
    }

    @Override
    public void setItemData(BaseRecyclerHolder mHolder, final MessageInfo mlevelInfo, int position, boolean isListViewScroll) {
        if (mlevelInfo != null) {
            // An empty photo sets the default drawable directly instead of going through the
            // loader, so a recycled avatar is always replaced.
            if (StringHelper.isEmpty(mlevelInfo.getPhoto())) {
                ((ImageView) mHolder.getView(R.id.iv_avatar)).setImageResource(R.drawable.ic_default4item);
            } else {
                ImageLoaderUtils.setNormal2(mFragment, mlevelInfo.getPhoto(), (ImageView) mHolder.getView(R.id.iv_avatar), R.drawable.ic_default4item);
            }
            // Each text field is set only when non-empty, so an empty field leaves whatever text
            // the view already held.
            if (!StringHelper.isEmpty(mlevelInfo.getContent())) {
                mHolder.setText(R.id.tv_message, mlevelInfo.getContent());
            }
            if (!StringHelper.isEmpty(mlevelInfo.getNickname())) {
                mHolder.setText(R.id.tv_name, mlevelInfo.getNickname());
            }
            if (!StringHelper.isEmpty(mlevelInfo.getAddtime())) {
                mHolder.setText(R.id.tv_date, mlevelInfo.getAddtime());
            }
        }
    }

    @Override
    public void initHttpSettings() {

    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onDestroy() {
        try {
            // The lists and the fragment reference are dropped before the base teardown.
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
            mFragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void initDatas() {
        // Always sets up the adapter, divider and HTTP settings, then attempts the lazy load.
        this.initAdapter();
        this.addItemDivider();
        this.initHttpSettings();
        this.asyncLoad();
    }

    @Override
    public void asyncLoad() {
        // Refreshes once, after the view is both prepared and visible; mHasLoadedOnce blocks later
        // repeats.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public String addAc() {
        return "dj_show";
    }

    @Override
    public String initToolbarTitleText() {
        return "留言";
    }
}
