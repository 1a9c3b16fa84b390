/*
 * Drives a four-box password entry for teen mode in three modes chosen by intent extras: verify
 * the existing password to turn the mode off, enter a new one, or confirm it. Each step finishes
 * this screen and starts a new instance with extras. State therefore passes only through
 * isConfirm, isOpen and inputPwd. setIntentByDelegate must read these before initWidget sets the
 * titles. A matching confirmation resets the saved playback state, stores the password and
 * restarts into KeKeDJActivity2. A matching verification blanks the stored password and also
 * restarts there.
 */
package com.alvanix.kekedj.ui.module.child;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.kymjs.themvp.manager.AppManager;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.model.ParamsConfig;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.widget.OnInputListener;
import com.alvanix.ui.widget.SplitEditTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ChildPwdSetDelegate extends KeKeAppDelegate  {

	private boolean isConfirm;
	private boolean isOpen;
	private String inputPwd;
	/**
	 * Guards doSave so a second finished input on the same screen does not repeat the reset and
	 * restart.
	 */
	private boolean isSave=false;

	@Override
	public HashMap<String, IModel> loadModelMap(IModel... model) {
		HashMap<String, IModel> map = new LinkedHashMap<String, IModel>();
		// Only the first model is used, under the single key "ChildPwdSet".
		map.put("ChildPwdSet", model[0]);
		return map;
	}
	@Override
	public void setIntentByDelegate(Intent intent) {
		super.setIntentByDelegate(intent);
		// Missing extras leave false, false and null, which is the plain entry mode.
		if (intent != null) {
			isConfirm = intent.getBooleanExtra("isConfirm", false);
			isOpen = intent.getBooleanExtra("isOpen", false);
			inputPwd = intent.getStringExtra("inputPwd");
		}
	}

	@Override
	public void initWidget() {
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

		getTextView(R.id.tv_toolbar_title).setText("青少年模式");
		if (isConfirm) {
			getTextView(R.id.tvPwdTitle).setText("确认密码");
		} else {
			getTextView(R.id.tvPwdTitle).setText("设置密码开启");
		}
		// Verify mode replaces either title set just above.
		if(isOpen){
			getTextView(R.id.tvPwdTitle).setText("验证密码");
			get(R.id.tvBottom).setVisibility(View.VISIBLE);
		}else{
			get(R.id.tvBottom).setVisibility(View.GONE);
		}

	}

	@Override
	public void initListeners() {
		super.initListeners();
		onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
		((SplitEditTextView) get(R.id.splitEdit)).setOnInputListener(new OnInputListener() {
			@Override
			public void onInputFinished(String password) {
				if(isOpen){
					// On a match the stored value is blanked, which ChildDelegate then reads as
					// off. The other tracked activities close before the main screen starts.
					if(password.equals(inputPwd)){
						PreferencesUtil.setChildPwd(getActivity(),"");
						AppManager.getAppManager().finishNotCurrentActivity(getActivity());
						startActivity(KeKeDJActivity2.class);
						getActivity().finish();
					}else{
						showToast("密码输入错误");
					}
				}else {
					// First entry: relaunch with isConfirm set and the typed password, so the
					// second entry can be compared with it.
					if (!isConfirm) {
						Bundle bundle = new Bundle();
						bundle.putBoolean("isConfirm", true);
						bundle.putString("inputPwd", password);
						startActivity(ChildPwdSetActivity.class, bundle);
						getActivity().finish();
					} else {
						// A mismatch drops both entries and returns to the status screen, so the
						// user starts over.
						if (!password.equals(inputPwd)) {
							showToast("输入密码不一致");
							startActivity(ChildActivity.class);
							getActivity().finish();
						} else {
							inputPwd=password;
							doSave();
						}
					}
				}
			}
		});
	}

	private void doSave(){
		if(isSave)return;
		isSave=true;
		try {
			// Stops playback and empties the saved list, song, duration, progress and position, so
			// nothing queued earlier stays playable. Any exception is ignored so the save still
			// goes ahead.
			if (PlayManager.getInstance(getActivity()).isPlaying()) {
				PlayManager.getInstance(getActivity()).quiteAll(false);
			}
			PreferencesUtil.addConfigInfo(getActivity(), "PLAYLIST", "[]");
			PreferencesUtil.addConfigInfo(getActivity(), "PLAYSONG", "{}");
			PreferencesUtil.addConfigInfo(getActivity(), "PLAYPDURATION", 0);
			PreferencesUtil.addConfigInfo(getActivity(), "PLAYPPROGRESS", 0);
			PreferencesUtil.addConfigInfo(getActivity(), "PLAYPOSITION", 0);
			PlayManager.getInstance(getActivity()).setSong(null);
			PlayManager.getInstance(getActivity()).setCurrentList(0, Collections.emptyList());
		}catch (Exception e){
			
		}
		ParamsConfig.isInnerChildTime = ParamsConfig.init(getActivity());
		showToast("设置成功，已过滤相关内容！");

		// The password is stored only after the reset. The other tracked activities then close,
		// and the main screen starts with the password as an extra.
		PreferencesUtil.setChildPwd(getActivity(),inputPwd);
		AppManager.getAppManager().finishNotCurrentActivity(getActivity());
		Bundle bundle=new Bundle();
		bundle.putString("inputPwd",inputPwd);
		startActivity(KeKeDJActivity2.class,bundle);
		getActivity().finish();
	}

	@Override
	public void handleMessage(Message msg, BaseAppDelegate activity) {
		super.handleMessage(msg, activity);
		switch (msg.what) {

			case R.id.ibtn_toolbar_back:
				// Back leaves the flow without saving anything.
				getActivity().finish();
				break;
		}
	}


	@Override
	public int getRootLayoutId() {
		return R.layout.activity_child_pwd_set;
	}

}
