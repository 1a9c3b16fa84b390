/*
 * Shows one user's songs as a list screen; ListDelegate runs the request from addAc and
 * getReqParams, and parseJsonToList turns each reply into mTempList. The uid comes from the
 * fragment arguments in setFragmentByDelegate, so that call has to come before any request.
 * Otherwise the parameter becomes "uid=null". setItemData binds each row's cover, texts, collect
 * icon and play state. childClick wires the collect icon to collect(), which posts a toggle
 * request and redraws that one row.
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.http.Http;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JsonUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPageDownloadDelegate extends ListDelegate<Song> {

    /**
     * Latest parsed page. parseJsonToList replaces this reference with a new list instead of
     * adding to it, so after a parse it is no longer the instance created here.
     */
    private List<Song> mTempList = new ArrayList<>(1);
    /**
     * Rows, the music dialog and playback all index into this list through getDataList. Nothing in
     * this class adds to it.
     */
    private List<Song> mDataList = new ArrayList<>(1);

    /**
     * Read from the "Uid" argument that UserPageDownloadFragment.newInstance writes.
     */
    private String uid;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // Without arguments uid stays null, and getReqParams then sends "uid=null".
        if (fragment != null && fragment.getArguments() != null) {
            getBaseAppDelegateSoftByFragment(fragment);
            uid = fragment.getArguments().getString("Uid");
        }
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
        // Exactly one model is registered, so iModels needs at least one element or this throws
        // ArrayIndexOutOfBoundsException.
        modelHashMap.put("UserPageDownload", iModels[0]);
        return modelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initHttpSettings() {

    }

    @Override
    public void initDIYSettings() {
        get(R.id.toolbar).setVisibility(View.GONE);
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Tapping the recycler view's load view retries by calling onRefresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    public List<String> getReqParams() {
        List<String> reqParams = new ArrayList<>(1);
        // For example, uid "42" gives the single parameter "uid=42".
        reqParams.add("uid=" + uid);
        return reqParams;
    }

    @Override
    public String addAc() {
        return "dynamic_download";
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public List getTempList() {
        return mTempList;
    }

    @Override
    public List getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        String code = JsonUtils.getCode(json);
        // A reply whose code is not the success code leaves mTempList as it was, so the previous
        // page's items stay in it.
        if (HostConstants.SUCCESS.equals(code)) {
            mTempList = JsonUtils.parseJsonData2List(json, Song.class);
        }
    }

    @Override
    public int getLayoutItemId() {
        return com.alvanix.csdj.R.layout.listview_jinrituijian_item;
    }

    @Override
    public boolean dispatchChild() {
        return true;
    }

    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song music, final int position, boolean isOpen) {
        if (music == null) return;
        try {
            ImageLoaderUtils.setNormal2(getActivity(),
                    music.getPhoto(),
                    (ImageView) holder.getView(com.alvanix.csdj.R.id.iv_gequ),
                    com.alvanix.csdj.R.drawable.ic_default4item);
            //歌曲名
            holder.setText(com.alvanix.csdj.R.id.tv_gequ, music.getTitle());
            // Nested try so that a failure on duration, time or size still lets the category,
            // collect icon, play state and cover listener below be set.
            try {
                holder.setText(com.alvanix.csdj.R.id.tv_name, music.getDuration());

                //歌曲上传时间
                holder.setText(com.alvanix.csdj.R.id.tv_songTime, music.getAddtime());

                //歌曲大小
                holder.setText(com.alvanix.csdj.R.id.tv_songSize, music.getSize());

            } catch (Exception e) {
                e.printStackTrace();
            }
            //分类
            holder.setText(com.alvanix.csdj.R.id.tv_class_type, music.getClassType());
            //添加收藏的状态显示
            holder.setImageResource(com.alvanix.csdj.R.id.iv_music_collect, music.isCollect() ? com.alvanix.csdj.R.mipmap.icon_dialog_music_bottom_collect : com.alvanix.csdj.R.mipmap.icon_dialog_music_bottom_collect_gray);
            holder.getView(com.alvanix.csdj.R.id.popup_menu)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the whole data list so the dialog can act on this song within
                            // the list.
                            showMusicDialog(music.getCustomId(), music, getDataList());
                        }
                    });
            /**
             * 判断这首歌是不是正在播放的歌曲，如果是则显示播放状态图标
             */
            if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(music.getCustomId())) {
                holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.VISIBLE);
                // When no drawable is returned, play_state is made visible but keeps whatever
                // image the recycled holder already had.
                Drawable d = getDrawableByState();
                if (d != null) {
                    holder.setImageDrawable(com.alvanix.csdj.R.id.play_state, d);
                }
            } else {//否则显示播放按钮
                holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.GONE);
                holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.VISIBLE);
            }
            // Tapping the cover starts playback from getDataList at this row's position, the same
            // as a click on the whole item.
            holder.getView(com.alvanix.csdj.R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
    }

    @Override
    public void childClick(BaseRecyclerHolder parent, final Song item, final int position) {
        // The listener is set again on each bind because holders are recycled; it captures this
        // item and position.
        parent.getView(com.alvanix.csdj.R.id.iv_music_collect)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collect(item, position);
                    }
                });
    }

    /**
     * Needs a logged-in user, otherwise it only shows a toast. It sends the song's customId as
     * sUrl together with "mid=5", and the progress text depends on the current collect flag.
     */
    private void collect(final Song music, final int position) {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("您还未登陆，请先登录！");
            return;
        }
        List<String> collectParams = new ArrayList<>();
        collectParams.add("sUrl=" + music.getCustomId());
        collectParams.add("mid=5");
        showProgressDialog(music.isCollect() ? "正在取消" : "正在收藏");
        // The request runs on the io scheduler and the result is handled on the main thread. It is
        // bound to the activity's DESTROY event, so the callback does not run after the activity
        // is gone.
        RetrofitFactory.getInstance()
                .create(MainService.class)
                .collectOrCancel(Http.getPostHashMap(collectParams))
                .compose(getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean>() {
                    @Override
                    public void onNextResponse(BaseBean baseBean) throws Throwable {
                        // A success code sets the collect flag to 1, and any other code sets it to
                        // 0. The flag is then what setItemData uses to choose the icon.
                        if (baseBean.getCode().equals(HostConstants.SUCCESS)) {
                            music.setCollect(1);
                        } else {
                            music.setCollect(0);
                        }
                        // Redraws only this row, so the icon reflects the new flag without
                        // reloading the list.
                        updateItem(position);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Dismisses the dialog opened by showProgressDialog above.
                        disMissProgress();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and set to null before the base teardown, so getDataList returns
        // null after this point.
        try {
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
