/*
 * Base activity that builds a view delegate by reflection from the class returned by
 * getDelegateClass, then in onCreate lets it inflate its layout, installs the delegate's root view
 * as content, sets its toolbar as the action bar, and calls initWidget and bindEvenListener.
 * Lifecycle events, activity results, menu inflation and finish are passed to the delegate
 * whenever it is non-null. The viewDelegate field is the shared state: it is created in the
 * constructor, rebuilt in onRestoreInstanceState if null and cleared in onDestroy, so every
 * forwarding method checks it for null first.
 */
package com.kymjs.themvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.view.IDelegate;

import java.lang.reflect.Method;

/**
 * MVP模式下的Activity, 由getDelegateClass()返回的代理类管理View
 */
public abstract class ActivityPresenter<T extends IDelegate> extends MySupportActivity {

    /**
     * Null when getDelegateClass returns null, and again after onDestroy.
     */
    public T viewDelegate; //代理对象，已经管理了View

    /**
     * This runs before any subclass field initializers, so a subclass's getDelegateClass must not
     * rely on its own instance fields. newInstance needs an accessible no-argument constructor on
     * the delegate class.
     */
    public ActivityPresenter() {
        try {
            Class<T> delegateClass = getDelegateClass();
            if (delegateClass != null) {
                viewDelegate = delegateClass.newInstance();
            }
        } catch (InstantiationException e) {
            throw new RuntimeException("create IDelegate error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error");
        }
    }

    /**
     * 当你在AndroidManifest Activity标签里添加  configChanges=keyboardHidden|orientation|screenSize
     * 时，横竖屏切换才会回调这个方法
     *
     * @param newConfig 横竖屏切换才会回调这个方法, 例如了切换应用的语言(应用语言包括简体中文、
     *                  繁体中是等)需要重新设置应用资源加载参数Resource时,需要
     *                  调用res.updateConfiguration(newConfig, null);方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 在活动创建时被调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the doOnCreate check, so the activity is added to AppManager
        // even when the rest of the setup is skipped.
        AppManager.getAppManager().addActivity(this);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Returning true skips the delegate's intent, binding, content view, toolbar, initWidget
        // and bindEvenListener; only super.onCreate and the registration have run.
        if (doOnCreate()) {
            return;
        }
        if (viewDelegate != null) {
            // The intent is handed over before createBinding, so the delegate already has it while
            // building its views.
            viewDelegate.setIntentByDelegate(getIntent());
            // The container is null because an activity has no parent view here, and the returned
            // binding is discarded; the delegate keeps the root view itself.
            createBinding(getLayoutInflater(), null, savedInstanceState);
        }
        beforSetContentView(savedInstanceState);
        if (viewDelegate != null) {
            // getRootView must already be non-null here, which means create must have set the root
            // view.
            setContentView(viewDelegate.getRootView());
        }
        afterSetContentView(savedInstanceState);

        // Runs after setContentView, so the delegate's view tree is already the activity's content
        // when its toolbar is requested.
        initToolbar();
        if (viewDelegate != null) {
            viewDelegate.initWidget();
        }
        // Last step, so listeners can be attached to widgets that initWidget has prepared.
        bindEvenListener();
    }

    /**
     * Also called from the constructor and from onRestoreInstanceState; returning null runs the
     * activity without a delegate.
     */
    protected abstract Class<T> getDelegateClass();

