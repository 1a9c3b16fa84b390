/*
 * Shows the user's coin balance and a list of coin records. Both come from one user_getMoneys
 * request through the "Score" model. Network and cached responses both go through onScoreData,
 * which writes "money" into tv_jifen and copies "lists" into mDataList. initWidget calls initViews
 * before initDatas because the adapter attaches to the RecyclerView that initViews has just
 * configured.
 */
package com.alvanix.kekedj.ui.module.user.score;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.ScoreInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.DateTimeUtil;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class ScoreDelegate extends KeKeAppDelegate {
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    //数据拼装
    private List<ScoreInfo> mDataList=new ArrayList<>(1);
    private int currentCheckPosition;
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> mapHashMap = new LinkedHashMap<>();
        mapHashMap.put("Score", models[0]);
        return mapHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    public void initWidget() {
        super.initWidget();

        initViews();
        initListeners();
        initDatas();
    }

    public void initViews() {
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        ((TextView) get(R.id.tv_toolbar_title)).setText("我的K币");

        RecyclerView recyclerView = (RecyclerView) get(R.id.recyclerView);
        // A vertical linear layout with dividers between record rows.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void initListeners() {
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tv_chongzhi), 1, R.id.tv_chongzhi);

    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        // Bound to mDataList by reference; the list is empty until onScoreData fills it.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<ScoreInfo>(getActivity(), mDataList, R.layout.item_vip_jifen, (RecyclerView) get(R.id.recyclerView)) {
            @Override
            public void convert(BaseRecyclerHolder holder, ScoreInfo item, int position, boolean isScrolling) {
                if (item != null) {
                    try {
                        holder.setText(R.id.tv_jifen, item.getScore());
                        holder.setText(R.id.tv_description, item.getTypeName());
                        // tv_date is written only for a positive timestamp, treated as seconds and
                        // formatted as a date; when it is 0 the row leaves tv_date as it was.
                        if(item.getAddtime()>0){
                            holder.setText(R.id.tv_date, DateTimeUtil.second2String(item.getAddtime(),"yyyy-MM-dd"));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            }
        });
        ((RecyclerView) get(R.id.recyclerView)).setAdapter(mBaseRecyclerAdapter);

        // Issued after the adapter is attached, so onScoreData can notify it when the response
        // arrives.
        addSubscription(((MainModel) getiModelMap().get("Score")).user_getMoneys(getRxAppCompatActivity(), scoreListeners));


    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        super.handleMessage(msg, delegate);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:

                getActivity().finish();

                break;
            case R.id.tv_chongzhi:
                // The recharge screen opens only when the login check passes.
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    this.getActivity().startActivity(new Intent(this.getActivity(), OpenVipActivityV3.class));
                }
                break;
        }
    }

    /**
     * On success the balance is written even when the list is empty. An empty or missing list
     * keeps the old rows and shows the server message instead; any other code also shows that
     * message.
     */
    private void onScoreData(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            setText(R.id.tv_jifen, JsonUtils.getByKeyInData(jsonData, "money"));
            List<ScoreInfo> tempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(jsonData, "lists"), ScoreInfo.class);
            if (tempList != null && tempList.size() > 0) {
                mDataList.clear();
                mDataList.addAll(tempList);
                mBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                showToast(JsonUtils.getMsg(jsonData));
            }
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }

    /**
     * Cached and network payloads share onScoreData, so either source updates the balance and the
     * list in the same way; failures from either end in a toast through onError.
     */
    HttpOnNextListener<ResponseBody> scoreListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String jsonData = responseBody.string();
                onScoreData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String jsonData, boolean isGzip) {
            super.onCacheNext(jsonData, isGzip);
            try {
                onScoreData(jsonData);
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

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_vip_jifen;
    }
}
