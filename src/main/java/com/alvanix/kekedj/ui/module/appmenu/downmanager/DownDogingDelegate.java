/*
 * Shows the in-progress download list under a toolbar with a visible title and back button.
 * DownloadAdapter loads its own rows through updateData(2), which is called at creation, on resume
 * and on lazy load; the later two calls also notify the adapter. initWidget obtains the OkDownload
 * instance before initListeners registers this delegate as its all-tasks-end listener. initViews
 * must run before initDatas, because the adapter is attached to the recyclerView that initViews
 * looks up. Both onDestroyView and onDestroy remove that listener and unregister the adapter.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.DownloadAdapter;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.SystemUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 下载管道 ，正在下载
 *
 */
public class DownDogingDelegate extends BaseAppDelegate implements XExecutor.OnAllTaskEndListener {
    private OkDownload okDownload;
    private DownloadAdapter adapter;

    RecyclerView recyclerView;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> zZGNDiffModels = new LinkedHashMap<>();
        // The single model is keyed by this class's simple name.
        zZGNDiffModels.put(DownDogingDelegate.class.getSimpleName(), iModels[0]);
        return zZGNDiffModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Needed by initListeners, which adds the listener to it.
        okDownload = OkDownload.getInstance();
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("正在下载");
        recyclerView = get(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));
        // A transparent half-dip divider spaces the rows without drawing a visible line, and
        // nothing is drawn after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color
                .transparent), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        okDownload.addOnAllTaskEndListener(this);
        // The back button's id is passed here and is the code handleMessage matches.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        adapter = new DownloadAdapter(getRxAppCompatActivity());
        // Argument 2 selects this screen's data set; the finished-list delegates pass 1.
        adapter.updateData(2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate iView) {
        super.handleMessage(msg, iView);
        switch (msg.what) {
            // The back button closes the screen through the activity's back handling, then control
            // runs into the default branch.
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBusType.unregister(this);
            okDownload.removeOnAllTaskEndListener(this);
            adapter.unRegister();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Also done when the view is destroyed; when onDestroy repeats this, any exception is
            // swallowed.
            okDownload.removeOnAllTaskEndListener(this);
            adapter.unRegister();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            adapter.updateData(2);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void asyncLoad() {
        super.asyncLoad();
        try {
            // Reloads only once the view is prepared and the page is visible.
            if (isPrepared && isVisible) {
                adapter.updateData(2);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_down_doing;
    }

    @Subscribe
    public void onEventBusUser(UserEvent event) {
    }

    /**
     * This delegate is registered as the all-tasks-end listener, but ending tasks triggers
     * nothing; the list refreshes only on resume and lazy load.
     */
    @Override
    public void onAllTaskEnd() {

    }
}
