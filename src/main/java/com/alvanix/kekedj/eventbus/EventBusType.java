/*
 * Central place for event-type codes, EventBus helpers and share-link builders. The post methods
 * wrap a title, payload and type in a UserEvent and publish it on the default EventBus, so
 * subscribers can tell events apart by type. The register and unregister helpers check
 * subscription state first, so repeated calls do nothing. The share builders join
 * HostConstants.BASE_URL, a page prefix, the logged-in user's uid or "1", and an item id.
 */
package com.alvanix.kekedj.eventbus;

import android.content.Context;

import com.alvanix.api.HostConstants;
import com.alvanix.event.UserEvent;
import com.alvanix.preference.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class EventBusType {

	public static final String EVENTBUS_ACTION_NOTIFY = "EVENTBUS_ACTION_NOTIFY";
	// 首页Banner
	public static final int EVENTBUS_MAIN_BANNER = 1;
	// 首页菜单
	public static final int EVENTBUS_MAIN_MENU = 2;
	public static final int EVENTBUS_MAIN_LISTENER_MORE = 3;
	public static final int EVENTBUS_MAIN_LISTENER_SONG = 4;
	public static final int EVENTBUS_MAIN_LISTENER_SONG_MENU = 5;
	public static final int EVENTBUS_MAIN_TOPIC_MORE = 6;
	public static final int EVENTBUS_MAIN_TOPIC = 7;
	public static final int EVENTBUS_MAIN_VIDEO_MORE = 8;
	public static final int EVENTBUS_MAIN_VIDEO = 9;
	public static final int EVENTBUS_MAIN_TOOLBAR_LEFT_MENU = 10;
	public static final int EVENTBUS_ZHUANJI_DETAIL_ITEM = 11;// 专辑详情
	public static final int EVENTBUS_FENLEI_ITEM_MENU = 12;
	public static final int EVENTBUS_VIDOE_DETAIL_ITEM = 13;
	public static final int EVENTBUS_UPDATE_USERINFO = 14; // 更新用户信息
	public static final int EVENTBUS_MUSIC_PLAY_CLEAR_LIST_ALL = 15; // 清空播放列表
	public static final int EVENTBUS_MUSIC_STATE = 16; // 音乐播放器状态改变
	public static final int EVENTBUS_SYSTEM_TIME_LOOP = 17;
	public static final int EVENTBUS_MUSIC_STATE_START = 18;
	public static final int EVENTBUS_PATHISNULL = 19;//	没有保存路径
	public static final int EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE = 20;//	底部加载状态
	public static final int EVENTBUS_NOTIFY_ONCLICK = 21;// 通知栏点击事件
	public static final int EVENTBUS_DOWN_STATUS_FINISH = 22;
	public static final int EVENTBUS_DOWN_STATUS_START = 23;
	public static final int EVENTBUS_DOWN_STATUS_ERROR = 24;
	public static final int EVENTBUS_DOWN_STATUS_PROGRESS = 25;
	public static final int EVENTBUS_DOWN_STATUS_REMOVE = 26;
	public static final int EVENTBUS_NETWORK_CHANGE = 27; // 网络连接改变
	public static final int EVENTBUS_SONG_REFRSE = 28;
	public static final int EVENTBUS_PAY_RESULT = 28;

	public static final int TEST = 29;

	public static final int EVENTBUS_EQUALIZER_RESULT = 29;
	public static final int EVENTBUS_FLOATING_VIEW = 30; // 浮层显示

	public static final int EVENTBUS_DOWN_STATUS_ERROR_TOAST = 30;

	/**
	 * Item-kind codes use a numbering separate from the event types above, so their values overlap
	 * event codes; for example, 5 is both ID_MID_TYPE_MUSIC and EVENTBUS_MAIN_LISTENER_SONG_MENU.
	 */
	public static final int ID_MID_TYPE_MUSIC = 5;/* 歌曲 */
	public static final int ID_MID_TYPE_VIDEO = 4;/* 视频 */
	public static final int ID_MID_TYPE_UPAN = 15;
	public static final int ID_MID_TYPE_ZHUANJI = 7;/* 专辑 */
	public static final int ID_MID_TYPE_DIANTAI = 8;// 电台

	/**
	 * 发送普通事件
	 */
	public static void postEventBus(String title, Object data, int type) {
		// Writes the title and data to standard output before posting. The post is then delivered
		// through the default EventBus instance to subscribers of UserEvent.
		System.out.println("activity = " + title + "-data=" + data);
		UserEvent userEvent = new UserEvent();
		userEvent.type = type;
		userEvent.title = title;
		userEvent.data = data;
		EventBus.getDefault().post(userEvent);
	}

	/**
	 * 发送粘性事件
	 */
	public static void postStickyEventBus(String title, Object data, int type) {
		UserEvent userEvent = new UserEvent();
		userEvent.type = type;
		userEvent.title = title;
		userEvent.data = data;
		// Sticky posting keeps this UserEvent as the latest of its class, so a subscriber that
		// registers later with sticky delivery still receives it. A later sticky UserEvent
		// replaces it.
		EventBus.getDefault().postSticky(userEvent);
	}

	/**
	 * 歌曲分享链接，未登录时用户ID为1
	 * 
	 * @return String
	 */
	public static String getMusicSharedUrl(Context context, String id) {
		// Logged out with id "42", this gives BASE_URL + "djMusic_1_42.html". Logged in as uid
		// "9", it gives BASE_URL + "djMusic_9_42.html".
		String mid = "1";
		if (PreferencesUtil.isLogin(context, false, null)) {
			// getUser is only reached when isLogin, called with false and null, reports a login.
			mid = PreferencesUtil.getUser(context).getUid();
		}
		return HostConstants.BASE_URL + "djMusic_" + mid + "_" + id
				+ ".html";
	}

	/**
	 * DJ主页分享链接
	 * 
	 * @return String
	 */
	public static String getDJHomeSharedUrl(Context context, String id) {
		// Uses no user id, only the item id, so id "7" gives BASE_URL + "djHome_7.html".
		return HostConstants.BASE_URL + "djHome_" + id
				+ ".html";
	}

	/**
	 * 专辑分享链接，未登录时用户ID为1
	 * 
	 * @return String
	 */
	public static String getTopicSharedUrl(Context context, String id) {
		// Same user-id rule as the music link but with prefix "djTopic_", so logged out with id
		// "3" yields BASE_URL + "djTopic_1_3.html".
		String mid = "1";
		if (PreferencesUtil.isLogin(context, false, null)) {
			mid = PreferencesUtil.getUser(context).getUid();
		}
		return HostConstants.BASE_URL + "djTopic_" + mid + "_" + id
				+ ".html";
	}

	/**
	 * 视频分享链接，未登录时用户ID为1
	 * 
	 * @return String
	 */
	public static String getVideoSharedUrl(Context context, String id) {
		// Same user-id rule as the music link, with prefix "djVideo_".
		String mid = "1";
		if (PreferencesUtil.isLogin(context, false, null)) {
			mid = PreferencesUtil.getUser(context).getUid();
		}
		return HostConstants.BASE_URL + "djVideo_" + mid + "_" + id
				+ ".html";
	}

	/**
	 * 商品分享链接，原样返回
	 * 
	 * @return String
	 */
	public static String getGoodShareUrl(String url) {
		return url;
	}

	/**
	 * 注册EventBus
	 */
	public static void register(Object object) {
		try {
			// The isRegistered check matters because EventBus throws when an object is registered
			// twice. Other failures, such as a subscriber class with no @Subscribe methods, are
			// caught and only printed, so the caller is not told that registration failed.
			if (!EventBus.getDefault().isRegistered(object)) {
				EventBus.getDefault().register(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消注册EventBus
	 */
	public static void unregister(Object object) {
		try {
			// Only objects currently registered are removed, so teardown code can call this
			// whether or not registration succeeded. Exceptions are printed, not rethrown.
			if (EventBus.getDefault().isRegistered(object)) {
				EventBus.getDefault().unregister(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
