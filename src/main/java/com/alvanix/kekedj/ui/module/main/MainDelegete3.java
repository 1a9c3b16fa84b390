/*
 * Runs the home screen: it sets up a toolbar with scan, settings and search buttons, and fills a
 * pull-to-refresh RecyclerView from an index feed fetched through MainModel. Control moves through
 * the delegate's Handler. Setup and refresh post delayed message codes, toolbar clicks arrive as
 * view ids, and handleMessage turns each one into a request, a layout tweak or a navigation.
 * Network and cache replies reach HttpOnNextListener fields, which pass the JSON to setIndexDatas
 * or onHuiDiao. mSongList is shared between the feed rows and PlayManager's queue. onDestroy
 * unregisters from the event bus and drops the adapter, lists and listeners.
 */
package com.alvanix.kekedj.ui.module.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallalix.zxing.activity.CaptureActivity;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.ActivityResult;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Banner;
import com.alvanix.kekedj.model.BannerInfo;
import com.alvanix.kekedj.model.Category;
import com.alvanix.kekedj.model.IndexData;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.main.BannerViewBinder;
import com.alvanix.kekedj.ui.adapter.main.CategoryItemViewBinder;
import com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity;
import com.alvanix.kekedj.ui.module.main.page.MenuList;
import com.alvanix.kekedj.ui.module.main.page.MenuListViewBinder;
import com.alvanix.kekedj.ui.module.main.page.MusicViewBinder;
import com.alvanix.kekedj.ui.module.main.page.PostItemDecoration;
import com.alvanix.kekedj.ui.module.main.page.VideoList;
import com.alvanix.kekedj.ui.module.main.page.VideoViewBinder;
import com.alvanix.kekedj.ui.module.main.page.ZhuanJiList;
import com.alvanix.kekedj.ui.module.main.page.ZhuanJiViewBinder;
import com.alvanix.kekedj.ui.module.main.search.SearchActivity;
import com.alvanix.kekedj.utils.VersionUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.Version;
import com.alvanix.utils.JsonUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainDelegete3 extends KeKeAppDelegate implements LoadingLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Host fragment; initDatas passes the delegate looked up from it to most view binders, so it
     * must be set before initWidget runs. Cleared in onDestroy.
     */
    private Fragment mFragment;
    /**
     * Created in initDatas before the first index request is posted, so setIndexDatas always finds
     * it attached.
     */
    MultiTypeAdapter adapter;
    /**
     * Flattened feed rows in display order, rebuilt on each successful index load.
     */
    List<Object> items;

    /**
     * Starts empty and is replaced by the feed's song list; the same reference is handed to
     * PlayManager when a song is picked.
     */
    List<Song> mSongList = new ArrayList<>(10);

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        this.mFragment = fragment;
        getBaseAppDelegateSoftByFragment(mFragment);
    }

    /**
     * Only iModels[0] is kept, under the key "MainModel" that handleMessage looks up; extra models
     * are ignored and an empty call throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("MainModel", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on every call, so each request in handleMessage runs on a fresh
        // model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views first, then listeners that need those views, then data, which posts the first
        // index request.
        initViews();
        initListeners();
        initDatas();
        getMyHandler().sendEmptyMessageDelayed(9091, 1000);
        // The version check starts three seconds in, well after the index request that initDatas
        // posts at 500 ms.
        getMyHandler().sendEmptyMessageDelayed(909, 3000);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration lets onEventActivityforResult receive ActivityResult events; onDestroy
        // undoes it.
        EventBusType.register(this);

        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
        get(R.id.ibtn_toolbar_menu2).setVisibility(View.VISIBLE);
        ((ImageButton) get(R.id.ibtn_toolbar_menu)).setImageResource(R.mipmap.icon_menu_scan);
        ((ImageButton) get(R.id.ibtn_toolbar_menu2)).setImageResource(R.mipmap.icon_toolbar_setting);
        EditText searchView = get(R.id.et_toolbar_title);

        // Not focusable, so a tap opens no keyboard and only reaches the click handler that starts
        // SearchActivity.
        searchView.setFocusable(false);
        searchView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable
                (getActivity(), R.mipmap.icon_shouye_serach), null);

        // Sets the layout's starting state; the index callbacks later switch it to content, empty,
        // error or no-network.
        getLoadingLayout().setStatus(4);

        ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_toolbar_left);
        searchView.setVisibility(View.VISIBLE);
        getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(getActivity(), com.alvanix
                        .R.color.colorPrimary), ContextCompat.getColor(getActivity(), com.alvanix
                        .R.color
                        .colorAccent),
                ContextCompat.getColor(getActivity(), com.alvanix.R.color.colorPrimaryDark));
        // Delayed one second so the toolbar has been laid out and the scan button's getWidth no
        // longer returns 0 when case 8090 reads it.
        getMyHandler().sendEmptyMessageDelayed(8090, 1000);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getSwipeRefreshLayout().setOnRefreshListener(this);
        // Each view id is also the message code that handleMessage switches on for that click.
        onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.et_toolbar_title), 1, R.id.et_toolbar_title);
        onRxClickTime(get(R.id.ibtn_toolbar_menu2), 1, R.id.ibtn_toolbar_menu2);
        // The reload button on an error or empty view goes through onReload to the same path as a
        // pull refresh.
        getLoadingLayout().setOnReloadListener(this);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // Keeps pull-to-refresh enabled only while the list is at its top.
        getRecyclerView().addOnScrollListener(mOnScrollListener);
        // Any failure while building the adapter is printed and toasted through showToastDebug,
        // and the list may be left without an adapter.
        try {
            // Feed rows are matched to binders by class, so each model type added in setIndexDatas
            // needs a registration here.
            adapter = new MultiTypeAdapter();
            adapter.register(Banner.class, new BannerViewBinder(getBaseAppDelegateSoftByFragment
                    (mFragment)));
            adapter.register(MenuList.class, new MenuListViewBinder
                    (getBaseAppDelegateSoftByFragment(mFragment)));
            adapter.register(Song.class, new MusicViewBinder(getBaseAppDelegateSoftByFragment
                    (mFragment)));
            adapter.register(Category.class, new CategoryItemViewBinder());
            adapter.register(ZhuanJiList.class, new ZhuanJiViewBinder
                    (getBaseAppDelegateSoftByFragment(mFragment)));
            adapter.register(VideoList.class, new VideoViewBinder(getBaseAppDelegateSoftByFragment
                    (mFragment)));

            WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(getActivity(), 4);
            // With four columns and a span of 4 for every position, each row fills the full width;
            // a Song at position 3, for example, still takes all four columns.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup
                    () {
                @Override
                public int getSpanSize(int position) {
                    return 4;
                }
            };
            manger.setSpanSizeLookup(spanSizeLookup);
            getRecyclerView().setLayoutManager(manger);
            int space = getActivity().getResources().getDimensionPixelSize(R.dimen.normal_space);
            // The same lookup goes to the decoration so it sees the same span sizes the layout
            // uses.
            getRecyclerView().addItemDecoration(new PostItemDecoration(space, spanSizeLookup));
            getRecyclerView().setAdapter(adapter);
            Message msg = Message.obtain();
            msg.what = 1;
            // Message 1 starts the index request in handleMessage; it is posted only after the
            // adapter is set.
            getMyHandler().sendMessageDelayed(msg, 500);
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug(e.getMessage());
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case 1:
                // Sends the index request; the reply goes to getIndex_indexDatas and then
                // setIndexDatas.
                addSubscription(((MainModel) getiModelMap().get("MainModel"))
                        .index_indexDatas(getRxAppCompatActivity(), getIndex_indexDatas));
                break;
            case 8090:
                try {
                    float marginStart = ((ImageButton) get(R.id.ibtn_toolbar_menu)).getWidth();
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup
                            .MarginLayoutParams) get(R.id.et_toolbar_title).getLayoutParams();
                    // Shifts the search field right by the scan button's width, so a 48 px button
                    // gives leftMargin 48. Any failure is swallowed and leaves the margin as it
                    // was.
                    marginLayoutParams2.leftMargin = (int) marginStart;
                    // Saved so the search click can pass the same offset on.
                    mLeftMargin = marginLayoutParams2.leftMargin;
                    get(R.id.et_toolbar_title).setLayoutParams(marginLayoutParams2);
                } catch (Exception e) {

                }
                break;
            case R.id.et_toolbar_title:
                Bundle bundle = new Bundle();
                // SearchActivity receives the field's current width and its left margin from case
                // 8090, which is 0 if that case has not run.
                bundle.putInt("width", get(R.id.et_toolbar_title).getWidth());
                bundle.putInt("left", mLeftMargin);
                startActivity(SearchActivity.class, bundle);
                break;
            case R.id.ibtn_toolbar_menu:
                // Request code 101 is what capturepermissionListener checks; if a rationale is
                // needed, the library's own dialog is shown.
                AndPermission.with(this.getActivity()).requestCode(101)
                        .permission(Manifest.permission.CAMERA)
                        .callback(capturepermissionListener)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale
                                    rationale) {
                                AndPermission.rationaleDialog(getActivity(), rationale).show();
                            }
                        }).start();
                break;
            case R.id.ibtn_toolbar_menu2:
                this.getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case 909:
                // Checks for an app update; the reply goes through index_getVersion to onHuiDiao.
                addSubscription(((MainModel) getiModelMap().get("MainModel"))
                        .index_getVersion(getRxAppCompatActivity(), index_getVersion));
                break;
            case 9090:
                accessTxt();
                break;
        }
    }

    /**
     * Network and cache replies both go to setIndexDatas; a parse or read failure is sent to
     * onError, so it ends in the same status views as a failed request.
     */
    HttpOnNextListener getIndex_indexDatas = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean b) {
            try {
                // The body can be read as a string only once, so it is read here and passed on.
                String body = responseBody.string();
                setIndexDatas(body);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String result, boolean b) {
            try {
                setIndexDatas(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // Codes 1002 and 1003 show no-network, 1001 and 1004 show error, and any other code
            // shows empty. Code 502 therefore shows the maintenance dialog and also the empty
            // view.
            ApiException apiException = ExceptionEngine.handleException(e, "");
            if (apiException.code == 502) {
                showDialogNormal("熊猫DJ公告", "很抱歉，给您带来了不便，我们的服务器正在维护中。\n感谢您的支持，我们会尽快修复，请继续关注我们！", false);
            }
            if (apiException.code == 1003 || apiException.code == 1002) {
                // The null checks cover a failure that arrives when the loading layout cannot be
                // found.
                if (getLoadingLayout() != null) {
                    getLoadingLayout().showNoNetwork();
                }
            } else if (apiException.code == 1001 || apiException.code == 1004) {
                if (getLoadingLayout() != null) {
                    getLoadingLayout().showError();
                }
            } else {
                if (getLoadingLayout() != null) {
                    getLoadingLayout().showEmpty();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // Stops the pull-to-refresh spinner once the request finishes.
                getSwipeRefreshLayout().setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Rows are built in a fixed order: banner, menu, a header, one row per song, a header with the
     * album list, and a header with the video list. Five songs give 12 rows. A non-success code
     * only shows the server's message and keeps the current rows. Thrown exceptions reach the
     * caller's catch block.
     */
    private void setIndexDatas(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (HostConstants.SUCCESS.equals(code)) {
            IndexData indexData = JsonUtils.parseJsonData2Obj(body, IndexData.class);
            if (indexData != null) {
                List<BannerInfo> banners = indexData.getFlashPics();
                List<MenuInfo> menuInfos = indexData.getMenus();
                // If the feed has no song list, the for-each below throws NullPointerException,
                // which the listener turns into onError.
                mSongList = indexData.getListens();
                List<TopicInfo> topiclists = indexData.getTopics();
                List<VideoInfo> videolists = indexData.getVideos();
                items = new ArrayList<>(25);
                items.add(new Banner(banners));
                items.add(new MenuList(menuInfos));

                items.add(new Category("大家都在听"));
                for (Song musicInfo : mSongList) {
                    items.add(musicInfo);
                }

                items.add(new Category("喜欢的专辑"));
                items.add(new ZhuanJiList(topiclists));

                items.add(new Category("大家都在看"));
                items.add(new VideoList(videolists));
                // Replaces all rows at once, refreshes the whole list, then shows the content view
                // over the loading state.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                getLoadingLayout().showContent();
            }
        } else {
            showToast(JsonUtils.getMsg(body));
        }
    }

    public LoadingLayout getLoadingLayout() {
        // Looks the view up by id on each call rather than caching it.
        return get(R.id.lodinglayout);
    }

    public RecyclerView getRecyclerView() {
        return get(R.id.main_view);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return get(R.id.swiperefresh);
    }


    @Override
    public void onReload(View v) {
        // Reload behaves exactly like a pull refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every refresh queues the index request at 500 ms, another version check at 3 s, and
        // message 9090 at 5 s.
        Message msg = Message.obtain();
        msg.what = 1;
        getMyHandler().sendMessageDelayed(msg, 500);
        getMyHandler().sendEmptyMessageDelayed(909, 3000);
        getMyHandler().sendEmptyMessageDelayed(9090, 5000);
    }

    public List<Song> getSongList() {
        // Returns the live list, not a copy; it is null after onDestroy.
        return mSongList;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_kekedj;
    }

    /**
     * When a song row is picked, the current list gets mSongList with the song's getProgress value
     * as its first argument, then the song is dispatched for playback.
     */
    public void onKeKeDJFragment(UserEvent userEvent) {

        if (userEvent.type == EventBusType.EVENTBUS_MAIN_LISTENER_SONG) {//曲目
            Song song = (Song) userEvent.data;
            PlayManager.getInstance(getActivity()).setCurrentList(song.getProgress(), mSongList);
            PlayManager.getInstance(getActivity()).dispatch(song,
                    "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
        }
    }

    /**
     * Same network-and-cache pattern as the index listener, except that onCacheNext calls super
     * first.
     */
    HttpOnNextListener<ResponseBody> index_getVersion = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody responseBody, boolean b) {
            try {
                String body = responseBody.string();
                onHuiDiao(body);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String result, boolean b) {
            super.onCacheNext(result, b);
            try {
                onHuiDiao(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Dismisses the base class's progress dialog if it is still showing when the check
            // finishes.
            if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
                mRunHourseDialog.dismiss();
            }
        }
    };

    /**
     * On success the data part is parsed into a Version. A non-empty softPath goes to
     * VersionUtils.updateNewOnly2, and an empty one shows a toast. A null Version throws here and
     * is sent to onError by the caller.
     */
    private void onHuiDiao(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (HostConstants.SUCCESS.equals(code)) {
            String jsonData = JsonUtils.getDataJson(body);
            Version version = JsonUtils.parseJson2Obj(jsonData, Version.class);
            if (!TextUtils.isEmpty(version.getSoftPath())) {
                VersionUtils.updateNewOnly2(getActivity(), version, false);
            } else {
                showToast("线上版本不存在！");
            }
        } else {
            showToast(JsonUtils.getMsg(body));
        }
    }

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The check holds for any GridLayoutManager, including the manager set in initDatas.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                if (((GridLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition() == 0) {
                    getSwipeRefreshLayout().setEnabled(true);
                } else {
                    getSwipeRefreshLayout().setEnabled(false);
                }
            }
        }
    };

    /**
     * onSucceed checks the camera permission again before opening the scanner. If the check fails,
     * the settings dialog opens with code 300, the type that onEventActivityforResult handles.
     */
    private PermissionListener capturepermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 101) {
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    startCapTure();
                } else {
                    AndPermission.defaultSettingDialog(getActivity(), 300)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 101) {
                showToast("获取权限失败，不能使用应用。");
            }
            if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                AndPermission.defaultSettingDialog(getActivity(), 300)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    AndPermission.defaultSettingDialog(getActivity(), 300)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

            }
        }
    };

    /**
     * 打开扫描界面扫描条码
     */
    private void startCapTure() {
        // Opens the code scanner screen.
        startActivity(CaptureActivity.class);
    }


    @Subscribe
    public void onEventActivityforResult(ActivityResult activityResult) {
        if (activityResult != null) {
            Intent data = (Intent) activityResult.data;
            if (activityResult.type == 300) {
                if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    AndPermission.defaultSettingDialog(getActivity(), 300)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    startCapTure();
                }
            }
            try {
                Integer.parseInt(activityResult.title);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no event reaches this delegate while its fields are being cleared.
        EventBusType.unregister(this);
        if (adapter != null) {
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
            }
            adapter = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }

        try {
            if (getLoadingLayout() != null) {
                getLoadingLayout().removeAllViews();
            }
        } catch (Exception e) {
        }
        mFragment = null;
        if (getSwipeRefreshLayout() != null) {
            try {
                getSwipeRefreshLayout().setRefreshing(false);
                getSwipeRefreshLayout().setOnRefreshListener(null);
            } catch (Exception e) {

            }
        }
        if (mSongList != null) {
            mSongList.clear();
            mSongList = null;
        }

        // Nulling the listeners releases their references to this delegate; the fields may not be
        // used after this.
        index_getVersion = null;
        mOnScrollListener = null;
        getIndex_indexDatas = null;
        super.onDestroy();
    }

    /**
     * Set by message 8090 and read by the search click; it stays 0 until 8090 has run.
     */
    private int mLeftMargin;

    private void accessTxt() {

    }
}
