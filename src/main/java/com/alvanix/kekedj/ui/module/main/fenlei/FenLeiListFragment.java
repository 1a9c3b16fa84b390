/*
 * Hosts FenLeiListDelegete as a fragment presenter and forwards item-menu events from the event
 * bus to it. The factories store either a MenuInfo under "MenuInfo" or an int under "Index" as the
 * fragment's arguments. The bus subscription lasts only from onResume to onPause.
 */
package com.alvanix.kekedj.ui.module.main.fenlei;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.MenuInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FenLeiListFragment extends FragmentPresenter<FenLeiListDelegete> implements SwipeRefreshLayout.OnRefreshListener
{
	@Override
	protected Class<FenLeiListDelegete> getDelegateClass()
	{
		return FenLeiListDelegete.class;
	}

	public static Fragment newInstance(MenuInfo menuInfo)
	{
		FenLeiListFragment fragment = new FenLeiListFragment();
		Bundle args = new Bundle();
		args.putSerializable("MenuInfo", menuInfo);
		fragment.setArguments(args);
		return fragment;
	}

	public static FenLeiListFragment newInstance(int index)
	{
		FenLeiListFragment fragment = new FenLeiListFragment();
		Bundle args = new Bundle();
		args.putInt("Index", index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBusType.unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusType.register(this);
	}

	/**
	 * Runs on the main thread. Only the item-menu event type is handled, and any exception thrown
	 * by the delegate is printed and dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMenuEvent(UserEvent event)
	{
		switch (event.type)
		{
			case EventBusType.EVENTBUS_FENLEI_ITEM_MENU:
				try
				{
					viewDelegate.onMenuEvent(event);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
		}
	}

	/**
	 * Refresh requests that reach this listener do nothing.
	 */
	@Override
	public void onRefresh()
	{

	}
}
