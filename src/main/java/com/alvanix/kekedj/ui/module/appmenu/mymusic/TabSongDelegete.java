/*
 * Shows the songs stored on the device in a recycler list, with actions to play one song, play the
 * whole list, filter by title, or jump to a letter. initWidget runs initViews, initListeners and
 * initDatas in that order, then registers for bus events. initViews posts message 8, which
 * handleMessage turns into a call to loadDataToLocal. Each load fills mSongList, the list handed
 * to the adapter, and a copy in mSongListTmp; searchAll filters from that copy and clearDataList
 * restores from it. When A-Z sorting is on, positionMap records where each sort key starts so the
 * SideBar can scroll there.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.comparator.SongComparator;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TimberUtils;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.PreferencesUtility;
import com.alvanix.kekedj.views.SideBar;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

/**
 * 本地歌曲列表界面
 */
public class TabSongDelegete extends KeKeAppDelegate {
    /**
     * True when the saved song sort order equals "title_key"; it is read in initViews and decides
     * whether positionMap is built and whether the SideBar and scroll listener are used.
     */
    private boolean isAZSort = true;
    /**
     * Page code passed to SelectActivity.enter when the select button is tapped.
     */
    public static int pageType = 1111;
    // 右侧滑动导航
    private SideBar sideBar;
    /**
     * Shows the letter currently touched on sideBar.
     */
    private TextView dialogText;
    /**
     * Maps each sort key to the index of its first song in the sorted list; for sorted keys A, A,
     * B, B it holds A to 0 and B to 2. It is rebuilt only when isAZSort is true.
     */
    private HashMap<String, Integer> positionMap = new HashMap<String, Integer>();
    /**
     * Set by a scan event according to whether it carries data; onNext of loadDataToLocal sets it
     * back to false in both branches.
     */
    private boolean isDeleteFrom = false;
    /**
     * Changed with clear and addAll on the same object rather than reassigned, except when
     * onUserEvent2 finds it null.
     */
    private List<Song> mSongList = new ArrayList<Song>(1);
    /**
     * Holds the full result of the last load, so a search can narrow mSongList and clearDataList
     * can bring it back.
     */
    private List<Song> mSongListTmp = new ArrayList<Song>(1);

