/*
 * Builds the download-manager screen: a toolbar with back and clear buttons above a ViewPager
 * holding the downloaded-song tab, the video tab and, unless AppConfig.hideUPAN is set, a
 * DownUPanFragment tab. Toolbar clicks reach handleMessage keyed by view id. The clear action
 * wipes every download record through DownloadManager, posts a refresh event that DownSongDelegate
 * handles, and reloads the video tab directly. mDialog is shared between handleMessage and both
 * destroy callbacks, which dismiss it if it is still showing.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.db.DownloadManager;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.TabAdapter;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.TabLayoutUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class DownLoadDelegate extends BaseAppDelegate {

    public DownLoadDelegate()
    {
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_download_manager;
    }
    TabAdapter mTabAdapter;
    private Dialog mDialog;

    /**
     * Registers the single model passed in under the key "DownLoad"; an empty varargs array would
     * throw at object[0].
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... object) {
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<>();
        iModelHashMap.put("DownLoad", object[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a fresh MainModel and map instead of caching one.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Order matters: initDatas dereferences mViewpager and mTabs, which initViews assigns.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        mTabs = (TabLayout) get(R.id.tabs);
        setText(R.id.tv_toolbar_title,"我的下载");
        mViewpager = (ViewPager) get(R.id.viewpager);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);

        ((ImageView)get(R.id.ibtn_toolbar_menu)).setVisibility(View.VISIBLE);
        ((ImageView)get(R.id.ibtn_toolbar_menu)).setImageResource(R.mipmap.icon_clear);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The view id passed last comes back as msg.what in handleMessage.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
    }


    @Override
    public void initDatas() {
        super.initDatas();

        mTabAdapter = new TabAdapter(getRxAppCompatActivity().getSupportFragmentManager());
        // Each value is at least the tab count minus one, so every page stays alive while swiping;
        // for example, three tabs with limit 3 keep pages 0 to 2 attached from any position.
        mViewpager.setOffscreenPageLimit(AppConfig.hideUPAN ? 2 : 3);
        // Insertion order fixes the tab indices: songs at 0 and videos at 1, which handleMessage
        // relies on when it fetches item 1 after clearing.
        mTabAdapter.addFragment(DownSongFragment.newInstance(), "串烧");
        mTabAdapter.addFragment(DownVideoFragment.newInstance(), "视频");
        if (!AppConfig.hideUPAN) {
            mTabAdapter.addFragment(DownUPanFragment.newInstance(), "U盘音乐");
        }
        mViewpager.setAdapter(mTabAdapter);
        // The tabs are built from the adapter set just above.
        mTabs.setupWithViewPager(mViewpager);
        TabLayoutUtils.setTabWidth(mTabs, 100);
        // All three callbacks are empty, so page changes trigger no work here.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public TextView getTvTip() {
        return mTvTip;
    }

    public void setTvTip(TextView tvTip) {
        mTvTip = tvTip;
    }

    TextView mTvTip;

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                // The caller waiting for a result gets RESULT_OK together with the intent this
                // screen was started with.
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().onBackPressed();
                break;
            case R.id.ibtn_toolbar_menu:
                // A dialog still open from an earlier tap is dismissed before the reference is
                // replaced, so only one confirm dialog is tracked.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = showDialogOnSure("温馨提示", "是否清空本地缓存记录，但不会删除本地音乐文件？", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // Only the download records are cleared in this handler; no file is
                        // removed here.
                        DownloadManager.getInstance().deleteAll();
                       showToast("已清空！");
                        // DownSongDelegate reacts to this event by clearing its list and
                        // rebuilding it from the now empty finished records.
                        EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_SONG_REFRSE);
                        try {
                            if (mTabAdapter!=null) {
                                // A failed cast, or a fragment whose viewDelegate is not yet
                                // created, throws; the catch absorbs it and the rest of the click
                                // has already run.
                                DownVideoFragment downVideoFragment = (DownVideoFragment) mTabAdapter.getItem(1);
                                downVideoFragment.viewDelegate.asyncLoad();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the superclass teardown, so an open confirm dialog does
        // not outlive its host.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroyView();
    }
    TabLayout mTabs;
    ViewPager mViewpager;

}
