/*
 * Shows the withdrawal record list under a summary header. It supplies ListDelegate's hooks: the
 * action name, the request parameters, parsing into tempList, and binding each record. Page 1
 * loads also request the profit summary, which initTopInfo shows and stores in mWithDrawal. That
 * summary gates the apply and settings buttons: when its lock flag is 1, they open a reason dialog
 * instead. The delegate registers with EventBus in initWidget and unregisters in onDestroy. An
 * event titled "提现申请" resets to page 1 and reloads.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.WithDrawRecord;
import com.alvanix.kekedj.model.WithDrawal;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.user.friend.InviteFriendActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawDelegate extends ListDelegate<WithDrawRecord> {

    /**
     * tempList holds the page just parsed and dataList the accumulated rows. Both reach
     * ListDelegate through the getters, and both are cleared and nulled in onDestroy.
     */
    private List<WithDrawRecord> tempList = new ArrayList<>();
    private List<WithDrawRecord> dataList = new ArrayList<>();
    /**
     * Never changed in this class; it is passed to inviter_log_profit on every summary request.
     */
    private boolean isRefresh = true;
    /**
     * The last summary, or null before the first successful profit reply, so every click that
     * reads it checks for null first.
     */
    private WithDrawal mWithDrawal;

    @Override
    public List<WithDrawRecord> getTempList() {
        return tempList;
    }

    @Override
    public List<WithDrawRecord> getDataList() {
        return dataList;
    }

    @Override
    public void clearTempList() {
        tempList.clear();
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("UserCenter", iModel[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fetch_money;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_fetch_record;
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Item clicks are disabled in the adapter, which is why onListItemClick is empty.
        getBaseRecyclerAdapter().setSetBackground(false);
        getBaseRecyclerAdapter().setHasOnClick(false);
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        // Replaces tempList with the parsed list object rather than filling the old one;
        // clearTempList clears whichever list is current.
        tempList = JsonUtils.parseJsonData2List(json, WithDrawRecord.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, WithDrawRecord data, int position, boolean isScrolling) {
        if (data != null) {
            holder.setText(R.id.tvTitle, data.getTitle());
            holder.setText(R.id.tvTime, "申请时间："+data.getAddtime());
            holder.setText(R.id.btnStatus, data.getStatus_string());
            holder.setText(R.id.btnStatusRed, data.getStatus_string());
            // Status 4 shows the red status view with the icon, and tapping it shows the record's
            // smallmemo as the refusal reason. Any other status shows the plain view with no
            // drawable. Both views get the text, so only visibility changes.
            if (data.getStatus() == 4) {
                holder.getView(R.id.btnStatus).setVisibility(View.GONE);
                holder.getView(R.id.btnStatusRed).setVisibility(View.VISIBLE);
                setCompoundDrawablesRight(holder.getTextView(R.id.btnStatus), R.drawable.icon_tixian_2, 17f);
                setCompoundDrawablesRight(holder.getTextView(R.id.btnStatusRed), R.drawable.icon_tixian_2, 17f);

            } else {
                setCompoundDrawablesNone(holder.getTextView(R.id.btnStatusRed));
                setCompoundDrawablesNone(holder.getTextView(R.id.btnStatus));
                holder.getView(R.id.btnStatus).setVisibility(View.VISIBLE);
                holder.getView(R.id.btnStatusRed).setVisibility(View.GONE);
            }
            // The listener is rebound on every bind so a recycled holder opens the memo of the
            // record it now shows.
            holder.getView(R.id.btnStatusRed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogTips(
                            "拒绝理由",
                            data.getSmallmemo()
                    );
                }
            });
        }
    }

    /**
     * Opens a top-anchored dialog that an outside touch cannot close; only btnOne dismisses it.
     * Every "<br>" is removed from the content, so "a<br>b" shows as "ab".
     */
    private void showDialogTips(String title, String content) {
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
                        viewHolder.setText(R.id.tvContent, content.replace("<br>", ""));
                    }
                }).addOnClickListener(R.id.btnOne)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnOne:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create()
                .show();
    }

    @Override
    public void loadData() {
        // Page 1 (first load or an event reset) also reloads the header summary and shows
        // progress; later pages load without progress.
        if (mPage == 1) {
            isShowProgress = true;
            updateInfo();
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }


    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {

    }

    @Override
    public List<String> getReqParams() {
        List<String> list = new ArrayList<>();
        // Adds no extra parameters. Building them also sets mPageSize to 50 before the request.
        mPageSize = 50;
        return list;
    }

    @Override
    public String addAc() {
        // The action name used for the record list request.
        return "inviter_log_withdrawlIndex";
    }

    @Override
    public boolean enableMoreUI() {
        return false;
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        isDivider = false;
    }

    @Override
    public String initToolbarTitleText() {
        return "提现记录";
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registration is what lets onEventUser receive events; it is paired with the unregister
        // in onDestroy.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("提现记录");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tvDetailTips), 1, R.id.tvDetailTips);
        onRxClickTime(get(R.id.ivDetailTips), 1, R.id.ivDetailTips);
        onRxClickTime(get(R.id.btnOne), 1, R.id.btnOne);
        onRxClickTime(get(R.id.btnTwo), 1, R.id.btnTwo);
        // The invite button inside a list row opens InviteFriendActivity.
        setHLYRecyclerViewChildClickListeners(R.id.btnInvite, view -> {
            startActivity(InviteFriendActivity.class);
        });
    }


    @Override
    public void initDatas() {
        super.initDatas();
    }

    /**
     * Handles the profit summary reply: on the success code it parses a WithDrawal and hands it to
     * initTopInfo, which ignores null.
     */
    HttpOnNextListener<ResponseBody> doRequestListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String string = responseBody.string();
                Log.e("----", string);
                String code = JsonUtils.getCode(string);
                if (HostConstants.SUCCESS.equals(code)) {
                    WithDrawal entity = JsonUtils.parseJsonData2Obj(string, WithDrawal.class);
                    initTopInfo(entity);
                } else {
                    ToastUtils.show(getActivity(), JsonUtils.getMsg(string));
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

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateInfo() {
        addSubscription(((MainModel) getiModelMap().get("UserCenter")).inviter_log_profit(true, isRefresh, getRxAppCompatActivity(), doRequestListeners));
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tvDetailTips:
            // The rule text and the rule icon both open the rules page.
            case R.id.ivDetailTips:
                if (mWithDrawal != null) {
                    startWebH5("佣金提现规则", mWithDrawal.getWithdrawl_rule());
                }
                break;

            case R.id.btnOne:
                // With lock flag 1, the refusal message is shown instead of navigating. When
                // mWithDrawal is still null, navigation goes ahead.
                if (mWithDrawal != null && mWithDrawal.getInviter_money_lock() == 1) {
                    showDialogTips("拒绝理由", mWithDrawal.getInviter_money_msg());
                } else {
                    startActivity(WithDrawApplyActivity.class);
                }
                break;

            case R.id.btnTwo:
                if (mWithDrawal != null && mWithDrawal.getInviter_money_lock() == 1) {
                    showDialogTips("拒绝理由", mWithDrawal.getInviter_money_msg());
                } else {
                    startActivity(WithDrawSettingsActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three amounts is shown as "￥" at 12 dp followed by the formatted number. btnTips
     * gets the lock message, and setGone is called with false when the flag is 1 and with true
     * otherwise.
     */
    private void initTopInfo(WithDrawal entity) {
        if (entity != null) {
            mWithDrawal = entity;
            setText(R.id.tvTotal, SpanUtils.with((TextView) get(R.id.tvTotal))
                    .append("￥")
                    .setFontSize(12, true)
                    .append(NumberUtils.formatNumber(entity.getAmount()))
                    .create());
            setText(R.id.tvFetchMoney, SpanUtils.with((TextView) get(R.id.tvFetchMoney))
                    .append("￥")
                    .setFontSize(12, true)
                    .append(NumberUtils.formatNumber(entity.getWithdrawal()))
                    .create());
            setText(R.id.tvCloseMoney, SpanUtils.with((TextView) get(R.id.tvCloseMoney))
                    .append("￥")
                    .setFontSize(12, true)
                    .append(NumberUtils.formatNumber(entity.getPending()))
                    .create());
            if (entity.getInviter_money_lock() == 1) {
                setText(R.id.btnTips, entity.getInviter_money_msg());
                setGone(R.id.btnTips, false);
            } else {
                setGone(R.id.btnTips, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and nulled before the base teardown runs.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (tempList != null) {
            tempList.clear();
            tempList = null;
        }
        EventBusType.unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUser(UserEvent event) {
        // Only this title triggers a reload. Setting mPage to 1 first makes loadData refresh the
        // header and show progress as well.
        if ("提现申请".equals(event.title)) {
            mPage = 1;
            loadData();
        }
    }

}
