/*
 * Lists finished video downloads from the okgo DownloadManager as a two-column grid. A tappable
 * label shows how many downloads are still running and opens DownloadingActivity.
 * parseDownToVideoList turns finished Progress records into VideoInfo items in mVideoArrayList,
 * which the adapter shares by reference. The list is rebuilt in initDatas, and again in onResume,
 * asyncLoad and EventBus handlers, each of which then notifies the adapter. The delegate registers
 * with EventBus in initWidget and unregisters in onDestroy. Tapping a cover or a row points the
 * item's m3u8 URL at the local file and opens VideoDetailActivity.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DownVideoDelegate extends KeKeAppDelegate {

    RecyclerView recyclerView;

    /**
     * This is the adapter's backing list. parseDownToVideoList clears and refills this same
     * instance.
     */
    List<VideoInfo> mVideoArrayList = new ArrayList<>();
    BaseRecyclerExpandAdapter<VideoInfo> mBaseRecyclerAdapter;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        // The single model is stored under this key; iModels[0] must exist.
        iModelMap.put("DownDogingDelegate", iModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_down_all;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // Registered before the views are built; onDestroy unregisters it.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();

    }


    @Override
    public void initViews() {
        super.initViews();
        // Counts unfinished downloads by restoring their stored Progress records as OkDownload
        // tasks. At zero the label is hidden; otherwise it reads, for example, "3个任务正在下载" for
        // three tasks.
        int downSize = OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
        if (downSize == 0)
            getTextView(R.id.tv_downloading).setVisibility(View.GONE);
        else
            getTextView(R.id.tv_downloading).setText(downSize + "个任务正在下载");
        recyclerView = get(R.id.recyclerView);
        // Applies 10dp of padding on every side, converted to pixels.
        int dip2px = DisplayUtils.dip2px(getActivity(), 10);
        recyclerView.setPadding(dip2px, dip2px, dip2px, dip2px);
        // initDatas later replaces this linear layout manager with the two-column grid manager.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));

    }


    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.tv_downloading), 1, R.id.tv_downloading);

    }

    @Override
    public void initDatas() {
        super.initDatas();

        // Fills the list before the adapter is built, so the first bind sees the finished
        // downloads.
        parseDownToVideoList(DownloadManager.getInstance().getFinished());

        (mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<VideoInfo>(getActivity(), mVideoArrayList, R.layout.item_video_grid, recyclerView) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final VideoInfo videoInfo, int position, boolean isScrolling) {

                try {
                    if (videoInfo != null) {
                        holder.setText(R.id.tv_name, videoInfo.getTitle());
                        holder.setText(R.id.tv_listener, videoInfo.getHits());
                        holder.setText(R.id.tv_collect, videoInfo.getFav_num());
                        // A tap on the cover repeats the row-click logic. When a download URL
                        // exists, it rewrites the item's m3u8 URL to the local file before putting
                        // the item in the intent.
                        holder.getView(R.id.iv_video_fengmian).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                                if (!TextUtils.isEmpty(videoInfo.getDownloadUrl())) {
                                    String filename = HttpUtils.getUrlFileName(videoInfo.getDownloadUrl());
                                    // The local path is videoDownloadPath plus the URL's file
                                    // name, with each space encoded as %20; "my clip.mp4" becomes
                                    // "my%20clip.mp4".
                                    String localfile = DataServiceUtils.videoDownloadPath + filename.replace(" ", "%20");
                                    // This changes the VideoInfo held in the list, so the item
                                    // keeps the local path afterwards.
                                    videoInfo.setM3u8Url(localfile);
                                    Log.d("filename", localfile);
                                }
                                intent.putExtra("VideoInfo", videoInfo);
                                getActivity().startActivity(intent);
                            }
                        });

                        ImageLoaderUtils.setNormal(getFragmentByDelegate(), videoInfo.getPhoto(), (ImageView) holder.getView(R.id.iv_video_fengmian), R.drawable.ic_default2item);
                    }

                } catch (Exception e) {

                }


            }

            @Override
            public void initItemView(BaseRecyclerHolder viewHolder) {
                super.initItemView(viewHolder);
            }
        }).setHasOnClick(true);


        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);

                // position indexes mVideoArrayList directly, and that list is the adapter's own
                // list.
                VideoInfo videoInfo = mVideoArrayList.get(position);

                if (!TextUtils.isEmpty(mVideoArrayList.get(position).getDownloadUrl())) {
                    String filename = HttpUtils.getUrlFileName(mVideoArrayList.get(position).getDownloadUrl());
                    String localfile = DataServiceUtils.videoDownloadPath + filename.replace(" ", "%20");
                    videoInfo.setM3u8Url(localfile);
                    Log.d("filename", localfile);
                }

                intent.putExtra("VideoInfo", videoInfo);
                getActivity().startActivity(intent);
            }
        });


        // Two columns. The decoration below adds 8dp transparent gaps horizontally and vertically
        // between cells.
        int spanss = 2;
        final WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), spanss);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(recyclerView.getAdapter(), layoutManager.getSpanCount()));//Set单独显示一行
        recyclerView.setLayoutManager(layoutManager);
        int size = (int) SystemUtils.convertDpToPixel(8, getActivity());
        // "#00000000" is fully transparent, so the spacing is empty space only.
        GridSpacingItemDecoration itemDeco = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount()).setH_spacing(size).setV_spacing(size).setDividerColor(Color.parseColor("#00000000")).build();
        try {
            recyclerView.addItemDecoration(itemDeco);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the adapter's onChanged notifications reach the observer; onDestroyView unregisters
        // it.
        mBaseRecyclerAdapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(mBaseRecyclerAdapter);

    }

    @Override
    public void handleMessage(Message mes, BaseAppDelegate activity) {
        super.handleMessage(mes, activity);
        if (mes.what == R.id.tv_downloading) {
            startActivity(DownloadingActivity.class);
        }

    }

    @Override
    public void onDestroy() {
        // Sets the adapter, view and list to null, then unregisters from EventBus inside the same
        // try block.
        super.onDestroy();
        try {
            mBaseRecyclerAdapter = null;
            recyclerView = null;
            mVideoArrayList = null;
            EventBusType.unregister(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebuilds from the finished downloads each time the screen resumes. If the adapter is
            // already null, the resulting exception is swallowed.
            parseDownToVideoList(DownloadManager.getInstance().getFinished());
            mBaseRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void asyncLoad() {
        super.asyncLoad();

        try {
            // Reloads only when both inherited flags are true.
            if (isPrepared && isVisible) {

                parseDownToVideoList(DownloadManager.getInstance().getFinished());
                mBaseRecyclerAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }


    }

    @Subscribe
    public void onEventBusUser(UserEvent userEvent) {
        // Every event is shown through showToastDebug with its title before dispatching on type.
        showToastDebug("1---" + userEvent.title);
        switch (userEvent.type) {

            // A refresh hides the downloading label and reloads the finished downloads. All of
            // this is skipped once the adapter is null.
            case EventBusType.EVENTBUS_SONG_REFRSE:

                if (mBaseRecyclerAdapter != null) {
                    Log.d("jyh", "EVENTBUS_SONG_REFRSE: 刷新");
                    mVideoArrayList.clear();
                    getTextView(R.id.tv_downloading).setVisibility(View.GONE);

                    parseDownToVideoList(DownloadManager.getInstance().getFinished());
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }

                break;
            // The two music-state events only redraw the existing rows.
            case EventBusType.EVENTBUS_MUSIC_STATE:
                if (mBaseRecyclerAdapter != null) {
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            case EventBusType.EVENTBUS_MUSIC_STATE_START:

                if (mBaseRecyclerAdapter != null) {

                    mBaseRecyclerAdapter.notifyDataSetChanged();

                }
                break;

            // A finished download reloads the grid and recounts unfinished tasks. At zero the
            // label is hidden; otherwise it is shown, for example as "2个任务正在下载" for two tasks.
            case EventBusType.EVENTBUS_DOWN_STATUS_FINISH:
                mVideoArrayList.clear();

                parseDownToVideoList(DownloadManager.getInstance().getFinished());
                mBaseRecyclerAdapter.notifyDataSetChanged();
                int downSize = OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
                if (downSize == 0)
                    getTextView(R.id.tv_downloading).setVisibility(View.GONE);
                else {
                    getTextView(R.id.tv_downloading).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_downloading).setText(downSize + "个任务正在下载");
                }


                break;
        }

    }


    /**
     * Rebuilds mVideoArrayList from the finished Progress records. It keeps only records whose
     * extra1 is a VideoInfo with an empty upanid and whose file exists in videoDownloadPath. A
     * qualifying record with a missing file or no download URL is deleted from DownloadManager
     * instead. Records with a non-empty upanid are skipped without being deleted. A null input
     * changes nothing, and exceptions are swallowed.
     */
    private List<VideoInfo> parseDownToVideoList(List<Progress> progressList) {
        try {
            if (progressList != null) {

                mVideoArrayList.clear();
                Log.d("jyh", "parseDownToVideoList: " + progressList.size());

                // localSize also counts eligible records whose file is missing. For example, three
                // such records with only one file present give localSize 3 but one list item.
                int localSize = 0;
                for (int i = 0; i < progressList.size(); i++) {
                    if (!(progressList.get(i).extra1 instanceof VideoInfo)) {
                        continue;
                    }
                    VideoInfo dogingVideo = (VideoInfo) progressList.get(i).extra1;

                    //只有属于视频 并且不属于自创建播单的 才展示
                    if (TextUtils.isEmpty(dogingVideo.getUpanid())) {
                        // Copies the Progress date onto the item as its download time.
                        dogingVideo.setDownLoadTime(progressList.get(i).date);
                        localSize++;
                    } else {
                        continue;
                    }


                    if (!TextUtils.isEmpty(dogingVideo.getDownloadUrl())) {
                        if (new File(DataServiceUtils.videoDownloadPath, HttpUtils.getUrlFileName(dogingVideo.getDownloadUrl())).exists()) {
                            mVideoArrayList.add(dogingVideo);
                            continue;
                        }

                    }


                    // Reached only when the file is missing or there is no download URL. The
                    // record is deleted by its download URL, or by getLookUrlEmpty when that URL
                    // is empty.
                    if (!StringHelper.isEmpty(dogingVideo.getDownloadUrl())) {
                        DownloadManager.getInstance().delete(dogingVideo.getDownloadUrl());
                    } else if (!StringHelper.isEmpty(dogingVideo.getLookUrlEmpty())) {
                        DownloadManager.getInstance().delete(dogingVideo.getLookUrlEmpty());
                    }


                }
                // tv_downloaded is visible when any eligible record existed, and its text is
                // cleared in both cases.
                if (localSize > 0) {
                    getTextView(R.id.tv_downloaded).setVisibility(View.VISIBLE);

                } else {
                    getTextView(R.id.tv_downloaded).setVisibility(View.GONE);

                }
                getTextView(R.id.tv_downloaded).setText("");

            }

        } catch (Exception e) {

        }


        return mVideoArrayList;
    }


    private static void initializeColorStateLists(Context ctx) {

        sColorStatePlaying = ColorStateList.valueOf(ctx.getResources().getColor(com.alvanix.R.color.app_main_green));

    }

    private static ColorStateList sColorStatePlaying;


    /**
     * DownVideoFragment.onDestroyView calls this, so the observer is detached from the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mBaseRecyclerAdapter != null && adapterDataObserver != null) {
                mBaseRecyclerAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows empty_group and hides the grid when the adapter's list is null or empty, and does the
     * reverse otherwise. It reacts to notifyDataSetChanged, which every reload in this delegate
     * uses.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            try {
                if (mBaseRecyclerAdapter.getList() == null || mBaseRecyclerAdapter.getList().isEmpty()) {
                    get(R.id.empty_group).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                } else {
                    get(R.id.empty_group).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
