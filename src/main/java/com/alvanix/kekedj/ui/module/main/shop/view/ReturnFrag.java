/*
 * Shows a paged list of return records for the logged-in user. onCreateView binds the layout,
 * reads the stored user and attaches a ReturnListAdapter. It registers refresh and load-more
 * callbacks that both go through initData. The isRefresh flag set by those callbacks decides
 * whether a response replaces the adapter data or adds to it. The unbinder from ButterKnife.bind
 * is released in onDestroyView.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.ReturnListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.RetrunListBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

import java.util.List;

public class ReturnFrag extends Fragment {
    @BindView(R.id.rvOrderList)
    RecyclerRefreshViewWrapper rvOrderList;
    /**
     * Set in onCreateView and used in onDestroyView, so bind must have run before the view is
     * destroyed.
     */
    Unbinder unbinder;
    private UserInfo userInfo;
    private ReturnListAdapter adapter;
    /**
     * Shared between the listener and the response callback: true after onFresh, false after
     * onLoadMore, and read when the response arrives.
     */
    private boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order_frag, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read once per view creation; initData needs it for the uid and token of every request.
        userInfo = PreferencesUtil.getUser(getActivity());
        adapter = new ReturnListAdapter(getActivity());
        rvOrderList.autoRefresh();
        rvOrderList.setAdapter(adapter);
        rvOrderList.setOnRefreshListener(new RecyclerRefreshViewWrapper.OnRefreshAndLoadMoreListener() {
            @Override
            public void onFresh() {
                isRefresh = true;
                // A refresh always requests page 1.
                initData(1);

            }

            @Override
            public void onLoadMore(int pagesize) {
                isRefresh = false;
                // The number from the wrapper goes straight into getReturnList as its page
                // argument.
                initData(pagesize);
            }
        });
        return view;
    }

    private void initData(int pagesize) {

        // The uid is turned into a string by concatenating it with an empty string; on failure,
        // the second argument of the error callback is shown as a toast.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getReturnList(userInfo.getUid() + "", userInfo.getToken(), pagesize), s -> {
            // The response can arrive after onDestroyView has unbound the list, which leaves
            // rvOrderList null, so the result is dropped.
            if (rvOrderList == null) {
                return;
            }
            // A null result from the parser leaves both the list and the adapter unchanged.
            List<RetrunListBean> list = JSON.parseArray(s, RetrunListBean.class);
            if (list != null) {
                // 判断显示的布局
                rvOrderList.checkShowView(list.size());
                if (isRefresh) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }

            }
        }, (s, s1) -> ToastUtils.show(s1));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
