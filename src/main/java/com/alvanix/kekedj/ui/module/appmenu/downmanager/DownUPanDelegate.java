/*
 * Shows the UPanLocal records stored through LitePal as a list, and shows an empty-state group
 * when there are none. initWidget runs initViews, initListeners and initDatas in that order.
 * initViews finds the RecyclerView and hides the downloading label, initListeners routes that
 * label's click to handleMessage, and initDatas loads the rows and binds the adapter. The adapter
 * holds the same list instance that parseDownToSongList refills. Tapping a row or its cover opens
 * UPanDetailActivity. An AdapterDataObserver switches between the list and the empty group.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.UPanLocal;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.upan.detail.UPanDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DownUPanDelegate extends KeKeAppDelegate {

    /**
     * Set in initViews and set to null in onDestroy.
     */
    RecyclerView recyclerView;
    /**
     * This is the adapter's backing list. parseDownToSongList clears and refills this same object,
     * so the adapter keeps seeing it. It is set to null in onDestroy.
     */
    List<UPanLocal> mUpanLocalList = new ArrayList<>();
    BaseRecyclerExpandAdapter<UPanLocal> mBaseRecyclerAdapter;

    /**
     * Stores the single model under this delegate's key. iModels needs at least one element, or
     * reading index 0 throws.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("DownUPanDelegate", iModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Supplies a new MainModel as that single model.
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_down_all;
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        getBaseAppDelegateSoftByFragment(fragment);


    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The order matters: initDatas binds the adapter to recyclerView, which initViews must
        // have found first.
        initViews();
        initListeners();
        initDatas();

    }


    @Override
    public void initViews() {
        super.initViews();
        get(R.id.tv_downloading).setVisibility(View.GONE);
        recyclerView = get(R.id.recyclerView);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));
        // The divider is transparent and 0.5dp high after conversion to pixels, so it only spaces
        // the rows. setDrawLastItem(false) leaves no gap after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.transparent), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);

    }


    @Override
    public void initListeners() {
        super.initListeners();
        // A click on the downloading label reaches handleMessage as a message whose what equals
        // this view id.
        onRxClickTime(get(R.id.tv_downloading), 1, R.id.tv_downloading);

    }

    @Override
    public void initDatas() {
        super.initDatas();

        // Runs before the adapter is built, so the adapter starts with the stored rows.
        parseDownToSongList();

        (mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<UPanLocal>(getActivity(), mUpanLocalList, R.layout.item_upan, recyclerView) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final UPanLocal item, int position, boolean isScrolling) {

                if (item != null) {
                    try {

                        // The title is shown with every space removed, so "My List 1" becomes
                        // "MyList1". An empty title leaves whatever text the holder already had.
                        if (!TextUtils.isEmpty(item.getTitle()))
                            holder.setText(R.id.tv_gequ, item.getTitle().replace(" ", ""));
                        holder.setText(R.id.tv_listener, item.getSize());
                        // With numeric counts, Java adds them before appending the suffix, so 3
                        // and 2 give "5首".
                        holder.setText(R.id.tv_love, item.getMusic_num() + item.getVideo_num() + "首");
                        holder.setText(R.id.tv_name, "创建 By " + item.getNickname());


                        // A tap on the cover opens the same detail screen as a tap on the row.
                        holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startUPanDetail(item);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        // Photo and avatar load through the fragment, with ic_default4item as the
                        // fallback drawable.
                        ImageLoaderUtils.setNormal(getFragmentByDelegate(), item.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                        ImageLoaderUtils.setNormal(getFragmentByDelegate(), item.getAvatar(), (ImageView) holder.getView(R.id.iv_user_logo), R.drawable.ic_default4item);
                        holder.getView(R.id.iv_gequ).setClickable(true);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder viewHolder) {
                super.initItemView(viewHolder);
            }
        }).setHasOnClick(true);


        // position indexes mVideoArrayList's counterpart here, mUpanLocalList, which is the
        // adapter's own list, so positions and items line up.
        mBaseRecyclerAdapter.setOnItemClickListener((view, parent, position) ->
        {
            try {
                startUPanDetail(mUpanLocalList.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Runs the observer once before it is registered, so the empty group or the list matches
        // the initial data. Later notifications reach it only after registration.
        if (mUpanLocalList != null && !mUpanLocalList.isEmpty()) {
            adapterDataObserver.onChanged();

        } else {
            adapterDataObserver.onChanged();
        }
        // Registered before setAdapter; onDestroyView unregisters it.
        mBaseRecyclerAdapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Both the row-tap path and the cover-tap path use this.
     */
    private void startUPanDetail(UPanLocal item) {
        UPanDetailActivity.start(getActivity(), item, true);
    }

    @Override
    public void handleMessage(Message mes, BaseAppDelegate activity) {
        super.handleMessage(mes, activity);
        // Only the downloading label's click id is handled here; every other message goes only to
        // the superclass.
        if (mes.what == R.id.tv_downloading) {
            startActivity(DownloadingActivity.class);
        }

    }

    /**
     * After this the adapter, the view and the list are all null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mBaseRecyclerAdapter = null;
            recyclerView = null;
            mUpanLocalList = null;
        } catch (Exception e) {

        }

    }


    @Override
    public void asyncLoad() {
        super.asyncLoad();

        try {
            if (isPrepared && isVisible)
                ;

        } catch (Exception e) {

        }


    }


    /**
     * Reads every UPanLocal row and replaces the contents of mUpanLocalList in place, keeping the
     * instance the adapter holds. Any exception, including a failing query, is swallowed and
     * leaves the list as it was. The same list object is returned either way.
     */
    private List<UPanLocal> parseDownToSongList() {
        try {
            List<UPanLocal> upanLocalList = DataSupport.findAll(UPanLocal.class);

            Log.d("jyh", "parseDownToSongList: " + upanLocalList.size());
            if (upanLocalList != null) {
                mUpanLocalList.clear();
                mUpanLocalList.addAll(upanLocalList);
            }
        } catch (Exception e) {

        }

        return mUpanLocalList;
    }


    /**
     * DownUPanFragment.onDestroyView calls this, so the observer is detached from the adapter when
     * the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mBaseRecyclerAdapter != null && adapterDataObserver != null) {
                mBaseRecyclerAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows empty_group and hides the list when the adapter's list is null or empty, and does the
     * reverse otherwise. Only onChanged is overridden, so item-range notifications do not trigger
     * the switch.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            try {
                if (mBaseRecyclerAdapter.getList() == null || mBaseRecyclerAdapter.getList().isEmpty()) {
                    get(R.id.empty_group).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                } else {
                    get(R.id.empty_group).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


}
