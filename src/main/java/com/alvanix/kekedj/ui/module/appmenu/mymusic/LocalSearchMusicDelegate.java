/*
 * Searches local songs: text from a toolbar SearchView in the options menu runs a LitePal query
 * over Song rows, keeps at most ten matches in searchResults, and shows them through an expandable
 * RecyclerView adapter. Tapping a row or its cover puts the song at the front of PlayManager's
 * current list and starts it once the insert reports back. The search view is expanded as soon as
 * the menu is built, and collapsing it closes the keyboard and finishes the activity. mSearchView
 * only exists after onCreateOptionsMenu, so hideInputManager has no effect before that.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TimberUtils;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.log.VLog;
import com.alvanix.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocalSearchMusicDelegate extends KeKeAppDelegate implements SearchView.OnQueryTextListener, View.OnTouchListener {
    private BaseRecyclerExpandAdapter adapter;
    /**
     * Handed to the adapter when it is built and afterwards only cleared and refilled, never
     * replaced, so the adapter and the click handler index the same list.
     */
    private List<Song> searchResults = new ArrayList<Song>();
    private RecyclerView recyclerView;
    /**
     * The last query handled; a callback carrying the same text is ignored.
     */
    private String queryString;
    private InputMethodManager mImm;
    private SearchView mSearchView;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> mapModel = new LinkedHashMap<>();
        mapModel.put("ZhiMingDJ", iModel[0]);
        return mapModel;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    //初始化控件
    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }


    @Override
    public void initViews() {
        super.initViews();
        Toolbar toolbar = (Toolbar) get(R.id.toolbar);
        getRxAppCompatActivity().setSupportActionBar(toolbar);
        getRxAppCompatActivity().getSupportActionBar().setHomeAsUpIndicator(com.alvanix.csdj.R.mipmap.icon_toolbar_back);
        getRxAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The keyboard service is fetched here so hideInputManager can dismiss the keyboard.
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerView = get(R.id.recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The adapter is built from recyclerView, so recyclerView must be assigned before this
        // call.
        initAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void initAdapter() {
        adapter = new BaseRecyclerExpandAdapter<Song>(getActivity(), searchResults, com.alvanix.csdj.R.layout.listview_jinrituijian_item, recyclerView) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final Song item, final int innerposition, boolean isScrolling) {
                if (item != null) {
                    holder.setText(com.alvanix.csdj.R.id.tv_gequ, item.getTitle());
                    try {
                        holder.setText(com.alvanix.csdj.R.id.tv_name, item.getDuration());
                        holder.setText(com.alvanix.csdj.R.id.tv_songTime, item.getAddtime());
                        holder.setText(com.alvanix.csdj.R.id.tv_songSize, item.getSize());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    VLog.d("info", TimberUtils.getAlbumArtUri(item.getAlbumId()).toString());
                    holder.setImageByUrlNormal(getActivity(), com.alvanix.csdj.R.id.iv_gequ, TimberUtils.getAlbumArtUri(item.getAlbumId()).toString());

                    VLog.d("info", "item_songId=" + item.getCustomId());

                    // A row shows the play-state drawable instead of the play icon when its custom
                    // id matches the song PlayManager reports as current.
                    if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(item.getCustomId())) {
                        holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.GONE);
                        holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.VISIBLE);
                        Drawable playDrawable = getDrawableByState();
                        if (playDrawable != null) {
                            holder.setImageDrawable(com.alvanix.csdj.R.id.play_state, playDrawable);
                        }
                    } else {
                        holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.VISIBLE);
                        holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.GONE);
                    }

                    //播放点击事件
                    holder.getView(com.alvanix.csdj.R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSongItem(item);
                        }
                    });

                    //控制展开
                    holder.getView(com.alvanix.csdj.R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only when the tool bar is about to open are the collect icon and
                            // dialogIsCollect prepared, so closing a row skips that work.
                            if (holder.getView(com.alvanix.csdj.R.id.ll_gongjulan) != null && holder.getView(com.alvanix.csdj.R.id.ll_gongjulan).getVisibility() != View.VISIBLE) {
                                setIv_music_collect(holder.getImageView(com.alvanix.csdj.R.id.iv_music_collect));
                                // The row position is read at click time with getLayoutPosition
                                // rather than from the bind-time position, so the song picked
                                // still matches the row after the list has changed.
                                dialogIsCollect(new Object[]{((Song) adapter.getList().get(holder.getLayoutPosition())).getCustomId(), 5,
                                        (Song) adapter.getList().get(holder.getLayoutPosition()), 0, adapter.getList()});
                            }
                            // keepOne toggles this row's expand view, the one returned by
                            // getExpandView.
                            keepOne.toggle((BaseRecyclerExpandHolder) holder);
                        }
                    });

                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
                // The popup_menu view starts hidden on every newly created row.
                holder.getView(com.alvanix.csdj.R.id.popup_menu).setVisibility(View.GONE);
            }

            @Override
            public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
                return baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_gongjulan);
            }

        };
        adapter.setOnItemClickListener(new BaseRecyclerExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                // The click position indexes searchResults directly, which works because it is the
                // adapter's own list.
                final Song song = searchResults.get(position);
                playSongItem(song);
            }
        });

    }

    /**
     * 移动Song到列表0,并播放
     *
     * @param song
     */
    private void playSongItem(final Song song) {
        // Once the current list holds 1000 or more songs, its last entry is dropped before the
        // insert; 1000 songs become 999, then 1000 again after the new song is added at the front.
        if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
            PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
        }
        // dispatch runs only inside the addSong callback, so playback starts after the insert has
        // reported its result; the string is passed as the source label.
        PlayManager.getInstance(getActivity()).addSong(0, song, new PlayManager.LoadingSong() {
            @Override
            public void onResult() {
                PlayManager.getInstance(getActivity()).dispatch(song, "搜索-本地音乐");
            }
        });
    }


    //初始化控件的监听器
    @Override
    public void initListeners() {
        super.initListeners();
    }

    //初始化数据
    @Override
    public void initDatas() {
        super.initDatas();
    }


    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {
        super.handleMessage(msg, appDelegate);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Reuses the change logic; if the text was already handled while typing, that call returns
        // at once and only the keyboard is hidden.
        onQueryTextChange(query);
        hideInputManager();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // queryString starts out null, so the first callback is never skipped.
        if (newText.equals(queryString)) {
            return true;
        }
        queryString = newText;
        // Text that is empty or only whitespace clears the results instead of querying.
        if (!newText.trim().equals("")) {
            // The query text is placed inside LIKE wildcards, so any % or _ typed by the user also
            // acts as a wildcard; only rows with isnet equal to "0" are matched.
            List<Song> result = DataSupport.where("title LIKE ? AND isnet=? AND title !=?", "%" + queryString + "%", "0", "''").find(Song.class);
            searchResults.clear();
            // Keeps at most ten matches; 25 results give the first 10, and 7 results are all kept.
            searchResults.addAll(result.size() >= 10 ? result.subList(0, 10) : result);
        } else {
            searchResults.clear();
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideInputManager();
        // Returning false lets the touch carry on to the view after the keyboard has been hidden.
        return false;
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideInputManager() {
        // mSearchView is null until the options menu is built, so before that this method does
        // nothing.
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(com.alvanix.csdj.R.menu.menu_search, menu);
        MenuItem item = menu.findItem(com.alvanix.csdj.R.id.menu_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(item);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getActivity().getResources().getString(com.alvanix.csdj.R.string.search_local_music));
        // Starting un-iconified shows the text field right away instead of a search icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        MenuItemCompat.setOnActionExpandListener(menu.findItem(com.alvanix.csdj.R.id.menu_search), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search view closes the whole screen, so the search box is the
                // only way to stay on it.
                KeyBoardUtils.closeKeybord(mSearchView.getWindowToken(), getActivity());
                getActivity().finish();
                return false;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        // Expands the search action view as soon as the menu is built, so the screen opens ready
        // for typing.
        menu.findItem(com.alvanix.csdj.R.id.menu_search).expandActionView();
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the up arrow enabled in initViews; any other item goes to the base
            // class.
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_local_search;
    }
}
