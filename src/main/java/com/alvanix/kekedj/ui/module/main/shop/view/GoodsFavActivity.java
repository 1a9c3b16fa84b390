/*
 * Shows the signed-in user's favourite goods in a swipeable list, with pull-to-refresh and paged
 * load-more, and lets each row be removed through a right-side swipe menu. onCreate wires the
 * list, adapter and refresh callbacks, then fetches page 1. getListData sends each page request,
 * and on success checkShowView ends the refresh animations and decides whether load-more stays on.
 * The isRefresh and page fields are shared between the refresh callbacks and getListData: a
 * refresh replaces the adapter data and beanList, while a load-more appends. The swipe menu
 * removes a row locally and calls unCollect to tell the server.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.FavListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.FavListBean;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏列表
 */
public class GoodsFavActivity extends AppCompatActivity {
    /**
     * True while the next response should replace the list (refresh) and false while it should be
     * appended (load-more); the refresh callbacks set it before each request.
     */
    private boolean isRefresh = true;
    private ImageButton ibBack;
    private TextView ibDesc;
    private SwipeRecyclerView rvFavList;
    private FavListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;
    private UserInfo sysUserInfo;
    /**
     * The swipe-delete handler indexes this list by adapter position, so it must hold the same
     * rows in the same order as the adapter.
     */
    private List<FavListBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_fav);
        initView();
        // The uid and token read here are sent with every list and unfavourite request, so this
        // must run before getListData.
        sysUserInfo = PreferencesUtil.getUser(this);

        //左滑侧边菜单
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            // Each row gets one right-side menu item, 90dp wide and as tall as the row; no left
            // menu item is added.
            int width = getResources().getDimensionPixelOffset(com.alvanix.R.dimen.dp_90);
            SwipeMenuItem addItem = new SwipeMenuItem(this).
                    setBackground(com.alvanix.R.color.red)
                    .setImage(R.mipmap.delete)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(addItem);
        };
            /*
            close 关闭滑动菜单
            direction 滑动的方向，这样便于我们区分是左滑还是右滑
            position 滑动的item的索引，这样我们就可以针对不同的item进行不同的操作。
             */
        OnItemMenuClickListener mItemMenuClickListener = (menuBridge, adapterPosition) -> {
            // 关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Ignores a menu click that arrives before any page has loaded or after the last row
            // was removed.
            if (beanList == null || beanList.isEmpty()) {
                return;
            }
            /*左右 为删除，可以扩展*/
            unCollect(beanList.get(adapterPosition).getId());
            beanList.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
            adapter.notifyItemChanged(adapterPosition);
            adapter.setData(beanList);
        };

        rvFavList.setLayoutManager(new LinearLayoutManager(this));
        rvFavList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new FavListAdapter(this);

        rvFavList.setSwipeMenuCreator(mSwipeMenuCreator);
        rvFavList.setOnItemMenuClickListener(mItemMenuClickListener);
        rvFavList.setAdapter(adapter);

        // The first page is also requested directly here, with isRefresh still at its initial
        // true, so the result replaces the list.
        refreshLayout.autoRefresh();
        getListData(1);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            page = 1;
            getListData(1);
        });
        //加载更多回调
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so after pages 1 and 2 the next load-more
            // asks for page 3.
            page++;
            isRefresh = false;
            getListData(page);
        });
    }

    /**
     * 取消收藏
     */
    private void unCollect(String productId) {
        // The uid becomes a string by concatenation. A success toast appears only when the server
        // message matches the exact success text; other successful replies stay silent.
        RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().
                unLikeGood("" + sysUserInfo.getUid(), sysUserInfo.getToken(), productId), result -> {
            BaseObjectBean objectBean = JSON.parseObject(result, BaseObjectBean.class);
            if (objectBean == null) return;
            if ("取消喜欢成功！".equals(objectBean.getMsg())) {
                ToastUtils.show("已取消收藏.");
            }
        }, (Code, msg) -> {
            ToastUtils.show(msg);
        });
    }

    private void getListData(int page) {
        RetrofitClient.postObservableData(RetrofitClient.getInstance().getApi().
                getFavList("" + sysUserInfo.getUid(), sysUserInfo.getToken(), page), result -> {
            // A null parse result skips checkShowView, so in that case the refresh and load-more
            // indicators are left running.
            List<FavListBean> beans = JSON.parseArray(result, FavListBean.class);
            if (beans != null) {
                checkShowView(beans.size());
                // A refresh makes beanList the list the adapter then holds, so the load-more pages
                // the adapter appends to it stay in beanList too.
                if (isRefresh) {
                    beanList = beans;
                    adapter.setData(beans);
                } else {
                    adapter.addData(beans);
                }
            }
        }, (code, msg) -> {
            // Failures end both indicators here because checkShowView is not reached.
            refreshLayout.finishRefresh(0);
            refreshLayout.finishLoadMore();
            ToastUtils.show(msg);
        });
    }


    public void checkShowView(int size) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
        // 15 acts as the page size: a page of 15 rows leaves load-more on, while a page of 9 turns
        // it off because no further page is expected.
        if (size < 15) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The size checked is that of the page just fetched; an empty load-more page keeps the
        // list shown.
        if (size == 0 && isRefresh) {
            rvFavList.setVisibility(View.GONE);
        } else {
            rvFavList.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        ibBack = findViewById(R.id.ibtn_toolbar_back);
        ibDesc = findViewById(R.id.ibtn_toolbar_desc);
        rvFavList = findViewById(R.id.rvFavList);
        refreshLayout = findViewById(R.id.sfLayout);
        ibBack.setOnClickListener(v -> finish());
    }

}
