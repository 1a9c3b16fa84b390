/*
 * Shows a paged list of DJInfo entries for one DJ: the accounts it follows when mType is 1, or its
 * fans for any other mType. The type, a detail flag and the DJInfo come in through fragment
 * arguments or intent extras. getReqParams builds the request from them, parseJsonToList fills
 * mTempList from the response's data array, and setItemData binds each row. Type 1 keeps the base
 * class's layout and startup path. Other types use a no-title layout and load lazily through
 * asyncLoad, only once the view is prepared and visible.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 粉丝页
 */
public class FenSiDelegate extends ListDelegate<DJInfo> {

    /**
     * Both setters fall back to 1 when the key is missing, but if neither setter reads a value the
     * field stays 0, which takes the fans path. 1 selects the followed list with the titled
     * layout; any other value selects the fans list, the no-title layout and lazy loading.
     */
    private int mType;
    private boolean mIsDetail;
    /**
     * The DJ whose list is shown; getReqParams dereferences it, so one of the two setters must
     * have set it before the first request.
     */
    private DJInfo mDJInfo;
    private UserInfo mUserInfo;
    /**
     * Receives each parsed page; parseJsonToList replaces this reference instead of filling it,
     * and clearTempList clears whichever list it currently points to.
     */
    private List<DJInfo> mTempList = new ArrayList(1);
    private List<DJInfo> mDataList = new ArrayList(1);
    /**
     * Shared by every row bind to build the stats line; setItemData empties it first each time.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    @Override
    public void setFragmentByDelegate(Fragment mFragment) {
        super.setFragmentByDelegate(mFragment);
        // Arguments are optional; when they are absent, every field keeps its current value.
        if (mFragment != null && mFragment.getArguments() != null) {
            mType = mFragment.getArguments().getInt("type", 1);
            mIsDetail = mFragment.getArguments().getBoolean("detail", false);
            mDJInfo = (DJInfo) mFragment.getArguments().getSerializable("DJInfo");
        }
    }

    @Override
    public void setIntentByDelegate(Intent mmIntent) {
        super.setIntentByDelegate(mmIntent);
        if (mmIntent != null) {
            mType = mmIntent.getIntExtra("type", 1);
            // The cast and the extra reads are guarded, so a wrong extra type only logs and leaves
            // mDJInfo and mIsDetail as they were; mType has already been read above.
            try {
                mDJInfo = (DJInfo) mmIntent.getSerializableExtra("DJInfo");
                mIsDetail = mmIntent.getBooleanExtra("detail", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A LinkedHashMap keeps insertion order; only iModels[0] is used, so callers must pass at
        // least one model.
        HashMap<String, IModel> mIModels = new LinkedHashMap<>();
        mIModels.put("GuanZhu", iModels[0]);
        return mIModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public String initToolbarTitleText() {
        // The title follows mType: 1 gives the followed-list title, any other value the fans
        // title.
        return mType == 1 ? "我的关注" : "我的粉丝";
    }

    @Override
    public int getRootLayoutId() {
        return mType == 1 ? super.getRootLayoutId() : R.layout.base_recycleview_notitle;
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
        this.getHLYRecyclerView().setEmptyView(R.layout.view_empty_scroll);
        this.getHLYRecyclerView().setErrorView(R.layout.view_error_scroll);
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initDIYSettings() {
        // Zero padding here and the zero top margin below put the list flush with its container;
        // the margin cast requires the parent to supply MarginLayoutParams.
        this.getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
        // This colour comes from the com.alvanix library resources, not this app's R.
        this.getHLYRecyclerView().setRecyclerViewBackgroundColor(com.alvanix.R.color.app_theme_activity_bg);
        ((ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams()).topMargin = 0;
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder user) {
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public List<String> getReqParams() {
        // The user is read from preferences lazily, on the first request only.
        if (mUserInfo == null) mUserInfo = PreferencesUtil.getUser(getActivity());
        // The page size is set to 20 before every request.
        mPageSize = 20;
        List<String> mListParams = new ArrayList(1);
        // Both id and uid carry the DJ's id; for example, id 5 with mType 2 gives [id=5, uid=5,
        // type=fans].
        mListParams.add("id=" + mDJInfo.getId());
        mListParams.add("uid=" + mDJInfo.getId());
        if (mType == 1) {
            //我关注的列表
            mListParams.add("type=follow");
        } else {
            //我粉丝列表
            mListParams.add("type=fans");
        }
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
        // Only a success code replaces mTempList; any other code leaves the previous page list in
        // place. Both list types parse the same "data" array into DJInfo.
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(content))) {
            if (mType == 1) {
                mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(content, "data"), DJInfo.class);
            } else {
                mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(content, "data"), DJInfo.class);
            }
        }
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_zhimingdj;
    }

    @Override
    public void setItemData(BaseRecyclerHolder mHolder, final DJInfo mInfo, int position, boolean isListViewScroll) {
        if (mInfo != null) {
            try {
                ImageLoaderUtils.setNormal2(getFragmentByDelegate(), mInfo.getPhoto(), (ImageView) mHolder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                // Empties the shared builder so this row's text does not carry over the previous
                // row's text.
                stringBuilder.delete(0, stringBuilder.length());
                // Spaces are stripped from the nickname; a null nickname throws here, and the
                // catch below then skips the rest of this row's binding.
                mHolder.setText(R.id.tv_gequ, mInfo.getNickname().replace(" ", ""));


                // For example, 3 music, 1 video and 10 fans yield " 音乐：3首   视频：1个   粉丝：10".
                mHolder.setText(R.id.tv_name, stringBuilder.append(" 音乐：").append(mInfo.getMusic_num()).append("首   视频：").append(mInfo.getVideo_num()).append("个   粉丝：").append(mInfo.getFans_num()).toString());

                // A non-empty level value is passed to the image loader with icon_dj_level1 as the
                // default; otherwise the view is hidden, which also resets recycled holders that
                // showed a level before.
                if (!TextUtils.isEmpty(mInfo.getLevel())) {
                    mHolder.getView(R.id.iv_sex).setVisibility(View.VISIBLE);
                    ImageLoaderUtils.setNormal2(getFragmentByDelegate(), mInfo.getLevel(), (ImageView) mHolder.getView(R.id.iv_sex), R.mipmap.icon_dj_level1);
                } else {
                    mHolder.getView(R.id.iv_sex).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initHttpSettings() {
    }

    @Override
    public void doAcSuccess() {
        try {
            if (getBaseRecyclerAdapter() != null) {
                // Redraws only when rows exist; an empty result leaves the adapter untouched.
                if (getDataList() != null && getDataList().size() > 0) {
                    getBaseRecyclerAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onDestroy() {
        try {
            // The builder and both lists are released before the base teardown; after this,
            // getTempList and getDataList return null.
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
        // Types other than 1 set up the adapter, divider and HTTP settings here and then try the
        // lazy load; type 1 keeps the base startup.
        if (mType != 1) {
            this.initAdapter();
            this.addItemDivider();
            this.initHttpSettings();
            this.asyncLoad();
        } else {
            super.initDatas();
        }
    }

    @Override
    public void asyncLoad() {
        // Loads once, and only after the view is both prepared and visible; mHasLoadedOnce stops
        // repeat loads when the tab becomes visible again. For type 1 this never triggers a
        // refresh.
        if (mType != 1 && isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public String addAc() {
        return "dj_detail";
    }
}
