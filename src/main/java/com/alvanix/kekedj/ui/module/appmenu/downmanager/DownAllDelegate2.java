/*
 * Shows finished downloads through DownloadAdapter, which loads its own rows when updateData(1) is
 * called. The rows are reloaded on resume, on lazy load and whenever OkDownload reports that all
 * tasks have ended. initWidget obtains the OkDownload instance before initDatas, because initDatas
 * registers this delegate on it as the all-tasks-end listener; onDestroy removes that listener and
 * unregisters the adapter. parseDownToSongList separately copies each finished record's Song into
 * mSongArrayList.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.FileTable;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.DownloadAdapter;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 下载管理 ，已完成
 *
 */
public class DownAllDelegate2 extends BaseAppDelegate implements XExecutor.OnAllTaskEndListener {
    /**
     * Set in initWidget; initDatas and onDestroy both depend on it.
     */
    private OkDownload okDownload;
    private DownloadAdapter adapter;

    BaseRecyclerAdapter<FileTable> mBaseRecyclerAdapter;
    RecyclerView recyclerView;
    List<Song> mSongArrayList = new ArrayList<Song>();

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> zZGNDiffModels = new LinkedHashMap<>();
        // As in the other delegates, the model is keyed by DownDogingDelegate's simple class name.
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
        EventBusType.register(this);
        // Must be set before initDatas, which adds the listener to it.
        okDownload = OkDownload.getInstance();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDatas() {
        super.initDatas();
        recyclerView = get(R.id.recyclerView);
        adapter = new DownloadAdapter(getRxAppCompatActivity());
        // Argument 1 selects the data set this adapter loads; DownDogingDelegate passes 2.
        adapter.updateData(1);
        parseDownToSongList(DownloadManager.getInstance().getFinished());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));
        recyclerView.setAdapter(adapter);
        // From here on, onAllTaskEnd reloads the adapter.
        okDownload.addOnAllTaskEndListener(this);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate iView) {
        super.handleMessage(msg, iView);
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Undoes the listener and adapter registrations; any exception here is swallowed.
            okDownload.removeOnAllTaskEndListener(this);
            adapter.unRegister();
            EventBusType.unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            adapter.updateData(1);
        } catch (Exception e) {

        }
    }

    @Override
    public void asyncLoad() {
        super.asyncLoad();
        try {
            if (isPrepared && isVisible) {
                adapter.updateData(1);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Subscribed to user events but takes no action on them.
     */
    @Subscribe
    public void onEventBusUser(UserEvent event) {
    }

    @Override
    public void onAllTaskEnd() {
        try {
            // Reloads the rows once OkDownload reports that all tasks have ended.
            adapter.updateData(1);
        } catch (Exception e) {
        }
    }

    /***
     * 将下载的信息转化为播放音乐的数据集合
     * @param progressArrayList
     */
    private List<Song> parseDownToSongList(List<Progress> progressArrayList) {
        // A null input leaves the list unchanged.
        if (progressArrayList == null) return mSongArrayList;
        mSongArrayList.clear();
        for (int i = 0; i < progressArrayList.size(); i++) {
            // Each extra1 is cast to Song with no type check and no catch here, so a record
            // holding another type makes this method throw.
            mSongArrayList.add((com.alvanix.kekedj.model.Song) progressArrayList.get(i)
                    .extra1);
        }
        return mSongArrayList;
    }

    @Override
    public int getRootLayoutId() {
        // Uses the same layout as the in-progress screen.
        return R.layout.fragment_tab_down_doing;
    }
}
