/*
 * Builds the shop tab screen: a toolbar, an auto-playing image banner and a two-column paged grid
 * of goods inside a pull-to-refresh layout. initWidget looks up the views, then requests banner
 * data, then attaches listeners. The banner callback fills the parallel imagePath and url lists,
 * so a clicked banner index finds its link. Goods pages come from getListData, whose isRefresh
 * flag decides whether the adapter's data is replaced or extended, while page tracks the last page
 * asked for by load-more. checkShowView closes the indicators after each parsed page and decides
 * whether more pages may be requested.
 */
package com.alvanix.kekedj.ui.module.main.shop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.ShopListBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.ui.module.main.shop.adapter.ShopAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.ShopBanner;
import com.alvanix.kekedj.ui.module.main.shop.view.ShopMoreActivity;
import com.alvanix.kekedj.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShopDelegate extends KeKeAppDelegate implements OnBannerListener {
    private TextView tvMore;
    private RecyclerView rvShop;
    private Banner mBanner;
    private MyImageLoader mMyImageLoader;
    private ShopAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Banner photo addresses and their link targets, kept in the same order so index n in one list
     * matches index n in the other.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    private ArrayList<String> url=new ArrayList<>();
    /**
     * True while the current request is a pull-to-refresh; getListData then replaces the grid
     * instead of appending, and a failure leaves page alone.
     */
    private boolean isRefresh;
    private int page = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initDatas();
        initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("商城");
        setToolbar();
        refreshLayout = get(R.id.swiperefresh);
        mBanner = get(R.id.banner);
        rvShop = get(R.id.lv_shop_list);
        tvMore = get(R.id.tv_newest_more);
        adapter = new ShopAdapter(getActivity());
        rvShop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvShop.setAdapter(adapter);
        rvShop.setNestedScrollingEnabled(false);
        refreshLayout.autoRefresh();
        // The first page is fetched with isRefresh still false, so its items are appended to the
        // empty adapter.
        getListData(1);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        Observable getadvbean = RetrofitClient.getInstance().getApi().getFlash();
        // Banner request failures are ignored. On success, each item adds its photo and link to
        // the parallel lists, and the banner is built even when the list came back empty.
        RetrofitClient.postObservableData(getadvbean, data -> {
            List<ShopBanner> bannerList = JSON.parseArray(data, ShopBanner.class);
            if (bannerList != null && bannerList.size() > 0) {
                for (ShopBanner banner : bannerList) {
                    imagePath.add(banner.getPhoto());
                    url.add(banner.getUrl());
                }
            }
            initBanner(imagePath);
        }, (code, msg) -> {
        });
    }


    /**
     * Configures the banner to change every 5000 ms with the default transition, playing
     * automatically, and starts it on the given photos.
     */
    private void initBanner(final List<String> imagePath) {
        mMyImageLoader = new MyImageLoader();
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(5000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(imagePath).setOnBannerListener(this).start();
        // A click opens the link at the same index of url in Html5Activity, with a fixed title and
        // sharing off. An empty link returns early, and an index with no link, or any other
        // exception, is swallowed.
        mBanner.setOnBannerListener(position -> {
            try{
                if (Uri.parse(url.get(position)).toString().equals(""))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "熊猫DJ音乐商城");
                bundle.putString("host", url.get(position));
                bundle.putBoolean("isShared", false);
                startActivity(Html5Activity.class,bundle);
            }catch (Exception e){

            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tvMore.setOnClickListener(v -> {
            startActivity(ShopMoreActivity.class);
        });
        // A refresh resets page to 1 and marks the request as a refresh, so the grid's data is
        // replaced rather than extended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            page = 1;
            getListData(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page counts load-more requests. A pull-to-refresh requests page 1 and resets it.
            page++;
            isRefresh = false;
            getListData(page);
        });
    }

    private void getListData(int currentPage) {
        Observable newsList = RetrofitClient.getInstance().getApi().getGoodsList(String.valueOf(currentPage), "", "", "", "", "0");
        RetrofitClient.postObservableData(newsList, data -> {
            // checkShowView runs before the adapter changes, because it reads isRefresh and the
            // item count from before this page is added.
            List<ShopListBean> list = JSON.parseArray(data, ShopListBean.class);
            if (list != null) {
                checkShowView(list.size());
                if (isRefresh) adapter.setData(list);
                else adapter.addData(list);
            }
        }, (code, msg) -> {
            refreshLayout.finishRefresh(0);
            refreshLayout.finishLoadMore();
            // A failed load-more undoes its increment. If page 2 fails, page falls back to 1, so
            // the next load-more asks for page 2 again. A failed refresh or first page keeps page
            // as it is.
            if (!isRefresh && currentPage > 1) page--;
            ToastUtils.show(msg);
        });
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Loads banner images with Glide, caching on disk and showing the default item drawable while
     * loading or on error; exceptions thrown here are only logged.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {
                Glide.with(getActivity()).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default4item).error(R.drawable.ic_default4item).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops both refresh and load-more indicators. A page of fewer than 15 items is taken as the
     * last one: 15 keeps load-more on, 14 turns it off. A latest page of size 0 hides the grid on a
     * refresh or when nothing is loaded yet.
     */
    public void checkShowView(int size) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
        if (size < 15) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (size == 0 && (isRefresh || adapter.getItemCount() == 0)) {
            rvShop.setVisibility(View.GONE);
        } else {
            rvShop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each toolbar button is changed only when the layout has it: the back button gets a scan icon
     * tinted white, the menu button is shown and tinted white, and the second menu button is
     * hidden.
     */
    protected void setToolbar() {
        if (get(R.id.ibtn_toolbar_back) != null) {
            get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_menu_scan);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu2) != null) {
            get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);
        }
        setToolbarHeight();
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("商城");
    }
}
