/*
 * Shows a paged list of income log entries under a header that sums up commission amounts and
 * offers a withdrawal button. The list side works through the ListDelegate getters:
 * parseJsonToList stores each parsed page in tempList, and setItemData draws one entry per row.
 * When page 1 loads, loadData also calls updateInfo, whose listener parses a WithDrawal and passes
 * it to initTopInfo. initTopInfo fills the header and keeps the object in mWithDrawal. Clicks
 * registered in initListeners arrive in handleMessage, where the rule, tips and lock branches
 * depend on mWithDrawal being set.
 */
package com.alvanix.kekedj.ui.module.user.income;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.MyIncome;
import com.alvanix.kekedj.model.WithDrawal;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.user.friend.InviteFriendActivity;
import com.alvanix.kekedj.ui.module.user.withdraw.WithDrawApplyActivity;
import com.alvanix.kekedj.utils.NumberUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class MyIncomeDelegate extends ListDelegate<MyIncome> {

    /**
     * Holds only the most recently parsed page; parseJsonToList replaces the reference instead of
     * appending.
     */
    private List<MyIncome> tempList = new ArrayList<>();
    /**
     * The list the base class gets from getDataList; onDestroy clears it and sets it to null, so
     * the getter returns null after that.
     */
    private List<MyIncome> dataList = new ArrayList<>();

    /**
     * Passed as the second flag of inviter_log_profit; none of the methods shown change it from
     * true.
     */
    private boolean isRefresh = true;


    /**
     * Stays null until the first successful summary response, which is why every handleMessage
     * branch that reads it checks for null first.
     */
    private WithDrawal mWithDrawal;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // The key "UserCenter" must match the lookup in updateInfo, which casts the value to
        // MainModel.
        HashMap<String, IModel> mapHashMap = new LinkedHashMap<>();
        mapHashMap.put("UserCenter", models[0]);
        return mapHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new MainModel, so each updateInfo request goes through a new model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public List<MyIncome> getTempList() {
        return tempList;
    }

    @Override
    public List<MyIncome> getDataList() {
        return dataList;
    }

    @Override
    public void clearTempList() {
        tempList.clear();
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Rows get no adapter background and no adapter item click; onListItemClick is empty, and
        // the only row interaction is the btnInvite child listener.
        getBaseRecyclerAdapter().setSetBackground(false);
        getBaseRecyclerAdapter().setHasOnClick(false);
    }

    @Override
    public void parseJsonToList(String response) throws Exception {
        // Throws if the response does not parse, leaving the previous tempList reference in place.
        tempList = JsonUtils.parseJsonData2List(response, MyIncome.class);
    }


    @Override
    public void setItemData(BaseRecyclerHolder viewHolder, MyIncome item, int position, boolean isScrolling) {
        if (item != null) {
            viewHolder.setText(R.id.tvTime, item.getLog_date());
            // Only income == 1 counts as a credit; any other value, including 0, is shown as a
            // debit. Example: income 1 and log_money "12.50" give "+12.50" in the first color,
            // while income 0 gives "-12.50" in the second.
            if(item.getIncome()==1){
                viewHolder.setText(R.id.tvMoney,"+"+item.getLog_money());
                viewHolder.setTextColorInt(R.id.tvMoney, Color.parseColor("#FEB73A"));
            }else{
                viewHolder.setText(R.id.tvMoney,"-"+item.getLog_money());
                viewHolder.setTextColorInt(R.id.tvMoney, Color.parseColor("#FF6164"));
            }
            viewHolder.setText(R.id.tvTitle,item.getLog_title());


            // Rows are recycled, so the empty case clears the text as well as hiding the view;
            // otherwise an older lock label could show on a row that has none.
            if (!TextUtils.isEmpty(item.getLog_locked_time_string())) {
                viewHolder.getView(R.id.btnStatus).setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.btnStatus, item.getLog_locked_time_string());
            } else {
                viewHolder.setText(R.id.btnStatus, "");
                viewHolder.getView(R.id.btnStatus).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a top-anchored tips dialog that an outside tap cannot close; btnOne is the only
     * registered click, and it dismisses the dialog.
     */
    private void showDialogTips(String title, String reason) {
        new TDialog.Builder(getRxAppCompatActivity().getSupportFragmentManager())
                .setScreenWidthAspect(getActivity(), 0.8f)
                .setScreenWidthAspect(getActivity(), 1f)
                .setGravity(Gravity.TOP)
                .setLayoutRes(R.layout.dialog_fetch_record_tips)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setText(R.id.tvTitle, title);
                        // Removes "<br>" markers rather than turning them into line breaks, so
                        // "a<br>b" is shown as "ab".
                        viewHolder.setText(R.id.tvContent, reason.replace("<br>", ""));
                    }
                })
                .addOnClickListener(R.id.btnOne)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {

                            case R.id.btnOne:
                                tDialog.dismiss();
                                break;

                        }
                    }
                }).create().

                show();
    }

    @Override
    public void loadData() {
        // The summary header is fetched again only for page 1, together with a progress indicator;
        // later pages load without either. Both flags are set before super.loadData() runs.
        if (mPage == 1) {
            isShowProgress = true;
            updateInfo();
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        List<String> params = new ArrayList<>();
        // Sends no extra parameters and sets the page size to 50 as a side effect of building the
        // request.
        mPageSize = 50;
        return params;
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        // Runs after the base setup, so this value of isDivider replaces whatever the base set
        // there.
        isDivider=false;
    }

    /**
     * Order matters: views must exist before listeners attach to them, and data loads last.
     */
    public void initWidget() {
        super.initWidget();

        initViews();
        initListeners();
        initDatas();
    }

    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        ((TextView) get(R.id.tv_toolbar_title)).setText("我的收益");
    }

    public void initListeners() {
        super.initListeners();
        // The id passed last matches a case label in handleMessage, which switches on msg.what.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tvDetailTips), 1, R.id.tvDetailTips);
        onRxClickTime(get(R.id.ivDetailTips), 1, R.id.ivDetailTips);
        onRxClickTime(get(R.id.llTotalTitle), 1, R.id.llTotalTitle);
        onRxClickTime(get(R.id.llFetchMoneyTitle), 1, R.id.llFetchMoneyTitle);
        onRxClickTime(get(R.id.btnFetch), 1, R.id.btnFetch);
        onRxClickTime(get(R.id.llFetchMoneyTitle), 1, R.id.llFetchMoneyTitle);


        // A child click inside any list row opens the invite screen, independent of the row
        // position.
        setHLYRecyclerViewChildClickListeners(R.id.btnInvite, view -> {
            startActivity(InviteFriendActivity.class);
        });


    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On a success code, parses the whole body as a WithDrawal and fills the header; any other
     * code shows the server message. Parse or read failures go to onError, which shows a toast for
     * the error.
     */
    HttpOnNextListener<ResponseBody> doRequestListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String jsonData = responseBody.string();
                Log.e("----", jsonData);
                String code = JsonUtils.getCode(jsonData);
                if (HostConstants.SUCCESS.equals(code)) {
                    WithDrawal drawal = (WithDrawal) JsonUtils.parseJsonData2Obj(jsonData, WithDrawal.class);
                    initTopInfo(drawal);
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
            showToastError(e);
        }
    };

    /**
     * The cast relies on loadModelMap mapping "UserCenter" to a MainModel.
     */
    private void updateInfo() {
        addSubscription(((MainModel) getiModelMap().get("UserCenter"))
                .inviter_log_profit(true,isRefresh,getRxAppCompatActivity(),doRequestListeners));
    }

    @Override
    public String addAc() {
        // Action name handed to the base list loading; the summary header uses inviter_log_profit
        // in updateInfo instead.
        return "inviter_log_index";
    }

    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        super.handleMessage(msg, delegate);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tvDetailTips:
            case R.id.ivDetailTips:
                if(mWithDrawal!=null){
                    startWebH5("佣金收益规则",mWithDrawal.getInviter_rule());
                }

                break;
            case R.id.btnFetch:
                // When the lock flag is 1, the server message is shown and the withdraw screen is
                // not opened. If the summary has not loaded yet (mWithDrawal is null), the check
                // is skipped and the apply screen opens.
                if(mWithDrawal!=null&&mWithDrawal.getInviter_money_lock()==1){
                    showDialogTips("拒绝理由", mWithDrawal.getInviter_money_msg());
                    return;
                }
                startActivity(WithDrawApplyActivity.class);
                break;
            case R.id.llTotalTitle:
            case R.id.llFetchMoneyTitle:
                // Both header titles open the same explanation dialog, built from inviter_info.
                if(mWithDrawal!=null){
                    showDialogTips("佣金说明", mWithDrawal.getInviter_info());
                }
                break;
        }
    }

    /**
     * A null response object is ignored, so the previous header values and mWithDrawal stay. Each
     * of the three amounts is drawn as a 12dp currency sign followed by the formatted number.
     */
    private void initTopInfo(WithDrawal item) {
        if (item != null) {
            mWithDrawal=item;

            setText(R.id.tvLeiJiYongJinValue, SpanUtils.with(getTextView(R.id.tvLeiJiYongJinValue))
                    .append("￥").setFontSize(12,true).append(NumberUtils.formatNumber(item.getAmount()))

                    .create());
            setText(R.id.tvTotal, SpanUtils.with(getTextView(R.id.tvTotal))
                    .append("￥").setFontSize(12,true).append(NumberUtils.formatNumber(item.getWithdrawal()))
                    .create());
            setText(R.id.tvFetchMoney, SpanUtils.with(getTextView(R.id.tvFetchMoney))
                    .append("￥").setFontSize(12,true).append(NumberUtils.formatNumber(item.getPending()))
                    .create());
            // The tip button carries the lock message and is visible only while the lock flag is
            // 1. For any other value it is hidden.
            if(item.getInviter_money_lock()==1){
                setText(R.id.btnTips, item.getInviter_money_msg());
                setGone(R.id.btnTips,false);

            }else{
                setGone(R.id.btnTips,true);
            }

        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {

    }

    @Override
    public String initToolbarTitleText() {
        return "我的收益";
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }


    @Override
    public void onDestroy() {
        // Both lists are cleared and set to null before the base teardown runs; the null checks
        // make a second call harmless.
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
    public int getLayoutItemId() {
        return R.layout.item_my_shouyi;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_shouyi;
    }

    /**
     * Turns off the base class "more" UI for this list.
     */
    @Override
    public boolean enableMoreUI() {
        return false;
    }


}
