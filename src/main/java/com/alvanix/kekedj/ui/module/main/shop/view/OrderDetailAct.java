/*
 * Shows one order's detail, fetched by the "ID" intent extra, and lets the user cancel it, confirm
 * receipt or pay again with WeChat or Alipay. initData fetches the order, fills the views and
 * stores orderId, payMoney and status, which the click handler then reads. As a result, buttons
 * act on the last loaded order, and tvCancel does nothing before the first load. initData runs
 * again to redraw after a successful cancel, a confirmed receipt, an Alipay success or a sent
 * WeChat request, and on a type-3 RefreshType event from EventBus. Payment goes through a
 * PayPopwindow choice and an orderPayAgain request, then to payWeChat or payAli depending on the
 * chosen type.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.OrderDetailAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderDetailBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.PayBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.bean.WxPayBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.DialogUtil;
import com.alvanix.kekedj.ui.module.main.shop.widget.PayPopwindow;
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

public class OrderDetailAct extends AppCompatActivity {
    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.tvShip)
    TextView tvShip;
    @BindView(R.id.tvTrackNum)
    TextView tvTrackNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvPayNum)
    TextView tvPayNum;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Order id taken from the launching intent's "ID" extra and sent as the key of every detail
     * request.
     */
    private String id;
    private OrderDetailAdapter adapter;
    /**
     * Filled from the last detail response. orderId keys the cancel, confirm and repay requests,
     * payMoney is passed to the payment popup, and status picks the tvCancel action.
     */
    private String orderId, payMoney, status;
    private UserInfo userInfo;
    /**
     * Last chosen payment method; when the repay response arrives, 2 leads to WeChat and 1 to
     * Alipay.
     */
    private int payType = 2;
    private IWXAPI api;

    private String storeName;

    /**
     * Runs on the main thread, so initData may touch views; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType event) {
        if (event.getType() == 3) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // The isRegistered check avoids registering twice; onDestroy unregisters so events stop
        // reaching a destroyed activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = PreferencesUtil.getUser(this);
        id = getIntent().getStringExtra("ID");
        // The WeChat API object comes from a static field of the application and is used by
        // payWeChat to send the payment request.
        api = KeKeDJApplication.wXAPIFactory;
        adapter = new OrderDetailAdapter(this);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        // userInfo and id must be set before this first request, since initData reads both.
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getOrderDetail("" + userInfo.getUid(), userInfo.getToken(), id), result -> {
            OrderDetailBean bean = JSON.parseObject(result, OrderDetailBean.class);
            if (bean != null) {
                if (bean.getOrder() != null) {
                    orderId = bean.getOrder().getOrder_id();
                    payMoney = bean.getOrder().getOrder_amount();
                    status = bean.getOrder().getOrder_status();
                    // Status codes drive the bottom bar. "1" keeps both cancel and pay, "3" hides
                    // pay and turns tvCancel into a confirm-receipt button, and "0", "2" and "4"
                    // hide the bar. Any other value leaves the views as they were. Views are never
                    // set back to visible, so a reload can only hide or restyle them.
                    switch (bean.getOrder().getOrder_status()) {
                        case "0":
                            tvOrderStatus.setText("订单已取消");
                            rlBottom.setVisibility(View.GONE);
                            break;
                        case "1":
                            tvOrderStatus.setText("待支付");
                            break;
                        case "2":
                            tvOrderStatus.setText("待发货");
                            rlBottom.setVisibility(View.GONE);
                            break;
                        case "3":
                            tvOrderStatus.setText("待收货");
                            tvPay.setVisibility(View.GONE);
                            tvCancel.setText("确认收货");
                            tvCancel.setBackground(getResources().getDrawable(R.drawable.btn_pay));
                            tvCancel.setTextColor(getResources().getColor(com.alvanix.R.color.white));
                            break;
                        case "4":
                            tvOrderStatus.setText("已收货");
                            rlBottom.setVisibility(View.GONE);
                            break;
                    }

                    // A null or empty shipping name or tracking number falls back to the
                    // placeholder text instead of leaving an empty field.
                    if (!TextUtils.isEmpty(bean.getOrder().getShipping_name())) {
                        tvShip.setText("物流公司 : " + bean.getOrder().getShipping_name());
                    } else {
                        tvShip.setText("物流公司 : " + "暂无");
                    }
                    if (!TextUtils.isEmpty(bean.getOrder().getShipping_code())) {
                        tvTrackNum.setText("物流单号 : " + bean.getOrder().getShipping_code());
                    } else {
                        tvTrackNum.setText("物流单号 : " + "暂无");
                    }

                    // Concatenating with "" turns each value into text; a null value shows as the
                    // literal "null".
                    tvName.setText("" + bean.getOrder().getConsignee());
                    tvPhone.setText("" + bean.getOrder().getMobile());
                    tvAddress.setText("" + bean.getOrder().getAddress());
                    tvStoreTitle.setText("" + bean.getOrder().getStore_name());
                    tvOrderNum.setText("" + bean.getOrder().getOrder_sn());
                    tvOrderTime.setText("" + bean.getOrder().getAdd_time());
                    tvOrderType.setText("" + bean.getOrder().getPay_code());
                    tvPayNum.setText("" + bean.getOrder().getPayorder_sn());
                }
                // The goods list, and the status values the adapter gets with it, are only updated
                // when at least one good is returned.
                if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                    adapter.setData(bean.getGoods());
                    adapter.setStatus(bean.getOrder().getOrder_status(), bean.getOrder().getOrder_id(), bean.getOrder().getOrder_amount());
                }
            }
        }, (code, msg) -> {
            ToastUtils.show(msg);
        });
    }


    @OnClick({R.id.ibtn_toolbar_back, R.id.tvCancel, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_toolbar_back:
                finish();
                break;
            case R.id.tvCancel:
                // status is null until the first detail response, so clicks before then are
                // ignored.
                if (status == null) break;
                // Status "3" confirms receipt; every other status reaches the cancel dialog.
                if (status.equals("3")) {
                    new DialogUtil.Builder(this)
                            .setTitle("提示")
                            .setMsg("您确定是否已收货?")
                            .setBtnText1("确定")
                            .setBtnText2("取消")
                            .setDialogType(DialogUtil.DialogType.TYPE_TWO_BTN)
                            .setOnYesClickListener((text) -> {
                                RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().
                                        confirmGood("" + userInfo.getUid(), userInfo.getToken(), orderId), result -> {
                                    BaseObjectBean objectBean = JSON.parseObject(result, BaseObjectBean.class);
                                    if (objectBean == null) return;
                                    // Only the exact success message shows the toast and reloads
                                    // the order; any other message in a successful reply is
                                    // ignored.
                                    if ("操作成功".equals(objectBean.getMsg())) {
                                        ToastUtils.show("您已收货成功，祝您购物愉快~.");
                                        initData();
                                    }
                                }, (Code, msg) -> {
                                    ToastUtils.show(msg);
                                });

                            }).build().show();

                } else {
                    new DialogUtil.Builder(this)
                            .setTitle("提示")
                            .setMsg("您确定是否取消该订单?")
                            .setBtnText1("确定")
                            .setBtnText2("取消")
                            .setDialogType(DialogUtil.DialogType.TYPE_TWO_BTN)
                            .setOnYesClickListener((text) -> {
                                RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().
                                        cancelOrder("" + userInfo.getUid(), userInfo.getToken(), orderId), result -> {
                                    BaseObjectBean objectBean = JSON.parseObject(result, BaseObjectBean.class);
                                    if (objectBean == null) return;
                                    // As with receipt, the cancel counts as done only when the
                                    // reply message matches the success text exactly.
                                    if ("取消成功".equals(objectBean.getMsg())) {
                                        ToastUtils.show("取消成功.");
                                        initData();
                                    }
                                }, (Code, msg) -> {
                                    ToastUtils.show(msg);
                                });
                            }).build().show();
                }
                break;
            case R.id.tvPay:
                // payMoney comes from the last detail load. The popup is anchored at the bottom of
                // the activity's root content view.
                PayPopwindow pop = new PayPopwindow(this, payMoney);
                pop.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity while the popup is open and restores it on dismiss.
                popOutShadow(pop);
                pop.setOnPayListener(payType -> {
                    // A type of 0 from the popup is ignored and leaves it open. Any other type is
                    // stored, closes the popup and requests a new payment for the same orderId.
                    if (payType != 0) {
                        this.payType = payType;
                        pop.dismiss();
                        RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi().
                                orderPayAgain("" + userInfo.getUid(), userInfo.getToken(), orderId, this.payType), result -> {
                            // The stored type picks the response format: 2 parses WeChat prepay
                            // fields and 1 parses an Alipay order string; other types do nothing
                            // with the result.
                            if (this.payType == 2) {
                                WxPayBean wxPayBean = JSON.parseObject(result, WxPayBean.class);
                                payWeChat(wxPayBean);
                            } else if (this.payType == 1) {
                                PayBean payBean = JSON.parseObject(result, PayBean.class);
                                payAli(payBean.getData());
                            }
                        }, (code, msg) -> {
                            // Any failure of the repay request shows the same order-creation
                            // toast, whatever the server message.
                            ToastUtils.show("订单创建失败.");
                        });
                    }
                });
                break;
        }


    }


    private void payAli(String orderInfo) {
        if (orderInfo != null) {
            // Every "amp;" is removed, so "a=1&amp;b=2" becomes "a=1&b=2" before it reaches payV2;
            // the text is removed anywhere it occurs, inside values too.
            final String orderInf = orderInfo.replaceAll("amp;", "");
            // The payV2 call is handed to ObservaleUtils.asyncTask, and its result map reaches
            // payResult through onNext.
            ObservaleUtils.asyncTask(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    try {
                        PayTask alipay = new PayTask(OrderDetailAct.this);
                        Map<String, String> result = alipay.payV2(orderInf, true);
                        // On success onNext runs before onCompleted. After an exception onError
                        // runs and then onCompleted too, since onCompleted sits outside the try.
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

                // Errors from payV2 end here with no message to the user.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Map<String, String> result) {
                    Log.i("msp", result.toString());
                    // The Message only carries the result map to payResult, which is called
                    // directly rather than through a Handler.
                    Message msg = new Message();
                    msg.obj = result;
                    payResult(msg);
                }
            });
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }

    }


    private void payResult(Message msg) {

        // PayResult reads the status out of the map returned by payV2.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

        // 同步返回需要验证的信息
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            // Only status 9000 reloads the order; all other results leave the detail as it was.
            initData();
        } else if (TextUtils.equals(resultInfo, "8000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultInfo, "4000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultInfo, "6001")) {
            Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultInfo, "6002")) {
            Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultInfo, "6004")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT).show();
        } else {
            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
            Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultInfo + ")", Toast.LENGTH_SHORT).show();
        }
    }

    private void payWeChat(WxPayBean wxPayBean) {
        if (wxPayBean != null) {
            Log.e("wechat", "->" + wxPayBean.getData().getAPPID());
            PayReq request = new PayReq();
            request.appId = wxPayBean.getData().getAPPID();
            request.partnerId = wxPayBean.getData().getMCH_ID();
            request.prepayId = wxPayBean.getData().getPREPAY_ID();
            request.nonceStr = wxPayBean.getData().getNONCE_STR();
            // PayReq's timeStamp is a string field, so the server value is converted with
            // String.valueOf.
            request.timeStamp = String.valueOf(wxPayBean.getData().getTimeStr());

            // The package value is fixed text here, while the other request fields all come from
            // the server response.
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayBean.getData().getPaySign();
            // initData runs right after the request is sent, not after WeChat reports a result, so
            // the status shown may not yet reflect the payment.
            api.sendReq(request);
            initData();
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    private void popOutShadow(final PopupWindow popupWindow) {
        // The alpha has just been set to 0.5, so the else branch is taken and FLAG_DIM_BEHIND
        // greys the screen under the popup.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        if (lp.alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        this.getWindow().setAttributes(lp);
        // On dismiss the window alpha goes back to 1, so the activity is no longer greyed.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = OrderDetailAct.this.getWindow().getAttributes();
            lp1.alpha = 1f;
            OrderDetailAct.this.getWindow().setAttributes(lp1);

        });
    }

}
