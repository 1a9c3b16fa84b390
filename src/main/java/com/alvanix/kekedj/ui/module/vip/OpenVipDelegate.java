/*
 * Runs a recharge screen that loads packages from the server, shows them as a single-choice list,
 * and pays for the chosen one through WeChat or Alipay. initWidget sets things up in a fixed
 * order: EventBus registration, the shared WeChat API object, views, click wiring, the adapter
 * with the package request, and the user header from stored preferences. Click ids and the Alipay
 * result code both arrive as message codes in handleMessage. The user detail is fetched again on
 * every resume and after a successful payment, which refreshes the stored user and the header.
 * mKBInfos, currentCheckPosition and mPayType are the state that the adapter and both pay paths
 * share.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.KBInfo;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VipChar;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

public class OpenVipDelegate extends KeKeAppDelegate {

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Backing list shared by reference with the adapter. listListeners clears and refills it, and
     * both pay paths index it with currentCheckPosition.
     */
    private List<KBInfo> mKBInfos = new ArrayList<>(20);
    /**
     * Pay method chosen by the radio group: 1 is WeChat and 2 is Alipay. It starts at 1, so the
     * WeChat path runs until the Alipay button is checked.
     */
    private int mPayType = 1;
    private RadioGroup rg;
    /**
     * Message code for the Alipay result map. handleMessage tells it apart from the click view ids
     * only by its value.
     */
    private static final int SDK_PAY_FLAG = 10000;
    /**
     * Lower bound for api.getWXAppSupportAPI() in weixinPay. Below it the WeChat path only shows a
     * toast.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private IWXAPI api;
    /**
     * Index of the selected package. initDatas sets it to 3, so with three packages index 3 is out
     * of range, no row is checked, and a pay attempt toasts until the user taps a row.
     */
    private int currentCheckPosition;

    /**
     * Puts the first model under the key "main", which every lookup in this class uses. Only
     * iModels[0] is read.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("main", iModels[0]);
        return iModelMap;
    }

    /**
     * Calls loadModelMap with a new MainModel, so each call to getiModelMap builds a fresh map and
     * model.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * initViews must run before initDatas because the adapter and the request need mRecyclerView.
     * api is set before any click can reach weixinPay.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        EventBusType.register(this);
        api = KeKeDJApplication.wXAPIFactory;
        initViews();
        initListeners();
        initDatas();
        initUser();
    }

    /**
     * Shows the stored avatar and nickname, or does nothing when no user is stored. onUserInfo
     * calls it again after saving a refreshed user.
     */
    private void initUser() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo != null) {
            ImageLoaderUtils.setNormal2(getActivity(), userInfo.getPhoto(), getImageView(R.id.iv_avatar), R.drawable.ic_default3item);
            getTextView(R.id.tv_name).setText(userInfo.getNickname());
        }
    }

    /**
     * Sets up the toolbar and the package list, and ties the pay radio group to mPayType.
     */
    @Override
    public void initViews() {
        super.initViews();
        get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_right).setPadding(0, 0, (int) SystemUtils.convertDpToPixel(10, getActivity()), 0);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        ((ImageButton) get(R.id.ibtn_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        rg = (RadioGroup) getActivity().findViewById(R.id.rgPay);
        getTextView(R.id.tv_toolbar_title).setText("充值中心");
        mRecyclerView = (RecyclerView) get(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Only this listener changes mPayType. A checked id other than the two known buttons
        // leaves the previous value.
        rg.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // 获取用户选中的单选框的ID
                        if (checkedId == R.id.rbWeChat) { // 微信支付
                            mPayType = 1;
                        } else if (checkedId == R.id.rbAliPay) { // 支付宝支付
                            mPayType = 2;
                        }
                    }
                });
    }

    /**
     * The back, open and no-data views pass their own view id as the message code, which
     * handleMessage then switches on.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_open), 1, R.id.btn_open);
        onRxClickTime(get(R.id.tv_nodata), 1, R.id.tv_nodata);

        setText(R.id.tv_toolbar_right, "");
        getTextView(R.id.tv_toolbar_right).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_k_service, 0);
        get(R.id.tv_toolbar_right).setOnClickListener(view -> {
            if (isQQClientAvailable(getActivity())) {
                //支持：手机QQ、平板QQ、企业QQ、Tim。
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000000"));
                if (GoodDetailActivity.isValidIntent(getActivity(), intent)) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Walks the installed package list and compares each name case-insensitively with three client
     * package names. It returns true at the first match and false for a null list or no match.
     */
    public static boolean isQQClientAvailable(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq") || pn.equalsIgnoreCase("com.tencent.tim")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Binds the adapter to mKBInfos, syncs the checked row with currentCheckPosition, and requests
     * the package list.
     */
    @Override
    public void initDatas() {
        super.initDatas();
        currentCheckPosition = 3;
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<KBInfo>(getActivity(), mKBInfos, R.layout.item_open_vip_price, (RecyclerView) get(R.id.recyclerView)) {

            @Override
            public void convert(final BaseRecyclerHolder holder, KBInfo item, final int position, boolean isScrolling) {
                // The checked state is rebuilt from currentCheckPosition on every bind, so after a
                // full refresh only the selected row shows as checked.
                try {
                    ((CheckBox) holder.getView(R.id.rb_single)).setChecked(currentCheckPosition == position);
                    if (item != null) {
                        holder.setText(R.id.tv_name, item.getTitle());
                        holder.setText(R.id.tv_price, "￥" + item.getPrice());
                    }
                    ((CheckBox) holder.getView(R.id.rb_single)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the row is bound. Setting it and
                            // refreshing every row unchecks the previously checked row.
                            currentCheckPosition = position;
                            mBaseRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                try {
                    // Tapping the row works the same way as tapping its checkbox.
                    currentCheckPosition = position;
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);
        // The package list arrives in listListeners, which fills mKBInfos and the header.
        addSubscription(((MainModel) getiModelMap().get("main")).order_getCombo(getRxAppCompatActivity(), listListeners));
    }

    /**
     * Turns click ids and the Alipay result code into actions.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.btn_open:
                //登录后支付
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    break;
                }
                // Any mPayType other than 1 goes to Alipay.
                if (mPayType == 1) {
                    weixinPay();
                } else {
                    aliPay();
                }
                // after paying, also reload the list if it previously failed
            case R.id.tv_nodata:
                // The list reloads only when tv_nodata holds the retry text set by
                // listListeners.onError. The "暂无内容" text shown after a server-side failure does
                // not trigger a reload.
                if (getTextView(R.id.tv_nodata).getText().toString().contains("重试")) {
                    addSubscription(((MainModel) getiModelMap().get("main")).order_getCombo(getRxAppCompatActivity(), listListeners));
                }
                break;
            case SDK_PAY_FLAG:
                // The Alipay map arrives here from the subscriber in aliPay.
                payResult(msg);
                break;
        }
    }

    /**
     * Turns the Alipay result map into a toast. Only status "9000" refreshes the user through
     * doUserDetail.
     */
    private void payResult(Message msg) {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
        String resultInfo = payResult.getResult();
        if (resultInfo != null) {//复制结果
            try {
                // Any exception from StringHelper.copyStr is printed and ignored, so the status
                // check below still runs.
                StringHelper.copyStr(getActivity(), resultInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An unlisted status such as "1234" shows "支付失败(1234)". A null status falls to the same
        // branch and shows "支付失败(null)" through string concatenation.
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            //刷新账号
            doUserDetail();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "4000")) {
            // 该笔订单支付失败
            Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            // 网络连接出错
            Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6004")) {
            // 支付结果未知
            Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT).show();
        } else {
            // 其他值就可以判断为支付失败
            Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultStatus + ")", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates an Alipay order on the server for the selected package, then hands the returned
     * order string to the Alipay SDK.
     */
    private void aliPay() {
        // With an empty list it returns without a toast. An out-of-range index or an empty id
        // toasts instead.
        if (mKBInfos != null && mKBInfos.size() > 0) {
        } else {
            return;
        }
        String kb = "";
        if (currentCheckPosition < 0 || currentCheckPosition >= mKBInfos.size()) {
        } else {
            kb = mKBInfos.get(currentCheckPosition).getId();
        }
        if (TextUtils.isEmpty(kb)) {
            ToastUtils.show("请选择套餐！！！");
            return;
        }
        // The current song's sUrl and the stored uid and token go into the order request. userInfo
        // and song are dereferenced without checks.
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        // Posts to order_createOrder with the package id as recharge, signs the params with
        // paramsSign, converts the body to a String, and adapts it to an RxJava 2 Observable.
        io.reactivex.Observable<String> mParams = OkGo.<String>post(HostConstants.BASE_URL + "api.php?ac=order_createOrder")
                .tag(this)
                .headers("uid", userInfo.getUid())
                .headers("token", userInfo.getToken())
                .params("sUrl", song.getsUrl())
                .params("mid", 5)
                .params("recharge", kb)
                .params("payType", "1")
                .paramsSign()
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>());
        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where toasts and views can be touched.
        mParams.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final String jsonData) {
                try {
                    VLog.e("info", jsonData);
                    Log.e("------------", jsonData);
                    // Only a success code continues. Its data section is taken as the order string
                    // for payV2.
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                        String jsonData2 = JsonUtils.getDataJson(jsonData);
                        // Strips every "amp;" from the order string, turning "a=1&amp;b=2" into
                        // "a=1&b=2" before it is passed to payV2.
                        jsonData2 = jsonData2.replaceAll("amp;", "");
                        VLog.e("jsonData2", jsonData2);
                        final String finalJsonData2 = jsonData2;
                        /**
                         * 这里只需要orderInfo
                         * 故使用alipay sdk加载
                         */
                        ObservaleUtils.asyncTask(new Observable.OnSubscribe<Map<String, String>>() {
                            @Override
                            public void call(Subscriber<? super Map<String, String>> subscriber) {
                                try {
                                    PayTask alipay = new PayTask(getActivity());
                                    // The true argument is passed through to PayTask.payV2
                                    // unchanged.
                                    Map<String, String> result = alipay.payV2(finalJsonData2, true);
                                    subscriber.onNext(result);
                                } catch (Exception e) {
                                    subscriber.onError(e);
                                }
                                subscriber.onCompleted();
                            }
                        }, new Subscriber<Map<String, String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            // Sends the result map as an SDK_PAY_FLAG message, so handleMessage
                            // can route it to payResult.
                            @Override
                            public void onNext(Map<String, String> result) {
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;//付款结果
                                sendMessage(msg);
                            }
                        });
                    } else {
                        showToast(JsonUtils.getMsg(jsonData));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or SDK setup failure is reported through the same toast as a network
                    // error.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
            // ExceptionEngine turns the throwable into the toast text, tagged with the endpoint
            // name.
            showToast(ExceptionEngine.handleException(e, "order_createOrder"));
        }


        @Override
        public void onComplete() {
        }
    });
}

    /**
     * Checks the installed WeChat client against TIMELINE_SUPPORTED_VERSION, then applies the same
     * selection checks as aliPay before asking the server for a prepay order.
     */
    private void weixinPay() {
        if (api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
            String kb = "";
            if (mKBInfos != null && mKBInfos.size() > 0) {
            } else {
                return;
            }
            if (currentCheckPosition < 0 || currentCheckPosition >= mKBInfos.size()) {
            } else {
                kb = mKBInfos.get(currentCheckPosition).getId();
            }
            if (TextUtils.isEmpty(kb)) {
                ToastUtils.show("请选择套餐！！！");
                return;
            }
            // The prepay response arrives in commitListeners, which builds the WeChat request.
            addSubscription(((MainModel) getiModelMap().get("main")).index_WxPay(kb, getRxAppCompatActivity(), commitListeners));
        } else {
            showToast("不支持微信支付");
        }
    }

    /**
     * Handles the package list response. The body string can be read only once, so it is kept in
     * json for every later parse.
     */
    HttpOnNextListener listListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody jsonData, boolean isHit) {
            try {
                String json = jsonData.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    // The list is cleared before parsing, so a success response without combo
                    // entries leaves an empty list.
                    mKBInfos.clear();
                    VipChar vipChar = (VipChar) JsonUtils.parseJsonData2Obj(json, VipChar.class);
                    if (vipChar != null) {
                        if (vipChar.getCombo() != null && vipChar.getCombo().size() > 0) {
                            mKBInfos.addAll(vipChar.getCombo());
                            mBaseRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Any non-null VipChar shows the list and hides the no-data text, even
                        // when it has no combo entries.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        getTextView(R.id.tv_nodata).setVisibility(View.GONE);
                        //顶部
                        getTextView(R.id.tv_vip_status).setText("当前C币：" + vipChar.getMoney());
                        //价格说明文
                        getTextView(R.id.tv_description).setText(vipChar.getVipStr());
                        // The header is overwritten with the name and photo from this response,
                        // replacing what initUser showed from preferences.
                        getTextView(R.id.tv_name).setText(vipChar.getNickname());
                        ImageLoaderUtils.setNormal2(getActivity(), vipChar.getPhoto(), getImageView(R.id.iv_avatar), R.drawable.ic_default3item);
                    }

                } else {
                    showToast(JsonUtils.getMsg(json));
                    getTextView(R.id.tv_nodata).setText("暂无内容");
                    mRecyclerView.setVisibility(View.GONE);
                    getTextView(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //网络崩溃
            showToastError(e);
            // This retry text is what the tv_nodata click in handleMessage looks for.
            getTextView(R.id.tv_nodata).setText("加载异常，点击重试！");
            mRecyclerView.setVisibility(View.GONE);
            getTextView(R.id.tv_nodata).setVisibility(View.VISIBLE);
        }
    };

    /**
     * On success it fills a PayReq from the data keys MCH_ID, PREPAY_ID, NONCE_STR, timeStr and
     * paySign, using the fixed packageValue "Sign=WXPay". sendReq hands the request to WeChat. No
     * result comes back here; onUserEvent refreshes the user on a type 28 event with errCode 0.
     */
    HttpOnNextListener commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody jsonData, boolean isHit) {
            try {
                String json = jsonData.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = JsonUtils.getByKeyInData(json, "MCH_ID");
                    request.prepayId = JsonUtils.getByKeyInData(json, "PREPAY_ID");
                    request.nonceStr = JsonUtils.getByKeyInData(json, "NONCE_STR");
                    request.timeStamp = JsonUtils.getByKeyInData(json, "timeStr");
                    request.packageValue = "Sign=WXPay";
                    request.sign = JsonUtils.getByKeyInData(json, "paySign");
                    request.extData = "app data"; // optional
                    api.sendReq(request);
                } else {
                    showToast(JsonUtils.getMsg(json));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //网络崩溃
            showToastError(e);
        }
    };


    /**
     * Reports a failure code or an exception through a toast.
     */
    HttpOnNextListener checkWeChatListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody jsonData, boolean isHit) {
            try {
                String json = jsonData.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    JsonUtils.getDataJson(json);
                } else {
                    showToast(JsonUtils.getMsg(json));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //网络崩溃
            showToastError(e);
        }
    };

    /**
     * 刷新头像和金币
     */
    HttpOnNextListener userDetailListeners = new HttpOnNextListener<ResponseBody>() {
        // Network and cached responses both go through onUserInfo, so either one can refresh the
        // stored user and the header.
        @Override
        public void onNext(ResponseBody jsonData, boolean isHit) {
            try {
                String json = jsonData.string();
                onUserInfo(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // The cache delivers the JSON as a String, so there is no body to read here.
        @Override
        public void onCacheNext(String jsonData, boolean isHit) {
            super.onCacheNext(jsonData, isHit);
            try {
                onUserInfo(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //网络崩溃
            showToastError(e);
        }
    };

    /**
     * It throws instead of catching, so a parse failure reaches the calling listener's onError
     * toast.
     */
    private void onUserInfo(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            UserInfo userinfo = (UserInfo) JsonUtils.parseJsonData2Obj(jsonData, UserInfo.class);
            if (userinfo != null && userinfo != null) {
                // The refreshed user is saved first, so initUser reads the new photo and nickname
                // from preferences.
                PreferencesUtil.saveUser(getActivity(), userinfo, false);
                initUser();
            }
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }

    /**
     * Runs on the main thread. event.data is cast to BaseResp only for type 28. Any exception,
     * including a failed cast, is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        try {
            switch (event.type) {
                case 28:
                    int state = ((BaseResp) event.data).errCode;
                    // Only errCode 0 triggers a refresh. Other codes are ignored with no toast.
                    if (state == 0) {
                        // 刷新头像，金币
                        doUserDetail();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calls isLogin with true and a message, so a logged-out user sees the prompt and no request
     * is made.
     */
    private void doUserDetail() {
        //登录后刷新
        if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
            addSubscription(((MainModel) getiModelMap().get("main")).user_detail(true, false, getRxAppCompatActivity(), userDetailListeners));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBusType.register call in initWidget, so onUserEvent stops receiving
        // events once the screen is destroyed.
        EventBusType.unregister(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    /**
     * Refreshes the user each time the screen returns, for example after the WeChat client closes.
     * A logged-out user sees the login prompt on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        doUserDetail();
    }
}
