/*
 * Lists song-style categories in a two-column grid of square cells that the user checks by tapping
 * their logo or all at once through the cbAll checkbox. The check flags stored on each CateBean in
 * mDataList are the only selection state, shared by the select-all listener, item taps and
 * clickNextPage. Whenever the selection changes, selectOk recolours the confirm button and records
 * whether it may proceed. Confirming joins the checked ids, saves them through the "UserPrompt"
 * model's user_saveLike and, on success, opens UserPromptNextActivity and finishes. The toolbar's
 * right text skips straight to that screen without saving.
 */
package com.alvanix.kekedj.ui.module.prompt;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.jude.DisplayUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.bean.UserPrompt;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPromptDelegate extends ListDelegate<UserPrompt.CateBean> {

    private int mPage = 1;
    /**
     * Rows shown in the grid, returned from getDataList; cleared and set to null in onDestroy.
     */
    List<UserPrompt.CateBean> mDataList = new ArrayList<>();
    /**
     * Returned by getTempList; parseJsonToList replaces it with a newly parsed list and
     * clearTempList empties whichever list is current.
     */
    private List<UserPrompt.CateBean> mTempList = new ArrayList<>(10);
    /**
     * Copies the select-all state to every item, redraws, and updates the confirm button; with an
     * empty list the button still follows the box state.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (button, isChecked) -> {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setCheck(isChecked);
            }
        }
        updateData();
        selectOk(isChecked);
    };
    /**
     * On reaching the end it marks the footer TheEnd rather than loading another page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_prompt_cate;
    }

    @Override
    public void initViews() {
        // The key is blanked on each open and rewritten in parseJsonToList, so it holds only this
        // visit's response once one arrives.
        MMKV.defaultMMKV().putString("user_prompt_json", "");
        super.initViews();
        // The skip label is made visible here; its click is wired in initListeners.
        setText(R.id.tv_toolbar_right, "跳过");
        get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        isDivider = true;
    }

    @Override
    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        super.setRecyclerViewAdapter(adapter);
        // Two columns; the span lookup is built from the adapter installed by super, so super must
        // run first.
        WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(getActivity(), 2);
        manger.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) getRecyclerView().getAdapter(), manger
                .getSpanCount()));
        getRecyclerView().setLayoutManager(manger);
        // 10dp gaps both ways with a transparent divider, e.g. 30px on a screen with density 3.
        int space = (int) SystemUtils.convertDpToPixel(10, getActivity());
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration.Builder(getActivity(), manger
                .getSpanCount())
                .setH_spacing(space).setV_spacing(space).setDividerColor(Color.parseColor("#00000000")).build();
        getRecyclerView().addItemDecoration(itemDecoration);
        getRecyclerView().addOnScrollListener(mOnScrollListener);
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only the first model is used and must be present; clickNextPage reads it back under
        // "UserPrompt" as a MainModel.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("UserPrompt", iModels[0]);
        return modelMap;
    }

    @Override
    public List<UserPrompt.CateBean> getTempList() {
        return mTempList;
    }

    @Override
    public List<UserPrompt.CateBean> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        ((RoundImageView) holder.itemView.findViewById(R.id.ivLogo)).setRectAdius(DisplayUtils.dip2px(getActivity(),
                10f));
        FrameLayout container = (FrameLayout) holder.getView(R.id.flContent);
        // two square cells per row, minus the 30dp of horizontal spacing
        int width = (ScreenUtils.getAppScreenWidth() - DisplayUtils.dip2px(getActivity(), 30f)) / 2;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        // Height equals width to keep each cell square.
        params.height = width;
        container.setLayoutParams(params);
    }

    @Override
    public void addItemDivider() {
    }

    @Override
    public void parseJsonToList(String json) throws Exception {

        // Both keys are read from the data part of the response, and the whole response is stored
        // under user_prompt_json.
        String cateJson = JsonUtils.getByKeyInData(json, "cate");
        String userDataJson = JsonUtils.getByKeyInData(json, "userData");
        MMKV.defaultMMKV().putString("user_prompt_json", json);
        // Assigning a new list rather than filling the old one means getTempList returns this
        // parsed list from now on.
        mTempList = JsonUtils.parseJson2List(cateJson,
                UserPrompt.CateBean.class);
        System.out.println(mTempList);

        // The userData list is parsed and printed only.
        List<UserPrompt.UserData> dataList = JsonUtils.parseJson2List(userDataJson,
                UserPrompt.UserData.class);
        System.out.println(dataList);
    }

    @Override
    public void setItemData(BaseRecyclerHolder viewHolder, UserPrompt.CateBean data, int position,
                            boolean isScrolling) {
        try {
            viewHolder.setText(R.id.tvName, data.getName());
            // Checked items get a white 2px stroke, clear fill and visible tick; unchecked ones
            // get no stroke, a black overlay with alpha A6 (about 65% opaque) and no tick.
            if (data.isCheck()) {
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setStrokeColor(Color.parseColor("#FFFFFF"));
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setSolid(Color.parseColor("#00000000"));
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setStrokeWidth(2f);

                viewHolder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
            } else {
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setStrokeColor(Color.parseColor("#00000000"));
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setSolid(Color.parseColor("#A6000000"));
                ((SuperTextView) viewHolder.getView(R.id.stvStroke)).setStrokeWidth(0f);

                viewHolder.getView(R.id.ivSelect).setVisibility(View.GONE);
            }

            ImageLoaderUtils.setNormal2(getActivity(), data.getIcon(),
                    viewHolder.getImageView(R.id.ivLogo), R.drawable.ic_default2item);
            // Toggles the item at the position captured when bound, then counts checked items:
            // e.g. 6 of 6 checks cbAll, 0 of 6 disables confirm.
            viewHolder.getView(R.id.ivLogo).setOnClickListener(v -> {
                mDataList.get(position).setCheck(!mDataList.get(position).isCheck());
                int size = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isCheck()) {
                        size++;
                    }
                }
                // sync "select all" without triggering its listener
                getCheckBox(R.id.cbAll).setOnCheckedChangeListener(null);
                getCheckBox(R.id.cbAll).setChecked(size == mDataList.size());
                getCheckBox(R.id.cbAll).setOnCheckedChangeListener(checkedChangeListener);
                selectOk(size > 0 ? true : false);
                updateData();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDIYSettings() {
        super.initDIYSettings();
    }

    @Override
    public List<String> getReqParams() {
        // Empty: the list request gets no extra parameters.
        List<String> reqParamsList = new ArrayList<>(1);
        return reqParamsList;
    }

    @Override
    public void initHttpSettings() {
        super.initHttpSettings();
        isShowProgress = false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void loadData() {
        isShowProgress = false;
        // If cbAll was checked, this change fires checkedChangeListener, which unchecks every
        // current item and greys the confirm button before reloading.
        getCheckBox(R.id.cbAll).setChecked(false);
        super.loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // handleMessage branches on this same id for the skip action.
        onRxClickTime(get(R.id.tv_toolbar_right), 1, R.id.tv_toolbar_right);
        // Tapping the load view retries by refreshing.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Item taps detach and reattach this listener while they set cbAll.
        getCheckBox(R.id.cbAll).setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        int what = msg.what;
        if (what == R.id.ibtn_toolbar_back) {
            // When the flag says no main activity exists, it is started before going back.
            if (!KeKeDJApplication.isHasMainActivity) {
                startActivity(KeKeDJActivity2.class);
            }
            getActivity().onBackPressed();
        } else if (what == com.alvanix.R.id.toolbar) {
            try {
                ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
            } catch (Exception e) {

            }
        } else if (what == R.id.tv_toolbar_right) {
            // Skip opens the next screen without saving and finishes this one so back does not
            // return here.
            startActivity(UserPromptNextActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Lists are cleared and nulled before super; the select-all listener and clickNextPage
        // check for null first.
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
    public void onListItemClick(RecyclerView l, View v, int position) {

    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_user_prompt_cate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // EventBus delivery happens only between onResume and onPause.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    /**
     * Receives UserEvent on the main thread; the body only returns early on null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event == null) {
            return;
        }
    }

    /**
     * Mirrors the last selectOk argument; the confirm click reads it when the click happens.
     */
    private boolean isSelectOk;

    /**
     * Bright orange when at least one item is checked, pale orange otherwise; the click listener
     * is set again on each call.
     */
    private void selectOk(boolean isSelect) {
        isSelectOk = isSelect;
        if (isSelect) {
            ((SuperTextView) get(R.id.stvSelectOk)).setSolid(Color.parseColor("#F98F1D"));
        } else {
            ((SuperTextView) get(R.id.stvSelectOk)).setSolid(Color.parseColor("#F5BC8D"));
        }

        ((SuperTextView) get(R.id.stvSelectOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectOk) {
                    clickNextPage();
                } else {
                    // Asks the user to pick a favourite song style.
                    showToast("请选择喜欢的歌曲风格");
                }
            }
        });
    }

    private void clickNextPage() {

        // Checked ids 3 and 7 build "3,7," which the trim below turns into "3,7"; with none
        // checked it stays empty.
        String idList = "";
        try {
            if (mDataList != null && !mDataList.isEmpty()) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isCheck()) {
                        idList += mDataList.get(i).getId() + ",";
                    }
                }
            }
        } catch (Exception e) {

        }

        if (idList.endsWith(",")) {
            idList = idList.substring(0, idList.length() - 1);
        }

        // The save request sends the type cate and the joined id list.
        List<String> params = new ArrayList<>();
        params.add("settype=cate");
        params.add("setid=" + idList);
        // The subscription is registered with the delegate; only success is handled here: toast,
        // open the next screen, finish this one.
        addSubscription(((MainModel) getiModelMap().get("UserPrompt")).user_saveLike(params, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {

                UserPromptDelegate.this.showToast("选择成功");
                UserPromptDelegate.this.startActivity(UserPromptNextActivity.class);
                UserPromptDelegate.this.getActivity().finish();
            }
        }));
    }

    @Override
    public String initToolbarTitleText() {
        // Empty toolbar title.
        return "";
    }

    @Override
    public String addAc() {
        return "user_setLike";
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void doAcSuccess() {
        // Marks the list as complete after the action succeeds.
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd);
    }

    /**
     * Left empty because setRecyclerViewAdapter installs the grid layout manager.
     */
    @Override
    public void initLayoutManager() {
    }

}
