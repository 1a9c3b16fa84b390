/*
 * Shows a list of suggested creators taken from a JSON payload cached in MMKV, lets the user pick
 * which to follow, and posts the chosen ids to the server. loadData reads the cache once,
 * parseJsonToList pulls the "userData" array into the temp list, and setItemData draws each row
 * with a selected or unselected marker. Item clicks and the "follow all" checkbox both write the
 * check flag on the shared mDataList, keep the checkbox and the confirm button in step, and
 * redraw. The confirm button submits through the model registered as "UserPrompt" and then opens
 * the main screen, while the toolbar's right action skips straight there.
 */
package com.alvanix.kekedj.ui.module.prompt;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.bean.UserPrompt.UserData;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.ParamsConfig;
import com.alvanix.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPromptNextDelegate extends ListDelegate<UserData> {

    /**
     * Guards loadData so the cached payload is read only on its first call; later calls change
     * nothing.
     */
    private boolean isLoadData;
    /**
     * Reused across row binds to build the stats line and cleared before each use, so its content
     * is only meaningful within a single setItemData call.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    List<UserData> mDataList = new ArrayList<>();
    /**
     * Read at tap time by the listener that selectOk installs, so the confirm button acts on the
     * latest selection state.
     */
    private boolean isSelectOk;
    /**
     * Makes the automatic select-all in updateData happen only once, on the first update that has
     * rows.
     */
    private boolean isInitChecked;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_prompt_dj;
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public void initViews() {
        super.initViews();
        setText(R.id.tv_toolbar_right, "跳过");
        setText(R.id.cbAll, "全部关注");
        get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        isDivider = false;
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter) {
        super.setRecyclerViewAdapter(headerAndFooterRecyclerViewAdapter);
        // The footer is always forced to its end state by mOnScrollListener, because the whole
        // list comes from one cached payload.
        getRecyclerView().addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        LinkedHashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        // The key must match the lookup in clickNextPage, which casts this entry to MainModel, so
        // the first model passed in has to be a MainModel.
        iModelMap.put("UserPrompt", iModels[0]);
        return iModelMap;
    }

    /**
     * parseJsonToList replaces this list rather than filling it in place, so the initial capacity
     * only matters before the first parse.
     */
    private List<UserData> mTempList = new ArrayList<>(10);

    @Override
    public List<UserData> getTempList() {
        return mTempList;
    }

    @Override
    public List<UserData> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        // Expects the array under a "userData" key inside the data object; a parse failure
        // propagates to the caller as an exception.
        mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(json, "userData"), UserData.class);
    }

    @Override
    public void updateData() {
        super.updateData();
        try {
            // isInitChecked is set before setChecked because the checkbox listener calls
            // updateData again, and this branch must not re-enter. Checking the box selects every
            // row by default and enables the confirm button.
            if (!isInitChecked && mDataList != null && !mDataList.isEmpty()) {
                isInitChecked = true;
                getCheckBox(R.id.cbAll).setChecked(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setItemData(BaseRecyclerHolder recyclerHolder, UserData item, int position, boolean isScrolling) {
        try {
            if (item != null) {
                recyclerHolder.getView(R.id.iv_sex).setVisibility(View.GONE);
                // Empties the builder of the previous row's text.
                stringBuilder.delete(0, stringBuilder.length());
                // Spaces are stripped from the nickname, so "a b" is shown as "ab".
                recyclerHolder.setText(R.id.tv_gequ, item.getNickname().replace(" ", ""));
                // The works count adds music and video counts; with 3 music and 2 video items the
                // line starts "作品：5".
                recyclerHolder.setText(R.id.tv_name, stringBuilder.append("作品：").append(item.getMusic_num() + item.getVideo_num()).append("   粉丝：")
                        .append(item.getFans_num()).append("   人气：").append(item.getHits()).toString());
                ImageLoaderUtils.setNormal2(getActivity(), item.getPhoto(), (ImageView) recyclerHolder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                // Exactly one of the two markers is visible, matching the item's check flag.
                if (item.isCheck()) {
                    recyclerHolder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
                    recyclerHolder.getView(R.id.ivSelectUn).setVisibility(View.GONE);
                } else {
                    recyclerHolder.getView(R.id.ivSelect).setVisibility(View.GONE);
                    recyclerHolder.getView(R.id.ivSelectUn).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_user_prompt_select;
    }

    @Override
    public void initDIYSettings() {
        super.initDIYSettings();
    }

    @Override
    public void initHttpSettings() {
        super.initHttpSettings();
    }

    @Override
    public void onListItemClick(RecyclerView recyclerView, View view, int i) {
        // Toggles row i, then counts all checked rows; with three rows all checked, one click
        // leaves 2 of 3, so the checkbox is cleared while the confirm button stays enabled.
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.get(i).setCheck(!mDataList.get(i).isCheck());
            int selectNum = 0;
            for (int z = 0; z < mDataList.size(); z++) {
                if (mDataList.get(z).isCheck()) selectNum++;
            }
            // The listener is detached while syncing the checkbox, because otherwise its handler
            // would copy the new checkbox state onto every row and undo the single toggle.
            getCheckBox(R.id.cbAll).setOnCheckedChangeListener(null);
            getCheckBox(R.id.cbAll).setChecked(selectNum == mDataList.size());
            getCheckBox(R.id.cbAll).setOnCheckedChangeListener(checkedChangeListener);
            selectOk(selectNum > 0);
            updateData();
        }
    }

    @Override
    public List<String> getReqParams() {
        return new ArrayList<>(1);
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void loadData() {
        try {
            isShowProgress = false;
            // Only the first call reads the cache; an empty default is passed when no payload has
            // been stored.
            if (!isLoadData) {
                isLoadData = true;
                setListData(MMKV.defaultMMKV().getString("user_prompt_json", ""));
                // Marks the footer as finished, since no further pages exist.
                doAcSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.tv_toolbar_right), 1, R.id.tv_toolbar_right);
        getHLYRecyclerView().onLoadListeners(view -> {
            onRefresh();
        });
        // Installed here and detached temporarily in onListItemClick.
        getCheckBox(R.id.cbAll).setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        switch (msg.what) {
            case R.id.tv_toolbar_right:
                // Skip: opens the main screen and closes this one, so going back does not return
                // here.
                startActivity(KeKeDJActivity2.class);
                getActivity().finish();
                break;
            case R.id.ibtn_toolbar_back:
                // When no main activity exists yet, one is started first, so going back still
                // leaves the main screen to show.
                if (!KeKeDJApplication.isHasMainActivity) {
                    startActivity(KeKeDJActivity2.class);
                }
                getActivity().onBackPressed();
                break;
            case com.alvanix.R.id.toolbar:
                // Tapping the toolbar scrolls the list to the top; errors from the cast or view
                // lookup are ignored.
                try {
                    ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Copies the checkbox state onto every row, redraws, and enables or disables confirm to match;
     * the automatic check in updateData also fires it.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setCheck(isChecked);
            }
        }
        updateData();
        selectOk(isChecked);
    };

    @Override
    public void doAcSuccess() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd);
    }

    @Override
    public String addAc() {
        return "user_setLike";
    }

    /**
     * 加载更多滑动监听器
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // An attempt to load the next page only shows the end footer again.
            RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd);
        }
    };

    @Override
    public void onDestroy() {
        // Both lists are cleared and nulled here; the null checks in onListItemClick, the checkbox
        // listener and clickNextPage cover calls made after this point.
        if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }
        if (mTempList != null) {
            mTempList.clear();
            mTempList = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events are received only between onResume and onPause.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event != null) {
            switch (event.type) {
                default:
                    break;
            }
        }
    }

    /**
     * Records whether anything is selected and gives the confirm button a stronger fill when it is
     * and a paler one when not. It also reinstalls the button's click listener, so a tap without a
     * selection shows a prompt instead of submitting.
     */
    private void selectOk(boolean isOk) {
        isSelectOk = isOk;
        if (isOk) {
            ((SuperTextView) get(R.id.stvSelectOk)).setSolid(Color.parseColor("#F98F1D"));
        } else {
            ((SuperTextView) get(R.id.stvSelectOk)).setSolid(Color.parseColor("#F5BC8D"));
        }
        ((SuperTextView) get(R.id.stvSelectOk)).setOnClickListener(view -> {
            if (isSelectOk) {
                clickNextPage();
            } else {
                showToast("请选择想要关注的创作者");
            }
        });
    }

    private void clickNextPage() {
        // Builds a comma-joined list of checked ids; ids 5 and 9 give "5,9," here, which is
        // trimmed to "5,9" below. Errors while walking the list are swallowed, keeping whatever
        // was gathered so far.
        String selectIds = "";
        try {
            if (this.mDataList != null && !this.mDataList.isEmpty()) {
                for (int i = 0; i < this.mDataList.size(); ++i) {
                    if (this.mDataList.get(i).isCheck()) {
                        selectIds += this.mDataList.get(i).getId() + ",";
                    }
                }
            }
        } catch (Exception ee) {

        }

        List<String> params3 = new ArrayList<>();

        // 除开最后一个逗号分隔符
        if (selectIds.endsWith(",") == true) {
            selectIds = selectIds.substring(0, selectIds.length() - 1);
        }
        // The request sends the type "dj" and the joined ids as setid.
        params3.add("settype=dj");
        params3.add("setid=" + selectIds);
        addSubscription(((MainModel) getiModelMap().get("UserPrompt")).user_saveLike(params3, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody reqPostBase, boolean isCode) {
                // On success the flag in ParamsConfig is cleared, the main screen is opened with
                // startActivityClearTop, and this one is closed.
                showToast("选择成功");
                ParamsConfig.isTestUserPrompt = false;
                startActivityClearTop(KeKeDJActivity2.class);
                getActivity().finish();
            }
        }));
    }
}
