/*
 * Lists goods in a two-column grid with pull-to-refresh, paging, a sort popup and a filter popup.
 * Every request goes through getListData. Its success handler calls checkShowView and then
 * replaces or appends adapter data according to isRefresh; its error handler stops the indicators
 * and steps page back. The sort choice from ShadowPopupView is kept in type and reused by refresh
 * and load-more, while the filter choice from SelectPopupView is applied when that popup is
 * dismissed. A RefreshType event with type 4 dismisses the filter popup and sets isReset, so the
 * next dismiss loads the list unfiltered.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.ShopListBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.ShopAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.ChooseBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.FilterBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.widget.SelectPopupView;
import com.alvanix.kekedj.ui.module.main.shop.widget.ShadowPopupView;
import com.alvanix.kekedj.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多商品和筛选页面，
 */
public class ShopMoreActivity extends AppCompatActivity {

    private RecyclerView rvShopList;
    private ShopAdapter adapter;
    /**
     * The last requested page: load-more raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    private ImageButton ibBack, ibDesc;
    private LinearLayout llNoData,llFilter,llShopNum,llShopChoose;
    private TextView tvFilter,tvShopNum,tvChoose;
    SmartRefreshLayout refreshLayout;
    private boolean isShopClick,isRefresh;
    /**
     * Filled in initData with three sort options whose type strings "0", "1" and "2" match their
     * positions.
     */
    private List<FilterBean> filterBeans=new ArrayList<>();
    ShadowPopupView popupView;
    SelectPopupView selectPopupView;
    /**
     * Stays null until the sort popup sets a type; the first load passes "0" explicitly instead.
     */
    String type;

