/*
 * Drives one list of activities for a tab page. The hosting fragment's "type" argument chooses the
 * request parameter, the empty-list message and whether an opened item is marked as ended.
 * getReqParams supplies the request parameters, parseJsonToList fills the temporary list, and
 * setItemData binds each row. Data loads once, when the page is both prepared and visible. Tapping
 * a row or its image builds a Bundle and opens Html5Activity, and while resumed the delegate
 * listens on the event bus to strip backgrounds from the loading footer.
 */
package com.alvanix.kekedj.ui.module.appmenu.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.alvanix.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.ActionInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionTabDelegate extends ListDelegate<ActionInfo> {

    // 在列表中的功能逻辑区
    private List<ActionInfo> mTempList = new ArrayList<>(1);           // 用于临时存放从网络获取回的列表数据
    /**
     * mTempList takes each parsed response and is replaced wholesale by parseJsonToList. mDataList
     * is the list returned as the shown data and is read by position on clicks. Both are set to
     * null in onDestroy.
     */
    private List<ActionInfo> mDataList = new ArrayList<>(1);
    private Fragment mFragment;
    /**
     * Stays -1 until setFragmentByDelegate reads the fragment's "type" argument. A value of 1 is
     * treated as the ongoing list; any other value, including -1, is treated as the ended one.
     */
    private int mType = -1;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // If the fragment has no arguments, getArguments() returns null. The NullPointerException
        // is caught here, mType stays at -1, and the message is shown through showToastDebug.
        try {
            this.mFragment = fragment;
            getBaseAppDelegateSoftByFragment(fragment);
            mType = fragment.getArguments().getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug(e.getMessage() + "");
        }
    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_action_tab;
    }

    /**
     * asyncLoad runs last, so the first refresh happens only after the adapter, divider and HTTP
     * settings are in place.
     */
    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void asyncLoad() {
        // Loads at most once per delegate: after the first trigger, later calls do nothing even if
        // the page becomes visible again. The three flags come from the base class.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void addItemDivider() {

        // Adds a transparent divider sized from 10 dp converted to pixels. It is drawn neither
        // after the last item nor around the header and footer, so it acts only as spacing.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), android.R.color.transparent), SystemUtils.dip2px(getActivity(), 10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        getHLYRecyclerView().addItemDecoration(itemDecoration);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Clicking the view handed to onLoadListeners reruns onRefresh, which reloads the list.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public void initDIYSettings() {
        getHLYRecyclerView().getRecyclerView().setBackgroundColor(getActivity().getResources().getColor(android.R.color.transparent));


        // The empty-view text depends on mType, which setFragmentByDelegate must already have set.
        // Type 1 shows the upcoming-activities message; anything else shows the
        // no-expired-activities one.
        if (mType == 1) {
            ((TextView) getHLYRecyclerView().getEmptyView().findViewById(R.id.empty_view_tv)).setText("我们正在酝酿一大波活动，请持续关注~~~");
        } else {
            ((TextView) getHLYRecyclerView().getEmptyView().findViewById(R.id.empty_view_tv)).setText("暂时没有过期的活动哦~~~");
        }
        isDivider = true;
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
    public void parseJsonToList(String jsonData) throws Exception {
        // Replaces the list reference instead of adding to it, so a later clearTempList clears the
        // parsed list. Parse errors propagate to the caller.
        mTempList = JsonUtils.parseJsonData2List(jsonData, ActionInfo.class);
    }


    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // Reads the item by position from getDataList. An out-of-range position, a wrong element
        // type or a list already nulled by onDestroy is silently ignored.
        try {
            ActionInfo actionInfo = (ActionInfo) getDataList().get(position);
            clickItem(actionInfo);
        } catch (Exception e) {
        }
    }

    private void clickItem(final ActionInfo actionInfo) {
        try {
        // A null item finishes the host activity and asks the user to re-enter instead of opening
        // a page.
        if (actionInfo == null) {
            getActivity().finish();
            showToast("请重新进入！");
            return;
        }
            final Bundle bundle = new Bundle();
            bundle.putString("title", actionInfo.getTitle());
            bundle.putString("share", "share");
            bundle.putString("action", "action");
            bundle.putString("memo", actionInfo.getAward());
            bundle.putString("photo", actionInfo.getPhoto());
            bundle.putString("SharedUrl", actionInfo.getShare_url());
            bundle.putString("host", actionInfo.getUrl());

            // isShared is put only when is_share is exactly "1"; otherwise the key is absent from
            // the bundle.
            if (!TextUtils.isEmpty(actionInfo.getIs_share()) && "1".equals(actionInfo.getIs_share())) {
                bundle.putBoolean("isShared", true);
            }

            // dateout is false only for type 1, so type 2 and the default -1 both open the page as
            // ended.
            if (mType == 1) {
                bundle.putBoolean("dateout", false);
            } else {
                bundle.putBoolean("dateout", true);
            }

            startActivity(Html5Activity.class, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setItemData(BaseRecyclerHolder viewHolder, final ActionInfo data, int position, boolean isScrolling) {
        // Loads the photo with the fragment as owner and ic_default3item as the placeholder. The
        // time line reads the start value, a tilde, then the end value.
        ImageLoaderUtils.setNormal(mFragment, data.getPhoto(), (ImageView) viewHolder.getView(com.alvanix.csdj.R.id.iv_photo), com.alvanix.csdj.R.drawable.ic_default3item);
        viewHolder.setText(R.id.tv_title, data.getTitle());
        viewHolder.setText(com.alvanix.csdj.R.id.tv_content, data.getAward());
        viewHolder.setText(com.alvanix.csdj.R.id.tv_time, data.getStart_time() + " ～ " + data.getEnd_time());

        // The image gets its own click handler bound to this row's data, so tapping it opens the
        // same page as tapping the row.
        viewHolder.getView(com.alvanix.csdj.R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(data);
            }
        });

    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder viewHolder) {
    }

    @Override
    public int getLayoutItemId() {
        return com.alvanix.csdj.R.layout.item_action_center;
    }

    @Override
    public void beforeSetAdapter() {

    }

    @Override
    public void doAcSuccess() {
        super.doAcSuccess();
        // After the base success handling, hides the count view and empties its text.
        getTextView(com.alvanix.csdj.R.id.tv_count).setVisibility(View.GONE);
        getTextView(com.alvanix.csdj.R.id.tv_count).setText(("" +""));
    }

    @Override
    public String addAc() {
        return "index_getActivity";
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public List<String> getReqParams() {
        // Sets the page size to 15 as a side effect of each call. For type 2, a stored user with
        // uid 8 and no token gives ["type=2", "uid=8"]; with no stored user, only the type is
        // sent.
        List<String> list = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        mPageSize = 15;
        list.add("type=" + mType);
        if (userInfo != null) {
            list.add("uid=" + userInfo.getUid());
            if (!StringHelper.isEmpty(userInfo.getToken())) {
                list.add("token=" + userInfo.getToken());
            }
        }
        return list;
    }


    @Override
    public void onDestroy() {
        try {
            // Empties and drops both lists before base teardown; after this, getTempList and
            // getDataList return null.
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
    public void onPause() {
        super.onPause();
        // Registration follows resume and pause, so footer events reach this delegate only while
        // it is resumed.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    /**
     * Runs on the main thread. For loading-footer events, data must be an Object[] holding the
     * footer and then its state, and the view matching that state loses its background. Normal
     * state is left unchanged. A null footer is skipped, and malformed data is absorbed by the
     * empty catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(final UserEvent userEvent) {
        try {
            // 加载更多的状态变化：清除底部加载视图的背景
            if (userEvent.type == EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE) {
                Object[] objects = (Object[]) userEvent.data;
                RecyclerViewLoadingFooter loadingFooter = (RecyclerViewLoadingFooter) objects[0];
                RecyclerViewLoadingFooter.State state = (RecyclerViewLoadingFooter.State) objects[1];
                if (state != RecyclerViewLoadingFooter.State.Normal) {
                    if (state == RecyclerViewLoadingFooter.State.HasMore) {
                        if (loadingFooter != null) {
                            loadingFooter.getHasMoreView().setBackgroundResource(0);
                        }
                    } else if (state == RecyclerViewLoadingFooter.State.Loading) {
                        if (loadingFooter != null) {
                            loadingFooter.getLoadingView().setBackgroundResource(0);
                        }
                    } else if (state == RecyclerViewLoadingFooter.State.NetWorkError) {
                        if (loadingFooter != null) {
                            loadingFooter.getNetworkErrorView().setBackgroundResource(0);
                        }
                    } else if (state == RecyclerViewLoadingFooter.State.TheEnd) {
                        if (loadingFooter != null) {
                            loadingFooter.getTheEndView().setBackgroundResource(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
