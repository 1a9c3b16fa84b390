/*
 * Shows one tab of the user's favourites list. The integer "type" read from the fragment arguments
 * decides which request is sent, the page size, the item layout, list or two-column grid, how each
 * row is bound and what a tap does. Loading runs through the ListDelegate base: asyncLoad triggers
 * onRefresh once, getReqParams builds the query, parseJsonToList puts each parsed page in
 * mTempList, and clicks read rows from mDataList by position. For types 1 and 2 a second request
 * fetches the count of VIP-only items for a banner. Event-bus registration follows
 * onResume/onPause so playback events can redraw the song rows.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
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
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.CollectVideoPlayingActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CollectSubDelegate extends ListDelegate<AllSearch> {
    /**
     * Holds the last page parsed by parseJsonToList. That method swaps in a new list rather than
     * appending, and the base class reads it through getTempList.
     */
    private List<AllSearch> mTempList = new ArrayList<>(1);
    /**
     * The list the rows are bound from. playSongItem and the video page slice index into it by
     * adapter position, so it must hold every loaded item in display order.
     */
    private List<AllSearch> mDataList =new  ArrayList<>(1);
    /**
     * Stays -1 until setFragmentByDelegate reads the argument. Values 1 to 5 select a tab. Any
     * other value takes the default branches, which use the video layout and video binding.
     */
    private int mType =-1;
    private Fragment mFragment;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // If the fragment has no arguments, getArguments() returns null. The resulting exception
        // is caught, mType keeps its previous value and a debug toast shows the message.
        try{
            this.mFragment = fragment;
            getBaseAppDelegateSoftByFragment(fragment);
            mType = fragment.getArguments().getInt("type");
        }catch (Exception e){
            e.printStackTrace();
            showToastDebug(e.getMessage() + "");
        }
    }



    /*************************************base*****************************************************/

    @Override
    public String addAc() {
        return "favs_getFavList";
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_action_tab;
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }


    //数据绑定初始化
    @Override
    public void initDatas() {
        // initAdapter runs before addItemDivider. For types 2 and 3, addItemDivider passes
        // getRecyclerView().getAdapter() into the span lookup.
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
        // Only the music (1) and video (2) tabs have the VIP banner. It is hidden for logged-out
        // users and for users with isAllVip. For everyone else it is shown, and tapping it opens
        // OpenVipActivityV3.
        if(mType==1||mType==2){
            if(PreferencesUtil.getUser(getActivity()).isNotLogin()){
                get(R.id.llOpenVip).setVisibility(View.GONE);
            }else {
                if(PreferencesUtil.getUser(getActivity()).isAllVip()){
                    get(R.id.llOpenVip).setVisibility(View.GONE);
                }else {
                    get(R.id.llOpenVip).setVisibility(View.VISIBLE);
                    get(R.id.llOpenVip).setOnClickListener(v->{
                       startActivity(OpenVipActivityV3.class);
                    });
                }
            }
        }
    }

    @Override
    public void asyncLoad() {
        // Lazy-load guard: the list loads only once both prepared and visible, and mHasLoadedOnce
        // stops a second load when the tab becomes visible again. The reload click in
        // initListeners and doFavStatus call onRefresh directly and skip this guard.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void loadData() {
        // Every call to loadData also re-requests the VIP count, so the banner text is refreshed
        // along with the list.
        super.loadData();
        favs_getDataVipNum();
    }

    private void favs_getDataVipNum(){
        // The server type here differs from the one sent by getReqParams. Tab 1 sends type=1 and
        // tab 2 sends type=3.
        if(mType!=1&&mType!=2){
            return;
        }
        List<String> params = new ArrayList<>();
        if(mType==1){
            params.add("type=1");
        }else {
            params.add("type=3");
        }
        // The request goes through the model stored under the key "DelegateListActivity" in
        // getiModelMap, cast to MainModel.
        addSubscription(((MainModel)getiModelMap().get("DelegateListActivity")).favs_getDataVipNum(params, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody o, boolean isCache) {
                try {
                    // The body is read once as a string. Nothing changes unless the code equals
                    // HostConstants.SUCCESS and a "data" object exists. A missing vip_number shows
                    // as 0. Example: {"data":{"vip_number":3}} on tab 1 sets the text to
                    // "含3首会员歌曲无法畅享，会员可无限畅享". IO and JSON errors go to onError.
                    String json = o.string();
                    String code = JsonUtils.getCode(json);
                    if(HostConstants.SUCCESS.equals(code)){
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject data = jsonObject.optJSONObject("data");
                        if(data!=null){
                            int vipNum = data.optInt("vip_number", 0);
                            if(mType==1){
                                setText(R.id.tvVipMusicCount, String.format("含%s首会员歌曲无法畅享，会员可无限畅享",vipNum));
                            }else {
                                setText(R.id.tvVipMusicCount, String.format("含%s首会员视频无法畅享，会员可无限畅享",vipNum));
                            }

                        }
                    }
                } catch ( Exception e) {
                    onError(e);
                }
            }
        }));

    }

    @Override
    public List<String> getReqParams() {
        // Maps the tab to server parameters. Tab 4 sends type=1 and mid=5. Tab 1 sends type=2 and
        // mid=5. Tab 2 sends type=3 and mid=4. Tab 3 sends type=4 and mid=7. Tab 5 sends type=5
        // and mid=15. Any other tab sends no type and mid=7. The stored user's uid and token are
        // always appended.
        List<String> list = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        // This is a side effect: every call resets mPageSize to 10 for albums and 15 otherwise,
        // including the call made from the video click handler.
        mPageSize = mType==3?10:15;
        if(mType==4){
            list.add("type=1");
        }else if(mType==1){
            list.add("type=2");
        }else if(mType==2){
            list.add("type=3");
        }else if(mType==3){
            list.add("type=4");
        }else if(mType==5){
            list.add("type=5");
        }
        if(mType==1||mType==4){
            list.add("mid=5");
        }else if(mType==2){
            list.add("mid=4");
        }else if(mType==5){
            list.add("mid=15");
        }else {
            list.add("mid=7");
        }
        list.add("uid="+userInfo.getUid());
        list.add("token="+userInfo.getToken());
        return list;
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
        // Tabs 1, 4 and 5 keep the base layout and only turn off nested scrolling. Tabs 2 and 3
        // switch to a two-column WrapContentGridLayoutManger. Its span lookup is built from the
        // adapter, and an 8dp horizontal and vertical spacing decoration with a fully transparent
        // color is added.
        switch (mType){
            case 4:
                getRecyclerView().setNestedScrollingEnabled(false);
                break;
            case 1:
                getRecyclerView().setNestedScrollingEnabled(false);
                break;
            case 2:
                WrapContentGridLayoutManger mObjLayoutManager = new WrapContentGridLayoutManger(getActivity(), 2);
                mObjLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), mObjLayoutManager.getSpanCount()));
                getHLYRecyclerView().setLayoutManager(mObjLayoutManager);
                int spacing = (int) SystemUtils.convertDpToPixel(8, getActivity());
                GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration.Builder(
                        getActivity(), mObjLayoutManager.getSpanCount())
                        .setH_spacing(spacing)
                        .setV_spacing(spacing)
                        .setDividerColor(Color.parseColor("#00000000"))
                        .build();
                getRecyclerView().addItemDecoration(mGridSpacingItemDecoration);
                break;
            case 3:
                WrapContentGridLayoutManger mObjLayoutManager4 = new WrapContentGridLayoutManger(getActivity(), 2);
                mObjLayoutManager4.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), mObjLayoutManager4.getSpanCount()));
                getRecyclerView().setLayoutManager(mObjLayoutManager4);
                int spacing4 = (int) SystemUtils.convertDpToPixel(8, getActivity());
                GridSpacingItemDecoration mGridSpacingItemDecoration4 = new GridSpacingItemDecoration.Builder(
                        getActivity(), mObjLayoutManager4.getSpanCount())
                        .setH_spacing(spacing4)
                        .setV_spacing(spacing4)
                        .setDividerColor(Color.parseColor("#00000000"))
                        .build();
                getRecyclerView().addItemDecoration(mGridSpacingItemDecoration4);
                break;
            case 5:
                getRecyclerView().setNestedScrollingEnabled(false);
                break;
        }


    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Clicking the view registered through onLoadListeners calls onRefresh directly.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDIYSettings() {
        get(R.id.tv_count).setVisibility(View.GONE);
        // Every branch, including default, sets isDivider to false, so no tab draws the base
        // divider.
        switch (mType){
            case 4:
                isDivider = false;
                break;
            case 1:
                isDivider = false;
                break;
            case 2:
                isDivider = false;
                break;
            case 3:
                isDivider = false;
                break;
            case 5:
                isDivider = false;
                break;
            default:
                isDivider = false;
                break;
        }
        try{
            // Tabs 1, 4 and 5 zero the recycler padding. Tab 2 sets a transparent background. Tab
            // 3 and unknown tabs keep the defaults. Failures are only printed, so setup carries
            // on.
            switch (mType){
                case 4:
                    getHLYRecyclerView().setRecyclerPadding(0,0,0,0);
                    break;
                case 1:
                    getHLYRecyclerView().setRecyclerPadding(0,0,0,0);
                    break;
                case 2:
                    getHLYRecyclerView().setRecyclerViewBackgroundColor(com.alvanix.R.color.transparent);
                    break;
                case 3:
                    break;
                case 5:
                    getHLYRecyclerView().setRecyclerPadding(0,0,0,0);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 重定义(增加其他效果,不改变原有布局)
     * @param baseHolder
     */
    @Override
    public void initItemViewExternal(BaseRecyclerHolder baseHolder) {
        // Runs per holder after the base inflates the row. Tab 3 zeros the album cover's margins
        // and rounds its corners to 10. Tab 2 zeros the ll_group margins and rounds the icon. The
        // casts assume the layout from getLayoutItemId holds these views as MarginLayoutParams and
        // RoundImageView.
        if(mType==3){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)baseHolder.getView(R.id.iv_zhuanji).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            baseHolder.getView(R.id.iv_zhuanji).setLayoutParams(layoutParams);
            ((RoundImageView)baseHolder.getView(R.id.iv_zhuanji)).setRectAdius(10);
        }else if(mType==2){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)baseHolder.getView(R.id.ll_group).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            baseHolder.getView(R.id.ll_group).setLayoutParams(layoutParams);
            ((RoundImageView)baseHolder.getView(R.id.iv_icon)).setRectAdius(10);
        }
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerExpandHolder) {
        // The song-style tabs 1, 4 and 5 use the base expand view. Tab 2, tab 3 and unknown tabs
        // get null.
        switch (mType){
            case 4:
                return super.getExpandView(baseRecyclerExpandHolder);
            case 1:
                return super.getExpandView(baseRecyclerExpandHolder);
            case 2:
                return null;
            case 5:
                return super.getExpandView(baseRecyclerExpandHolder);
        }
        return null;
    }

    @Override
    public void beforeSetAdapter() {
        // Every tab except 1 turns off the adapter's background and click handling. Song rows in
        // tab 4 still bind their own cover click in setSongData.
        if(mType!=1){
            getBaseRecyclerAdapter().setSetBackground(false);
            getBaseRecyclerAdapter().setHasOnClick(false);
        }
    }

    @Override
    public List<AllSearch> getTempList() {
        // Returns the list itself, not a copy. After parseJsonToList it is the freshly parsed
        // list.
        return mTempList;
    }

    @Override
    public List<AllSearch> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        this.mTempList.clear();
    }


    @Override
    public int getLayoutItemId() {
        // Tabs 1 and 4 share the song row layout. Tab 2 and unknown tabs use the video layout. Tab
        // 3 uses the album poster and tab 5 the item_upan row.
        switch (mType){
            case 4:
                return R.layout.listview_jinrituijian_item;
            case 1:
                return R.layout.listview_jinrituijian_item;
            case 2:
                return R.layout.recycle_item_type4_item;
            case 3:
                return R.layout.item_horizontal_post;
            case 5:
                return R.layout.item_upan;
            default:
                return R.layout.recycle_item_type4_item;
        }
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        // Replaces the reference instead of filling the old list. Parse exceptions propagate to
        // the base caller.
        mTempList = JsonUtils.parseJsonData2List(json, AllSearch.class);
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // Tabs 1 and 4 play the tapped song. Tab 2 does nothing here because video rows bind their
        // own icon click. Tab 5 calls goToUPanDetail. Tab 3 and unknown tabs are ignored. Only
        // NumberFormatException is caught.
        try {
            switch (mType){
                case 4:
                case 1:
                    playSongItem(position);
                    break;
                case 2:
                    break;
                case 5:
                    goToUPanDetail(position);
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void goToUPanDetail(int position){

    }

    private void playSongItem(int position){
        // position indexes mDataList directly. The favourite's fields are then copied into a new
        // Song for the player.
        AllSearch allSearch = mDataList.get(position);
        Song song = new Song();
        song.setUid(allSearch.getUid());
        song.setsUrl(allSearch.getsUrl());
        song.setTitle(allSearch.getTitle());
        song.setDuration(allSearch.getDuration());
        song.setSize(allSearch.getSize());
        song.setBitrate(allSearch.getBitrate());
        song.setPhoto(allSearch.getPhoto());
        song.setBigphoto(allSearch.getBigphoto());
        song.setTingUrl(allSearch.getTingUrl());
        song.setTingUrlData(allSearch.getTingUrlData());
        song.setHits(allSearch.getHits());
        song.setMoney(allSearch.getMoney());
        song.setFav_num(allSearch.getFav_num());
        song.setAddtime(allSearch.getAddtime());
        song.setIs_vip(allSearch.getIs_vip());
        // Map.of rejects null values, so for the tracked types 1 and 4 a null title or sUrl is
        // sent as an empty string.
        if(mType==1){
            // 数据埋点
            EventPointUtils.Companion.postEvent("my_collection_mix_list_click", Map.of(
                    "song_name", song.getTitle() == null ? "" : song.getTitle(),
                    "song_sUrl", song.getsUrl() == null ? "" : song.getsUrl()));
        } else if (mType==4) {
            // 数据埋点
            EventPointUtils.Companion.postEvent("my_collection_single_list_click", Map.of(
                    "song_name", song.getTitle() == null ? "" : song.getTitle(),
                    "song_sUrl", song.getsUrl() == null ? "" : song.getsUrl()));

        }


        // Caps the play queue. At 1000 or more entries the last one is removed before addSong
        // inserts at index 0. Example: 1000 entries become 999, then 1000 again after the insert.
        if(PlayManager.getInstance(getActivity()).getCurrentList().size()>=1000){
            PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size()-1);
        }
        // After the song has loaded, the player's current list is reset with the tapped position
        // and the song is dispatched with the source label "搜索-音乐".
        PlayManager.getInstance(getActivity()).addSong(0, song, new PlayManager.LoadingSong() {
            @Override
            public void onResult() {
                PlayManager.getInstance(getActivity()).setCurrentList(position, PlayManager.getInstance(getActivity()).getCurrentList());
                PlayManager.getInstance(getActivity()).dispatch(song,"搜索-音乐");
            }
        });

    }

    @Override
    public void setItemData(BaseRecyclerHolder baseHolder, AllSearch allSearch, int position, boolean isScrolling) {
        // The binder matches getLayoutItemId. Tabs 1 and 4 bind as songs, 2 and unknown tabs as
        // videos, 3 as albums and 5 as item_upan rows.
        switch (mType){
            case 4:
            case 1:
                setSongData(baseHolder, allSearch, position);
                break;
            case 2:
                setVideoData(baseHolder, allSearch, position);
                break;
            case 3:
                setZhuanjiData(baseHolder, allSearch, position);
                break;
            case 5:
                setUPanData(baseHolder, allSearch, position);
                break;
            default:
                setVideoData(baseHolder, allSearch, position);
                break;
        }


    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and set to null. From here on getTempList and getDataList return
        // null, so nothing may use them after onDestroy.
        try {
            if(mTempList!=null){
                mTempList.clear();
                mTempList = null;
            }
            if(mDataList!=null){
                mDataList.clear();
                mDataList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while the page is paused are not received. onUserEvent2 runs only between
        // onResume and onPause.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Subscribe(threadMode = ThreadMode.MAIN) //  订阅方法2，在主线程调用
    public void onUserEvent2(UserEvent userEvent) {
        // Only music start or state events redraw the rows, through updateData. setSongData then
        // moves the play indicator to the current song. A null event is ignored.
        if (userEvent != null && (userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE_START || userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE)) {
            updateData();
        }
    }

    @Override
    public void doFavStatus(int isFav) {
        // isFav is ignored. After 1500 ms the whole list reloads through onRefresh, whatever the
        // new favourite state is.
        HandlerUtils.postRunnable(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 1500);
    }


    /**
     * A null item leaves the row untouched. Any exception while binding is printed, so one bad row
     * does not stop the others.
     */
    private void setUPanData(BaseRecyclerHolder baseHolder, AllSearch allSearch, int position){
        final AllSearch item = allSearch;
        if (item != null) {
            try {
                // Spaces are stripped from the title. If the title is empty, tv_gequ is not
                // written and keeps whatever text the holder already showed.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    baseHolder.setText(R.id.tv_gequ, item.getTitle().replace(" ", ""));
                }
                baseHolder.setText(R.id.tv_listener, item.getSize());
                // fav_num is shown with the suffix "首". The same photo URL loads into both the
                // cover and the user logo, each falling back to ic_default4item.
                baseHolder.setText(R.id.tv_love, item.getFav_num()+"首");
                baseHolder.setText(R.id.tv_name, "创建 By "+item.getNickname());
                baseHolder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startUPanDetail(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) baseHolder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView)baseHolder.getView(R.id.iv_user_logo), R.drawable.ic_default4item);
                baseHolder.getView(R.id.iv_gequ).setClickable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startUPanDetail(AllSearch info){

    }

    /**
     * The title carries a VIP tag when is_vip is 1. Tapping the icon sends a tracking event,
     * builds a VideoInfo from the item and opens CollectVideoPlayingActivity. The intent carries
     * the list's query parameters, the tapped video, a page number and a JSON list of that page's
     * videos.
     */
    private void setVideoData(BaseRecyclerHolder baseHolder, AllSearch allSearch, int position) {
        final AllSearch item = allSearch;
        if (item != null) {
            baseHolder.setText(R.id.tv_name, item.getTitle());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (RoundImageView)baseHolder.getView(R.id.iv_icon), R.drawable.ic_default3item);
            VipUtils.setTextVipTag("我的收藏-视频",baseHolder.getTextView(R.id.tv_name), item.getTitle(), item.getIs_vip()==1);
            // Map.of rejects null values, so a null title or sUrl is sent as an empty string.
            baseHolder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 数据埋点
                    EventPointUtils.Companion.postEvent("my_collection_video_list_click", Map.of(
                            "video_name", item.getTitle() == null ? "" : item.getTitle(),
                            "video_sUrl", item.getsUrl() == null ? "" : item.getsUrl()));

                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.setsUrl(item.getsUrl());
                    videoInfo.setPhoto(item.getPhoto());
                    videoInfo.setTitle(item.getTitle());
                    videoInfo.setDownloadUrl(item.getDownloadUrl());
                    videoInfo.setMoney(item.getMoney());
                    videoInfo.setM3u8Url(item.getM3u8Url());
                    videoInfo.setEdittime(item.getEdittime());
                    videoInfo.setFav_num(item.getFav_num());
                    videoInfo.setHits(item.getHits());
                    Intent intent = new Intent(getActivity(), CollectVideoPlayingActivity.class);

                    // Uses the same parameters the list request sends. Calling getReqParams also
                    // resets mPageSize.
                    List<String> paramsList = getReqParams();
                    intent.putStringArrayListExtra("KEY_PARAMS_INFO", new ArrayList<>(paramsList));
                    intent.putExtra("VideoInfo", videoInfo);

                    // 在此处添加计算页码的逻辑
                    int pageNum = position / 20 + 1;
                    intent.putExtra("KEY_PAGE_NUM", pageNum);
                    // 获取当前页码的起始索引
                    int startIndex = (pageNum - 1) * 20;
                    // 获取当前页码的结束索引（不包括结束索引）
                    int endIndex = startIndex + 20;
                    // If the slice or the serialisation throws, the error is logged and the
                    // activity still starts without KEY_CURRENT_PAGE_VIDEO_INFO_LIST.
                    try {
                        // 确保结束索引不超过列表大小
                        endIndex = Math.min(endIndex, mDataList.size());
                        // 在此处创建包含VideoInfo对象的列表
                        String jsonStringToCurrentVideoInfoList = GsonUtils.toJson(
                                mDataList.subList(startIndex, endIndex).stream()
                                        .map(allSearchTmp -> {
                                            VideoInfo videoInfoTmp = new VideoInfo();
                                            videoInfoTmp.setsUrl(allSearchTmp.getsUrl());
                                            videoInfoTmp.setPhoto(allSearchTmp.getPhoto());
                                            videoInfoTmp.setTitle(allSearchTmp.getTitle());
                                            videoInfoTmp.setDownloadUrl(allSearchTmp.getDownloadUrl());
                                            videoInfoTmp.setMoney(allSearchTmp.getMoney());
                                            videoInfoTmp.setM3u8Url(allSearchTmp.getM3u8Url());
                                            videoInfoTmp.setEdittime(allSearchTmp.getEdittime());
                                            videoInfoTmp.setFav_num(allSearchTmp.getFav_num());
                                            videoInfoTmp.setHits(allSearchTmp.getHits());
                                            return videoInfoTmp;
                                        })
                                        .collect(Collectors.toList())
                        );
                        intent.putExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST", jsonStringToCurrentVideoInfoList);
                    } catch (Exception e) {
                        Log.e("要打印了哦", "Error while calculating current page video info list", e);
                    }
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    private void setZhuanjiData(BaseRecyclerHolder baseHolder, AllSearch allSearch, int position) {
        // There is no null check on the item. A null item or a missing view fails inside this try
        // and is only printed.
        try {
            final AllSearch item = allSearch;
            baseHolder.setText(R.id.tv_name, item.getTitle());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) baseHolder.getView(R.id.iv_zhuanji), R.drawable.ic_default3item);
            baseHolder.getView(R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 数据埋点
                    EventPointUtils.Companion.postEvent("my_collection_playlist_list_click", Map.of(
                            "playlist_name", item.getTitle() == null ? "" : item.getTitle(),
                            "playlist_sUrl", item.getsUrl() == null ? "" : item.getsUrl()));

                    TopicInfo zhuanJi = new TopicInfo();
                    zhuanJi.setTitle(item.getTitle());
                    zhuanJi.setsUrl(item.getsUrl());
                    zhuanJi.setPhoto(item.getPhoto());
                    zhuanJi.setContent(item.getContent());
                    // The album screen receives a TopicInfo built only from the title, sUrl, photo
                    // and content.
                    ZhuanJiDetailActivity.start(getActivity(), zhuanJi);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSongData(final BaseRecyclerHolder baseHolder, final AllSearch allSearch, final int position) {

        // Rebound for every row on each updateData. The play indicator state therefore follows the
        // player's current song.
        final AllSearch item = allSearch;
        if (item != null) {
            baseHolder.setText(R.id.tv_gequ, allSearch.getTitle());
            // Failures in the VIP tag or the duration, time and size fields are caught, so the
            // class type, cover, menu and play state are still bound.
            try {
                VipUtils.setTextVipTag("我的收藏-串烧/单曲",baseHolder.getTextView(R.id.tv_gequ), item.getTitle(), item.getIs_vip()==1);
                baseHolder.setText(R.id.tv_name, allSearch.getDuration());
                baseHolder.setText(R.id.tv_songTime, allSearch.getAddtime());
                baseHolder.setText(R.id.tv_songSize, allSearch.getSize());
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseHolder.setText(R.id.tv_class_type, allSearch.getClassType());
            ImageLoaderUtils.setNormal(mFragment, allSearch.getPhoto(), (ImageView) baseHolder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
            baseHolder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSongMenu(item);
                }
            });
            // A row counts as playing when the current song's customId equals the item's sUrl. If
            // the sUrl is null, equals returns false and the row shows iv_play. A null drawable
            // from getDrawableByState leaves play_state's previous image.
            if(PlayManager.getInstance(mFragment.getContext()).getCurrentSong().getCustomId().equals(allSearch.getsUrl())){
                baseHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                baseHolder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                Drawable drawable = getDrawableByState();
                if(drawable!=null){
                    baseHolder.setImageDrawable(R.id.play_state, drawable);
                }
            }else{
                baseHolder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                baseHolder.getView(R.id.play_state).setVisibility(View.GONE);
            }
            baseHolder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSongItem(position);
                }
            });

        }
    }

    private Song getSong(AllSearch allSearch) {
        Song mSong = new Song();
        mSong.setUid(allSearch.getUid());
        mSong.setTingUrl(allSearch.getTingUrl());
        mSong.setUid(allSearch.getUid());
        mSong.setTitle(allSearch.getTitle());
        mSong.setMemo(allSearch.getMemo());
        mSong.setsUrl(allSearch.getsUrl());
        mSong.setPhoto(allSearch.getPhoto());
        mSong.setMoney(allSearch.getMoney());
        return mSong;
    }





    /**
     * Copies the item's fields into a Song and inserts it at index 0 of the player list through
     * the two-argument addSong, with no callback. The menu dialog then opens on a snapshot copy of
     * the player's current list.
     */
    private void showSongMenu(AllSearch mInfo) {


        Song song = new Song();
        song.setUid(mInfo.getUid());
        song.setsUrl(mInfo.getsUrl());
        song.setTitle(mInfo.getTitle());
        song.setDuration(mInfo.getDuration());
        song.setSize(mInfo.getSize());
        song.setBitrate(mInfo.getBitrate());
        song.setPhoto(mInfo.getPhoto());
        song.setBigphoto(mInfo.getBigphoto());
        song.setTingUrl(mInfo.getTingUrl());
        song.setTingUrlData(mInfo.getTingUrlData());
        song.setHits(mInfo.getHits());
        song.setMoney(mInfo.getMoney());
        song.setFav_num(mInfo.getFav_num());
        song.setAddtime(mInfo.getAddtime());
        song.setIs_vip(mInfo.getIs_vip());
        PlayManager.getInstance(getActivity()).addSong(0, song);
        List<Song>songs = new ArrayList<>();
        songs.addAll(PlayManager.getInstance(getActivity()).getCurrentList());
        showMusicDialog(song.getCustomId(), song, songs);
    }


    /**
     * Saved under "type", the same key the fragment arguments use.
     */
    public void onSaveInstanceState(Bundle outState) {
        if(outState!=null){
            outState.putInt("type", mType);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Restores mType, keeping the current value if the key is absent. mPage is reset to 1, so
        // paging restarts after recreation.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type", mType);
            mPage = 1;
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Same restore as onCreate. mType and mPage end up the same whichever of the two runs
        // last.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type", mType);
            mPage = 1;
        }
    }
}
