/*
 * Main teen-mode activity. On creation it compares stored play time with
 * ParamsConfig.childModelTime. It then either clears AppManager's stack list and sends the user to
 * ChildActivity, or marks the main activity present and binds to and starts KeepAliveService. Once
 * the connection arrives, the bound service and its binder are kept in static fields so other code
 * can reach them. Activity results are re-posted on EventBus and new intents are forwarded to the
 * delegate. Back sends the user to the home screen instead of closing the activity.
 */
package com.alvanix.kekedj.ui.module.child;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.ActivityResult;
import com.alvanix.kekedj.service.KeepAliveService;
import com.alvanix.model.ParamsConfig;
import com.alvanix.preference.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class ChildPlayMainActivity extends ActivityPresenter<ChildPlayMainDelegate> {


	/**
	 * Assigned only in onServiceConnected. It stays null until the bind completes and is not reset
	 * on disconnect or destroy.
	 */
	public static KeepAliveService jWebSClientService;
	public static KeepAliveService.KeepAliveBinder binder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The limit counts as reached when play time equals it, not only when it exceeds it.
		if(PreferencesUtil.getPlayTime(ChildPlayMainActivity.this)>= ParamsConfig.childModelTime){
			AppManager.getAppManager().getStacks().clear();
			startActivity(new Intent(ChildPlayMainActivity.this,ChildActivity.class));
			finish();
		}else {
			KeKeDJApplication.isHasMainActivity = true;
			// BIND_AUTO_CREATE creates the service for the binding. The following startService
			// keeps it running after onDestroy unbinds.
			bindSocketService();
			startJWebSClientService();
		}
	}

	@Override
	protected Class<ChildPlayMainDelegate> getDelegateClass() {
		return ChildPlayMainDelegate.class;
	}

	@Override
	protected void onDestroy() {
		// This runs even when onCreate took the time-limit branch and never bound. The catch
		// absorbs the exception unbindService throws for a connection that was never registered.
		try {
			if (serviceConnection != null)
				unbindService(serviceConnection);
		}catch (Exception e){
			e.printStackTrace();
		}
		KeKeDJApplication.isHasMainActivity = false;
		super.onDestroy();
	}

	ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName componentName) {

		}
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			binder = (KeepAliveService.KeepAliveBinder) iBinder;
			jWebSClientService = binder.getService();
		}
	};
	/**
	 * 开启保活服务
	 */
	private void startJWebSClientService() {
		Intent intent = new Intent(this, KeepAliveService.class);
		startService(intent);
	}
	/**
	 * 绑定服务
	 */
	private void bindSocketService() {
		Intent intent = new Intent(this, KeepAliveService.class);
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityResult result = new ActivityResult();
		result.data = data;
		// The result code travels as a string in title and the request code in type; for example,
		// RESULT_OK (-1) becomes "-1".
		result.title = resultCode + "";
		result.type = requestCode;
		EventBus.getDefault().post(result);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (viewDelegate != null) {
			viewDelegate.onNewIntent(intent);
		}
	}
	@Override
	public void onBackPressedSupport() {
		// Back never finishes this activity; it brings up the launcher so the activity stays in
		// the background.
		popBackStack();
	}

	public void popBackStack(){
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			viewDelegate.showToastDebug("返回到桌面");
		}catch (Exception e){

		}
	}
}