    /**
     * Registers only the first model passed, under the key "TabSongDelegete"; iModels needs at
     * least one element or the index throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<String, IModel>();
        iModelMap.put("TabSongDelegete", iModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map with a fresh MainModel on every call.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // The order matters: initViews fetches views and sets the layout manager before initDatas
        // creates the adapter and attaches it.
        initViews();
        initListeners();
        initDatas();
        // Paired with the unregister in onDestroyView.
        EventBusType.register(this);


    }

    @Override
    public void initViews() {
        super.initViews();
        // The progress view stays until message 8 loads data and onNext shows the list or the
        // empty view.
        getHLYRecyclerView().showProgress();
        // Any order other than "title_key" turns off letter navigation.
        isAZSort = PreferencesUtility.getInstance(getActivity()).getSongSortOrder().equals("title_key");
        // Message 8 reaches handleMessage after 500 ms and starts loadDataToLocal.
        getMyHandler().sendEmptyMessageDelayed(8, 500);
        dialogText = get(R.id.dialog_text);
        sideBar = get(R.id.sidebar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialogText.setText(s);
                sideBar.setView(dialogText);
                Log.e("scrol", "  " + s);
                // Letters with no entry in positionMap are ignored; a known letter puts its first
                // song at the top of the list with offset 0, not merely into view.
                if (positionMap.get(s) != null) {
                    int idx = positionMap.get(s);
                    Log.e("scrolget", "  " + idx);


                    ((LinearLayoutManager) getHLYRecyclerView().getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(idx, 0);
                }

            }
        });

        // In A-Z mode the side bar appears once the user drags the list; otherwise it stays
        // invisible and the listener is removed.
        if (isAZSort) {
            getHLYRecyclerView().getRecyclerView().addOnScrollListener(scrollListener);
        } else {
            sideBar.setVisibility(View.INVISIBLE);
            getHLYRecyclerView().getRecyclerView().removeOnScrollListener(scrollListener);
        }
        // Divider 0.5 dp high, converted to pixels, with no insets.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);//color and height
        dividerDecoration.setDrawLastItem(false);//是否绘制最后一个的底部
        getHLYRecyclerView()
                .addItemDecoration(dividerDecoration);

        getHLYRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // mSongList is still empty here, so this shows a count of 0 until adapterDataObserver
        // updates it after loading.
        this.setText(R.id.play_all_number, "(共" + mSongList.size() + "首)");

        get(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mSongList, which after a search holds only the matches.
                SelectActivity.enter(getActivity(), pageType, mSongList, "-1");
            }
        });


        AppUtil.scanFile();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the dragging state reveals the bar; idle or settling never hides it again.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                sideBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void initListeners() {
        super.initListeners();

        // Uses the same id as the R.id.id_common_item case in handleMessage, which starts the
        // whole list from its first song.
        onRxClickTime(get(R.id.id_common_item), 1, R.id.id_common_item);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when nothing is loaded, showing progress and posting message 8
                // again.
                if (null == mSongList | !(mSongList.size() > 0)) {
                    getHLYRecyclerView().showProgress();
                    getMyHandler().sendEmptyMessageDelayed(8, 500);
                }
            }
        });

    }

    private BaseRecyclerAdapter<Song> mSongBaseRecyclerAdapter;
    public RecyclerView getRecyclerView() {
        return getHLYRecyclerView().getRecyclerView();
    }
    public HLYRecyclerView getHLYRecyclerView() {
        return (HLYRecyclerView) get(R.id.fragment_list_rv);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // The adapter is built on mSongList, so each later change to that list needs a
        // notifyDataSetChanged to show.
        mSongBaseRecyclerAdapter = new BaseRecyclerAdapter<Song>(getActivity(), mSongList, R.layout.listview_jinrituijian_item, getRecyclerView()) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final Song item, final int position, boolean isScrolling) {
                // A null row is left unbound.
                if (null == item)
                    return;

                holder.setText(R.id.tv_gequ, item.getTitle());
                // A failure setting the artist is printed, and the rest of the row still binds.
                try{
                    holder.setText(R.id.tv_name, item.getArtist());

                }catch (Exception e){
                    e.printStackTrace();
                }
                // The cover image comes from the album art URI built from the song's album id.
                String uri = TimberUtils.getAlbumArtUri(item.getAlbumId()).toString();
                holder.setImageByUrlNormal(getActivity(),R.id.iv_gequ, uri);

                // 歌曲状态
                if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(item.getCustomId())) {
                    // 如果正在播放的是这首歌，把图标换掉
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    // The row whose customId equals the current song's shows play_state in place
                    // of iv_play, and iv_music_next shows pause while playing and play otherwise.
                    holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                    // When the drawable is null, the view keeps its previous image.
                    Drawable drawable = getDrawableByState();
                    if (null != drawable) {
                        holder.setImageDrawable(R.id.play_state, drawable);
                    }

                    if (PlayManager.getInstance(getActivity()).isPlaying()) {
                        holder.setImageResource(R.id.iv_music_next, R.mipmap.icon_dialog_music_bottom_pause);
                    } else {
                        holder.setImageResource(R.id.iv_music_next, R.mipmap.icon_dialog_music_bottom_play);
                    }
                } else {
                    // Both views are reset here, because holders are reused for other rows.
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    holder.getView(R.id.play_state).setVisibility(View.GONE);
                }


                // Tapping the cover plays the song at the bound position, the same as tapping the
                // row.
                holder.getView(R.id.iv_gequ).setOnClickListener(view -> playSongItem(position));
                holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole current mSongList along with the tapped song.
                        showMusicDialog(item.getCustomId(), item, mSongList);
                    }
                });
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
                // popup_menu is hidden once when the item view is created, even though convert
                // still sets its listener.
                holder.getView(R.id.popup_menu).setVisibility(View.GONE);
                // Errors from these view lookups are swallowed so row creation still completes.
                try {
                    holder.itemView.setPadding(DisplayUtils.dip2px(getActivity(), 10), 0, 0, DisplayUtils.dip2px(getActivity(), 10));
                    holder.getTextView(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.getTextView(R.id.tv_songSize).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.getTextView(R.id.tv_songTime).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.getTextView(R.id.tv_songSize).setText("");
                    holder.getTextView(R.id.tv_songTime).setText("");
                } catch (Exception e) {
                }

            }
        };



        mSongBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {

                // Ignores clicks while the list is empty.
                if (mSongList == null || mSongList.size() <= 0) {
                    return;
                }

                playSongItem(position);

            }
        });
        // The observer is registered after the adapter is attached, and from then on it updates
        // the count line after each data change.
        getRecyclerView().setAdapter(mSongBaseRecyclerAdapter);
        getHLYRecyclerView().showRecycler();
        mSongBaseRecyclerAdapter.registerAdapterDataObserver(adapterDataObserver);
    }


    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Runs on each notifyDataSetChanged; the 500 ms delay means the count is read when the
        // Runnable runs. Loading 37 songs shows "(共37首)" and keeps the play-all item visible; 0
        // songs hides it.
        public void onChanged() {
            try {
            get(R.id.id_common_item).postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = mSongBaseRecyclerAdapter.getItemCount();
                    setText(R.id.play_all_number, "(共" + count + "首)");
                    if (count <= 0) {
                        get(R.id.id_common_item).setVisibility(View.GONE);

                    } else {
                        get(R.id.id_common_item).setVisibility(View.VISIBLE);

                    }
                }
            },500);

            }catch (Exception e){

            }
        }
    };



    /**
     * 播放歌曲
     */
    private void playSongItem(int position) {
        // position must be a valid index into mSongList, or get throws IndexOutOfBoundsException.
        Song song = mSongList.get(position);
        // The current list is replaced only when PlayManager already has one.
        if (PlayManager.getInstance(getActivity()).getCurrentList() != null) {
            PlayManager.getInstance(getActivity()).setCurrentList(position, mSongList);
        }
        // At 1000 or more entries the last entry of the current list is removed before
        // addSongAndPlay; 1000 entries become 999 before the call. Below that the song is added
        // directly.
        if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
            PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
            PlayManager.getInstance(getActivity()).addSongAndPlay(position, song);
        } else {
            PlayManager.getInstance(getActivity()).addSongAndPlay(position, song);
        }
    }


    @Override
    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {
        super.handleMessage(msg, appDelegate);
        // msg.what selects the action: 8 loads, 100 redraws, and R.id.id_common_item plays all.
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case 8:
                loadDataToLocal();
                break;
            case 100:
                getHLYRecyclerView().showRecycler();
                // The adapter may not exist yet if message 100 arrives early.
                if (null != mSongBaseRecyclerAdapter)
                    mSongBaseRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.id_common_item:
                // Play-all sets the whole mSongList as current, starting at index 0, and sends its
                // first song.
                if (mSongList != null && mSongList.size() > 0) {

                    PlayManager.getInstance(getActivity()).setCurrentList(0, mSongList);
                    PlayManager.getInstance(getActivity()).dispatch(mSongList.get(0), "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                }
                break;

        }
    }
    private void loadDataToLocal() {
        // call builds the song list, and the second Subscriber receives it in onNext.
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<List<Song>>() {
            @Override
            public void call(Subscriber<? super List<Song>> subscriber) {
                try {
                    // Selects rows where isnet is "0" and path differs from the second argument.
                    List<Song> mDataList = DataSupport.where("isnet=? and path != ?", "0", "''").find(Song.class);
                    if (null != mDataList && !mDataList.isEmpty()) {
                        // 只保留本地文件仍然存在的歌曲
                        List<Song> newsongs = new ArrayList<>();
                        for (Song song : mDataList) {
                            // Drops songs whose file no longer exists; 10 rows with 2 deleted
                            // files give 8 songs.
                            if (new File((song).getPath()).exists()) {
                                newsongs.add(song);

                            }

                        }

                        subscriber.onNext(newsongs);
                    } else {

                        // An empty or null result is passed on, and onNext treats it as the empty
                        // case.
                        subscriber.onNext(mDataList);
                    }


                } catch (Exception e) {
                    // onCompleted is still called after onError; the error handler here is empty,
                    // so a failed query leaves the list and progress view unchanged.
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<List<Song>>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<Song> songs) {
                // If sorting fails, the exception is dropped and the songs are still shown in
                // their original order.
                try {
                if (isAZSort) {
                    positionMap.clear();
                    Collections.sort(songs, new SongComparator());
                    for (int i = 0; i < songs.size(); i++) {

                        // Only the first index for each sort key is kept, so the side bar jumps to
                        // the start of that group.
                        if (null == positionMap.get(songs.get(i).getSort()))
                            positionMap.put(songs.get(i).getSort(), i);

                    }
                }
                }catch (Exception e){

                }
                if (songs != null && songs.size() > 0) {
                    mSongList.clear();
                    mSongList.addAll(songs);
                    mSongListTmp.clear();
                    // Snapshot of the full list for searchAll and clearDataList.
                    mSongListTmp.addAll(mSongList);
                    if (isDeleteFrom) {
                        isDeleteFrom = false;
                    }

                    getHLYRecyclerView().showRecycler();
                    mSongBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    // Both lists are cleared and the empty view shows the scan hint.
                    mSongList.clear();
                    mSongListTmp.clear();
                    mSongBaseRecyclerAdapter.notifyDataSetChanged();
                    getHLYRecyclerView().showEmpty();
                    getHLYRecyclerView().setTextContent(com.alvanix.R.id.empty_view_tv, "暂无本地歌曲，可以尝试扫描~");
                    if (isDeleteFrom) {
                        isDeleteFrom = false;
                    }

                }
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both registrations made in initWidget and initDatas.
        EventBusType.unregister(this);
        if (null != mSongBaseRecyclerAdapter)
            mSongBaseRecyclerAdapter.unregisterAdapterDataObserver(adapterDataObserver);

    }
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_localmusic_song;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        // Playback start and state events redraw the rows so the playing marker and play/pause
        // icon move.
        if (null != event&&(event.type==EventBusType.EVENTBUS_MUSIC_STATE_START||event.type==EventBusType.EVENTBUS_MUSIC_STATE)) {
            if (null != mSongBaseRecyclerAdapter)
                mSongBaseRecyclerAdapter.notifyDataSetChanged();
        }

        try {
            // A null event throws NullPointerException here, which the catch absorbs.
            if ("扫描本地歌曲".equals(event.title)) {
                if (null == mSongList) {
                    mSongList = new ArrayList<Song>();
                }

                // A scan event with data sets isDeleteFrom to true; one without sets it to false.
                // Either way the list reloads through message 8.
                if (null != event.data) {
                    isDeleteFrom = true;
                } else {
                    isDeleteFrom = false;
                }
                getMyHandler().sendEmptyMessageDelayed(8, 500);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * This filters mSongListTmp into mSongList by title with String.contains, which is
     * case-sensitive. An empty query matches every song that has a title. onNext copies the
     * matches into mSongList and redraws the list; notifyAdapter can also redraw it.
     */
    public void searchAll(String oldquery, final int position) {

            // Both onCompleted and onError dismiss this dialog.
            showProgressDialog("搜索中...");
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<List<Song>>() {
            @Override
            public void call(Subscriber<? super List<Song>> subscriber) {
                try {
                     // A query with no match leaves an empty list.
                     List<Song> tmpLists = new ArrayList<>();

                if (null != mSongListTmp) {

                    for (int i = 0; i < mSongListTmp.size(); i++) {

                        if (null != mSongListTmp.get(i).getTitle() && mSongListTmp.get(i).getTitle().contains(oldquery)) {
                            tmpLists.add(mSongListTmp.get(i));
                        }

                    }

                }
                    subscriber.onNext(tmpLists);


                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<List<Song>>() {
            @Override
            public void onCompleted() {
                disMissProgress();

            }

            @Override
            public void onError(Throwable e) {
                disMissProgress();

            }

            @Override
            public void onNext(List<Song> songs) {
                // Only mSongList is replaced; mSongListTmp keeps the full list for later searches
                // and for clearDataList.
                mSongList.clear();
                mSongList.addAll(songs);
                mSongBaseRecyclerAdapter.notifyDataSetChanged();
             }
        });
    }
    public void notifyAdapter(int position) {
        // Redraws from whatever mSongList currently holds.
        mSongBaseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so a caller must redraw afterwards, for example with
     * notifyAdapter.
     */
    public void clearDataList(int position) {
        // 恢复为完整的本地歌曲列表

        mSongList.clear();

        // If mSongListTmp is empty, mSongList stays empty after the clear.
        if (null != mSongListTmp&&mSongListTmp.size()>0) {
            mSongList.addAll(mSongListTmp);

        }

    }
}
