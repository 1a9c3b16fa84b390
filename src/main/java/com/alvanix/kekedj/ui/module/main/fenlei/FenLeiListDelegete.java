/*
 * Shows a filterable list of songs for one menu entry. A refresh first fetches the filter groups.
 * It then builds one horizontal row of tabs per group, selects the first option in each group and
 * turns the selections into c1=…, c2=… request parameters. Only then does it page in songs through
 * the inherited list loading. Tapping a tab rebuilds those parameters from every group and reloads
 * from page 1. While the screen is resumed, PlayManager callbacks post a delayed handler message
 * that redraws the rows so the playing song stays marked.
 */
package com.alvanix.kekedj.ui.module.main.fenlei;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.Http;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JsonUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Song list delegate that also receives reload clicks from the LoadingLayout and playback events
 * from PlayManager; only the play-state callback does any work here.
 */
public class FenLeiListDelegete extends ListDelegate<Song> implements LoadingLayout.OnReloadListener,
    PlayManager.Callback,
    PlayManager.ProgressCallback {

  /**
   * Comes from the "Index" bundle entry. A value above zero shows the toolbar with a fixed title
   * for 1 to 4 and hides the filter row; zero or less uses mMenuInfo to decide toolbar visibility.
   */
  private int mIndex;
  private MenuInfo mMenuInfo;
  private UserInfo mUserInfo;
  /**
   * Filter groups, rebuilt on every category response. The outer adapter and the tab click
   * handlers both read this list by group position, so it must stay in the same order as the rows
   * shown.
   */
  List<SearchCate> cateInfos = new ArrayList<>(6);

  BaseRecyclerAdapter<SearchCate> adapter = null;
  /**
   * Holds one "cN=value" entry per group, where N is the 1-based group position. It is shared
   * between the tab handlers, which rewrite it, and getReqParams, which copies it into every song
   * request.
   */
  List<String> reqParamsSelect = new ArrayList(10);
  private List<Song> mDataList = new ArrayList(10);
  private List<Song> mTempList = new ArrayList(10);
  /**
   * Set to true by the category listener's onError and back to false on any network or cached
   * response. onCompleted reads it to decide whether to stop the refresh spinner itself.
   */
  private boolean isError;
  ///////////////////////////////////////////////////////////////////////////
  // 初始化相关方法
  ///////////////////////////////////////////////////////////////////////////

  @Override public void setArgumentsByDelegate(Bundle bundle) {
    super.setArgumentsByDelegate(bundle);
    // The bundle must carry a MenuInfo. onRefresh always dereferences it, and initToolbarTitleText
    // does too when mIndex is zero or less.
    mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
    mIndex = (int) bundle.getInt("Index");
    // The user is read once here, so getReqParams appends uid and token from this snapshot even
    // though it checks the login state afresh on each call.
    mUserInfo = PreferencesUtil.getUser(getRxAppCompatActivity());
  }

  @Override public HashMap<String, IModel> loadModelMap(IModel... iModels) {
    HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
    // Only the first model is kept, under the key that onRefresh looks up.
    modelHashMap.put("FenLeiList", iModels[0]);
    return modelHashMap;
  }

  @Override public HashMap<String, IModel> getiModelMap() {
    // Builds a new MainModel and map on every call, so onRefresh works with a fresh model instance
    // each time.
    return loadModelMap(new MainModel());
  }

  @Override public List<Song> getTempList() {
    return mTempList;
  }

  @Override public List<Song> getDataList() {
    return mDataList;
  }

  @Override public void clearTempList() {
    mTempList.clear();
  }

  @Override public void parseJsonToList(String s) throws Exception {
    // Replaces the list reference instead of filling the old one, so later clearTempList calls act
    // on this newly parsed list.
    mTempList = JsonUtils.parseJsonData2List(s, Song.class);
  }

  /**
   * Any exception here is printed and leaves the row partly bound; the steps after the failing one
   * are skipped.
   */
  @Override public void setItemData(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
    if (song == null) return;
    try {
      ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
      //设置数据
      holder.setText(R.id.tv_gequ, song.getTitle());
      // Kept in its own try so that a failure in these three fields still lets the class type,
      // collect icon and play state be bound.
      try {
        holder.setText(R.id.tv_name, song.getDuration());
        holder.setText(R.id.tv_songTime, song.getAddtime());
        holder.setText(R.id.tv_songSize, song.getSize());
      } catch (Exception e) {
        e.printStackTrace();
      }

      holder.getView(R.id.tv_class_type).setVisibility(View.VISIBLE);//分类
      holder.setText(R.id.tv_class_type, song.getClassType());
      //设置收藏
      holder.setImageResource(R.id.iv_music_collect, song.isCollect() ? R.mipmap.icon_dialog_music_bottom_collect : R.mipmap.icon_dialog_music_bottom_collect_gray);
      //更多
      holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          showMusicDialog(song.getCustomId(), song, getDataList());
        }
      });

      //判断当前播放的歌曲是否还是当前歌曲
      if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
        holder.getView(R.id.iv_play).setVisibility(View.GONE);
        holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
        //gif播放
        Drawable drawable = getDrawableByState();
        // With no drawable for the current state, the play_state view keeps whatever image it
        // already had.
        if (drawable != null) {
          holder.setImageDrawable(R.id.play_state, drawable);
        }
      } else {
        holder.getView(R.id.play_state).setVisibility(View.GONE);
        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
      }
      // Tapping the cover starts playback animation with the whole shown list and this row's
      // position, the same call onListItemClick makes for a row tap.
      holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 收藏
   */
  @Override public void childClick(BaseRecyclerHolder holder, final Song m, final int position) {
    // The listener is set again on every bind, so the captured song and position always match the
    // row's current data.
    holder.getView(R.id.iv_music_collect).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        collect(m, position);
      }
    });
  }

  /**
   * Needs a logged-in user; otherwise it only shows a toast. It posts the song's custom id with
   * mid=5. A SUCCESS code marks the song collected and any other code marks it not collected; then
   * only that row is redrawn.
   */
  private void collect(final Song m, final int position) {
    UserInfo userInfo = PreferencesUtil.getUser(getActivity());
    if (userInfo.isNotLogin()) {
      showToast("您还未登陆，请先登录！");
      return;
    }
    List<String> list = new ArrayList<>();
    list.add("sUrl=" + m.getCustomId());
    list.add("mid=5");
    showProgressDialog(m.isCollect() ? "正在取消" : "正在收藏");
    // The call is cut off when the activity is destroyed; it runs on the io scheduler and delivers
    // results on the main thread, so the row update is safe to do directly.
    RetrofitFactory.getInstance().create(MainService.class).collectOrCancel(Http.getPostHashMap(list))
        .compose(getRxAppCompatActivity().<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseCallBack<BaseBean>() {

          @Override public void onNextResponse(BaseBean baseBean) throws Throwable {
            if (baseBean.getCode().equals(HostConstants.SUCCESS)) {
              m.setCollect(1);
            } else {
              m.setCollect(0);
            }
            updateItem(position);
          }

          // The progress dialog opened before the request is dismissed here, in the finish
          // callback.
          @Override public void onFinishResponse() {
            super.onFinishResponse();
            disMissProgress();
          }
        });
  }

  @Override public void initItemViewExternal(BaseRecyclerHolder holder) {
    super.initItemViewExternal(holder);
  }

  @Override public View getExpandView(BaseRecyclerExpandHolder holder) {
    return super.getExpandView(holder);
  }

  @Override public void onListItemClick(RecyclerView l, View v, final int position) {
    try {
      // Errors from starting playback are swallowed so a failed tap leaves the list untouched.
      SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
    } catch (Exception e) {
    }
  }

  @Override public String initToolbarTitleText() {
    // With mIndex 3 the toolbar is made visible and "周收藏榜" is returned. A positive index other
    // than 1 to 4 also shows the toolbar but returns an empty title. For zero or less, the toolbar
    // is hidden unless the menu content is one of the four listed strings, in which case its
    // visibility is left unchanged.
    if (mIndex > 0) {
      get(com.alvanix.R.id.toolbar).setVisibility(View.VISIBLE);
      Log.d("indexindex", mIndex + "");
      if (mIndex == 1) {
        return "最新推荐";
      } else if (mIndex == 2) {
        return "舞曲下载";
      } else if (mIndex == 3) {
        return "周收藏榜";
      } else if (mIndex == 4) {
        return "最新发布";
      }
    } else if ("不显示".equals(mMenuInfo.getContent())) {
      get(com.alvanix.R.id.toolbar);
    } else if ("最新".equals(mMenuInfo.getContent())) {
      get(com.alvanix.R.id.toolbar);
    } else if ("曲库".equals(mMenuInfo.getContent())) {
      get(com.alvanix.R.id.toolbar);
    } else if ("专辑".equals(mMenuInfo.getContent())) {
      get(com.alvanix.R.id.toolbar);
    } else {
      get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
    }
    return "";
  }

  @Override public boolean dispatchChild() {
    return true;
  }

  @Override public int getLayoutItemId() {
    return R.layout.listview_jinrituijian_item;
  }

  @Override public void beforeSetAdapter() {
    super.beforeSetAdapter();
  }

  @Override public String getProgressMsg() {
    return "加载中......";
  }

  @Override public void loadData() {
    // Only the first page shows the progress dialog; later pages and tab reloads load silently.
    if (mPage == 1) {
      isShowProgress = true;
    } else {
      isShowProgress = false;//直接刷新 加载更多的时候 不需要显示
    }
    super.loadData();
  }

  /**
   * Copies the current selections, drops the first entry whose key is "page", and appends uid and
   * token when logged in. With selections ["c1=a","c2=b"] and a logged-in user, it returns
   * ["c1=a","c2=b","uid=…","token=…"].
   */
  @Override public List<String> getReqParams() {
    List<String> stringList = new ArrayList<>(1);
    stringList.addAll(reqParamsSelect);
    Iterator<String> iter = stringList.iterator();
    while (iter.hasNext()) {
      String s = iter.next();
      // An entry without "=" yields the whole string as its key, so it is kept unless it is
      // exactly "page".
      String[] splits = s.split("=");
      String key = splits[0];
      if (key.equals("page")) {
        iter.remove();
        break;
      }
    }
    if (PreferencesUtil.isLogin(getRxAppCompatActivity(), false, "")) {//如果已经登录  携带登录参数
      stringList.add("uid=" + mUserInfo.getUid());
      stringList.add("token=" + mUserInfo.getToken());
    }
    VLog.e(this, "stringList=" + stringList.toString());
    return stringList;
  }

  @Override public void initViews() {
    super.initViews();
    // A positive index turns off fitsSystemWindows and hides the filter row; onDestroyView
    // restores the status bar setting.
    if (mIndex > 0) {
      ImmersionBar.with(getRxAppCompatActivity()).fitsSystemWindows(false).init();
      ((RecyclerView) get(R.id.rv_biaoqian)).setVisibility(View.GONE);
    }
    ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
  }

  @Override public void initListeners() {
    super.initListeners();
    ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
    // handleMessage turns the toolbar id into a scroll back to the top of the list.
    if (get(com.alvanix.R.id.toolbar) != null) {
      onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
    }
    // The recycler's load listener runs a full onRefresh, which refetches the filter groups before
    // any songs.
    getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onRefresh();
      }
    });
  }

  @Override public void initHttpSettings() {
    // The song list is not requested on start; index_getSearchCate calls loadData once filter
    // parameters exist.
    isStartRequest = false;
    isShowProgress = true;
    isCache = true;
    isCancel = true;
  }

  @Override public void addItemDivider() {
    isDivider = true;
    super.addItemDivider();
  }

  @Override public int getRootLayoutId() {
    return R.layout.activity_menu_fenlei;

  }

  @Override public void handleMessage(Message msg, BaseAppDelegate delegate) {
    // Message 100 comes from onPlayStateChanged and redraws the rows. The toolbar id is matched in
    // the default branch with an if instead of as a case label.
    switch (msg.what) {
      case 100://播放状态改变
        updateData();
        break;
      case R.id.ibtn_toolbar_back:
        getActivity().onBackPressed();
        break;
      default:
        if (msg.what == com.alvanix.R.id.toolbar) {
          try {
            getHLYRecyclerView().scrollToPosition(0);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }

  @Override public void onRefresh() {
    // Resets to page 1 and requests the filter groups, passing the menu id and menu icon joined as
    // "id=icon". The song list is loaded later, from the listener below.
    mPage = 1;
    MainModel model = (MainModel) getiModelMap().get("FenLeiList");
    addSubscription(
        model.v2_getMusciCateList(
            mMenuInfo.getId() + "=" + mMenuInfo.getMenuIcon(),
            getRxAppCompatActivity(),
            index_getSearchCate));
  }

  HttpOnNextListener<ResponseBody> index_getSearchCate = new HttpOnNextListener<ResponseBody>() {
    // Network and cached responses go through the same parser; a parse failure is passed to
    // onError so the loading layout still changes state.
    @Override public void onNext(ResponseBody responseBody, boolean fromNet) {
      try {
        isError = false;
        String data = responseBody.string();
        index_getSearchCate(data);
      } catch (Exception e) {
        e.printStackTrace();
        onError(e);
      }
    }

    @Override public void onCacheNext(String cache, boolean needUpdata) {
      try {
        isError = false;
        index_getSearchCate(cache);
      } catch (Exception e) {
        e.printStackTrace();
        onError(e);
      }
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
      showToastError(throwable);
      isError = true;
      ApiException exception = ExceptionEngine.handleException(throwable, "");
      // Codes 1002 and 1003 show the no-network view, 1001 and 1004 show the error view, and any
      // other code shows the empty view.
      if (exception.code == 1003 ||
          exception.code == 1002) {
        if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
          ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
        }
      } else if (exception.code == 1001
          || exception.code == 1004) {
        if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
          ((LoadingLayout) get(R.id.lodinglayout)).showError();
        }
      } else {
        if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
          ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
        }
      }
    }

    @Override public void onCompleted() {
      super.onCompleted();
      try {
        // The spinner is stopped here only after an error; on success index_getSearchCate stops it
        // right after starting the song load.
        if (isError) {
          getHLYRecyclerView().setRefreshing(false);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * A null parse result returns early and leaves the previous filters and parameters in place.
   * Otherwise both lists are rebuilt. Each group must have at least one option, since get(0) is
   * read for every group. With two groups, reqParamsSelect becomes ["c1=<first vv of group 1>",
   * "c2=<first vv of group 2>"].
   */
  private void index_getSearchCate(String data) throws Exception {

    List<SearchCate> liseCate = JsonUtils.parseJsonData2List(data, SearchCate.class);
    if (liseCate == null) return;
    if (cateInfos == null) {
      cateInfos = new ArrayList<>(6);
    }
    //每次加载都清除缓存数据 从新添加默认选择  重新赋值
    cateInfos.clear();
    reqParamsSelect.clear();
    if (liseCate != null && liseCate.size() > 0) {
      //每组默认选中第一个
      for (int i = 0; i < liseCate.size(); i++) {
        liseCate.get(i).getList().get(0).setSelected(true);
        cateInfos.add(new SearchCate(liseCate.get(i).getName(), liseCate.get(i).getList()));
        reqParamsSelect.add("c" + (i + 1) + "=" + liseCate.get(i).getList().get(0).getVv());
      }
    }

    // With no groups, an empty adapter replaces the old rows and the content view is shown, but no
    // song load is started.
    if (cateInfos.size() <= 0) {
      try {
        BaseRecyclerAdapter emptyAdapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
          @Override public void convert(BaseRecyclerHolder groupHolder, SearchCate groupItem, int groupPosition, boolean isScrolling) {
          }
        };
        ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(emptyAdapter);
      } catch (Exception e) {
        e.printStackTrace();
      }
      ((LoadingLayout) get(R.id.lodinglayout)).showContent();//显示加载成功，可是内容为空
      return;
    }
    (adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
      // Each group row gets its own horizontal tab list and a new layout manager on every bind;
      // tab checked state mirrors CateInfo.isSelected().
      @Override public void convert(BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, boolean isScrolling) {
        groupHolder.setText(R.id.tv_name, groupItem.getGroupName());
        RecyclerView recyclerView = (RecyclerView) groupHolder.getView(com.alvanix.R.id.recycler_view);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(FenLeiListDelegete.this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SpeedHourAdapter<CateInfo>(FenLeiListDelegete.this.getActivity(), groupItem.getList()) {
          @Override public void convert(final int position, final BaseRecyclerHolder holder, final CateInfo cateInfo) {
            holder.setText(R.id.tv_tab, cateInfo.getName());
            ((RadioButton) holder.getView(R.id.tv_tab)).setChecked(cateInfo.isSelected());
            ((RadioButton) holder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View arg0) {
                try {
                  // Tapping a tab that is already selected does nothing; debug builds show a short
                  // toast.
                  if (cateInfos.get(groupPosition).getList().get(position).isSelected()) {
                    if (VLog.isDebug()) {
                      FenLeiListDelegete.this.showToast("no");
                    }
                    return;
                  }
                  // The page is reset before the reload so the new filter starts from the first
                  // page.
                  FenLeiListDelegete.this.mPage = 1;
                  for (CateInfo info : cateInfos.get(groupPosition).getList()) {
                    info.setSelected(false);
                  }
                  cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                  if (adapter != null) {
                    adapter.notifyDataSetChanged();
                  }
                  // This refreshes the inner tab list of the tapped group; the outer adapter call
                  // above redraws the group rows.
                  notifyDataSetChanged();
                  reqParamsSelect.clear();
                  // Rebuilds every parameter from the selection flags, and i advances once per
                  // group. Picking the third tab of group 2 therefore gives c2=<that tab's vv>,
                  // while c1 keeps group 1's current choice.
                  int i = 1;
                  for (SearchCate cate : cateInfos) {
                    for (CateInfo info : cate.getList()) {
                      if (info.isSelected()) {
                        reqParamsSelect.add("c" + i + "=" + info.getVv());
                      }
                    }
                    i++;
                  }
                  FenLeiListDelegete.this.loadData();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
          }

          @Override public int getItemLayoutId() {
            return R.layout.item_search_tab;
          }
        });
      }
    }).setHasOnClick(false);
    ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(adapter);
    ((LoadingLayout) get(R.id.lodinglayout)).showContent();
    // Songs are loaded only when at least one filter parameter exists.
    if (reqParamsSelect != null && reqParamsSelect.size() > 0) {//有筛选参数时才加载列表
      FenLeiListDelegete.this.loadData();
      getHLYRecyclerView().setRefreshing(false);
    }
  }

  @Override public void onDestroy() {
    // References are dropped before the base teardown.
    mDataList = null;
    mTempList = null;
    if (cateInfos != null) {
      cateInfos.clear();
      cateInfos = null;
    }
    if (reqParamsSelect != null) {
      reqParamsSelect.clear();
      reqParamsSelect = null;
    }
    if (mMenuInfo != null) {
      mMenuInfo = null;
    }
    index_getSearchCate = null;
    super.onDestroy();
  }

  /**
   * ***************************播放相关方法******** start **********************************
   */


  @Override public void onPause() {
    super.onPause();
    // Paired with the registration in onResume, so play events only redraw this list while it is
    // in the foreground.
    PlayManager.getInstance(getActivity()).unregisterCallback(this);//注销回调
    PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);

  }

  @Override public void onResume() {
    super.onResume();
    PlayManager.getInstance(getActivity()).registerCallback(this);//注册回调
    PlayManager.getInstance(getActivity()).registerProgressCallback(this);
  }

  /**
   * All three branches post the same message 100 after 1000 ms, so every state change redraws the
   * rows one second later.
   */
  @Override public void onPlayStateChanged(int playState, Song current) {
    //延迟刷新列表的播放状态
    if (playState == 1) {
      getMyHandler().sendEmptyMessageDelayed(100, 1000);
    } else if (playState == 4) {
      getMyHandler().sendEmptyMessageDelayed(100, 1000);
    } else {
      getMyHandler().sendEmptyMessageDelayed(100, 1000);
    }
  }

  @Override public void onShutdown() {

  }

  @Override public void onProgress(int progress, int total) {

  }

  @Override public void onPlayRuleChanged(Rule rule) {

  }

  @Override public void onPlayListPrepared(List<Song> items) {

  }

  @Override public void onAlbumListPrepared(List<Album> items) {
  }

  /**
   * ***************************播放相关方法******** end **********************************
   */

  /**
   * 歌曲分享  删除 下一首播放等行为
   * 底部弹出菜单时间
   */
  public void onMenuEvent(UserEvent event) {
    // Only this screen's menu event type opens the song dialog, using the event's song and the
    // list currently shown.
    if (event.type == EventBusType.EVENTBUS_FENLEI_ITEM_MENU) {//弹出歌曲菜单
      showMusicDialog(((Song) event.data).getCustomId(), (Song) event.data, getDataList());
    }
  }

  @Override public void onReload(View v) {
    // The reload button on the loading layout reruns the full filter fetch.
    onRefresh();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Restores the theme status bar color and fitsSystemWindows, which initViews turns off when
    // the index is positive.
    ImmersionBar.with(getRxAppCompatActivity()).statusBarColor(com.alvanix.R.color.app_theme_main_color).fitsSystemWindows(true).init();
  }

  @Override public String addAc() {
    return "music_index";
  }
}
