/*
 * Runs the withdrawal application screen. On every resume and every pull-to-refresh it asks the
 * MainModel stored under "UserCenter" for withdrawal details, parses the reply into
 * mWithDrawDetail, and fills the amount field and the total. The Alipay and bank toggles pick one
 * of the accounts in that detail, show its fields, and store its name in accountName, which doSave
 * needs before it submits. Each click arrives in handleMessage keyed by the view id that
 * initListeners registered. A successful submit posts an event titled "提现申请" and closes the
 * activity.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.UserAccount;
import com.alvanix.kekedj.model.WithDrawDetail;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.NumberUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class WithDrawApplyDelegate extends KeKeAppDelegate {


    /**
     * Starts as an empty object so the rule link in handleMessage has a target before the first
     * reply. detailListeners replaces it with the parsed reply, which may be null.
     */
    private WithDrawDetail mWithDrawDetail = new WithDrawDetail();
    /**
     * 1 means the Alipay tab and 2 the bank tab. It survives refreshes, so initDetailInfo
     * re-applies whichever tab the user last picked.
     */
    private int currentType = 1;
    /**
     * The account that changeUI last picked for the current tab. changeUI resets it to null before
     * each pick.
     */
    private UserAccount userAccount;
    /**
     * The list entry name of the selected account, or the empty string when the tab has no
     * account. doSave refuses to submit while it is empty.
     */
    private String accountName;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fetch_money_apply;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // Only the first model passed in is kept, under the key "UserCenter", which both request
        // methods read back.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("UserCenter", iModel[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel and a new map on every call, so each request in doSave and
        // requestDetail gets a fresh model.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views are set up before listeners because initListeners looks up the same view ids.
        initViews();
        initListeners();
        initDatas();
    }

    /**
     * Handles the reply to the save request. The body is read once as a string and its code is
     * compared with HostConstants.SUCCESS. The success event title matches the one
     * WithDrawDelegate.onEventUser reloads on.
     */
    HttpOnNextListener<ResponseBody> saveListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String string = responseBody.string();
                Log.e("----", string);
                String code = JsonUtils.getCode(string);
                if (HostConstants.SUCCESS.equals(code)) {
                    EventBusType.postEventBus("提现申请", true, -1);
                    ToastUtils.show(getActivity(), "提交成功");
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), JsonUtils.getMsg(string));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Read or parse failures go through onError, so the user still sees an error
                // toast.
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
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("提现申请");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Every click is routed through onRxClickTime with its own view id as the message code,
        // and handleMessage switches on that code.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btnOne), 1, R.id.btnOne);
        onRxClickTime(get(R.id.stvAlipay), 1, R.id.stvAlipay);
        onRxClickTime(get(R.id.stvBank), 1, R.id.stvBank);
        onRxClickTime(get(R.id.btnModify), 1, R.id.btnModify);
        onRxClickTime(get(R.id.stv_isdj), 1, R.id.stv_isdj);

        SmartRefreshLayout refreshLayout = get(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reissues the detail request. detailListeners stops the refresh
                // indicator on both the success and the error path.
                requestDetail();
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details are fetched on every resume, so returning from WithDrawSettingsActivity shows
        // the accounts the user just edited.
        requestDetail();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.btnOne:
                doSave();
                break;
            case R.id.stvAlipay:
                changeUI(true);
                break;
            case R.id.stvBank:
                changeUI(false);
                break;
            case R.id.btnModify:
                startActivity(WithDrawSettingsActivity.class);
                break;
            case R.id.stv_isdj:
                // Checked because a parse can leave mWithDrawDetail null.
                if (mWithDrawDetail != null) {
                    startWebH5("提现须知", mWithDrawDetail.getWithdrawl_rule());
                }
                break;
            default:
                break;
        }
    }

    private void doSave() {

        // accountName is set only by changeUI when a matching account exists. This check therefore
        // blocks submission until the details have loaded and the chosen tab has an account.
        if (TextUtils.isEmpty(accountName)) {
            ToastUtils.show(getActivity(), "请先设置提现账号信息");
            return;
        }
        // Reads the amount text; empty input is rejected with the same message used for zero.
        String account = getEditText(R.id.et_account).getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(getActivity(), "提现金额不能小于等于0元");
            return;
        }

        try {
            // compareTo ignores scale, so "0", "0.0" and "0.00" all compare equal to zero and are
            // rejected. For example, "0.00" against 0 gives 0. A NumberFormatException from
            // non-numeric text is caught, and execution continues to the request.
            BigDecimal origin = new BigDecimal("0");
            BigDecimal saledPrice = new BigDecimal(account);
            int value = origin.compareTo(saledPrice);
            if (value == 0) {
                ToastUtils.show(getActivity(), "提现金额不能小于等于0元");
                return;
            }
        } catch (Exception e) {
        }
        // Sends the selected account's name; saveListeners handles the reply. addSubscription
        // registers the call with the delegate.
        addSubscription(((MainModel) getiModelMap().get("UserCenter")).inviter_log_withdrawlSave(accountName, true, true, getRxAppCompatActivity(), saveListeners));
    }

    private void requestDetail() {
        addSubscription(((MainModel) getiModelMap().get("UserCenter")).inviter_log_withdrawl(true, false, getRxAppCompatActivity(), detailListeners));
    }

    HttpOnNextListener<ResponseBody> detailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // The refresh indicator is stopped before the body is read, so it stops even if
                // reading or parsing throws.
                SmartRefreshLayout refreshLayout = get(R.id.refreshLayout);
                refreshLayout.finishRefresh();
                String string = responseBody.string();
                Log.e("----", string);
                String code = JsonUtils.getCode(string);
                if (HostConstants.SUCCESS.equals(code)) {
                    mWithDrawDetail = JsonUtils.parseJsonData2Obj(string, WithDrawDetail.class);

                    initDetailInfo();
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
            SmartRefreshLayout refreshLayout = get(R.id.refreshLayout);
            refreshLayout.finishRefresh();
        }
    };

    private void initDetailInfo() {
        if (mWithDrawDetail != null) {
            try {
                // Pre-fills the amount field with the server's withdrawal value.
                setText(R.id.et_account, mWithDrawDetail.getWithdrawal());

                // Builds "￥" followed by the formatted amount. setFontSize applies to the span
                // appended just before it, so only the currency sign is sized at 12 dp.
                setText(R.id.tvMoneyTotal, SpanUtils.with(getTextView(R.id.etAlipayName))
                        .append("￥")
                        .setFontSize(12, true)
                        .append(NumberUtils.formatNumber(mWithDrawDetail.getWithdrawal()))
                        .create());
                // Re-applies the current tab so the account rows reflect the newly loaded list.
                changeUI(currentType == 1);
            } catch (Exception e) {
                // Failures while filling the views are only logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * An entry named exactly "支付宝" counts as Alipay, and every other entry counts as bank. With
     * several non-Alipay entries, the last one wins. The method then restyles both toggles, labels
     * the rows for the tab, and shows the picked account's name and number.
     */
    private void changeUI(boolean isZhiFuBao) {
        userAccount = null;
        UserAccount userAccountAlipay = null;
        UserAccount userAccountBank = null;
        if (mWithDrawDetail != null) {
            // Split the configured accounts into the Alipay one and the bank one
            List<UserAccount> data = mWithDrawDetail.getData();
            for (UserAccount account : data) {
                if ("支付宝".equals(account.getName())) {
                    userAccountAlipay = account;
                } else {
                    userAccountBank = account;
                }
            }
        }
        if (isZhiFuBao) {
            userAccount = userAccountAlipay;
        } else {
            userAccount = userAccountBank;
        }

        // The selected toggle gets fill #FDE4D0 and the theme text colour; the other gets fill
        // #3D3D3D and tab_unselect.
        if (isZhiFuBao) {
            currentType = 1;
            ((SuperTextView) getView(R.id.stvAlipay)).setSolid(Color.parseColor("#FDE4D0"));
            ((SuperTextView) getView(R.id.stvAlipay)).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color2));

            ((SuperTextView) getView(R.id.stvBank)).setSolid(Color.parseColor("#3D3D3D"));
            ((SuperTextView) getView(R.id.stvBank)).setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselect));
            setText(R.id.tvAccountTitle, "到账支付宝账户");
            setText(R.id.tvAccountTitle2, "真实姓名");
        } else {
            currentType = 2;
            ((SuperTextView) getView(R.id.stvBank)).setSolid(Color.parseColor("#FDE4D0"));
            ((SuperTextView) getView(R.id.stvBank)).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color2));

            ((SuperTextView) getView(R.id.stvAlipay)).setSolid(Color.parseColor("#3D3D3D"));
            ((SuperTextView) getView(R.id.stvAlipay)).setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unselect));
            setText(R.id.tvAccountTitle, "银行卡帐号");
            setText(R.id.tvAccountTitle2, "开户行");
        }
        // An empty name or number is shown as "-" rather than blank.
        if (userAccount != null) {
            if (TextUtils.isEmpty(userAccount.getData().getName())) {
                setText(R.id.tvAccountValue, "-");
            } else {
                setText(R.id.tvAccountValue, userAccount.getData().getName());
            }
            if (TextUtils.isEmpty(userAccount.getData().getNo())) {
                setText(R.id.tvAccountValue2, "-");
            } else {
                setText(R.id.tvAccountValue2, userAccount.getData().getNo());
            }
            // accountName takes the list entry's name (for example "支付宝"), not the holder name
            // shown in tvAccountValue.
            accountName = userAccount.getName();
        } else {
            setText(R.id.tvAccountValue, "-");
            setText(R.id.tvAccountValue2, "-");
            // Clearing accountName makes doSave stop at its first check.
            accountName = "";
        }
    }

}
