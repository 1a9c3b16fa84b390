/*
 * Drives one list screen of the user's own content in one of three modes, chosen by the integer
 * "type" fragment argument: 1 is a song list, 2 and 3 are two-column grids that open a video
 * detail screen or a ZhuanJiDetailActivity. mType selects the item layout, the request action, the
 * layout manager, the row binding and the click handling. setFragmentByDelegate must run first so
 * that mType is set before initDatas builds the adapter and calls asyncLoad. After that, parsed
 * pages land in mTempList and rows are bound from mDataList. Playback events are received only
 * between onResume and onPause, so play indicators refresh only while the screen is resumed.
 */
package com.alvanix.kekedj.ui.module.main.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.AllSearch;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.NavigationUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMusicDelegate extends ListDelegate<AllSearch> {

    /**
     * Holds the most recently parsed page; parseJsonToList replaces the reference rather than
     * filling it, so getTempList always returns the newest parse.
     */
    private List<AllSearch> mTempList = new ArrayList<>(1);
    /**
     * Rows the adapter binds; every click handler reads this list by position at click time, and
     * onDestroy sets it to null.
     */
    private List<AllSearch> mDataList = new ArrayList<>(1);
    /**
     * Stays -1 if the argument cannot be read; then getLayoutItemId returns item_horizontal_post
     * and addAc returns "user_myMusicList", while the mode-specific branches are skipped.
     */
    private int mType = -1;

    /**
     * Kept for image loading and for the PlayManager context in setSongData.
     */
    private Fragment mFragment;

    @Override
    public void setFragmentByDelegate(Fragment mFragment) {
        super.setFragmentByDelegate(mFragment);
        try {
            this.mFragment = mFragment;
            getBaseAppDelegateSoftByFragment(mFragment);
            Bundle bundle = mFragment.getArguments();
            mType = bundle.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug("" + e.getMessage());
        }
    }

    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void asyncLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void addItemDivider() {
        if (mType == 1) {
            isDivider = false;
        } else if (mType == 2) {
            WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), layoutManager.getSpanCount()));
            getHLYRecyclerView().setLayoutManager(layoutManager);
            // Converts 8dp to pixels and truncates; at a density of 2.0 this gives 16px for both
            // horizontal and vertical spacing.
            int space = (int) SystemUtils.convertDpToPixel(8, getActivity());
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount())
                    .setH_spacing(space)
                    .setV_spacing(space)
                    .setDividerColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                    .build();
            getRecyclerView().addItemDecoration(decoration);
        } else if (mType == 3) {
            WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), layoutManager.getSpanCount()));
            getRecyclerView().setLayoutManager(layoutManager);
            int space = (int) SystemUtils.convertDpToPixel(8, getActivity());
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount())
                    .setH_spacing(space)
                    .setV_spacing(space)
                    .setDividerColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                    .build();
            getRecyclerView().addItemDecoration(decoration);
        }
        super.addItemDivider();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Clicks on the load view, such as the error view, run a full onRefresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        getHLYRecyclerView().getSwipeToRefresh().setEnabled(false);
        getHLYRecyclerView().setEmptyView(com.alvanix.csdj.R.layout.view_empty_scroll);
        getHLYRecyclerView().setErrorView(com.alvanix.csdj.R.layout.view_error_scroll);
        getHLYRecyclerView().getRecyclerView().setNestedScrollingEnabled(true);
        ((TextView) getHLYRecyclerView().getEmptyView().findViewById(R.id.empty_view_tv)).setText("上传作品请登录电脑端");
    }

    @Override
    public void initDIYSettings() {
        get(R.id.toolbar).setVisibility(View.GONE);
        if (mType == 1) {
            // Mode 1 alone keeps dividers between rows; the grid modes rely on spacing
            // decorations.
            isDivider = true;
        } else {
            isDivider = false;
        }
        try {
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams();
            params1.topMargin = DisplayUtils.dip2px(getActivity(), 0);
            if (mType == 1) {
                getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
                getHLYRecyclerView().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_white));
            } else if (mType == 2) {
                getHLYRecyclerView().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_white));
                getHLYRecyclerView().getRecyclerView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            } else {
                getHLYRecyclerView().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_white));
                getHLYRecyclerView().getRecyclerView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        if (mType == 3) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getView(com.alvanix.csdj.R.id.iv_zhuanji).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.getView(com.alvanix.csdj.R.id.iv_zhuanji).setLayoutParams(layoutParams);
            ((RoundImageView) holder.getView(com.alvanix.csdj.R.id.iv_zhuanji)).setRectAdius(10f);
        } else if (mType == 2) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getView(com.alvanix.csdj.R.id.ll_group).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.getView(com.alvanix.csdj.R.id.ll_group).setLayoutParams(layoutParams);
            ((RoundImageView) holder.getView(com.alvanix.csdj.R.id.iv_icon)).setRectAdius(10f);
        }
    }

    @Override
    public void beforeSetAdapter() {
        getBaseRecyclerAdapter().setSetBackground(false);
        if (mType != 1) {
            getBaseRecyclerAdapter().setHasOnClick(false);
        }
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
    public int getLayoutItemId() {
        return mType == 1 ? com.alvanix.csdj.R.layout.listview_jinrituijian_item : (mType == 2 ? com.alvanix.csdj.R.layout.recycle_item_type4_item : com.alvanix.csdj.R.layout.item_horizontal_post);
    }

    @Override
    public int getRootLayoutId() {
        return super.getRootLayoutId();
    }

    /**
     * Highlights every case-insensitive occurrence of keyword in text. Both strings are lowercased
     * for matching, and the spans are set on the original text. Pattern.quote makes characters
     * such as "." match literally. Example: text "Hello hello" with keyword "HELLO" gets spans at
     * 0–5 and 6–11.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String s = text.toLowerCase();
        keyword = keyword.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(s);
        SpannableString spannableString = new SpannableString(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        mTempList = JsonUtils.parseJsonData2List(json, AllSearch.class);
    }

    @Override
    public void onListItemClick(RecyclerView parent, View view, final int position) {
        try {
            if (mType == 1) {
                playSongItem(position);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the row into a new Song and hands it to PlayManager at index 0. When the current list
     * already holds 1000 or more entries, its last entry is removed first, so prepending does not
     * keep it growing. After loading finishes, the list is set again with the clicked position,
     * and the entry at index 0 is dispatched with the source tag "搜索-音乐".
     */
    private void playSongItem(final int position) {
        AllSearch item = mDataList.get(position);
        final Song song = new Song();
        song.setUid(item.getUid());
        song.setTingUrl(item.getTingUrl());
        song.setTitle(item.getTitle());
        song.setMemo(item.getMemo());
        song.setsUrl(item.getsUrl());
        song.setPhoto(item.getPhoto());
        song.setMoney(item.getMoney());
        //移除旧的并循环使用
        if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
            PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
        }
        PlayManager.getInstance(getActivity()).addSong(0, song, new PlayManager.LoadingSong() {
            @Override
            public void onResult() {
                PlayManager.getInstance(getActivity()).setCurrentList(position, PlayManager.getInstance(getActivity()).getCurrentList());
                PlayManager.getInstance(getActivity()).dispatch((Song) PlayManager.getInstance(getActivity()).getCurrentList().get(0), "搜索-音乐");
            }
        });
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, AllSearch item, final int pos, boolean isAnim) {
        if (mType == 1) {
            setSongData(holder, item, pos);
        } else if (mType == 2) {
            setVideoData(holder, item, pos);
        } else if (mType == 3) {
            setZhuanjiData(holder, item, pos);
        }
    }

    private void setZhuanjiData(BaseRecyclerHolder holder, final AllSearch item, final int pos) {
        try {
            holder.setColorText(com.alvanix.csdj.R.id.tv_name, item.getTitle());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) holder.getView(com.alvanix.csdj.R.id.iv_zhuanji), com.alvanix.csdj.R.drawable.ic_default3item);
            // The click reads mDataList at pos when tapped instead of using the captured item, so
            // it uses whatever row sits at that position then.
            holder.getView(com.alvanix.csdj.R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicInfo topicInfo = new TopicInfo();
                    topicInfo.setTitle(mDataList.get(pos).getTitle());
                    topicInfo.setsUrl(mDataList.get(pos).getsUrl());
                    topicInfo.setPhoto(mDataList.get(pos).getPhoto());
                    topicInfo.setContent(mDataList.get(pos).getContent());
                    ZhuanJiDetailActivity.start(getActivity(), topicInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideoData(BaseRecyclerHolder holder, AllSearch item, final int pos) {
        if (item != null) {
            holder.setColorText(com.alvanix.csdj.R.id.tv_name, item.getTitle());
            // Adds the VIP tag to the title when is_vip equals 1.
            VipUtils.setTextVipTag("我的-我的视频", holder.getTextView(com.alvanix.csdj.R.id.tv_name), item.getTitle(), item.getIs_vip() == 1);
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (RoundImageView) holder.getView(com.alvanix.csdj.R.id.iv_icon), com.alvanix.csdj.R.drawable.ic_default3item);
            holder.getView(com.alvanix.csdj.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoInfo mediaInfo = new VideoInfo();
                    mediaInfo.setsUrl(mDataList.get(pos).getsUrl());
                    mediaInfo.setPhoto(mDataList.get(pos).getPhoto());
                    mediaInfo.setTitle(mDataList.get(pos).getTitle());
                    mediaInfo.setDownloadUrl(mDataList.get(pos).getDownloadUrl());
                    mediaInfo.setMoney(mDataList.get(pos).getMoney());
                    // The row's lookUrl is what the detail screen receives as its m3u8 URL.
                    mediaInfo.setM3u8Url(mDataList.get(pos).getLookUrl());
                    mediaInfo.setEdittime(mDataList.get(pos).getEdittime());
                    mediaInfo.setFav_num(mDataList.get(pos).getFav_num());
                    mediaInfo.setHits(mDataList.get(pos).getHits());
                    // The toolbar title view is passed with the VideoInfo as the pair given to the
                    // navigation helper.
                    NavigationUtils.navigationToVideoDetailActivity(getActivity(), new Pair<>(get(com.alvanix.csdj.R.id.tv_toolbar_title), mediaInfo));
                }
            });
        }
    }

    private void setSongData(final BaseRecyclerHolder holder, final AllSearch item, final int pos) {
        if (item != null) {
            holder.setColorText(com.alvanix.csdj.R.id.tv_gequ, item.getTitle());
            // Failures while setting the VIP tag or the duration, size and time texts are logged
            // and skipped; the class type and image below are still bound.
            try {
                VipUtils.setTextVipTag("我的-我的音乐", holder.getTextView(com.alvanix.csdj.R.id.tv_gequ), item.getTitle(), item.getIs_vip() == 1);
                holder.setText(com.alvanix.csdj.R.id.tv_name, item.getDuration());
                holder.setText(com.alvanix.csdj.R.id.tv_songSize, item.getSize());
                holder.setText(com.alvanix.csdj.R.id.tv_songTime, item.getAddtime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(com.alvanix.csdj.R.id.tv_class_type, item.getClassType());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) holder.getView(com.alvanix.csdj.R.id.iv_gequ), com.alvanix.csdj.R.drawable.ic_default4item);
            holder.getView(com.alvanix.csdj.R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSongMenu(item);
                }
            });
            /*暂停和播放*/
            if (PlayManager.getInstance(mFragment.getContext()).getCurrentSong().getCustomId().equals(item.getsUrl())) {
                holder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.GONE);
                holder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.VISIBLE);
                Drawable drawable = getDrawableByState();
                // A null drawable leaves the previous image on the recycled view.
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
                    playSongItem(pos);
                }
            });
        }
    }

    /**
     * Builds the same minimal Song fields that playSongItem copies by hand.
     */
    private Song getSong(AllSearch item) {
        Song song = new Song();
        song.setUid(item.getUid());
        song.setTingUrl(item.getTingUrl());
        song.setTitle(item.getTitle());
        song.setMemo(item.getMemo());
        song.setsUrl(item.getsUrl());
        song.setPhoto(item.getPhoto());
        song.setMoney(item.getMoney());
        return song;
    }

    private void showSongMenu(AllSearch item) {
        // Builds a fuller Song than playSongItem (duration, size, bitrate, large photo, hits, VIP
        // flag and more) so that the menu dialog has the full set of details.
        Song song = new Song();
        song.setUid(item.getUid());
        song.setsUrl(item.getsUrl());
        song.setTitle(item.getTitle());
        song.setDuration(item.getDuration());
        song.setSize(item.getSize());
        song.setBitrate(item.getBitrate());
        song.setPhoto(item.getPhoto());
        song.setBigphoto(item.getBigphoto());
        song.setTingUrl(item.getTingUrl());
        song.setTingUrlData(item.getTingUrlData());
        song.setHits(item.getHits());
        song.setMoney(item.getMoney());
        song.setFav_num(item.getFav_num());
        song.setAddtime(item.getAddtime());
        song.setIs_vip(item.getIs_vip());
        PlayManager.getInstance(getActivity()).addSong(0, song);//添加一次
        // Copies the current list into a new list, so the dialog gets a snapshot rather than the
        // live playlist.
        List<Song> tempSongs = new ArrayList<>();
        tempSongs.addAll(PlayManager.getInstance(getActivity()).getCurrentList());
        showMusicDialog(song.getCustomId(), song, tempSongs);
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        if (mType == 1) {
            return baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_gongjulan);
        }
        return null;
    }

    @Override
    public String addAc() {
        if (mType == 2) {
            return "user_myVideoList";
        } else if (mType == 3) {
            return "user_myTopicList";
        }
        return "user_myMusicList";
    }

    @Override
    public List<String> getReqParams() {
        // Adds no extra request parameters, but sets the page size to 20 as a side effect every
        // time it is called.
        ArrayList<String> params = new ArrayList<>(1);
        mPageSize = 20;
        return params;
    }

    @Override
    public void onDestroy() {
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

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters on pause to match the registration in onResume, so playback events reach the
        // list only while it is resumed.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event != null) {
            if (event.type == EventBusType.EVENTBUS_MUSIC_STATE_START) {
                updateData();
            } else if (event.type == EventBusType.EVENTBUS_MUSIC_STATE) {
                updateData();
            }
        }
    }

    public void onSupportEventFragment(final UserEvent event) {
        // Responds only to events titled "我的-刷新-列表". Type 3 resets the request flags and refreshes
        // even when the fragment is hidden. Other types refresh only while the SupportFragment is
        // visible.
        if (event != null && "我的-刷新-列表".equals(event.title)) {
            if (event.type == 3) {
                isStartRequest = true;
                isLoading = false;
                isRefrensh = false;
                onRefresh();
            } else if (((SupportFragment) getFragmentByDelegate()).isSupportVisible()) {
                onRefresh();
            }
        }
    }

    public void onSupportVisible() {
        // Reloads when the list is null or empty; clearing mHasLoadedOnce lets asyncLoad pass its
        // once-only guard again.
        if (getDataList() == null || getDataList().isEmpty()) {
            mHasLoadedOnce = false;
            asyncLoad();
        }
    }
}
