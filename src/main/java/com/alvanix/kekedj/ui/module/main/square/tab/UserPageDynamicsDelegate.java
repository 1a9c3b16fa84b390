/*
 * Shows one user's activity feed as a paged list on top of ListDelegate. The uid read from the
 * fragment arguments goes into the request parameters. Each successful response replaces the
 * temporary list, and each row is labelled by its numeric action type. Tapping a row fetches
 * detail for the item's aid through MainModel.currency and sends the reply to one of three
 * listeners: one plays a song, one opens the video screen and one pushes the album detail
 * fragment. The arguments must be set before setFragmentByDelegate runs, otherwise uid stays null
 * and every request carries "uid=null".
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.DynamicsInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailFragment;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.ResponseBody;

public class UserPageDynamicsDelegate extends ListDelegate<DynamicsInfo> {


    /**
     * Holds the page parsed from the latest response; getTempList returns it and clearTempList
     * empties it. parseJsonToList swaps in a new list instead of filling this one, so code must
     * read it through getTempList after parsing rather than keep an older reference.
     */
    private List<DynamicsInfo> mTempList = new ArrayList<>(1);

    /**
     * Returned by getDataList; nothing in this class adds items to it. Like mTempList it becomes
     * null in onDestroy, after which both getters return null.
     */
    private List<DynamicsInfo> mDataList = new ArrayList<>(1);

    private String uid;

    /**
     * Reads uid only when the fragment and its arguments both exist, using the "Uid" key that
     * UserPageDynamicsFragment.newInstance writes; otherwise uid keeps its previous value, null at
     * first.
     */
    @Override
    public void setFragmentByDelegate(Fragment fragmentByDelegate) {
        super.setFragmentByDelegate(fragmentByDelegate);
        if (fragmentByDelegate != null && fragmentByDelegate.getArguments() != null) {
            getBaseAppDelegateSoftByFragment(fragmentByDelegate);
            uid = fragmentByDelegate.getArguments().getString("Uid");
        }
    }


    /**
     * Registers the first model under "UserPageDynamics", the key the row click handler looks up.
     * Calling with no arguments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... params) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("UserPageDynamics", params[0]);
        return map;
    }

    /**
     * Builds a new MainModel and a new map on every call, so each row tap issues its request
     * through a fresh model instance rather than a shared one.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initHttpSettings() {

    }


    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {

    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The recycler view's load hook is wired to onRefresh, so triggering it reruns the full
        // refresh rather than loading a further page.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public String initToolbarTitleText() {
        return "嗨友动态";
    }

    /**
     * Every request sends two entries: the literal "noUid" and the uid pair. With uid "42" the
     * list is ["noUid", "uid=42"]; the initial capacity of 1 just grows.
     */
    @Override
    public List<String> getReqParams() {

        List<String> strings = new ArrayList<>(1);

        strings.add("noUid");
        strings.add("uid=" + uid);

        return strings;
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
     * Only a response whose code equals HostConstants.SUCCESS replaces mTempList. Any other code
     * leaves the previous contents in place unless clearTempList ran first. Parse exceptions
     * propagate to the caller through the throws clause.
     */
    @Override
    public void parseJsonToList(String data) throws Exception {
        String code = JsonUtils.getCode(data);
        if (HostConstants.SUCCESS.equals(code)) {
            mTempList = JsonUtils.parseJsonData2List(data, DynamicsInfo.class);
        }
    }

    @Override
    public int getLayoutItemId() {
        return com.alvanix.csdj.R.layout.item_square_dynamics;
    }

    /**
     * Binds one row and installs its tap handler. Types 1 to 14 each set an icon, a verb label
     * (tv_tag) and a content-kind label (tv_type). An unknown type leaves whatever a recycled
     * holder showed for an earlier item.
     */
    @Override
    public void setItemData(BaseRecyclerHolder holder, final DynamicsInfo dynamicsInfo, final int position, boolean isScrolling) {
        // A null item leaves the holder untouched, including any listeners left from the item it
        // showed before.
        if (dynamicsInfo != null) {
            try {
                // Several types share an icon and differ only in a label. For example, types 8 and
                // 9 both use the hit icon and the same verb, but type 8 labels the content as
                // music and type 9 as video.
                switch (dynamicsInfo.getActionType()) {
                    case 1:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_download);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "下载");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "音乐");
                        break;
                    case 2:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_download);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "下载");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "视频");
                        break;
                    case 3:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_collect);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "收藏");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "音乐");
                        break;
                    case 4:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_collect);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "收藏");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "视频");
                        break;
                    case 5:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_create);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "创建");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "专辑");
                        break;
                    case 6:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_create);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "加入");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "专辑");
                        break;
                    case 7:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_add);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "关注");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "用户");
                        break;
                    case 8:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_hit);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "点赞");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "音乐");
                        break;
                    case 9:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_hit);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "点赞");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "视频");
                        break;
                    case 10:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_collect);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "收藏");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "专辑");
                        break;
                    case 11:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_listen);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "试听");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "专辑");
                        break;
                    case 12:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_listen);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "试看");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "视频");
                        break;
                    case 13:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_listen);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "试听");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "音乐");
                        break;
                    case 14:
                        holder.setImageResource(com.alvanix.csdj.R.id.iv_tag_icon, com.alvanix.csdj.R.mipmap.icon_squrae_dynamics_listen);
                        holder.setText(com.alvanix.csdj.R.id.tv_tag, "查看");
                        holder.setText(com.alvanix.csdj.R.id.tv_type, "文章");
                        break;
                    default:
                        break;
                }

                // Name, time and title are bound for every non-null item whatever its action type;
                // the title is wrapped in 《》 marks, so "Abc" shows as 《Abc》.
                holder.setText(com.alvanix.csdj.R.id.tv_name, dynamicsInfo.getNickname());
                holder.setText(com.alvanix.csdj.R.id.tv_time, dynamicsInfo.getActionTime());
                holder.setText(R.id.tv_title, "《" + dynamicsInfo.getTitle() + "》");
                // Loads the user photo into iv_icon with ic_default3item as the fallback drawable;
                // 28 is passed through unchanged to ImageLoaderUtils.setNormal.
                ImageLoaderUtils.setNormal(getActivity(), dynamicsInfo.getPhoto(), (ImageView) holder.getView(com.alvanix.csdj.R.id.iv_icon), com.alvanix.csdj.R.drawable.ic_default3item, 28);

                // Setting any click listener makes iv_icon clickable, so taps on the avatar are
                // consumed there and do not reach the ll_item handler below.
                holder.getView(com.alvanix.csdj.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.getView(com.alvanix.csdj.R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both parameters carry the aid. With aid 57 the request gets ["id=57",
                        // "sUrl=57"].
                        List<String> params = new ArrayList<>();
                        params.add("id=" + dynamicsInfo.getAid());
                        params.add("sUrl=" + dynamicsInfo.getAid());

                        // Action types 1, 3, 8 and 13 request music_detail for songListener. Types
                        // 2, 4, 9 and 12 request video_detail for videoListener. Types 5, 6, 10
                        // and 11 request topic_detail for topicListener. Types 7, 14 and unknown
                        // types send nothing.
                        switch (dynamicsInfo.getActionType()) {
                            case 1:
                            case 3:
                            case 8:
                            case 13:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), songListener, "music_detail"));
                                break;
                            case 2:
                            case 4:
                            case 9:
                            case 12:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), videoListener, "video_detail"));
                                break;
                            case 5:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), topicListener, "topic_detail"));
                                break;
                            case 6:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), topicListener, "topic_detail"));
                                break;
                            case 10:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), topicListener, "topic_detail"));
                                break;
                            case 11:
                                addSubscription(((MainModel) getiModelMap().get("UserPageDynamics")).currency(params, getRxAppCompatActivity(), topicListener, "topic_detail"));
                                break;
                            case 7:
                            case 14:
                            default:
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String addAc() {
        return "dynamic_newDynamic";
    }

    /**
     * Network replies read the body into a string and pass it to setSong; cached replies pass the
     * cached string straight in. Either path sends any exception to this listener's onError, which
     * shows a toast.
     */
    HttpOnNextListener<ResponseBody> songListener = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // ResponseBody.string() consumes the body, so it is read once and the same string
                // is used for both parsing and logging.
                String string = responseBody.string();
                setSong(string);
                Log.d("asdaszxc", string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {
            super.onCacheNext(string, isGzip);
            try {
                setSong(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };
    /**
     * Same flow as songListener, but the parsed reply goes to setVideo, so a failure in it also
     * ends in a toast.
     */
    HttpOnNextListener<ResponseBody> videoListener = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String string = responseBody.string();
                setVideo(string);
                Log.d("asdaszxc", string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {
            super.onCacheNext(string, isGzip);
            try {
                setVideo(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };
    /**
     * Same flow as the other two listeners, but the reply goes to setTopic and is not logged.
     */
    HttpOnNextListener<ResponseBody> topicListener = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String string = responseBody.string();
                setTopic(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {
            super.onCacheNext(string, isGzip);
            try {
                setTopic(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    /**
     * Clears and nulls both lists before the base teardown. Any later clearTempList call would
     * throw a NullPointerException, and getTempList and getDataList would return null.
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
     * On success, takes the first parsed song, inserts it into the list that
     * PlayManager.getCurrentList returns and plays it. An empty data array makes get(0) throw
     * IndexOutOfBoundsException, which songListener turns into an error toast. Other codes do
     * nothing.
     */
    private void setSong(String response) throws Exception {
        String code = JsonUtils.getCode(response);
        if (HostConstants.SUCCESS.equals(code)) {
            List<Song> songs = JsonUtils.parseJsonData2List(response, Song.class);
            List<Song> currentList = PlayManager.getInstance(getRxAppCompatActivity()).getCurrentList();
            // Inserting at index 0 makes the position 0 passed to doPlay point at this song, while
            // the rest of the current list shifts back by one.
            currentList.add(0, songs.get(0));
            Log.d("sdasd", songs.get(0).getTitle());
            SongAnimUtils.doPlay(getActivity(), currentList, 0);
        }
    }

    /**
     * On success, opens VideoDetailActivity with the first parsed VideoInfo under the "VideoInfo"
     * extra. The cast requires VideoInfo to be Serializable, or the listener reports a
     * ClassCastException. An empty list throws and ends in a toast.
     */
    private void setVideo(String response) throws Exception {
        String code = JsonUtils.getCode(response);
        if (HostConstants.SUCCESS.equals(code)) {
            List<VideoInfo> videoInfos = JsonUtils.parseJsonData2List(response, VideoInfo.class);
            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
            intent.putExtra("VideoInfo", (Serializable) videoInfos.get(0));
            getActivity().startActivity(intent);
        }
    }

    /**
     * On success, builds the album detail fragment from the first parsed TopicInfo and adds "type"
     * = 1 to the arguments newInstanceSupport already set. It is started from the parent fragment,
     * which must be a SupportFragment, or a ClassCastException reaches topicListener.onError.
     */
    private void setTopic(String result) throws Exception {
        String code = JsonUtils.getCode(result);
        if (HostConstants.SUCCESS.equals(code)) {
            List<TopicInfo> topicInfos = JsonUtils.parseJsonData2List(result, TopicInfo.class);
            ZhuanJiDetailFragment instance = ZhuanJiDetailFragment.newInstanceSupport(topicInfos.get(0));
            Bundle arguments = instance.getArguments();
            arguments.putInt("type", 1);
            instance.setArguments(arguments);
            ((SupportFragment)getFragmentByDelegate().getParentFragment()).start(instance);
        }
    }

}
