/*
 * Lists local albums in a RecyclerView. reloadAdapter queries albums off the UI thread. When the
 * saved album sort order is "album_key", it sorts them with AlbumComparator and maps each
 * album_sort key to its first index; the SideBar uses that map to jump to a letter. On the main
 * thread the new list and map are swapped in and the adapter is notified. That triggers a data
 * observer, which toggles the empty view after 500 ms. Tapping a row hides the current
 * tab_container fragment and adds an AlbumDetailFragment on the back stack. EventBus registration
 * spans initWidget to onDestroyView, and a "扫描本地歌曲" UserEvent triggers a reload.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.comparator.AlbumComparator;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.AlbumInfo;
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

/**
 * 本地专辑类型
 */

public class TabAlbumDelegete extends BaseAppDelegate {

	/**
	 * Filled only by loadAlbums; reloadAdapter keeps its own list.
	 */
	private List<AlbumInfo> mAlbumList = new ArrayList<>();
	private WrapContentLinearLayoutManager layoutManager;
	private RecyclerView.ItemDecoration itemDecoration;
	private RecyclerView recyclerView;
	/**
	 * True when the stored album sort order is "album_key". It is read in initViews and read again
	 * by every reload.
	 */
	private boolean isAZSort=true;
	private AlbumAdapter mAdapter;
	/**
	 * Maps an album_sort key to the adapter index of the first album with that key. Each reload
	 * replaces the whole map, and it stays empty when the list is not in A-Z order.
	 */
	private HashMap<String,Integer> positionMap=new HashMap<>();
	private TextView dialogText;
	private SideBar sideBar;
	private PreferencesUtility mPreferences;
	/**
	 * Put into the detail fragment's arguments as "actionType" when a row is tapped.
	 */
	private int pageType =3333;
	@Override
	public HashMap<String, IModel> loadModelMap(IModel... iModels) {
		HashMap<String, IModel> map = new LinkedHashMap<>();
		map.put("TabAlbumDelegete", iModels[0]);
		return map;
	}

