/*
 * Shows the user's delivery addresses in a paged, pull-to-refresh list fetched from the server,
 * and in type "2" mode hands a tapped address back to the caller. onCreate reads the type extra,
 * builds the adapter, starts an automatic refresh and wires the refresh and load-more callbacks,
 * each of which sets isRefresh before calling getListData. getListData replaces the adapter's data
 * when isRefresh is true and appends to it otherwise. A RefreshType event with type 1 triggers the
 * same first-page reload; the activity joins the event bus in onCreate and leaves it in onDestroy.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.AddressListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.AddressListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends AppCompatActivity {
    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ibtn_toolbar_desc)
    ImageButton ibtnToolbarDesc;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rvAddressList)
    RecyclerRefreshViewWrapper rvAddressList;

    /**
     * Set just before each request and read inside the response callback, so it decides whether
     * that page replaces or extends the list.
     */
    private boolean isRefresh;
    private AddressListAdapter adapter;
    private UserInfo userInfo;
    /**
     * Falls back to "2" when no extras were passed; only the value "2" turns on tap-to-return in
     * onCreate.
     */
    private String type;


    /**
     * Delivered on the main thread, so it can touch the list directly; event types other than 1
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType event) {
        if (event.getType() == 1){
            isRefresh = true;
            getListData(1);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // Guards against a second registration, which the event bus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getString("type");
        }else {
            type ="2";//传给上一个页面结果区域
        }
        // Must be loaded before any request, because getListData sends its uid and token.
        userInfo = PreferencesUtil.getUser(this);
        adapter = new AddressListAdapter(this,type);
        rvAddressList.autoRefresh();
        rvAddressList.setEmptyTip("暂无收货地址");
        rvAddressList.setAdapter(adapter);
        rvAddressList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {
                isRefresh = true;
                getListData(1);
            }

            @Override
            public void onLoadMore(int pageIndex) {
                isRefresh = false;
                getListData(pageIndex);
            }
        });
        // Only in this mode is a tap routed back to the caller; in other modes no click listener
        // is set here.
        if (type.equals("2")){
            adapter.setOnViewClickListener(bean -> {
                // The tapped bean travels back under the "Area" key with RESULT_OK before the
                // screen closes.
                setResult(RESULT_OK,new Intent().putExtra("Area",bean));
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getListData(int page) {
        // The uid is turned into a string by concatenation; request failures only show the server
        // message as a toast and leave the list untouched.
        RetrofitClient.postObservableData(RetrofitClient.getInstance().getApi().getAddress(userInfo.getUid() + "", userInfo.getToken(), page), response -> {
            List<AddressListBean> infos = JSON.parseArray(response, AddressListBean.class);
            // A null parse result skips both checkShowView and the adapter update.
            if (infos != null) {
                // Receives the size of this page alone, not the running total held by the adapter.
                rvAddressList.checkShowView(infos.size());
                if (isRefresh) {
                    adapter.setData(infos);
                } else {
                    adapter.addData(infos);
                }
            }
        }, (code, message) -> ToastUtils.show(message));
    }
    @OnClick({R.id.ibtn_toolbar_back, R.id.ibtn_toolbar_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_toolbar_back:
                finish();
                break;
            case R.id.ibtn_toolbar_desc:
                // The toolbar's right button opens AddressDetailAct.
                startActivity(new Intent(this, AddressDetailAct.class));
                break;
            default:
                break;
        }
    }
}
