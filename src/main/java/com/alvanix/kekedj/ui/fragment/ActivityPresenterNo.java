/*
 * Base activity that hands its UI to a view delegate. The delegate is created by reflection from
 * getDelegateClass(), inflates and binds the layout, supplies the content view and toolbar, and
 * receives lifecycle, menu and activity-result calls. onCreate runs a fixed sequence of hooks that
 * subclasses can override. onDestroy releases the delegate, and onRestoreInstanceState recreates
 * it if it is missing.
 */
package com.alvanix.kekedj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.view.IDelegate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class ActivityPresenterNo<T extends IDelegate> extends RxAppCompatActivity {

    public T viewDelegate;

    /**
     * This runs before onCreate and calls getDelegateClass() on a subclass whose own fields are
     * not initialized yet, so that method should return a constant class. The delegate class needs
     * an accessible no-argument constructor, or construction fails with a RuntimeException.
     */
    public ActivityPresenterNo() {
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("create IDelegate error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error");
        }
    }

    protected abstract Class<T> getDelegateClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Returning true from doOnCreate skips everything below, leaving the activity with no
        // content view and no delegate setup.
        if (doOnCreate()) {
            return;
        }
        if (viewDelegate != null) {
            viewDelegate.setIntentByDelegate(getIntent());
            // The binding must exist before getRootView is read for setContentView. The binding
            // returned here is discarded.
            createBinding(getLayoutInflater(), null, savedInstanceState);
        }
        beforSetContentView(savedInstanceState);
        if (viewDelegate != null) {
            setContentView(viewDelegate.getRootView());
        }
        afterSetContentView(savedInstanceState);
        // The toolbar is looked up after setContentView, so the delegate's views exist when the
        // toolbar becomes the action bar.
        initToolbar();
        if (viewDelegate != null) {
            viewDelegate.initWidget();
        }
        bindEvenListener();
    }

    //绑定属性
    protected <D extends ViewDataBinding> D createBinding(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return viewDelegate.create(inflater,container,savedInstanceState);
    }

    //初始化toolbar
    protected void initToolbar() {
        if (viewDelegate != null) {
            Toolbar toolbar = viewDelegate.getToolbar();
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
    }

    public void afterSetContentView(Bundle savedInstanceState){

    }

    public void beforSetContentView(Bundle savedInstanceState){

    }

    protected boolean doOnCreate() {
        return false;
    }

    protected void bindEvenListener() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The delegate is rebuilt only when it is null. This path creates the binding but does not
        // set the content view or call initWidget.
        if (viewDelegate == null) {
            try {
                viewDelegate = getDelegateClass().newInstance();
                createBinding(getLayoutInflater(), null, savedInstanceState);
            } catch (InstantiationException e) {
                throw new RuntimeException("create IDelegate error");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("create IDelegate error");
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu id of 0 means the delegate has no options menu.
        if (viewDelegate != null && viewDelegate.getOptionsMenuId() != 0) {
            getMenuInflater().inflate(viewDelegate.getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onRestart() {
        // In these lifecycle callbacks the delegate is notified before the framework method runs.
        if (viewDelegate != null) {
            viewDelegate.onRestart();
        }
        super.onRestart();
    }

    @Override
    protected void onStart() {
        if (viewDelegate != null) {
            viewDelegate.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onPause() {
        if (viewDelegate != null) {
            viewDelegate.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (viewDelegate != null) {
            viewDelegate.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
            // Cleared so that later callbacks, which all check for null, skip the delegate.
            viewDelegate = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null){
            viewDelegate.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void finish() {
        // Each step is caught separately, so a failure in the manager or in the delegate still
        // lets super.finish() close the activity.
        try {
            AppManager.getAppManager().finishActivity(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewDelegate != null){
                viewDelegate.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.finish();
    }

    public void startActivity(Class zlass, Bundle bundle) {
        // A null bundle starts the activity with no extras.
        if (bundle == null) {
            startActivity(new Intent(this, zlass));
        } else {
            startActivity(new Intent(this, zlass).putExtras(bundle));
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}
