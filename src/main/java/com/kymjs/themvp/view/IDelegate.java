/*
 * Contract between a presenter and its view delegate: the presenter calls create, takes
 * getRootView as its content, then calls getToolbar, initWidget and getOptionsMenuId, and forwards
 * lifecycle events, activity results and visibility changes.
 */
package com.kymjs.themvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public interface IDelegate {

    <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Layout resource that AppDelegate.create inflates.
     */
    int getRootLayoutId();

    View getRootView();

    void initWidget();

    /**
     * May return null, in which case no action bar is set.
     */
    Toolbar getToolbar();

    void finish();

    /**
     * Returning 0 means no menu is inflated.
     */
    int getOptionsMenuId();


    Intent getIntentByDelegate();

    void setArgumentsByDelegate(Bundle bundleArgument);

    Bundle getArgumentsByDelegate();

    void setFragmentByDelegate(Fragment fragmentByDelegate);

    Fragment getFragmentByDelegate();

    void setIntentByDelegate(Intent intent);

    /**
     * Fragment可见性变化时由FragmentPresenter转发
     *
     * @param isVisibleToUser
     */
    void setUserVisibleHint(boolean isVisibleToUser);

    void onVisible();

    void onInvisible();

    void onStart();

    void onResume();

    void onRestart();

    void onPause();

    void onStop();

    void onDestroy();

    void onDestroyView();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onHiddenChanged(boolean hidden);
}
