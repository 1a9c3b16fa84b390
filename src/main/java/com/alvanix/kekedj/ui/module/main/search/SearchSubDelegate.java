/*
 * Drives one tab of search results, choosing layout, row binding, click handling and request
 * parameters from an integer type read from the fragment arguments. Types 1 and 5 show songs, 3
 * shows albums in a two-column grid, 4 shows DJ profiles, and any other value shows videos, with 2
 * also getting a two-column grid. Overrides of the inherited list hooks supply the query
 * (getReqParams), parse a page into mTempList (parseJsonToList) and bind rows (setItemData), which
 * hands each row to one bind method chosen by mType. Song rows turn AllSearch records into Song
 * objects for the shared PlayManager, while album, video and DJ clicks open detail screens, and
 * each click posts an analytics event. The delegate is registered on the event bus only between
 * onResume and onPause, and refreshes the list when playback state changes.
 */
package com.alvanix.kekedj.ui.module.main.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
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
import com.alvanix.kekedj.ui.module.main.video.detail.SearchVideoPlayingActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.StartModleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSubDelegate extends ListDelegate<AllSearch> {

    /**
     * Search keyword from the fragment's "keyword" argument; it is used both to highlight matches
     * in titles and as the key= request parameter.
     */
    public String mKeyWork;
    /**
     * Holds the most recently parsed page. parseJsonToList replaces the reference rather than
     * filling the list, and onDestroy sets it to null.
     */
    private List<AllSearch> mTempList = new ArrayList<>(1);
    /**
     * Rows shown in the list, indexed by adapter position in the click handlers; null after
     * onDestroy.
     */
    private List<AllSearch> mDataList = new ArrayList<>(1);
    /**
     * Result kind read from the "type" argument; it stays -1 only if reading the arguments fails
     * before it is assigned.
     */
    private int mType = -1;
    /**
     * Fragment kept for image loading and as the PlayManager context in setSongData.
     */
    private Fragment mFragment;
    /**
     * Reused buffer for the DJ stats line. It is created here for type 4 and lazily in
     * setDJListData otherwise.
     */
    private StringBuilder stringBuilder;

    /**
     * Reads keyword and type from the fragment arguments. Null arguments throw inside the try,
     * which prints the error and passes its message to showToastDebug, leaving mKeyWork null and
     * mType at -1. A missing "type" key alone gives 0 from Bundle.getInt, which falls to the video
     * branches.
     */
    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        try {
            mFragment = fragment;
            getBaseAppDelegateSoftByFragment(fragment);
            mKeyWork = fragment.getArguments().getString("keyword");
            mType = fragment.getArguments().getInt("type");
            if (mType == 4) {
                stringBuilder = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug("" + e.getMessage());
        }
    }

    /**
     * initAdapter runs before addItemDivider, whose grid cases read getRecyclerView().getAdapter()
     * for HeaderSpanSizeLookup. asyncLoad then starts the first load if the page is already
     * prepared and visible.
     */
    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    /**
     * The first call that finds the page prepared and visible runs onRefresh and sets
     * mHasLoadedOnce. Later calls skip for as long as that flag stays true.
     */
    @Override
    public void asyncLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    /**
     * Types 2 and 3 get a two-column grid with 8 dp gaps in both directions and a transparent
     * divider color. Types 1 and 5 turn off isDivider and nested scrolling. Every type then
     * reaches the base call.
     */
    @Override
    public void addItemDivider() {
        switch (mType) {
            case 1:
                isDivider = false;
                getRecyclerView().setNestedScrollingEnabled(false);
                break;

            case 2:
                WrapContentGridLayoutManger videoManager = new WrapContentGridLayoutManger(getActivity(), 2);
                videoManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), videoManager.getSpanCount()));
                getHLYRecyclerView().setLayoutManager(videoManager);
                // The float from convertDpToPixel is truncated to whole pixels by the cast.
                int spacing = (int) SystemUtils.convertDpToPixel(8, getActivity());
                GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration.Builder(getActivity(), videoManager.getSpanCount())
                        .setH_spacing(spacing)
                        .setV_spacing(spacing)
                        .setDividerColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                        .build();
                getRecyclerView().addItemDecoration(gridSpacingItemDecoration);
                break;

            case 3:
                WrapContentGridLayoutManger albumManager = new WrapContentGridLayoutManger(getActivity(), 2);
                albumManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), albumManager.getSpanCount()));
                getRecyclerView().setLayoutManager(albumManager);
                int spacing1 = (int) SystemUtils.convertDpToPixel(8, getActivity());
                GridSpacingItemDecoration gridSpacingItemDecoration1 = new GridSpacingItemDecoration.Builder(getActivity(), albumManager.getSpanCount())
                        .setH_spacing(spacing1)
                        .setV_spacing(spacing1)
                        .setDividerColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                        .build();
                getRecyclerView().addItemDecoration(gridSpacingItemDecoration1);
                break;

            case 5:
                isDivider = false;
                getRecyclerView().setNestedScrollingEnabled(false);
                break;
        }
        super.addItemDivider();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A tap on the list's load view reruns onRefresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Hides the toolbar, which initToolbarTitleText's empty title matches, and sets isDivider only
     * for song types 1 and 5. Types 1, 4 and 5 get zero padding. All other types, 3 included, get
     * the white selector background with a transparent inner RecyclerView.
     */
    @Override
    public void initDIYSettings() {
        get(R.id.toolbar).setVisibility(View.GONE);
        if (mType == 1 || mType == 5) {
            isDivider = true;
        } else {
            isDivider = false;
        }
        // The MarginLayoutParams cast throws ClassCastException if the parent gives other params;
        // the catch keeps setup from aborting.
        try {
            ((ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams()).topMargin = (int) DisplayUtils.dip2px(getActivity(), 0f);
            if (mType == 1 || mType == 5) {
                getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
            } else if (mType == 3) {
                getHLYRecyclerView().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_white));
                getHLYRecyclerView().getRecyclerView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            } else if (mType == 4) {
                getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
            } else {
                getHLYRecyclerView().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_white));
                getHLYRecyclerView().getRecyclerView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For album rows, the cover loses its margins and gets corner radius 10. For video rows, the
     * group container loses its margins and the icon gets radius 10.
     */
    @Override
    public void initItemViewExternal(BaseRecyclerHolder baseRecyclerHolder) {
        if (mType == 3) {
            ((ViewGroup.MarginLayoutParams) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji).getLayoutParams()).setMargins(0, 0, 0, 0);
            // Passing the same params object back to setLayoutParams makes the view request a new
            // layout, so the changed margins take effect.
            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji).setLayoutParams(baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji).getLayoutParams());
            ((RoundImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji)).setRectAdius(10);
        } else if (mType == 2) {
            ((ViewGroup.MarginLayoutParams) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_group).getLayoutParams()).setMargins(0, 0, 0, 0);
            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_group).setLayoutParams(baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_group).getLayoutParams());
            ((RoundImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_icon)).setRectAdius(10);
        }
    }

    /**
     * Every type other than 1 and 5 switches off the adapter's background and click handling,
     * since album and video rows attach their own listeners to the image. Type 4 turns both back
     * on, matching its handling in onListItemClick. Types 1 and 5 keep the adapter's defaults.
     */
    @Override
    public void beforeSetAdapter() {
        if (mType != 1 && mType != 5) {
            getBaseRecyclerAdapter().setSetBackground(false);
            getBaseRecyclerAdapter().setHasOnClick(false);
        }

        if (mType == 4) {
            getBaseRecyclerAdapter().setSetBackground(true);
            getBaseRecyclerAdapter().setHasOnClick(true);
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

    /**
     * Songs (1 and 5) share one row layout, 3 uses the album card, 4 the DJ row, and every other
     * value the video card; setItemData uses the same grouping.
     */
    @Override
    public int getLayoutItemId() {
        return mType == 1 || mType == 5 ? com.alvanix.csdj.R.layout.listview_jinrituijian_item :
                (mType == 3 ? com.alvanix.csdj.R.layout.item_horizontal_post :
                        (mType == 4 ? com.alvanix.csdj.R.layout.item_zhimingdj : com.alvanix.csdj.R.layout.recycle_item_type4_item));
    }

    @Override
    public int getRootLayoutId() {
        return super.getRootLayoutId();
    }

    /**
     * Colors each case-insensitive occurrence of keyword. Offsets are found in a lower-cased copy
     * and applied to the original text. For example, text "Remix DJ remix" with keyword "REMIX"
     * gets spans [0,5) and [9,14). A null text or keyword throws NullPointerException from
     * toLowerCase.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String textColor = text.toLowerCase();
        String regex = keyword.toLowerCase();
        // The keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(regex));
        Matcher matcher = pattern.matcher(textColor);
        SpannableString spannableString = new SpannableString(text);
        // find() resumes after the previous match, so spans never overlap: "aaaa" with keyword
        // "aa" gives [0,2) and [2,4).
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Replaces mTempList with a new list parsed from the page JSON. A parse failure propagates
     * through the throws clause before the assignment, so the old list stays in place.
     */
    @Override
    public void parseJsonToList(String jsonData) throws Exception {
        mTempList = JsonUtils.parseJsonData2List(jsonData, AllSearch.class);
    }

    /**
     * Types 1 and 5 play the tapped song. Type 4 opens the DJ profile after checking the list,
     * index, item and id. Other types do nothing here. Any exception in the body is caught and
     * dropped, so a failing tap has no visible effect.
     */
    @Override
    public void onListItemClick(RecyclerView l, View v, final int position) {
        try {
            if (mType == 1 || mType == 5) {
                playSongItem(position);
            } else if (mType == 4) {
                if (getDataList() == null || position < 0 || position >= getDataList().size()) {
                    return;
                }
                AllSearch djInfo = (AllSearch) getDataList().get(position);
                if (djInfo == null) {
                    return;
                }

                // Starts at "0" so that a getId that throws falls into the invalid-user check
                // below, the same as a null or empty id.
                String djId = "0";
                try {
                    djId = djInfo.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("0".equals(djId) || TextUtils.isEmpty(djId)) {
                    showToastDebug("无效用户！");
                    return;
                }
                AllSearch clickedItem = (AllSearch) getDataList().get(position);
                // Map.of rejects null values, so a null id or nickname is sent as an empty string.
                Map<String, String> eventParams = Map.of(
                        "dj_id", Objects.toString(clickedItem.getId(), ""),
                        "dj_name", Objects.toString(clickedItem.getNickname(), "")
                );
                EventPointUtils.Companion.postEvent("search_results_musician_list_click", eventParams);
                StartModleUtils.startDJActivityByActivity(getSupportActivity(), djInfo, djId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * position must be a valid index into mDataList; an out-of-range tap on the cover throws here.
     * The Song copies the play-related fields, the click is logged, and the song is inserted at
     * index 0 of PlayManager's current list. Playback happens only in the onResult callback passed
     * to addSong, which resets the current list with position and dispatches the song with the
     * source tag.
     */
    private void playSongItem(int position) {
        final AllSearch search = (AllSearch) mDataList.get(position);
        final Song song = new Song();
        song.setUid(search.getUid());
        song.setsUrl(search.getsUrl());
        song.setTitle(search.getTitle());
        song.setDuration(search.getDuration());
        song.setSize(search.getSize());
        song.setBitrate(search.getBitrate());
        song.setPhoto(search.getPhoto());
        song.setBigphoto(search.getBigphoto());
        song.setTingUrl(search.getTingUrl());
        song.setTingUrlData(search.getTingUrlData());
        song.setHits(search.getHits());
        song.setMoney(search.getMoney());
        song.setFav_num(search.getFav_num());
        song.setAddtime(search.getAddtime());
        song.setIs_vip(search.getIs_vip());
        // Map.of rejects null values, so a null title or sUrl is sent as an empty string.
        Map<String, String> eventParams = Map.of(
                "song_name", Objects.toString(song.getTitle(), ""),
                "song_sUrl", Objects.toString(song.getsUrl(), "")
        );
        EventPointUtils.Companion.postEvent("search_results_song_list_click", eventParams);

        // Keep the play list below 1000 entries
        if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000)
            PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
        PlayManager.getInstance(getActivity()).addSong(0, song, new PlayManager.LoadingSong() {
            @Override
            public void onResult() {
                PlayManager.getInstance(getActivity()).setCurrentList(position, PlayManager.getInstance(getActivity()).getCurrentList());
                PlayManager.getInstance(getActivity()).dispatch(song, "搜索-音乐");
            }
        });
    }

    /**
     * Dispatches by mType with the same grouping as getLayoutItemId, so each layout is bound by
     * the method that knows its view ids.
     */
    @Override
    public void setItemData(BaseRecyclerHolder baseRecyclerHolder, AllSearch data, int position, boolean isScrolling) {
        if (mType == 1 || mType == 5) {
            setSongData(baseRecyclerHolder, data, position);
        } else if (mType == 3) {
            setZhuanjiData(baseRecyclerHolder, data, position);
        } else if (mType == 4) {
            setDJListData(baseRecyclerHolder, data, position);
        } else {
            setVideoData(baseRecyclerHolder, data, position);
        }
    }

    /**
     * Highlights the keyword in the album title and loads the cover. Tapping the cover builds a
     * TopicInfo from title, sUrl, photo and content, logs the click and opens
     * ZhuanJiDetailActivity. A failure while binding, such as a null title, is printed and leaves
     * the row partly bound.
     */
    private void setZhuanjiData(final BaseRecyclerHolder baseRecyclerHolder, final AllSearch item, final int position) {

        try {
            baseRecyclerHolder.setColorText(com.alvanix.csdj.R.id.tv_name, matcherSearchTitle(getActivity().getResources().getColor(R.color.app_theme_accent), item.getTitle(), mKeyWork));
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji), com.alvanix.csdj.R.drawable.ic_default3item);

            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicInfo info = new TopicInfo();
                    info.setTitle(item.getTitle());
                    info.setsUrl(item.getsUrl());
                    info.setPhoto(item.getPhoto());
                    info.setContent(item.getContent());
                    Map<String, String> eventParams = Map.of(
                            "playlist_name", Objects.toString(item.getTitle(), ""),
                            "playlist_sUrl", Objects.toString(item.getsUrl(), "")
                    );
                    EventPointUtils.Companion.postEvent("search_results_playlist_list_click", eventParams);
                    ZhuanJiDetailActivity.start(getActivity(), info);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a video card: highlighted title with VIP tag, cover image, and a cover click that
     * opens SearchVideoPlayingActivity. A null item is skipped without touching the row.
     */
    private void setVideoData(BaseRecyclerHolder baseRecyclerHolder, final AllSearch item, final int position) {
        if (item != null) {
            baseRecyclerHolder.setColorText(com.alvanix.csdj.R.id.tv_name, matcherSearchTitle(getActivity().getResources().getColor(R.color.app_theme_accent), item.getTitle(), mKeyWork));
            VipUtils.setTextVipTag("搜索-视频", baseRecyclerHolder.getTextView(com.alvanix.csdj.R.id.tv_name), item.getTitle(), item.getIs_vip() == 1);

            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (RoundImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_icon), com.alvanix.csdj.R.drawable.ic_default3item);

            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoInfo info = new VideoInfo();
                    info.setsUrl(item.getsUrl());
                    info.setPhoto(item.getPhoto());
                    info.setTitle(item.getTitle());
                    info.setDownloadUrl(item.getDownloadUrl());
                    info.setMoney(item.getMoney());
                    info.setM3u8Url(item.getM3u8Url());
                    info.setEdittime(item.getEdittime());
                    info.setFav_num(item.getFav_num());
                    info.setHits(item.getHits());
                    Map<String, String> eventParams = Map.of(
                            "video_name", Objects.toString(item.getTitle(), ""),
                            "video_sUrl", Objects.toString(item.getsUrl(), "")
                    );
                    EventPointUtils.Companion.postEvent("search_results_video_list_click", eventParams);

                    Intent i = new Intent(getActivity(), SearchVideoPlayingActivity.class);
                    // The player receives the same request parameters this delegate sends, copied
                    // into an ArrayList because putStringArrayListExtra requires one.
                    List<String> requestParams = getReqParams();
                    i.putStringArrayListExtra("KEY_PARAMS_INFO", new ArrayList<>(requestParams));
                    i.putExtra("VideoInfo", info);
                    // 传递当前的位置
                    int pageNum = position / 12 + 1;
                    i.putExtra("KEY_PAGE_NUM", pageNum);

                    // 计算当前页的数据
                    int startIndex = (pageNum - 1) * 12;
                    int endIndex = startIndex + 12;

                    // If building the page list fails, the error is logged and the activity still
                    // starts, only without the page-list extra.
                    try {
                        // Page 3 covers indexes 24 to 36, clipped to the list size, so with 30
                        // loaded rows subList(24, 30) yields the last 6 videos.
                        int actualEndIndex = Math.min(endIndex, mDataList.size());
                        // subList is a view over mDataList. It is fully serialized to JSON before
                        // the click returns, so later changes to mDataList don't reach the Intent.
                        List<AllSearch> currentPageDataList = mDataList.subList(startIndex, actualEndIndex);

                        // 将数据转换为JSON字符串并放入Intent中
                        i.putExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST",
                                GsonUtils.toJson(currentPageDataList.stream()
                                        .map(search -> {
                                            VideoInfo videoInfo = new VideoInfo();
                                            videoInfo.setsUrl(search.getsUrl());
                                            videoInfo.setPhoto(search.getPhoto());
                                            videoInfo.setTitle(search.getTitle());
                                            videoInfo.setDownloadUrl(search.getDownloadUrl());
                                            videoInfo.setMoney(search.getMoney());
                                            videoInfo.setM3u8Url(search.getM3u8Url());
                                            videoInfo.setEdittime(search.getEdittime());
                                            videoInfo.setFav_num(search.getFav_num());
                                            videoInfo.setHits(search.getHits());
                                            return videoInfo;
                                        }).collect(Collectors.toList())));
                    } catch (Exception e) {
                        Log.e("要打印了哦", "Error while calculating current page video info list", e);
                    }

                    getActivity().startActivity(i);
                }
            });
        }
    }

    /**
     * Binds a song row: highlighted title with VIP tag, duration, size, add time, class type and
     * cover. The menu button opens showSongMenu, and the cover plays the song at this position.
     */
    private void setSongData(final BaseRecyclerHolder baseRecyclerHolder, final AllSearch item, int position) {
        if (item != null) {
            baseRecyclerHolder.setColorText(com.alvanix.csdj.R.id.tv_gequ, matcherSearchTitle(getActivity().getResources().getColor(R.color.app_theme_accent), item.getTitle(), mKeyWork));
            try {
                VipUtils.setTextVipTag("搜索-音乐", baseRecyclerHolder.getTextView(com.alvanix.csdj.R.id.tv_gequ), item.getTitle(), item.getIs_vip() == 1);
                baseRecyclerHolder.setText(com.alvanix.csdj.R.id.tv_name, item.getDuration());
                baseRecyclerHolder.setText(com.alvanix.csdj.R.id.tv_songSize, item.getSize());
                baseRecyclerHolder.setText(com.alvanix.csdj.R.id.tv_songTime, item.getAddtime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseRecyclerHolder.setText(com.alvanix.csdj.R.id.tv_class_type, item.getClassType());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_gequ), com.alvanix.csdj.R.drawable.ic_default4item);

            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSongMenu(item);
                }
            });
            baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSongItem(position);
                }
            });
            // A row counts as playing when the current song's custom id equals the item's sUrl.
            // Each branch sets both views' visibility, because a recycled holder may still show
            // another song's state.
            if (PlayManager.getInstance(mFragment.getContext()).getCurrentSong().getCustomId().equals(item.getsUrl())) {
                //设置正在播放的标志
                baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.GONE);
                baseRecyclerHolder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.VISIBLE);
                Drawable mDrawableByState = getDrawableByState();
                // If getDrawableByState returns null, the play_state view keeps whatever drawable
                // it already had.
                if (mDrawableByState != null) {
                    baseRecyclerHolder.setImageDrawable(com.alvanix.csdj.R.id.play_state, mDrawableByState);
                }
            } else {
                baseRecyclerHolder.getView(com.alvanix.csdj.R.id.play_state).setVisibility(View.GONE);
                baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_play).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds a Song with a smaller field set than playSongItem: uid, tingUrl, title, memo, sUrl,
     * photo and money.
     */
    private Song getSong(AllSearch item) {
        final Song song = new Song();
        song.setUid(item.getUid());
        song.setTingUrl(item.getTingUrl());
        song.setTitle(item.getTitle());
        song.setMemo(item.getMemo());
        song.setsUrl(item.getsUrl());
        song.setPhoto(item.getPhoto());
        song.setMoney(item.getMoney());
        return song;
    }

    /**
     * Builds the full Song and adds it at index 0 of the PlayManager list before copying that
     * list. The song is therefore in the fresh ArrayList handed to showMusicDialog, and the dialog
     * gets its own list rather than PlayManager's.
     */
    private void showSongMenu(AllSearch item) {
        final Song song = new Song();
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

        PlayManager.getInstance(getActivity()).addSong(0, song);
        List<Song> list = new ArrayList<>();
        list.addAll(PlayManager.getInstance(getActivity()).getCurrentList());
        showMusicDialog(song.getCustomId(), song, list);
    }

    /**
     * Binds a DJ row: avatar, highlighted nickname, one stats line, and a level image loaded from
     * getLevel() with the level-1 icon as fallback. Counts of 12, 340 and 56 give " 音乐：12   访问：340
     * 粉丝：56". Any failure is shown as a toast with its message.
     */
    public void setDJListData(BaseRecyclerHolder baseRecyclerHolder, AllSearch djInfo, int position) {
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        if (djInfo != null) {
            try {
                ImageLoaderUtils.setNormal2(mFragment, djInfo.getPhoto(), (ImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_gequ), com.alvanix.csdj.R.drawable.ic_default4item);
                // The builder is shared by every row, so it must be emptied before each bind;
                // otherwise each row would append to the previous row's text.
                stringBuilder.delete(0, stringBuilder.length());
                baseRecyclerHolder.setColorText(com.alvanix.csdj.R.id.tv_gequ, matcherSearchTitle(getActivity().getResources().getColor(R.color.app_theme_accent), djInfo.getNickname(), mKeyWork));
                baseRecyclerHolder.setText(com.alvanix.csdj.R.id.tv_name, stringBuilder.append(" 音乐：").append(djInfo.getMusic_num())
                        .append("   访问：").append(djInfo.getVisit_num())
                        .append("   粉丝：").append(djInfo.getFans_num())
                        .toString());
                ImageLoaderUtils.setNormal2(mFragment, djInfo.getLevel(), (ImageView) baseRecyclerHolder.getView(com.alvanix.csdj.R.id.iv_sex), com.alvanix.csdj.R.mipmap.icon_dj_level1);
            } catch (Exception e) {
                ToastUtils.show(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Only song rows (types 1 and 5) return the ll_gongjulan view as their expand view; all other
     * types return null.
     */
    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        if (mType == 1 || mType == 5) {
            return baseRecyclerHolder.getView(com.alvanix.csdj.R.id.ll_gongjulan);
        }
        return null;
    }

    /**
     * Sets mPageSize to 10 for albums and 15 otherwise, as a side effect, each time it runs,
     * including from a video click. Returns two entries; for example, type 2 with keyword "remix"
     * gives ["type=2", "key=remix"]. The keyword is appended as is.
     */
    @Override
    public List<String> getReqParams() {
        List reqParams = new ArrayList(1);
        mPageSize = mType == 3 ? 10 : 15;
        if (mType == 5) {
            reqParams.add("type=" + 5);
        } else {
            reqParams.add("type=" + mType);
        }
        reqParams.add("key=" + mKeyWork);
        return reqParams;
    }


    /**
     * Clears and drops both lists before the base teardown. Afterwards getTempList and getDataList
     * return null, which the type-4 click path checks for.
     */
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

    /**
     * Unregistering here and registering in onResume means playback events reach this delegate
     * only while it is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    /**
     * Runs on the main thread. A null event is ignored, and only the two music-state event types
     * trigger updateData to refresh the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent userEvent) {
        if (userEvent != null && (userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE_START || userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE)) {
            updateData();
        }
    }

    /**
     * Empty title, matching the toolbar hidden in initDIYSettings.
     */
    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public String addAc() {
        return "search_index";
    }
}