	@Override
	public HashMap<String, IModel> getiModelMap() {
		return loadModelMap(new MainModel());
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Must be set before initViews, which reads the album sort order from it.
		mPreferences = PreferencesUtility.getInstance(getActivity());
		initViews();
		initListeners();
		initDatas();
		// Registering last means a scan event is handled only after the views and adapter exist.
		EventBusType.register(this);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in initWidget. Removing the data observer is guarded, and
		// any exception there is ignored.
		EventBusType.unregister(this);
		try{
			if(adapterDataObserver!=null&& mAdapter!=null)	mAdapter.unregisterAdapterDataObserver(adapterDataObserver);
		}catch (Exception ex){}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent2(UserEvent userEvent) {
		try {
			String content =userEvent.title;
			// Only a UserEvent with exactly this title reloads the list. Other titles, and any
			// exception, are ignored.
			if("扫描本地歌曲".equals(content)){
				reloadAdapter();
			}
		}catch (Exception e){}
	}
	@Override
	public void initViews() {
		super.initViews();
		isAZSort=mPreferences.getAlbumSortOrder().equals("album_key");
		recyclerView = (RecyclerView) get(com.alvanix.R.id.recyclerview);
		setText(com.alvanix.R.id.empty_view_tv,"暂无本地歌曲，可以尝试扫描~");
		layoutManager = new WrapContentLinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		// Starts with a null list, so getItemCount returns 0 until the first reload delivers data.
		mAdapter = new AlbumAdapter(null);
		recyclerView.setAdapter(mAdapter);
		setItemDecoration();

		dialogText=(TextView) get(R.id.dialog_text);
		sideBar=(SideBar) get(R.id.sidebar);
		// Touching a letter shows it in dialogText and, if the map has that letter, scrolls that
		// index to the top with zero offset. Example: with "A" at 0 and "B" first at 4, touching
		// "B" puts index 4 at the top. A letter not in the map leaves the list where it is.
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				dialogText.setText(s);
				sideBar.setView(dialogText);
				Log.e("scrol","  "+s);
				if(positionMap.get(s)!=null){
					int posiion= positionMap.get(s);
					Log.e("scrolget","  "+posiion);
					((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(posiion, 0);
				}
			}
		});

		// Registered before the first reload so that reload's notifyDataSetChanged already drives
		// the empty-view check.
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
	public void handleMessage(Message msg, BaseAppDelegate app) {
		super.handleMessage(msg, app);
		switch (msg.what){

		}
	}
	/**
	 * Attached only in A-Z mode. Starting a drag makes the SideBar visible; nothing in this
	 * listener hides it again.
	 */
	private RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if(newState== RecyclerView.SCROLL_STATE_DRAGGING){
				sideBar.setVisibility(View.VISIBLE);
			}
		}
	};
	/**
	 * Only onChanged is overridden, so only full dataset notifications update the empty state.
	 * After 500 ms, zero items shows the themed empty group and hides the list; otherwise the list
	 * is shown and the empty group hidden.
	 */
	private RecyclerView.AdapterDataObserver adapterDataObserver=new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			try{
				get(com.alvanix.R.id.recyclerview).postDelayed(() -> {
					if (mAdapter.getItemCount() <= 0) {
						get(R.id.ll_empty_group).setVisibility(View.VISIBLE);
						get(R.id.ll_empty_group).setBackgroundColor(ContextCompat.getColor(getActivity(),com.alvanix.R.color.app_theme_common_unpressed));
						get(com.alvanix.R.id.recyclerview).setVisibility(View.GONE);
					} else {
						get(com.alvanix.R.id.recyclerview).setVisibility(View.VISIBLE);
						get(R.id.ll_empty_group).setVisibility(View.GONE);
					}
				},500);
			}catch (Exception e){}
		}

	};
	private void setItemDecoration() {
		// The last three arguments are dp values converted to pixels: 0.5 for the line and 10 for
		// each of the other two. No divider is drawn after the last item.
		DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(),com.alvanix.R.color.item_line_color),  SystemUtils.dip2px(getActivity(),0.5f),  SystemUtils.dip2px(getActivity(),10), SystemUtils.dip2px(getActivity(),10));
		itemDecoration.setDrawLastItem(false);
		recyclerView.addItemDecoration(itemDecoration);
	}
	/**
	 * Each call starts a new task with its own empty position map, so keys from an earlier reload
	 * never mix into the new one.
	 */
	public void reloadAdapter() {
		new AsyncTask<Void, Void, Void>() {
			private List<AlbumInfo> loadedList;
			private HashMap<String,Integer> loadedMap = new HashMap<>();
			@Override
			protected Void doInBackground(final Void... unused) {
				// Querying and sorting run off the UI thread. The list is swapped into the adapter
				// and the RecyclerView is notified in onPostExecute.
				isAZSort=mPreferences.getAlbumSortOrder().equals("album_key");
				Log.e("sort",""+isAZSort);
				List<AlbumInfo> albumList = MusicUtils.queryAlbums(getActivity());
				if(isAZSort) {
					Collections.sort(albumList, new AlbumComparator());
					for (int i = 0; i < albumList.size(); i++) {
						// Only the first index per key is kept. Example: sorted keys A, A, B give
						// {A:0, B:2}.
						if (loadedMap.get(albumList.get(i).album_sort) == null)
							loadedMap.put(albumList.get(i).album_sort, i);
					}
				}
				loadedList = albumList;
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// The map and the list are swapped together on the main thread, so SideBar lookups
				// match the items being shown.
				positionMap = loadedMap;
				mAdapter.updateDataSet(loadedList);
				if(isAZSort) {
					recyclerView.addOnScrollListener(scrollListener);
				}else{
					// Without A-Z order the letter index has no meaning, so the SideBar is hidden
					// and drags no longer reveal it.
					sideBar.setVisibility(View.INVISIBLE);
					recyclerView.removeOnScrollListener(scrollListener);
				}
				// This notification fires adapterDataObserver, which updates the empty view.
				mAdapter.notifyDataSetChanged();
			}
		}.execute();
	}

	public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		/**
		 * getItemViewType returns FIRST_ITEM for position 0 and ITEM elsewhere, but
		 * onCreateViewHolder inflates the same layout for both.
		 */
		static final int FIRST_ITEM = 0;
		static final int ITEM = 1;
		private List<AlbumInfo> mList;
		public AlbumAdapter(List<AlbumInfo> arraylist) {
			mList = arraylist;
		}
		/**
		 * Only replaces the list reference; the caller must notify the adapter afterwards.
		 */
		public void updateDataSet(List<AlbumInfo> arraylist) {
			mList = arraylist;
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_common_item2, parent, false));
		}
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final AlbumInfo item = mList.get(position);
			ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
			itemHolder.title.setText(item.album_name.toString());
			// Shows the song count with the "首" suffix, for example 7 becomes "7首".
			itemHolder.title2.setText(item.number_of_songs +"首");

		}
		@Override
		public int getItemCount() {
			return mList == null ? 0 : mList.size();
		}
		@Override
		public int getItemViewType(final int position) {
			if (position == 0) return FIRST_ITEM; else return ITEM;
		}
		public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView title,title2;
			ImageView draweeView;
			TintImageView moreOverflow;
			ListItemViewHolder(View view) {
				super(view);
				title = (TextView) view.findViewById(R.id.viewpager_list_toptext);
				title2 = (TextView) view.findViewById(R.id.viewpager_list_bottom_text);
				draweeView = (ImageView) view.findViewById(R.id.viewpager_list_img);

				moreOverflow = (TintImageView) view.findViewById(R.id.viewpager_list_button);
				// The overflow button is hidden, so the whole row is the only tap target.
				moreOverflow.setVisibility(View.GONE);
				moreOverflow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
					}
				});
				view.setOnClickListener(this);
			}
			@Override
			public void onClick(final View v) {
				// The current tab page is hidden rather than replaced, so it keeps its state and
				// shows again when TabActivity pops the back stack. The album comes from the
				// holder's current adapter position.
				FragmentTransaction transaction = ((AppCompatActivity)getActivity()).getSupportFragmentManager().beginTransaction();
				AlbumDetailFragment details = AlbumDetailFragment.newInstance(mList.get(getAdapterPosition()).album_name, false, null);
				Fragment prev = ((AppCompatActivity)getActivity()).getSupportFragmentManager().findFragmentById(R.id.tab_container);
				transaction.hide(prev);
				Bundle args = new Bundle();
				// actionType ends up in the fragment only when newInstance gave it an arguments
				// bundle.
				if (details.getArguments() != null) {
					args = details.getArguments();
				}
				args.putInt("actionType",pageType);
				transaction.add(R.id.tab_container, details);
				transaction.addToBackStack(null).commit();
			}
		}
	}
	@Override
	public int getRootLayoutId() {
		return R.layout.activity_localmusic_album;
	}

	/**
	 * Builds the adapter from the current mAlbumList before querying, then stores a fresh query
	 * result in mAlbumList. After that it installs the adapter and adds a divider when an activity
	 * is present.
	 */
	private class loadAlbums extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {

		}
		@Override
		protected String doInBackground(String... arg0) {
			if (getActivity() != null) {

				mAdapter = new AlbumAdapter(mAlbumList);
			}
			mAlbumList = MusicUtils.queryAlbums(getActivity());
			return "Executed";
		}
		@Override
		protected void onPostExecute(String result) {
			recyclerView.setAdapter(mAdapter);
			if (getActivity() != null) {
				setItemDecoration();
			}
		}
	}
}
