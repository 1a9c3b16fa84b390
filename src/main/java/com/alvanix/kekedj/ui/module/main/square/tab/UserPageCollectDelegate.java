/*
 * Supplies the settings and row binding that the ListDelegate base needs to show the songs a user
 * has collected. It asks for the "dynamic_favs" action with a uid parameter read from the
 * fragment's "Uid" argument. When the response code equals HostConstants.SUCCESS, parseJsonToList
 * replaces the temp list with the parsed songs. Each row shows the song's details and whether it
 * is the current track, and it starts playback or opens the song menu when tapped. Tapping the
 * collect icon posts to MainService.collectOrCancel and redraws that row from the reply.
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class UserPageCollectDelegate extends ListDelegate<Song> {

    /**
     * Holds the songs from the latest response, while mDataList is the list the rows and click
     * handlers read. Both are cleared and set to null in onDestroy.
     */
    private List<Song> mTempList = new ArrayList<>(1);
    private List<Song> mDataList = new ArrayList<>(1);
    private String uid;

    @Override
    public void setFragmentByDelegate(Fragment frag) {
        super.setFragmentByDelegate(frag);
        if (frag != null) {
            Bundle bundle = frag.getArguments();
            if (bundle != null) {
                getBaseAppDelegateSoftByFragment(frag);
                // Set only when the fragment has arguments. Otherwise uid stays null and the
                // request sends "uid=null".
                uid = frag.getArguments().getString("Uid");
            }
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<>();
        // Only the first model is used, under the key "UserPageCollect". Calling this with no
        // models throws ArrayIndexOutOfBoundsException.
        iModelHashMap.put("UserPageCollect", models[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The load listener on the list view reloads the list through onRefresh.
                onRefresh();
            }
        });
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
    public void initHttpSettings() {

    }

    @Override
    public String addAc() {
        return "dynamic_favs";
    }

    @Override
    public List<String> getReqParams() {
        List<String> parmas = new ArrayList<>(1);
        // The only request parameter, for example "uid=42" for uid "42".
        parmas.add("uid=" + uid);
        return parmas;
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
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
            // The list is replaced only on a success code. Any other code leaves mTempList as it
            // was, which is empty after clearTempList.
            mTempList = JsonUtils.parseJsonData2List(json, Song.class);
        }
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public boolean dispatchChild() {
        return true;
    }

    @Override
    public int getLayoutItemId() {
        return com.alvanix.csdj.R.layout.listview_jinrituijian_item;
    }

    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
        if (song != null) {
            try {
                ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(com.alvanix.csdj.R.id.iv_gequ), com.alvanix.csdj.R.drawable.ic_default4item);
                holder.setText(com.alvanix.csdj.R.id.tv_gequ, song.getTitle());
                // Has its own try so that a failure in these three fields still lets the category,
                // icons and click handlers be bound.
                try {
                    holder.setText(com.alvanix.csdj.R.id.tv_name, song.getDuration());//时长
                    holder.setText(com.alvanix.csdj.R.id.tv_songTime, song.getAddtime());//添加时间
                    holder.setText(com.alvanix.csdj.R.id.tv_songSize, song.getSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(com.alvanix.csdj.R.id.tv_class_type, song.getClassType());//分类
                // The collect icon shows the coloured image when the song is collected and the
                // grey image otherwise.
                holder.setImageResource(com.alvanix.csdj.R.id.iv_music_collect, song.isCollect() ? com.alvanix.csdj.R.mipmap.icon_dialog_music_bottom_collect : com.alvanix.csdj.R.mipmap.icon_dialog_music_bottom_collect_gray);
                holder.getView(com.alvanix.csdj.R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMusicDialog(song.getCustomId(), song,getDataList());
                    }
                });
                // Matches by custom id against the player's current song. The matching row shows
                // the play_state drawable in place of the play icon, and getDrawableByState may
                // return null, which leaves the image unchanged.
                if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
                    holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.VISIBLE);
                    Drawable drawable = getDrawableByState();
                    if (drawable != null) {
                        holder.setImageDrawable(com.alvanix.csdj.R.id.play_state, drawable);
                    }
                } else {
                    holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.GONE);
                    holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.VISIBLE);
                }
                holder.getView(com.alvanix.csdj.R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cover taps and whole-row taps both start playback from the full data
                        // list at this row's position.
                        SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position1) {
        SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position1);
    }

    @Override
    public void childClick(BaseRecyclerHolder holder, final Song song, final int position) {
        holder.getView(com.alvanix.csdj.R.id.iv_music_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listens only on the collect icon, so tapping it does not trigger the row's play
                // action.
                collect(song, position);
            }
        });
    }

    /**
     * 收藏歌曲
     */
    private void collect(final Song music, final int position) {
        // A user who is not logged in gets a toast and no request is sent.
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("您还未登陆，请先登录！");
            return;
        }
        List<String> parmas = new ArrayList<>();
        parmas.add("sUrl=" + music.getCustomId());
        // The server takes sUrl as the song's custom id. The progress text depends on the current
        // state: "正在取消" if collected, "正在收藏" if not.
        parmas.add("mid=5");
        showProgressDialog(music.isCollect() ? "正在取消" : "正在收藏");
        RetrofitFactory.getInstance()
                .create(MainService.class)
                .collectOrCancel(Http.getPostHashMap(parmas))
                .compose(getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean>() {

                    @Override
                    public void onNextResponse(BaseBean bean) throws Throwable {
                        if (bean.getCode().equals(HostConstants.SUCCESS)) {
                            // A success code always marks the song collected and any other code
                            // marks it not collected. Then only the row at position is redrawn.
                            music.setCollect(1);
                        } else {
                            music.setCollect(0);
                        }
                        updateItem(position);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Runs after the request ends either way, so the progress dialog is
                        // dismissed on success and on failure.
                        disMissProgress();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and then set to null before the base teardown, so any later use
        // of them by this delegate sees null.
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
