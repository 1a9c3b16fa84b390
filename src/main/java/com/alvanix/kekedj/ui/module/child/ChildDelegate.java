/*
 * Shows whether teen mode is on, based on the stored child password, and sends the main button to
 * the password screen. initWidget runs views, listeners, then data in that order. The click
 * handler relies on isOpen and inputPwd, which initDatas loads from preferences.
 */
package com.alvanix.kekedj.ui.module.child;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.preference.PreferencesUtil;

public class ChildDelegate extends KeKeAppDelegate {

	/**
	 * True only while a valid stored password exists; it picks both the labels and the mode the
	 * password screen opens in.
	 */
	boolean isOpen=false;
	String inputPwd="";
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

	}

	@Override
	public void initListeners() {
		super.initListeners();
		onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
		onRxClickTime(get(R.id.btnOpen), 1, R.id.btnOpen);
	}

	@Override
	public void initDatas() {
		super.initDatas();

		inputPwd= PreferencesUtil.getChildPwd(getActivity());
		// Only a non-empty value of exactly four characters counts as on; for example, a stored
		// three-character value shows the mode as off.
		isOpen=!TextUtils.isEmpty(inputPwd)&&inputPwd.length()==4;
		if(isOpen){
			setText(R.id.tvOpenStatus,"青少年模式已开启");
			setText(R.id.btnOpen,"关闭青少年模式");
		}else{
			setText(R.id.tvOpenStatus,"青少年模式未开启");
			setText(R.id.btnOpen,"开启青少年模式");
		}
	}

	@Override
	public void handleMessage(Message msg, BaseAppDelegate activity) {
		super.handleMessage(msg, activity);
		switch (msg.what) {

			case R.id.ibtn_toolbar_back:
				getActivity().finish();
				break;
			case R.id.btnOpen:
				// When on, the password screen opens in verify mode with the saved password. When
				// off, no extras are sent, so it starts the set-new-password flow.
				if(isOpen){
					Bundle bundle=new Bundle();
					bundle.putBoolean("isOpen",isOpen);
					bundle.putString("inputPwd",inputPwd);
					startActivity(ChildPwdSetActivity.class,bundle);
				}else{
					startActivity(ChildPwdSetActivity.class);
				}
				// This screen closes in both cases; the password flow decides which screen comes
				// next.
				getActivity().finish();
				break;
		}
	}

	@Override
	public int getRootLayoutId() {
		return R.layout.activity_child;
	}

}