    /**
     * Runs on the main thread because it touches the popup; isReset is read and cleared in the
     * filter popup's onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType event) {
        if (event.getType() == 4) {
            selectPopupView.dismiss();
            isReset = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_more);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
       adapter=new ShopAdapter(this);
       rvShopList.setLayoutManager(new GridLayoutManager(this,2));
       rvShopList.setAdapter(adapter);
       rvShopList.setNestedScrollingEnabled(false);

       refreshLayout.autoRefresh();
       // The first load asks for page 1 with empty filter arguments and sort type "0".
       getListData(1, "", "", "", "","0");

        String[] sa = new String[]{"综合排序", "价格由低到高", "价格由高到低"};
        // The loop index serves both as the label index and as the option's type string.
        for(int i=0;i<3;i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setName(sa[i]);
            filterBean.setType(String.valueOf(i));
            filterBeans.add(filterBean);
        }

    }
    /**
     * 查询商品列表
     */
    final void getListData(int page, String cid, String bid, String sp, String ep,String type) {
        Observable goodsList = RetrofitClient.getInstance().getApi()
                .getGoodsList(String.valueOf(page),cid,bid,sp,ep,type);
        // checkShowView runs before the adapter changes, so its getItemCount check sees the list
        // as it was before this page.
        RetrofitClient.postObservableData(goodsList, s -> {
            List<ShopListBean> list = JSON.parseArray(s, ShopListBean.class);
            if (list != null) {
                checkShowView(list.size());
                if (isRefresh) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
            }
        }, (s, s1) -> {
            // Both indicators are stopped on failure too, so the spinner does not hang.
            refreshLayout.finishRefresh(0);
            refreshLayout.finishLoadMore();
            // The parameter page hides the field: only a failed load-more past page 1 lowers the
            // field, so after page 3 fails it drops to 2 and the next load-more asks for 3 again.
            if (!isRefresh && page > 1) this.page--;
            ToastUtils.show(s1);
        });
    }
    /**
     * 判断显示的哪个状态
     */
    public void checkShowView(int size){
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
        // A page with fewer than 15 items turns load-more off, so 12 items disables it while 15
        // keeps it on.
        if (size<15){
           refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        // An empty page hides the grid behind the no-data view, unless it is an empty load-more
        // page after items already shown.
        if (size==0 && (isRefresh || adapter.getItemCount()==0)){
            rvShopList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }else {
            rvShopList.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }
    private void initView() {
        rvShopList=findViewById(R.id.rvShopList);
        ibBack=findViewById(R.id.ibtn_toolbar_back);
        ibDesc=findViewById(R.id.ibtn_toolbar_desc);
        llNoData=findViewById(R.id.llNoData);
        llFilter=findViewById(R.id.llFilter);
        llShopNum=findViewById(R.id.llShopNum);
        llShopChoose=findViewById(R.id.llChoose);

        tvFilter=findViewById(R.id.tvFilter);
        tvShopNum=findViewById(R.id.tvShopNum);
        tvChoose=findViewById(R.id.tvChoose);

        refreshLayout = findViewById(R.id.refreshLayout);
        // A refresh resets paging to page 1 and keeps the current sort type.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            isRefresh = true;
            page = 1;
            getListData(1, "", "", "", "", type);
        });
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            isRefresh = false;
            // Pre-increment: page goes from 1 to 2 before the request is sent.
            getListData(++page, "", "", "", "", type);
        });
       ibBack.setOnClickListener(v->{
           finish();
       });
       // The popup is built once and reused; its onDismiss reloads only when it reports a
       // non-empty type.
       llFilter.setOnClickListener(v->{
           // 筛选的弹出
           if (popupView==null){
               popupView=(ShadowPopupView) new XPopup.Builder(this)
                       .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                       .autoOpenSoftInput(true)
                       .setPopupCallback(new XPopupCallback() {
                           @Override
                           public void onShow() {

                           }

                           @Override
                           public void onDismiss() {
                               if (!TextUtils.isEmpty(popupView.getType())){
                                   // The chosen type is stored, so later refreshes and load-mores
                                   // keep that sort order.
                                   type=popupView.getType();
                                   refreshLayout.autoRefresh();
                                   getListData(1,"","","","",type);
                               }
                           }
                       })
                       .asCustom(new ShadowPopupView(this,filterBeans,tvFilter));
           }
           popupView.show();
           // The down-arrow drawable is set on the label each time the popup opens.
           tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.green_arrow_down), null);
       });
       tvShopNum.setOnClickListener(v->{
           // Only toggles the label colour between the primary and gray colours; no request is
           // made.
           if (!isShopClick){
               tvShopNum.setTextColor(getResources().getColor(com.alvanix.R.color.colorPrimary));
               isShopClick=true;
           }else {
               tvShopNum.setTextColor(getResources().getColor(R.color.color_text_gray));
               isShopClick=false;
           }
       });
       llShopChoose.setOnClickListener(v->{
           // 进行弹框要把布局进行显示出上面
           if (selectPopupView == null) {
               selectPopupView = (SelectPopupView) new XPopup.Builder(ShopMoreActivity.this)
                       .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                       .autoOpenSoftInput(true)
                       .setPopupCallback(new XPopupCallback() {
                           @Override
                           public void onShow() {
                           }
                           @Override
                           public void onDismiss() {
                               // A null choice means there is nothing to apply, so the list is
                               // left as it is.
                               ChooseBean choose = selectPopupView.getChoose();
                               if (choose != null) {
                                   // Set so the result replaces the list instead of being
                                   // appended.
                                   isRefresh = true;
                                   // The reset path ignores both the choice and type: it loads
                                   // page 1 with sort "0", then clears the flag.
                                   if (isReset) {
                                       getListData(1, "", "", "", "", "0");
                                       isReset = false;
                                   } else {
                                       // Sends the choice's cid, bid, low and top price together
                                       // with the current sort type.
                                       getListData(1, choose.getCid(), choose.getBid(), choose.getLowPrice(), choose.getTopPrice(),type);
                                   }
                               }
                           }
                       })
                       .asCustom(new SelectPopupView(ShopMoreActivity.this));
           }
           selectPopupView.show();
       });
    }
    /**
     * Set by the type-4 event and consumed once by the filter popup's onDismiss.
     */
    boolean isReset=false;
}
