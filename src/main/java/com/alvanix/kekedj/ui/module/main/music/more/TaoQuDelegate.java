/*
 * Shows the music categories from the server as a two-column grid and opens a list screen when one
 * is tapped. initWidget sets up listeners and the toolbar, then initDatas posts the category
 * request under request code 2001. onSuccess refills mDataList in place, creates the adapter on
 * the first non-empty success and only notifies it after that. Pull-to-refresh repeats the same
 * request, and onFailed and onFinished close the loading dialog tagged "1" and stop the refresh
 * spinner. mDataList is shared by the adapter and onListItemClick, so an item's position indexes
 * straight into it.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpHeaders;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentTabMusicStockBinding;
import com.alvanix.kekedj.eventbus.HttpEvent;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.TaoQu;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.delegate.HttpBaseDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.StartModleUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class TaoQuDelegate extends HttpBaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by create; initListeners and the response handlers read swiperefresh and recyclerview
     * from it, so create must run before them.
     */
    private FragmentTabMusicStockBinding mViewBinding;
    /**
     * Null until the first successful non-empty response, which is why the empty and error
     * branches check it before notifying.
     */
    private BaseRecyclerAdapter<TaoQu> mRecyclerAdapter;
    /**
     * Handed to the adapter by reference and only ever cleared and refilled, never replaced, so
     * the adapter always sees current data.
     */
    private List<TaoQu> mDataList = new ArrayList<>();

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only while getRootLayoutId returns fragment_tab_music_stock, since the
        // base inflates that layout.
        mViewBinding = (FragmentTabMusicStockBinding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_music_stock;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... $Models) {
        // Only the first passed model is registered, under "ZhiMingDJ"; any further models are
        // ignored, and calling with none throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> $ModelHashMap = new LinkedHashMap<>();
        $ModelHashMap.put("ZhiMingDJ", $Models[0]);
        return $ModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        // initDatas runs last so the request starts only after the swipe listener and toolbar are
        // in place.
        super.initWidget();
        initViews();
        initListeners();
        setToolbar();
        initDatas();
    }

    /**
     * Each toolbar view is configured only if the layout contains it, so layouts that lack some of
     * these views still work.
     */
    protected void setToolbar() {
        if (get(R.id.ibtn_toolbar_back) != null) {
            get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_menu_scan);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);

        }
        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);

        }
        if (get(R.id.ibtn_toolbar_menu2) != null) {
            get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);

        }
        if (get(R.id.status_bar) != null) {
            get(R.id.status_bar).setVisibility(View.VISIBLE);
            get(R.id.status_bar).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());
        }
        if (get(R.id.status_bar) != null) {
            // The toolbar height is 7% of the second value from getScreenSize, truncated to an
            // int: for example, 2000 px gives 140 px.
            int[] screenSize = CommonUtils.getScreenSize(getActivity());
            get(R.id.toolbar_group).getLayoutParams().height = (int) (screenSize[1] * 0.07);

        }
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("舞曲");

        // Click handlers are attached only after the buttons have been made visible.
        initToolbarListeners();
    }

    protected void initToolbarListeners() {
        if (get(R.id.ibtn_toolbar_menu) != null) {
            // Clicks go through the base class's onRxClickTime, which is given the view id so the
            // click can be identified.
            onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
        }
        if (get(R.id.ibtn_toolbar_back) != null) {
            onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A pull gesture calls onRefresh, which reruns initDatas.
        mViewBinding.swiperefresh.setOnRefreshListener(this);
        if (get(com.alvanix.R.id.toolbar) != null) {
            onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
        HttpHeaders headers = new HttpHeaders();
        UserInfo user = PreferencesUtil.getUser(getActivity());
        if (user != null) {
            headers.put("uid", user.getUid());
            headers.put("token", TextUtils.isEmpty(user.getToken()) ? "" : user.getToken());
        }
        // Request code 2001 is the only code onSuccess handles, so the two must stay in step.
        post(this, null, 2001, HostConstants.BASE_URL_API + "v2_getMusciCate", null, null);

    }

    @Override
    public void onHttpStart(Object requestCode) {
        super.onHttpStart(requestCode);
        // Shown on every request start; the "1" tag matches the dismiss calls in onFailed and
        // onFinished.
        showLoadDialog("", "1", true);
    }

    @Override
    public void onSuccess(HttpEvent httpEvent) throws Exception {
        super.onSuccess(httpEvent);
        if (httpEvent != null) {
            if (httpEvent.type == 2001) {
                String data = httpEvent.data.toString();
                String code = JsonUtils.getCode(data);
                if (HostConstants.SUCCESS.equals(code)) {
                    // Cleared before parsing so that a refresh replaces the old items instead of
                    // appending to them.
                    mDataList.clear();

                    List<TaoQu> models = JsonUtils.parseJsonData2List(data, TaoQu.class);
                    if (models != null && models.size() > 0) {
                        mDataList.addAll(models);
                        if (mRecyclerAdapter == null) {
                            mRecyclerAdapter = new BaseRecyclerAdapter<TaoQu>(getActivity(), mDataList,
                                    R.layout.item_music_lib, mViewBinding.recyclerview) {
                                @Override
                                public void convert(final BaseRecyclerHolder holder, TaoQu item, final int position, boolean isScrolling) {
                                    if (item != null) {
                                        // Glide loads the cover and the logo as bitmaps and caches
                                        // the resized result on disk.
                                        Glide.with(getActivity()).load(item.getImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into((ImageView) holder.getView(R.id.iv_lib));
                                        Glide.with(getActivity()).load(item.getIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into((ImageView) holder.getView(R.id.iv_lib_logo));
                                        holder.setText(R.id.tv_lib_name, item.getName());
                                        holder.setText(R.id.tv_lib_num, "今日新增:" + item.getNewNum());
                                        // Tapping fl_music passes the position captured at bind
                                        // time; parent and view are null because onListItemClick
                                        // only uses the position.
                                        holder.getView(R.id.fl_music).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onListItemClick(null, null, position);
                                            }
                                        });

                                    }

                                }
                            };
                            new WrapContentLinearLayoutManager(getActivity());
                            // Two columns per row.
                            mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                            mViewBinding.recyclerview.setAdapter(mRecyclerAdapter);
                        } else {
                            // Later successes reuse the adapter, because mDataList has already
                            // been refilled in place.
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A success with no items empties the grid and shows a "no data" toast.
                        mDataList.clear();
                        if (mRecyclerAdapter != null) {
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                        showToast("没有数据");
                    }

                    // Re-attached after every non-empty success; both this listener and the
                    // fl_music click lead to onListItemClick.
                    if (mRecyclerAdapter != null && mDataList.size() > 0) {
                        mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View itemView, int position) {
                                onListItemClick(parent, itemView, position);
                            }
                        });

                    }

                } else {
                    // For a non-success code, shows the server's message and empties the grid.
                    String msg = JsonUtils.getMsg(data);
                    showToast(msg);
                    mDataList.clear();
                    if (mRecyclerAdapter != null) {
                        mRecyclerAdapter.notifyDataSetChanged();
                    }

                }


            }
        }


    }

    @Override
    public void onFailed(HttpEvent httpEvent) {
        super.onFailed(httpEvent);
        // Shows the failure payload as a toast; httpEvent and its data must be non-null here.
        showToast(httpEvent.data.toString());
        dismissLoadDialog("1");
        // Stops the spinner so the user can pull to refresh again.
        mViewBinding.swiperefresh.setRefreshing(false);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        dismissLoadDialog("1");
        mViewBinding.swiperefresh.setRefreshing(false);
    }

    @Override
    public void handleMessage(Message message, BaseAppDelegate activity) {
        super.handleMessage(message, activity);
        int messageWhat = message.what;
    }

    private void start(String id, String title) {
        // Builds a MenuInfo with type "1" and navigates inside the fragment stack through
        // StartModleUtils.
        MenuInfo menuInfo = new MenuInfo("1", title, id);
        StartModleUtils.TabStockListFragment((SupportFragment) getFragmentByDelegate(), menuInfo);
    }

    @Override
    public void onRefresh() {
        // onFinished stops the spinner once this request completes.
        initDatas();
    }

    public void onListItemClick(RecyclerView parent, View itemView, int position) {
        try {
            // Opens TabTwoActivity with a MenuInfo stored under "MenuInfo" in a bundle passed as
            // the "bundle" extra. An out-of-range position throws, and the catch below only prints
            // the error, so nothing opens.
            MenuInfo menuInfo = new MenuInfo("1", mDataList.get(position).getName(), mDataList.get(position).getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("MenuInfo", menuInfo);
            Intent intent = new Intent(getActivity(), TabTwoActivity.class).putExtra("bundle", bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
