/*
 * Hosts DownVideoDelegate, is created with empty arguments through newInstance, and forwards
 * onDestroyView to the delegate so it unregisters its adapter observer.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class DownVideoFragment extends FragmentPresenter<DownVideoDelegate> {


	@Override
	protected Class<DownVideoDelegate> getDelegateClass() {
		return DownVideoDelegate.class;
	}

	public static DownVideoFragment newInstance() {
		Bundle args = new Bundle();
		DownVideoFragment fragment = new DownVideoFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//让代理注销列表数据观察者
		if (viewDelegate != null) {
			viewDelegate.onDestroyView();
		}
	}
}
