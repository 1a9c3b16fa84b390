/*
 * Lists local music folders that hold at least one song and opens a folder's detail page on tap.
 * reloadAdapter queries the folders and counts their songs on an AsyncTask. As the stored
 * preference says, it then sorts either A-Z, recording the first index of each sort key for the
 * side bar, or by song count. The adapter's list is swapped on the main thread. After each change
 * an AdapterDataObserver switches between the list and the empty view, and a scan event from
 * EventBus triggers another reload.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.comparator.FolderComparator;
import com.alvanix.kekedj.comparator.FolderCountComparator;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.FolderInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.utils.PreferencesUtility;
import com.alvanix.kekedj.views.SideBar;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFloderDelegete extends BaseAppDelegate {

    private RecyclerView recyclerView;
    private WrapContentLinearLayoutManager layoutManager;
    private Adapter mAdapter;
    private PreferencesUtility mPreferences;
    /**
     * Mirrors the folder sort preference and is true when it equals foler_az. It is rewritten in
     * doInBackground and read again in onPostExecute.
     */
    private boolean isAZSort=true;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        // Needs at least one model. The single entry is stored under this class name.
        map.put("TabFloderDelegete", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }
    @Override
    public void initWidget() {
        super.initWidget();
        // mPreferences must exist before initViews runs, because initViews reads the sort order
        // from it.
        mPreferences = PreferencesUtility.getInstance(getActivity());
        initViews();
        initListeners();
        initDatas();
        // Registered after the first load has started. onDestroyView unregisters it.
        EventBusType.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusType.unregister(this);
        try{
            // Removes the observer that initViews added. Any failure here is ignored.
            if(null!= adapterDataObserver  && mAdapter!=null){
                mAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
        }catch (Exception e){
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent userEvent) {
        try {
            // A scan event reloads the list, which also re-reads the sort preference.
            if ("扫描本地歌曲".equals(userEvent.title)) {
                reloadAdapter();

            }
        } catch (Exception e) {
        }
    }
    @Override
    public void initViews() {
        super.initViews();

        recyclerView = get(com.alvanix.R.id.recyclerview);
        setText(com.alvanix.R.id.empty_view_tv,"暂无本地歌曲，可以尝试扫描~");
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with a null list, which getItemCount reports as 0 items until the first load
        // finishes.
        mAdapter = new Adapter(null);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        setItemDecoration();
        isAZSort=mPreferences.getFoloerSortOrder().equals("foler_az");
        dialogText=get(R.id.dialog_text);
        sideBar=get(R.id.sidebar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialogText.setText(s);
                sideBar.setView(dialogText);
                Log.e("scrol","  "+s);
                // Letters with no entry in positionMap do nothing. With A→0 and B→2, touching B
                // puts index 2 at the top with offset 0.
                if (positionMap.get(s)!= null) {
                    int position = positionMap.get(s);
                    Log.e("scrolget","  "+position);
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(position,0);

                }
            }
        });
        // The observer is registered before the first reload, so the notifyDataSetChanged in
        // onPostExecute reaches it and sets up the empty view.
        mAdapter.registerAdapterDataObserver(adapterDataObserver);
        reloadAdapter();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDatas() {

        super.initDatas();

    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {

        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_localmusic_floder;
    }

    private void setItemDecoration() {
        // Divider lines are 0.5dp thick and inset 10dp at both ends, with none drawn after the
        // last item.
        int space = SystemUtils.dip2px(getActivity(),10);
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(),
                com.alvanix.R.color.item_line_color), SystemUtils.dip2px(getActivity(),0.5f),
                space, space);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void reloadAdapter() {

        // Each call starts a new task with its own loadedMap, so no position from an earlier load
        // carries over.
        new AsyncTask<Void, Void, List<FolderInfo>>() {
            private HashMap<String, Integer> loadedMap = new HashMap<>();

            @Override
            protected List<FolderInfo> doInBackground(Void... voids) {
                isAZSort = mPreferences.getFoloerSortOrder().equals("foler_az");
                Log.e("sort","foler"+isAZSort);
                // A folder is kept only if queryMusicCount finds more than 0 songs under its path.
                // Only kept folders get folder_count set.
                List<FolderInfo>folerList= MusicUtils.queryFolder(getActivity());
                List<FolderInfo>folerList2= new ArrayList<>();
                for(int i=0;i<folerList.size();i++){
                    int count=MusicUtils.queryMusicCount(KeKeDJApplication.getContext(),folerList.get(i).folder_path,4);
                    if(count>0){
                        folerList2.add(folerList.get(i));
                        folerList.get(i).folder_count=count;
                    }
                }
                // positionMap stores the first index of each folder_sort key: sorted keys A, A, B
                // give A→0 and B→2. Each load builds a new map, so keys from earlier loads are
                // dropped.
                if (isAZSort) {
                    // Only the A-Z branch records positions. In count order loadedMap stays empty,
                    // so side-bar touches find nothing.
                    Collections.sort(folerList2, new FolderComparator());
                    for (int i = 0; i < folerList2.size(); i++) {
                        if (loadedMap.get(folerList2.get(i).folder_sort) == null) {
                            loadedMap.put(folerList2.get(i).folder_sort,i);
                        }
                    }
                } else
                    Collections.sort(folerList2,new FolderCountComparator());

                // The list is swapped and notifyDataSetChanged runs on the main thread in
                // onPostExecute.
                return folerList2;
            }

            @Override
            protected void onPostExecute(List<FolderInfo> folerList2) {
                // In A-Z mode the scroll listener makes the side bar visible when dragging starts.
                // Otherwise the bar is hidden and the listener removed.
                if (isAZSort)
                    recyclerView.addOnScrollListener(scrollListener);
                else {
                    sideBar.setVisibility(View.INVISIBLE);
                    recyclerView.removeOnScrollListener(scrollListener);
                }
                // positionMap is swapped here on the main thread rather than filled from the
                // background thread.
                positionMap = loadedMap;
                mAdapter.updateDataSet(folerList2);
                mAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.ListItemViewHolder> {
        private List<FolderInfo> mList;

        public Adapter(List<FolderInfo> list) {
            mList = list;
        }
        /**
         * Only replaces the reference. The caller must then call notifyDataSetChanged, as
         * onPostExecute does.
         */
        public void updateDataSet(List<FolderInfo>list){
            mList = list;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_common_item2, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            FolderInfo folderInfo = mList.get(position);
            holder.Maintitle.setText(folderInfo.folder_name);
            // Shows the count stored by reloadAdapter, followed by a fixed suffix.
            holder.title.setText(folderInfo.folder_count+"首 ");
            holder.imageView.setImageResource(R.drawable.list_icn_folder);
        }
        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }
        public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView title,Maintitle;
            ImageView imageView;

            TintImageView moreOverflow;
            ListItemViewHolder(View view) {
                super(view);
                Maintitle = view.findViewById(R.id.viewpager_list_toptext);
                title = view.findViewById(R.id.viewpager_list_bottom_text);

                moreOverflow = view.findViewById(R.id.viewpager_list_button);
                imageView=view.findViewById(R.id.viewpager_list_img);
                // The overflow button is hidden and its click does nothing. Taps are handled by
                // the whole row through this holder's onClick.
                moreOverflow.setVisibility(View.GONE);
                moreOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Uses the activity's support fragment manager and tab_container, the same
                // container TabChildFragment checks on back.
                FragmentTransaction transaction = ((AppCompatActivity)getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                // getAdapterPosition picks the folder path of the tapped row.
                FolderDetailFragment fragment = FolderDetailFragment.newInstance(
                        mList.get(getAdapterPosition()).folder_path,false,null);
                // Hides whatever fills tab_container and adds the detail page on the back stack,
                // so back pops the detail page and shows the hidden fragment again.
                transaction.hide(((AppCompatActivity)getActivity()).getSupportFragmentManager().findFragmentById(R.id.tab_container));
                Bundle bundle = fragment.getArguments() != null ? fragment
                        .getArguments() : new Bundle();
                // Written into the detail fragment's arguments bundle under actionType.
                bundle.putInt("actionType",pageType);
                transaction.add(R.id.tab_container,fragment);
                transaction.addToBackStack(null).commit();
            }
        }

    }

    private int pageType = 4444;

    private TextView dialogText;
    private SideBar sideBar;
    /**
     * Starts empty, so side-bar touches before the first load find no entry.
     */
    private HashMap<String, Integer> positionMap=new HashMap<>();
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only dragging shows the bar. The non-A-Z branch of onPostExecute hides it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                sideBar.setVisibility(View.VISIBLE);
            }
        }
    };
    private RecyclerView.ItemDecoration itemDecoration;

    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Runs after notifyDataSetChanged. The check waits 500ms on the list view and reads the
        // item count only then. At 0 it shows the empty group with its background colour, and
        // otherwise it shows the list. Exceptions are ignored.
        @Override
        public void onChanged() {
            try{
                get(com.alvanix.R.id.recyclerview).postDelayed(()->{
                    if(mAdapter.getItemCount()<=0){
                        get(R.id. ll_empty_group) .setVisibility(View.VISIBLE);
                        get(R.id. ll_empty_group).setBackgroundColor(ContextCompat.getColor(getActivity(),com.alvanix.R.color.app_theme_common_unpressed));
                        get(com.alvanix.R.id.recyclerview).setVisibility(View.GONE);
                    }else{
                        get(com.alvanix.R.id.recyclerview).setVisibility(View.VISIBLE);
                        get(R.id. ll_empty_group) .setVisibility(View.GONE);
                    }
                },500);
            }catch (Exception e){};
        }
    };
}
