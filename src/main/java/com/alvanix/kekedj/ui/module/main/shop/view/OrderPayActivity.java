/*
 * Runs the checkout screen for one cart. It loads the order summary for the cartId in the intent
 * and shows the delivery address, the total and the goods, then lets the user pick an address and
 * a payment method. initData fills the screen from cartOrderPay and sets addressId and payMoney,
 * which the pay button needs before it opens PayPopwindow; pull-to-refresh, load-more and a
 * RefreshType event of type 1 re-run it. A chosen method creates the order through orderPay and
 * passes the reply to payWeChat or payAli, and payAli reports the Alipay outcome through
 * payResult. Address picking goes through AddressListActivity with request code 1, and
 * onActivityResult overwrites the shown address and addressId.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.OrderTitleAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.AddressListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderPayListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.PayBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.bean.WxPayBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.PayPopwindow;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

public class OrderPayActivity extends AppCompatActivity {
    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rvOrderList)
    RecyclerRefreshViewWrapper rvOrderList;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlHasAddress)
    RelativeLayout rlHasAddress;
    @BindView(R.id.rlHasedAddress)
    RelativeLayout rlHasedAddress;

    /**
     * Holds the goods list adapter; initData replaces it with a new instance on each successful
     * load that has goods.
     */
    private OrderTitleAdapter adapter;
    /**
     * Payment method last chosen in the popup: 2 routes the orderPay reply to WeChat and 1 to
     * Alipay. It starts at 2 and is overwritten before each orderPay call.
     */
    private int payType=2;
    /**
     * cartId comes from the intent. addressId and payMoney stay null until initData or an address
     * pick sets them, and the pay button refuses to open the popup while addressId is empty.
     */
    private String cartId,addressId,payMoney;

    /**
     * WeChat API object held by the application; payWeChat sends its request through it.
     */
    private IWXAPI api;
    /**
     * Logged-in user read from preferences in onCreate; its uid and token go with every request
     * here, so it must be set before initData runs.
     */
    private UserInfo sysUserInfo;
    /**
     * Set to true on pull-to-refresh and false on load-more.
     */
    private boolean isRefresh = true;

    /**
     * Reloads the summary on the main thread when a RefreshType of type 1 is posted; other types
     * are ignored here, including the type 5 this screen posts after payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType mEvent) {

        if (mEvent.getType() == 1){

            initData();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // The guard keeps a second register from being attempted; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        cartId = getIntent().getStringExtra("cartId");
        sysUserInfo = PreferencesUtil.getUser(this);
        api = KeKeDJApplication.wXAPIFactory;
        adapter = new OrderTitleAdapter(OrderPayActivity.this);

        rvOrderList.autoRefresh();
        rvOrderList.setEmptyTip("None Data");
        rvOrderList.setAdapter(adapter);
        // Refresh and load-more both call initData, which refetches the whole summary for cartId,
        // so load-more does not append another page and the pages argument is not passed on.
        rvOrderList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {

                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore(int pages) {
                isRefresh = false;
                initData();
            }
        });

    }

    /**
     * Fetches the summary for cartId and refreshes the address rows, the total and the goods list.
     * A failed request shows the server's error message and stops the indicators.
     */
    private void initData() {

        // Both refresh indicators are stopped in the success handler and in the failure handler,
        // so either outcome ends the spinner.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().cartOrderPay(sysUserInfo.getUid()+"",sysUserInfo.getToken(),cartId), response -> {
            OrderPayListBean orderPayListBean = JSON.parseObject(response, OrderPayListBean.class);
            rvOrderList.finishRefresh();
            rvOrderList.finishLoadMore();
            if (orderPayListBean != null){
                // An address equal to the literal "未知未知未知" is treated as no address: the
                // add-address row is shown and addressId keeps whatever value it had before.
                if(!orderPayListBean.getAddress().getAddress().equals("未知未知未知")){
                    rlHasAddress.setVisibility(View.GONE);
                    rlHasedAddress.setVisibility(View.VISIBLE);
                    addressId = orderPayListBean.getAddress().getId();
                    tvPerson.setText(orderPayListBean.getAddress().getConsignee() + "  "+orderPayListBean.getAddress().getMobile());
                    tvAddress.setText(""+orderPayListBean.getAddress().getAddress());

                }else{
                    rlHasAddress.setVisibility(View.VISIBLE);
                    rlHasedAddress.setVisibility(View.GONE);

                }
                // payMoney mirrors the displayed total and is what PayPopwindow receives; when
                // there is no goods list, both keep their old values.
                if(orderPayListBean.getGoodsList() != null){
                    tvPrice.setText("¥"+orderPayListBean.getGoodsList().getAllPrice());
                    payMoney = String.valueOf(orderPayListBean.getGoodsList().getAllPrice());

                }
                // A fresh adapter is built and attached for each non-empty list, so the rows
                // reflect only the latest response; an empty or missing list leaves the previous
                // rows in place.
                if (orderPayListBean.getGoodsList()!=null&&orderPayListBean.getGoodsList().getList()!=null&&orderPayListBean.getGoodsList().getList().size()>0){
                    adapter = new OrderTitleAdapter(OrderPayActivity.this);
                    rvOrderList.setAdapter(adapter);
                    adapter.setData(orderPayListBean.getGoodsList().getList());
                }

            }
            }, (response, errorMsg) -> {
            ToastUtils.show(errorMsg);
            rvOrderList.finishRefresh();
            rvOrderList.finishLoadMore();

        });
    }

    @OnClick({R.id.ibtn_toolbar_back, R.id.tvPay,R.id.rlHasAddress,R.id.rlHasedAddress})
    public void onViewClicked(View view) {
        // Back closes the screen. Either address row opens AddressListActivity with type "2" and
        // request code 1, and the result arrives in onActivityResult. Pay first needs addressId.
        switch (view.getId()) {
            case R.id.ibtn_toolbar_back:
                finish();
                break;
            case R.id.rlHasAddress:
            case R.id.rlHasedAddress:
                Intent intent5 = new Intent(OrderPayActivity.this, AddressListActivity.class);
                Bundle bundle5 = new Bundle();
                bundle5.putString("type", "2");
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, 1);
                break;

            case R.id.tvPay:
                if(!TextUtils.isEmpty(addressId)){
                    PayPopwindow payPopwindow = new PayPopwindow(OrderPayActivity.this, payMoney);
                    // The popup is anchored at the bottom centre of the content view's first
                    // child, and popOutShadow dims the window until the popup is dismissed.
                    payPopwindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    popOutShadow(payPopwindow);
                    payPopwindow.setOnPayListener(new PayPopwindow.onPayListener() {
                        @Override
                        public void onPay(int paytype) {
                            // A paytype of 0 is ignored and leaves the popup open; any other value
                            // is stored, closes the popup and creates the order.
                            if (paytype != 0) {
                                payType =paytype;
                                payPopwindow.dismiss();

                                // The reply is parsed according to the method chosen: 2 as a
                                // WeChat prepay bean and 1 as an Alipay order string. Any other
                                // value gets no payment step, and every failure shows the same
                                // order-creation toast.
                                RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi().orderPay(sysUserInfo.getUid()+"",sysUserInfo.getToken(),addressId,cartId,payType), response -> {

                                    if (payType == 2){
                                        WxPayBean payBean =  JSON.parseObject(response, WxPayBean.class);
                                        payWeChat(payBean);
                                    }else if (payType == 1){
                                        PayBean aliPayData = JSON.parseObject(response, PayBean.class);
                                        //支付宝付款
                                        payAli(aliPayData.getData());
                                    }
                                }, (response, errorMsg) -> {
                                    ToastUtils.show("订单创建失败.");
                                });

                            }
                        }
                    });

                }else{
                    ToastUtils.show("请选择您的收货地址");

                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs the Alipay SDK payment with the order string and passes the resulting map to payResult;
     * a null string only shows a retry toast.
     */
    private void payAli(String message) {
        if (message != null) {
            // Strips every "amp;" so escaped separators become plain ones. For example,
            // "a=1&amp;b=2" becomes "a=1&b=2".
            String payInfo = message.replaceAll("amp;","");
            /**
             * 异步处理
             */
            ObservaleUtils.asyncTask(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    try {
                        // payV2 waits for the SDK to return, which is why it runs inside the async
                        // task. Its result map goes to onNext and any exception goes to onError.
                        PayTask alipay = new PayTask(OrderPayActivity.this);
                        Map<String, String> result = alipay.payV2(payInfo, true);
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

                // Errors from the SDK call show nothing to the user.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Map<String, String> result) {
                    Log.i("msp",result.toString());
                    // The map is wrapped in a Message only because payResult reads it from obj.
                    Message msg = new Message();
                    msg.obj = result;
                    payResult(msg);
                }
            });
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    /**
     * Maps the Alipay resultStatus to a toast. Only 9000 closes the screen and posts
     * RefreshType(5); every other status, 8000 included, leaves the screen open. A status not
     * listed below is appended to the failure toast in parentheses.
     */
    private void payResult(Message message){
        PayResult payResult = new PayResult((Map<String, String>) message.obj);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            finish();
            // The type 5 event is for other subscribers, because this screen reloads only on type
            // 1.
            EventBus.getDefault().post(new RefreshType(5));

        } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            // “8000”代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT).show();

            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                if (TextUtils.equals("4000", resultStatus)) {
                    Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT).show();


                }else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT).show();


                }else if (TextUtils.equals(resultStatus, "6002")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT).show();


                }else if (TextUtils.equals(resultStatus, "6004")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT).show();


                }else {
                    Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultStatus + ")", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    /**
     * Builds a WeChat PayReq from the prepay data in the orderPay reply and sends it through api.
     * The screen closes and posts RefreshType(5) as soon as the request is sent, without waiting
     * for a WeChat result; a null bean shows a retry toast.
     */
    private void payWeChat(WxPayBean wxPayBean) {

        if (wxPayBean != null) {

            Log.e("wechat","->"+wxPayBean.getData().getAPPID());
            PayReq request = new PayReq();
            request.appId = wxPayBean.getData().getAPPID();
            request.partnerId = wxPayBean.getData().getMCH_ID();
            request.prepayId = wxPayBean.getData().getPREPAY_ID();
            request.nonceStr = wxPayBean.getData().getNONCE_STR();
            // PayReq holds the timestamp as a String, so the value is converted first.
            request.timeStamp = String.valueOf(wxPayBean.getData().getTimeStr());
            // The package value is fixed; every other field, the signature included, comes from
            // the server reply.
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayBean.getData().getPaySign();
            api.sendReq(request);
            finish();
            EventBus.getDefault().post(new RefreshType(5));
        } else {
            ToastUtils.show("订单创建失败，请重试~");

        }
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    private void popOutShadow(PopupWindow popupWindow) {
        //弹出后屏幕蒙上阴影
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = 0.5f;
        // alpha was just set to 0.5, so this check takes the else branch and FLAG_DIM_BEHIND is
        // added, making the dimming apply.
        if (lp.alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
        //popupWindow隐藏时恢复屏幕正常透明度
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            //0.0-1.0
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });
    }

    /**
     * Applies the address picked in AddressListActivity from the serializable "Area" extra,
     * whatever the requestCode or resultCode. When the picker returns no data, the
     * NullPointerException is caught and the current address and addressId stay as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            AddressListBean area = (AddressListBean) data.getSerializableExtra("Area");
            tvPerson.setText(area.getConsignee() + "  "+area.getMobile());
            tvAddress.setText(""+area.getAddress());
            addressId = area.getId();
            rlHasAddress.setVisibility(View.GONE);
            rlHasedAddress.setVisibility(View.VISIBLE);

        }catch (NullPointerException e){
        }

    }

    /**
     * Unregisters from EventBus before teardown so that no RefreshType events reach the finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