    /**
     * The result is cast to whatever type D the caller expects; with AppDelegate it is null when
     * the layout is not a data-binding layout.
     */
    protected <D extends ViewDataBinding> D createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return viewDelegate.create(inflater, container, savedInstanceState);
    }

    protected void bindEvenListener() {

    }

    protected void initToolbar() {
        if (viewDelegate != null) {
            Toolbar mToolbar = viewDelegate.getToolbar();
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
            }
        }
    }

    /**
     * Hook that lets a subclass take over onCreate entirely by returning true.
     */
    protected boolean doOnCreate() {
        return false;
    }

    public void beforSetContentView(Bundle savedInstanceState) {
    }

    public void afterSetContentView(Bundle savedInstanceState) {
    }

    /**
     * 在重新创建活动前确保调用，以便在稍后重新创建时恢复它的视图层次状态为onRestoreInstanceState(Bundle)
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 在onStart()之后被调用，而不是 onCreate(Bundle)
     * 如果试图恢复先前保存的状态的信息, 在此被调用时, UI信息, items, 和其他状态可以安全地恢复.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // If the delegate was lost, it is rebuilt and its layout inflated again, but
        // setContentView, initToolbar and initWidget are not repeated here.
        super.onRestoreInstanceState(savedInstanceState);
        if (viewDelegate == null) {
            try {
                if (getDelegateClass() != null) {
                    viewDelegate = getDelegateClass().newInstance();
                }
                if (viewDelegate != null)
                    createBinding(getLayoutInflater(), null, savedInstanceState);
            } catch (InstantiationException e) {
                throw new RuntimeException("create IDelegate error");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("create IDelegate error");
            }
        }
    }

    /**
     * 由Android系统调用，首次创建Activity菜单时。 请给它添加菜单项
     * onPrepareOptionsMenu(Menu)当活动菜单中显示时,会被调用它每一次。如果你返回false,你也不会获得一个菜单显示。如果你改变这个boolean value每次,您必须告诉系统调用 invalidateOptionsMenu() 当它应该重新定义
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An id of 0 means the delegate has no options menu, so nothing is inflated.
        if (viewDelegate != null && viewDelegate.getOptionsMenuId() != 0) {
            getMenuInflater().inflate(viewDelegate.getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 活动停止后重新开始时被调用
     */
    @Override
    protected void onRestart() {
        // The delegate is notified before the superclass handles the event; the same order holds
        // for onStart, onPause, onResume and onStop below.
        if (viewDelegate != null)
            viewDelegate.onRestart();
        super.onRestart();
    }

    /**
     * 在活动对用户可见时被调用
     */
    @Override
    protected void onStart() {
        if (viewDelegate != null)
            viewDelegate.onStart();
        super.onStart();
    }

    /**
     * 当前Activity弹出一个对话框，或启动另外一个非全屏的Activity的时候，系统将调用
     * 当前Activity的onPause()方法，此时Activity处于暂停状态，处于不可交互状态，但是，
     * 仍然可见（没有完全被挡住）。
     */
    @Override
    protected void onPause() {
        if (viewDelegate != null)
            viewDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (viewDelegate != null)
            viewDelegate.onResume();
        super.onResume();
    }

    /**
     * 活动调用此当它不再是活动后，这就是屏幕不再显示
     */
    @Override
    protected void onStop() {
        if (viewDelegate != null)
            viewDelegate.onStop();
        super.onStop();

    }

    /**
     * 活动结束时被调用。你的活动无视这个回调应该释放任何资源，它拥有为现在活动的生命
     */
    @Override
    protected void onDestroy() {
        // Clearing the field makes every later forwarding call, such as onActivityResult after
        // destruction, a no-op.
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
            viewDelegate = null;
        }
        super.onDestroy();
    }

    /**
     * 将结果转发给代理对象
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees the result first, then the delegate.
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null)
            viewDelegate.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用Activity.finish()方法时将会触发此方法
     */
    @Override
    public void finish() {
        // Each step has its own try block, so a failure in AppManager or in the delegate still
        // lets super.finish run.
        try {
            AppManager.getAppManager().finishActivity(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewDelegate != null)
                viewDelegate.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * 启动一个新activity，bundle不为空时作为Extras传入
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class cls, Bundle bundle) {
        // With a null bundle the intent carries no extras; otherwise every entry of the bundle is
        // copied in with putExtras.
        if (bundle == null) {
            startActivity(new Intent(this, cls));
        } else {
            startActivity(new Intent(this, cls).putExtras(bundle));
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

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    public void convertActivityFromTranslucent(Activity activity) {
        try {
            // Calls a non-public Activity method by reflection; any Throwable, including a missing
            // method, is printed and swallowed, so the call then has no effect.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
