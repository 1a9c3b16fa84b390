/*
 * Shows the "my music" screen: a toolbar, the music storage path, and two rows with the counts of
 * local songs and download records. doLocalCount runs getCount on an IO thread and writes its
 * two-element result onto the rows on the main thread. getCount also caches the local song list in
 * localSongList, which the local-music row passes to TabActivity. The download row opens
 * DownLoadActivity with request code 111, and onActivityResult recounts when that screen returns
 * RESULT_OK.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.SuperTextView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的音乐：包括 本地音乐、下载管理
 */
public class MyMusicDelegate extends KeKeAppDelegate {
	private ProgressDialog mProgressDialog;
	private UserInfo mUserInfo;

	/**
	 * 本地歌曲列表
	 */
	private List<Song> localSongList =new  ArrayList<Song>(1);
	/**
	 * Registers the single model under the key "MyMusic"; only the first argument is used, and the
	 * LinkedHashMap keeps insertion order.
	 */
	@Override
	public HashMap<String, IModel> loadModelMap(IModel... iModels) {
		HashMap<String, IModel> map = new LinkedHashMap<>();
		map.put("MyMusic", iModels[0]);
		return map;
	}

	@Override
	public HashMap<String, IModel> getiModelMap() {
		return loadModelMap(new MainModel());
	}

	@Override
	public void initWidget() {
		// Views are set up first, then click bindings, then the asynchronous count that fills the
		// rows.
		super.initWidget();
		initViews();
		initListeners();
		initDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
		get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
		getTextView(R.id.tv_toolbar_title).setText("我的音乐");
		getTextView(R.id.tv_music_path).setText("音乐存储路径："+DataServiceUtils.musicDownloadPath);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// The id passed as the last argument is the value handleMessage compares msg.what against,
		// which is how it tells the clicks apart.
		onRxClickTime(get(R.id.ibtn_toolbar_back),1,R.id.ibtn_toolbar_back);
		onRxClickTime(get(R.id.tv_toolbar_right),1,R.id.tv_toolbar_right);
		onRxClickTime(get(R.id.tv_local_music),1,R.id.tv_local_music);
		onRxClickTime(get(R.id.tv_music_download),1,R.id.tv_music_download);
	}

	@Override
	public void initDatas() {
		super.initDatas();
		doLocalCount();
	}
	/**
	 * 统计本地音乐、下载管理的数量
	 */
	private void doLocalCount(){
		// getCount reads the database and the download manager, so it runs on Schedulers.io().
		// Only the row updates are posted back to the main thread.
		Observable.create(new Observable.OnSubscribe<String[]>() {
			@Override
			public void call(Subscriber<? super String[]> subscriber) {
					try {
						String[] datas = getCount();
						subscriber.onNext(datas);
						subscriber.onCompleted();
					}catch (Exception e){
						e.printStackTrace();
						subscriber.onError(e);
					}
			}
		}).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String[]>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// When counting fails, both rows show "0". An exception while setting that
						// text is only logged.
						try {
							((SuperTextView) get(R.id.tv_local_music)).setRightString("0");
							((SuperTextView) get(R.id.tv_music_download)).setRightString("0");
						}catch (Exception ex){
							ex.printStackTrace();
						}
					}

					@Override
					public void onNext(String[] count) {
						((SuperTextView) get(R.id.tv_local_music)).setRightString(count[0]);
						((SuperTextView) get(R.id.tv_music_download)).setRightString(count[1]);
					}
				});
	}

	/**
	 * 统计收藏的数量
	 */
	private void doCollectCount(){
		// Builds the uid and token parameters only for a logged-in user whose token is non-empty.
		UserInfo userInfo = PreferencesUtil.getUser(getActivity());
		if(userInfo.isLogin()&&!StringHelper.isEmpty(userInfo.getToken())){
			List<String> paras = new ArrayList<String>(1);
			paras.add("uid="+userInfo.getUid());
			paras.add("token="+userInfo.getToken());

		}
	}
	@Override
	public void handleMessage(Message msg, BaseAppDelegate app) {
		super.handleMessage(msg, app);
		int what = msg.what;
		if (what == R.id.ibtn_toolbar_back) {
			getActivity().finish();
		} else if (what == R.id.tv_local_music) {
			Bundle bundle = new Bundle();
			// Before the first count finishes this is the initial empty list. Afterwards it holds
			// the last non-empty local list getCount found.
			bundle.putSerializable("SongList",(Serializable)localSongList);
			startActivity(TabActivity.class,bundle);
		} else if (what == R.id.tv_music_download) {
			// The request code 111 must match the check in onActivityResult, or the counts will
			// not refresh when this screen returns.
			startActivityForResult(DownLoadActivity.class,111);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result or request code leaves the displayed counts as they are.
		if(resultCode== Activity.RESULT_OK&&requestCode==111){
			doLocalCount();
		}
	}
	/**
	 * 统计本地音乐数量、下载的数量
	 */
	public String[] getCount(){
		// Local songs are the Song rows whose isnet column equals "0". The download count is the
		// number of records DownloadManager.getAll returns, whatever their state.
		List<Song> songList = DataSupport.where("isnet=?","0").find(Song.class);
		List<Progress> progressList = DownloadManager.getInstance().getAll();
		int local = 0;
		int down= 0;
		// localSongList is replaced only when songs were found. With zero local songs, the row
		// shows "0" but the cached list keeps its previous content. Example: 12 local rows and 3
		// download records give {"12","3"}.
		if(songList!=null&&songList.size()>0){
				local = songList.size();
				localSongList = songList;}
		if(progressList!=null&&progressList.size()>0){ down = progressList.size();}
		String[] countArr= {""+local,""+down};
		return countArr;
	}
	/**
	 * 数据获取接口回调
	 */
	private void onHuiDiao (String info) throws Exception {
		// Reads the "total" value from the data only when the response code equals
		// HostConstants.SUCCESS.
		String errorCode = JsonUtils.getCode(info);
		if (HostConstants.SUCCESS.equals(errorCode)) {
			String count = JsonUtils.getByKeyInData(info, "total");
		}
	}
	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_app_menu_my_music;
	}
}
