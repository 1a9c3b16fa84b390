/*
 * Drives the "my friends" screen: a list of invited users plus a header of invite and earnings
 * totals. The list follows the ListDelegate paging flow, where addAc names the list request,
 * getReqParams fixes the page size, parseJsonToList fills tempList and setItemData binds each row.
 * When page 1 loads, loadData also calls updateInfo, which requests the totals through the
 * MainModel stored under "UserCenter". doRequestListeners parses that reply and hands it to
 * initTopInfo, which keeps it in mMyFriendTopBean for the tip clicks. Clicks registered in
 * initListeners come back to handleMessage under the same view ids.
 */
package com.alvanix.kekedj.ui.module.user.friend;

import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.MyFriendBean;
import com.alvanix.kekedj.model.MyFriendTopBean;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.NumberUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 我的好友
 *
 */
public class MyFriendDelegate extends ListDelegate<MyFriendBean> {

    /**
     * Holds the rows parsed from the latest response; parseJsonToList replaces this reference
     * rather than adding to it.
     */
    private List<MyFriendBean> tempList = new ArrayList<>();
    private List<MyFriendBean> dataList = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Last header reply received; stays null until a successful totals request, so the tip clicks
     * do nothing before then.
     */
    private MyFriendTopBean mMyFriendTopBean;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // A LinkedHashMap keeps insertion order; only the first model is used, so calling with no
        // models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("UserCenter", models[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map and a new MainModel on every call, so updateInfo never reuses a model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public List<MyFriendBean> getTempList() {
        return tempList;
    }

    @Override
    public List<MyFriendBean> getDataList() {
        return dataList;
    }

    @Override
    public void clearTempList() {
        // Clears whatever list parseJsonToList last assigned.
        tempList.clear();
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Turns off the adapter's item background and item click handling; onListItemClick is
        // empty as well.
        getBaseRecyclerAdapter().setSetBackground(false);
        getBaseRecyclerAdapter().setHasOnClick(false);
    }

    @Override
    public void parseJsonToList(String jsonData) throws Exception {
        tempList = JsonUtils.parseJsonData2List(jsonData, MyFriendBean.class);
    }

    /**
     * 设置列表元素的数据内容
     *
     * @param helper     item复用处理器
     * @param item       列表元素的数据对象
     * @param position   列表元素的位置下标
     * @param isScrolled 是否滚动中
     */
    @Override
    public void setItemData(BaseRecyclerHolder helper, final MyFriendBean item, int position, boolean isScrolled) {
        // A null item leaves the recycled row showing its previous contents.
        if (item != null) {
            // 昵称
            helper.setText(R.id.tvUserName, item.getNickname());
            // 累计返佣
            helper.setText(R.id.tvReturnTotal, NumberUtils.formatNumber(item.getCount()) + "人");
            // 最近登陆
            helper.setText(R.id.tvReturnToDayAdd, item.getLastvist());
            // 注册日期
            helper.setText(R.id.tvReturnYesterDayAdd, item.getRegdate());
            // 头像
            Glide.with(getActivity())
                    .load(item.getPhoto())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.ic_default4item)
                    .placeholder(R.drawable.ic_default4item)
                    .transform(new ImageLoaderUtils.GlideCircleTransform(getActivity()))
                    .into(helper.getImageView(R.id.ivAvatar));
        }
    }

    @Override
    public void loadData() {
        // Only the first page shows the progress dialog and refreshes the header totals; later
        // pages load rows silently and leave the header alone.
        if (mPage == 1) {
            // 第一页默认显示进度框，其他页不显示
            isShowProgress = true;
            updateInfo();
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
    }

    @Override
    public List<String> getReqParams() {
        List<String> values = new ArrayList<>();
        // Adds no request parameters and sets the page size to 50 each time the base asks for
        // parameters.
        mPageSize = 50;
        return values;
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        // Set after super.afterSetAdapter returns, so any divider setup done inside that call has
        // already read the old value.
        isDivider = false;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_my_friend;
    }

    @Override
    public boolean enableMoreUI() {
        // Returns false for the "more" UI.
        return false;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("我的好友");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);

        onRxClickTime(get(R.id.tvDetailTips), 1, R.id.tvDetailTips);
        onRxClickTime(get(R.id.ivDetailTips), 1, R.id.ivDetailTips);
        onRxClickTime(get(R.id.tvReturnTips), 1, R.id.tvReturnTips);
        onRxClickTime(get(R.id.ivReturnTips), 1, R.id.ivReturnTips);

        // The invite button sits inside the recycler view's layout, so its handler goes through
        // the child-click hook instead of onRxClickTime.
        setHLYRecyclerViewChildClickListeners(R.id.btnInvite, view -> {
            startActivity(InviteFriendActivity.class);
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public String initToolbarTitleText() {
        return "我的好友";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateInfo() {
        // isRefresh is always true in this class; the request is added as a subscription so the
        // base can manage it along with the screen.
        addSubscription(((MainModel) getiModelMap().get("UserCenter")).inviter_log_total(true, isRefresh, getRxAppCompatActivity(), doRequestListeners));
    }

    HttpOnNextListener<ResponseBody> doRequestListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // ResponseBody.string() reads the body once; any read or parse exception falls to
                // the catch and is reported through onError.
                String jsonData = responseBody.string();
                Log.e("----", jsonData);
                // Only a code equal to HostConstants.SUCCESS updates the header; any other code
                // shows the server's message as a toast and leaves the header as it was.
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    MyFriendTopBean myFriendTopBean = JsonUtils.parseJsonData2Obj(jsonData, MyFriendTopBean.class);
                    initTopInfo(myFriendTopBean);
                } else {
                    ToastUtils.show(getActivity(), JsonUtils.getMsg(jsonData));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Runs the base error handling first, then shows an error toast.
            showToastError(e);
        }
    };

    @Override
    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        super.handleMessage(msg, delegate);
        switch (msg.what) {
            // msg.what carries the view id given to onRxClickTime.
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            // All four tip ids reach the same branch by falling through, and each opens the rule
            // page whose URL came with the header reply.
            case R.id.tvDetailTips:
            case R.id.ivDetailTips:
                // 佣金提示
            case R.id.tvReturnTips:
            case R.id.ivReturnTips:
                // 用户提示
                if (mMyFriendTopBean != null) {
                    startWebH5("佣金收益规则", mMyFriendTopBean.getInviter_rule());
                }
                break;
            default:
                break;
        }
    }

    private void initTopInfo(MyFriendTopBean myFriendTopBean) {
        // A null reply changes nothing, not even the previous mMyFriendTopBean.
        if (myFriendTopBean != null) {
            mMyFriendTopBean = myFriendTopBean;
            // 用户
            if (mMyFriendTopBean.getUserInviterData() != null) {
                // 邀请人数
                setText(R.id.tvPersonCount, NumberUtils.formatNumber(mMyFriendTopBean.getUserInviterData().getCount()));
                // 今日注册
                setText(R.id.tvToDayAdd, NumberUtils.formatNumber(mMyFriendTopBean.getUserInviterData().getToday()));
                // 昨日注册
                setText(R.id.tvYesterDayAdd, NumberUtils.formatNumber(mMyFriendTopBean.getUserInviterData().getYesterday()));
                // 本月注册
                setText(R.id.tvCurrentMonth, NumberUtils.formatNumber(mMyFriendTopBean.getUserInviterData().getMonth()));
            } else {
                // A missing user section shows "-" in all four invite fields, so stale numbers are
                // not left on screen.
                setText(R.id.tvPersonCount, "-");
                setText(R.id.tvToDayAdd, "-");
                setText(R.id.tvYesterDayAdd, "-");
                setText(R.id.tvCurrentMonth, "-");
            }
            // 订单
            if (mMyFriendTopBean.getOrderInviterData() != null) {
                // 累计收益
                setText(R.id.tvReturnTotal, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getAmount()));
                // 今日收益
                setText(R.id.tvReturnToDayAdd, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getToday()));
                // 昨日收益
                setText(R.id.tvReturnYesterDayAdd, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getYesterday()));
                // 本月收益
                setText(R.id.tvReturnCurrentMonth, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getMonth()));
                // 直卖收益
                setText(R.id.tvZhiMai, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getZm_amount()));
                // 淘单收益
                setText(R.id.tvTheme, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getTd_amount()));
                // 省钱收益
                setText(R.id.tvShengQian, NumberUtils.formatNumber(mMyFriendTopBean.getOrderInviterData().getSq_amount()));
            } else {
                // A missing order section blanks all seven earnings fields with "-".
                setText(R.id.tvReturnTotal, "-");
                setText(R.id.tvReturnToDayAdd, "-");
                setText(R.id.tvReturnYesterDayAdd, "-");
                setText(R.id.tvReturnCurrentMonth, "-");
                setText(R.id.tvZhiMai, "-");
                setText(R.id.tvTheme, "-");
                setText(R.id.tvShengQian, "-");
            }
        }
    }

    @Override
    public void onDestroy() {
        // After this, getDataList and getTempList return null, so nothing may use the lists once
        // super.onDestroy has run.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (tempList != null) {
            tempList.clear();
            tempList = null;
        }
        super.onDestroy();
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public String addAc() {
        // Names the request the base list loader sends for each page of friends.
        return "inviter_log_user";
    }

}
