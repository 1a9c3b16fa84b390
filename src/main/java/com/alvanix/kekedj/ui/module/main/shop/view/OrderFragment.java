/*
 * Shows a paged list of the stored user's orders for one status and lets the user pay an order
 * again by WeChat or Alipay. The refresh wrapper drives loading: a refresh calls initData(1) and
 * the rows are replaced, while load-more passes the wrapper's page number and the rows are
 * appended. setData flattens each server page into a header row, item rows and a footer row per
 * order for OrderListAdapter. Paying starts from the adapter's click callback and asks
 * orderPayAgain for payment data. The reply goes to payWeChat or payAli, and each of them can
 * refresh the list. The status lives in the fragment arguments, and an EventBus RefreshType event
 * can reset it to "0".
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.OrderListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.BottomBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderItemBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.PayBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.bean.TopBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.WxPayBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.PayPopwindow;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

public class OrderFragment extends Fragment {

    @BindView(R.id.rvOrderList)
    RecyclerRefreshViewWrapper rvOrderList;
    /**
     * Set in onCreateView and released in onDestroyView, so it is valid only between those two
     * calls.
     */
    Unbinder unbinder;
    /**
     * Status filter sent with every list request; it is read from the arguments in onCreateView
     * and changed to "0" by onRefreshEvent.
     */
    private String status;
    private OrderListAdapter adapter;
    /**
     * Shared with the initData reply callback: true makes that page replace the adapter's rows,
     * and false appends them.
     */
    private boolean isRefresh;
    /**
     * Taken from the application in onCreateView; payWeChat needs it to be set.
     */
    private IWXAPI api;
    private UserInfo userInfo;
    /**
     * Last chosen payment method: the orderPayAgain reply is parsed as a WeChat reply when this is
     * 2 and as an Alipay reply when it is 1; any other value leaves the reply unused.
     */
    private int payType = 2;

    public OrderFragment() {
    }

    public OrderFragment(String status) {
        this.status = status;
        // Kept in the arguments, which the system hands back to the copy it rebuilds through the
        // no-argument constructor after a rotation or process death.
        Bundle arguments = new Bundle();
        arguments.putString("status", status);
        setArguments(arguments);
    }

    /**
     * A RefreshType of 8 switches this list to status "0" and refreshes it, so page 1 replaces the
     * rows; a destroyed view loads it when it is created again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType event) {
        if (event.getType() == 8) {
            status = "0";
            // Written back to the arguments so that a view created later reads "0" in onCreateView
            // instead of the old status.
            getArguments().putString("status", status);
            // The fragment stays subscribed until onDestroy, while rvOrderList is null once the
            // view is unbound, so this check is needed.
            if (rvOrderList != null) {
                rvOrderList.autoRefresh();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order_frag, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This has to come after binding and before the adapter is built, because the adapter
        // takes the status at construction.
        status = getArguments().getString("status");
        userInfo = PreferencesUtil.getUser(getActivity());
        // The view can be created several times while registration lasts until onDestroy; EventBus
        // throws if the same subscriber registers twice, so the repeat is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        api = KeKeDJApplication.wXAPIFactory;
        adapter = new OrderListAdapter(getActivity(), status);
        rvOrderList.autoRefresh();
        rvOrderList.setAdapter(adapter);
        rvOrderList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {
                isRefresh = true;
                initData(1);
            }

            @Override
            public void onLoadMore(int pageNum) {
                isRefresh = false;
                initData(pageNum);
            }
        });
        // bean is the order that was tapped: its order_amount is shown in the popup and its
        // order_id is sent to orderPayAgain.
        adapter.setOnViewClickListener(bean -> {
            if (bean != null) {
                PayPopwindow payPopwindow = new PayPopwindow(getActivity(), bean.getOrder_amount());
                // Anchored to the first child of the activity's content frame, at the bottom
                // centre.
                payPopwindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popOutShadow(payPopwindow);
                payPopwindow.setOnPayListener(state -> {
                    // A state of 0 leaves the popup open and sends no request.
                    if (state != 0) {
                        payType = state;
                        payPopwindow.dismiss();
                        // The request carries the stored user's uid, as a string, and the token;
                        // the reply text s is parsed according to the payType set just above.
                        RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi()
                                .orderPayAgain("" + userInfo.getUid(), userInfo.getToken(), bean.getOrder_id(), payType), s -> {
                            if (payType == 2) {
                                payWeChat(JSON.parseObject(s, WxPayBean.class));
                            } else if (payType == 1) {
                                payAli(JSON.parseObject(s, PayBean.class).getData());
                            }
                        }, (errStr, errCode) -> {
                            // A failed orderPayAgain only shows a toast, and payType keeps the
                            // newly chosen value.
                            ToastUtils.show("订单创建失败.");
                        });
                    }
                });
            }
        });
        return view;
    }

    private void payAli(String data) {
        // A null order string only shows a toast and starts no payment.
        if (data != null) {
            // Removes every "amp;", so "a=1&amp;b=2" becomes "a=1&b=2" before it reaches PayTask.
            final String orderInfo = data.replaceAll("amp;", "");

            // 必须异步调用
            ObservaleUtils.asyncTask((Observable.OnSubscribe<Object>) subscriber -> {
                try {
                    // The result map from payV2 goes to onNext and from there to payResult.
                    subscriber.onNext(new PayTask(getActivity()).payV2(orderInfo, true));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }, new Subscriber<Map<String, String>>() {

                @Override
                public void onNext(Map<String, String> result) {
                    Log.i("msp", result.toString());

                    // The Message only carries the map in obj; it is never sent to a Handler,
                    // because payResult reads it directly.
                    Message msg = new Message();
                    msg.obj = result;
                    payResult(msg);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    private void payResult(Message msg) {
        // Wraps the raw map in PayResult, whose result status string selects one of the branches
        // below.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        /**
         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            // The list's own refresh reloads page 1 in place of the rows and restarts the pages;
            // a destroyed view refreshes when it is created again.
            if (rvOrderList != null) {
                rvOrderList.autoRefresh();
            }
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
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
            // Any status not listed above, such as "1234", shows the generic failure text followed
            // by "(1234)".
            Toast.makeText(KeKeDJApplication.getContext(), "支付失败"+"("+resultInfo+")", Toast.LENGTH_SHORT).show();
        }
    }

    private void payWeChat(WxPayBean data) {
        if (data != null) {
            Log.e("wechat", "->" + data.getData().getAPPID());
            PayReq request = new PayReq();
            // Each field is copied as is from the server reply's data object; timeStamp is turned
            // into a string from getTimeStr.
            request.appId = data.getData().getAPPID();
            request.partnerId = data.getData().getMCH_ID();
            request.prepayId = data.getData().getPREPAY_ID();
            request.nonceStr = data.getData().getNONCE_STR();
            request.timeStamp = String.valueOf(data.getData().getTimeStr());
            request.packageValue = "Sign=WXPay";
            request.sign = data.getData().getPaySign();
            // sendReq only hands the request to WeChat. The refresh below runs at once and does not
            // wait for any payment result.
            api.sendReq(request);
            if (rvOrderList != null) {
                rvOrderList.autoRefresh();
            }
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    /**
     * Dims the activity window to half alpha while the popup is open and restores full alpha when
     * the popup is dismissed. The restoring listener is attached here, so a popup must pass
     * through this method for the dimming to be undone.
     */
    private void popOutShadow(PopupWindow popupWindow) {
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //调节透明度
        lp.alpha = 0.5f;
        if (lp.alpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        //背景颜色变暗
        getActivity().getWindow().setAttributes(lp);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(() -> {
            // Reads the window attributes again at dismiss time rather than reusing lp.
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().setAttributes(lp1);
        });
    }

    /**
     * 请求网络数据
     */
    private void initData(int pageNo) {
        // Sends the current status and pageNo; the reply can arrive after the view has been
        // destroyed.
        RetrofitClient.postObservableData(RetrofitClient.getInstance().getApi()
                        .getOrderList("" + userInfo.getUid(), userInfo.getToken(), status, pageNo),
                s -> {
                    // rvOrderList is null once the view is unbound, so a late reply is dropped.
                    if (rvOrderList == null) {
                        return;
                    }
                    List<OrderListBean> list = JSON.parseArray(s, OrderListBean.class);
                    // A reply that parses to null leaves the list unchanged.
                    if (list != null) {
                        // checkShowView receives the number of orders, not the number of flattened
                        // rows.
                        rvOrderList.checkShowView(list.size());
                        if (isRefresh) {
                            adapter.setData(setData(list));
                        } else {
                            adapter.addData(setData(list));
                        }
                    }
                }, (errStr, errCode) -> {
                    // On error only the server's message text is shown, and the rows stay as they
                    // were.
                    ToastUtils.show(errStr);
                });
    }

    /**
     * Flattens orders into mixed rows for the adapter: for each order, a TopBean, then one
     * OrderItemBean per goods entry, then a BottomBean. For example, two orders with 3 and 1 goods
     * give 5 + 3 = 8 rows. A null or empty input gives an empty list.
     */
    private List<Object> setData(List<OrderListBean> list) {
        List<Object> data = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TopBean topBean = new TopBean();
                topBean.setStoreName(list.get(i).getStore_name());
                topBean.setOrder_status(list.get(i).getOrder_status());
                topBean.setRefund_state(list.get(i).getRefund_state());
                data.add(topBean);
                for (int j = 0; j < list.get(i).getGoods_list().size(); j++) {
                    OrderItemBean orderItemBean = new OrderItemBean();
                    orderItemBean.setImg_url(list.get(i).getGoods_list().get(j).getImg_url());
                    orderItemBean.setGoods_name(list.get(i).getGoods_list().get(j).getGoods_name());
                    orderItemBean.setSpec_key_name(list.get(i).getGoods_list().get(j).getSpec_key_name());
                    orderItemBean.setGoods_price(list.get(i).getGoods_list().get(j).getGoods_price());
                    orderItemBean.setGoods_num(list.get(i).getGoods_list().get(j).getGoods_num());
                    orderItemBean.setRefund_state(list.get(i).getRefund_state());
                    // Each item row repeats its order's id and refund state, since it is a
                    // separate row from the order's header and footer.
                    orderItemBean.setOrder_id(list.get(i).getOrder_id());
                    orderItemBean.setOrder_status(list.get(i).getRefund_state());
                    orderItemBean.setRefund_status_name(list.get(i).getGoods_list().get(j).getRefund_status_name());
                    data.add(orderItemBean);
                }
                BottomBean bottomBean = new BottomBean();
                bottomBean.setOrder_id(list.get(i).getOrder_id());
                bottomBean.setOrder_amount(list.get(i).getOrder_amount());
                bottomBean.setStatus_name(list.get(i).getStatus_name());
                bottomBean.setOrder_status(list.get(i).getOrder_status());
                data.add(bottomBean);
            }
        }
        return data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rvOrderList to null, which the async callbacks and onRefreshEvent check before they
        // touch the list.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // This is the only place the fragment unregisters, matching the guarded registration in
        // onCreateView; until this runs, onRefreshEvent can fire while there is no view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
