/*
 * Gives each screen delegate of the app a shared base: a status-bar spacer and a toolbar sized to
 * the screen, lazy-load hooks driven by fragment visibility, toasts and dialogs for errors and
 * server codes, and navigation helpers. RxJava 1 subscriptions, RxJava 2 disposables, tracked
 * dialogs and a message handler are all gathered here and released together in onDestroy.
 * Throttled clicks and sendMessage calls reach subclasses through a handler that holds the
 * delegate weakly and calls handleMessage. Once getBaseAppDelegateWeak registers this object with
 * EventBus, login and finish-activity events arrive on the main thread.
 */
package com.alvanix.kekedj.mvp.delegate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.ShareSDK;

import com.jakewharton.rxbinding.view.RxView;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.kymjs.themvp.view.AppDelegate;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.log.VLog;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.rxjava.LoginEvent;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.SystemUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseAppDelegate extends AppDelegate {

    protected boolean mHasLoadedOnce;
    /**
     * Dialogs opened through the showDialog helpers are added here so that dismissAllDialog can
     * close any that are still showing. dismissAllDialog sets the list to null, and addDialog
     * rebuilds it lazily.
     */
    public List<Dialog> mDialogList = new ArrayList<>();
    /**
     * Overwritten from isHasTool() in initWidget. setToolbarHeight does nothing while this is
     * false.
     */
    protected boolean mHasTool = true;

    public SoftReference<BaseAppDelegate> mSoftReference;
    public SoftReference<Fragment> mSoftReferenceByFragment;
    /**
     * Filled by addSubscription and unsubscribed in onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Filled by addDisposable and cleared by dispose().
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 添加弱引用的BaseAppDelegate
     */
    public WeakReference<BaseAppDelegate> mWeakReference;


    /**
     * Caches the argument in a soft reference only when nothing is cached yet or the old referent
     * was cleared, then returns the cached delegate. Example: calling with A and then with B
     * returns A both times, for as long as A survives.
     */
    public <T extends BaseAppDelegate> T getBaseAppDelegateSoft(T t) {
        if (mSoftReference == null || mSoftReference.get() == null) {
            mSoftReference = new SoftReference(t);
        }
        return (T) mSoftReference.get();
    }

    /**
     * Works the same way as getBaseAppDelegateSoft: the first fragment passed is kept and returned
     * until the garbage collector clears it.
     */
    public Fragment getBaseAppDelegateSoftByFragment(Fragment t) {
        if (mSoftReferenceByFragment == null || mSoftReferenceByFragment.get() == null) {
            mSoftReferenceByFragment = new SoftReference(t);
        }
        return (Fragment) mSoftReferenceByFragment.get();
    }

    /**
     * 弱引用，EvebBus
     *
     * @param t
     * @param <T>
     * @return
     */
    public <T extends BaseAppDelegate> T getBaseAppDelegateWeak(T t) {
        // Registration happens only while the weak reference is empty or cleared, and isRegistered
        // guards against registering twice. After this, toLogin and onActivityEvent start
        // receiving events.
        if (mWeakReference == null || mWeakReference.get() == null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mWeakReference = new WeakReference(t);
        }
        return (T) mWeakReference.get();
    }

    /**
     * 填充 CompositeSubscription
     *
     * @param s
     */
    public void addSubscription(Subscription s) {
        // The container is created on first use, and null subscriptions are ignored.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        if (s != null)
            mCompositeSubscription.add(s);
    }

    public void addDisposable(Disposable disposable) {
        // 如果activity已经被销毁了就不再进行任何的订阅
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * Disposes every tracked disposable and drops the container. A later addDisposable builds a
     * fresh one, so subscribing still works after dispose().
     */
    public void dispose() {
        try {
            if (null != compositeDisposable) {
                compositeDisposable.dispose();
            }
            compositeDisposable = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在主线程接收EventBus
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogin(LoginEvent loginEvent) {
        Log.e("---", "NO_LOGIN");
        // Only state "1" leads to the login screen. The intent starts from the application
        // context, which is not an activity, so it needs FLAG_ACTIVITY_NEW_TASK. The stored user
        // is cleared afterwards.
        if (loginEvent.state.equals("1")) {
            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseFrameWorkApplication.mContext.startActivity(intent);
            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
        }
    }


    /**
     * 活动回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(UserEvent event) {
        // Only events carrying this exact title are handled. The log line has its own try, so a
        // failure while reading the activity name does not stop activityEventFinish.
        if ("结束Activity".equals(event.title)) {
            try {
                System.out.println("来自" + event.data + " activity =" + getActivity().getClass().getSimpleName());
            } catch (Exception e) {
            }
            activityEventFinish(event);
        }
    }


    /**
     * An empty hook that subclasses override to react when onActivityEvent accepts a finish event.
     */
    public void activityEventFinish(UserEvent event) {
    }


    public void initViews() {
        isPrepared = true;
    }

    protected boolean isPrepared;
    public boolean isVisible;

    @Override
    public void onInvisible() {
        unasyncLoad();
    }

    @Override
    public void onVisible() {
        asyncLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records visibility in isVisible and routes through onVisible/onInvisible to
        // asyncLoad/unasyncLoad, so subclasses put their lazy loading in asyncLoad.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void asyncLoad() {
        // By default this only calls VLog.isDebug() and discards the result. Subclasses override
        // it to load data.
        VLog.isDebug();
    }

    public void unasyncLoad() {
        VLog.isDebug();
    }

    @Override
    public int getRootLayoutId() {
        // The default layout, for subclasses that do not override it.
        return R.layout.base_recycleview;
    }


    @Override
    public void initWidget() {
        // The order matters. The handler is created eagerly, mHasTool is read from isHasTool(),
        // and only then does setToolbarHeight run, which depends on mHasTool.
        super.initWidget();
        getMyHandler();
        mHasTool = isHasTool();
        setToolbarHeight();
    }


    /**
     * 动态调整toolbar 高度
     */
    public void setToolbarHeight() {
        try {
            // All work is skipped without a toolbar or a toolbar_group view. Any exception is
            // swallowed, which leaves the layout's own heights in place.
            if (!mHasTool) return;
            if (get(R.id.toolbar_group) == null) return;
            // The status-bar spacer is sized only on KitKat and above, and only when the layout
            // has a status_bar view. The window is made translucent so content draws under the
            // system status bar, and the spacer fills that space in the primary colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && get(R.id.status_bar) != null) {
                int statusHeight = SystemUtils.getStatusHeight(getActivity());//状态栏的高度
                setTranslucentStatus(true);
                get(R.id.status_bar).setVisibility(View.VISIBLE);

                // 调整状态栏的高度
                this.statusHeight = statusHeight;
                get(R.id.status_bar).getLayoutParams().height = statusHeight;
                get(R.id.status_bar).setLayoutParams(get(R.id.status_bar).getLayoutParams());
                get(R.id.status_bar).setBackgroundColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.colorPrimary));
            }
            // 设置toolbar 的高度
            this.toolbarHeight = (int) (CommonUtils.getScreenSize(getActivity())[1] * 0.07);
            get(R.id.toolbar_group).getLayoutParams().height = toolbarHeight;
        } catch (Exception e) {

        }
    }


    /**
     * 具体是否有toolbar
     *
     * @return
     */
    public boolean isHasTool() {
        return true;
    }

    /**
     * Subclasses build and return their model map from the given models.
     */
    public abstract HashMap<String, IModel> loadModelMap(IModel... models);

    public abstract HashMap<String, IModel> getiModelMap();


    /**
     * Called by MyHandler for each message it receives. Action codes from onRxClickTime arrive in
     * msg.what.
     */
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    /**
     * Both heights stay 0 until setToolbarHeight computes them, and they remain 0 when it exits
     * early or fails.
     */
    private int toolbarHeight;
    private int statusHeight;


    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and leaves the other window flags as
     * they are. Below KitKat, or without a window, nothing changes.
     */
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = null;
            // The instanceof test is also false for a null activity, which leaves win null.
            if (getActivity() instanceof Context) {
                win = getActivity().getWindow();
            }

            if (win != null) {
                WindowManager.LayoutParams winParams = win.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                if (on) {
                    winParams.flags |= bits;
                } else {
                    winParams.flags &= ~bits;
                }
                win.setAttributes(winParams);
            }
        }
    }

    // 添加oncreate默认的方法
    public void initDatas() {
    }

    /**
     * 监听器集合
     */
    public void initListeners() {
    }

    /**
     * onclick
     */
    public void onClick(View v) {
    }

    /**
     * Returns false, meaning the item is not handled by default.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Teardown runs in this order: EventBus unregister, handler messages, RxJava 1 subscriptions,
     * RxJava 2 disposables, dialogs, then the view references. Most steps sit in their own try
     * blocks, so one failure does not skip the later steps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (mMyHandler != null) {
                // Passing null removes every pending message and callback, so handleMessage is not
                // reached after destruction.
                mMyHandler.removeCallbacksAndMessages(null);
                mMyHandler = null;
            }
        } catch (Exception e) {

        }
        try {
            // The container is unsubscribed and dropped only when it holds subscriptions.
            if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
                mCompositeSubscription.unsubscribe();
                mCompositeSubscription = null;
            }
        } catch (Exception e) {

        }

        dispose();
        dismissAllDialog();
        try {
            rootView = null;
            mViews.clear();
            mFragment = null;
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses each dialog that is still showing, then drops the list. Later dialogs go into a
     * new list created by addDialog.
     */
    private void dismissAllDialog() {
        try {
            if (mDialogList != null) {
                for (int i = 0; i < mDialogList.size(); i++) {
                    if (mDialogList.get(i) != null && mDialogList.get(i).isShowing()) {
                        mDialogList.get(i).dismiss();
                    }
                }
                mDialogList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Fragments lose their view before onDestroy, so dialogs are closed here as well. A second
        // call finds the list null and does nothing.
        dismissAllDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Returns false, meaning the back press is not consumed.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void finish() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {

    }

    private Intent intentDelegate;

    /**
     * The stored intent is what getIntentByDelegate returns.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        this.intentDelegate = intent;
    }

    @Override
    public Bundle getArgumentsByDelegate() {
        return null;
    }

    @Override
    public Intent getIntentByDelegate() {
        return this.intentDelegate;
    }

    @Override
    public Fragment getFragmentByDelegate() {
        return this.mFragment;
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void onAttach() {

    }

    public void onDetach() {

    }


    public ActivityPresenter getRxAppCompatActivity() {
        if (getActivity() instanceof ActivityPresenter) {
            return (ActivityPresenter) getActivity();
        } else {
            return (ActivityPresenter) getActivity();
        }
    }


    /***
     * 显示抛出的异常信息
     */
    public void showToastError(Context context, Throwable throwable) {
        // An ApiException's message is shown directly. Any other Throwable is first converted by
        // ExceptionEngine.handleException with an empty second argument, and that result's message
        // is shown.
        try {
            if (throwable instanceof ApiException) {
                Toast.makeText(context, ((ApiException) throwable).message, Toast.LENGTH_SHORT).show();
            } else {
                ApiException apiException = ExceptionEngine.handleException(throwable, "");
                Toast.makeText(context, apiException.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same toast as showToast(Throwable) and also returns its text. Returns "" when
     * anything in the try fails.
     */
    public String showToastError(Throwable throwable) {
        try {
            if (throwable instanceof ApiException) {
                Toast.makeText(getActivity(), ((ApiException) throwable).message, Toast.LENGTH_SHORT).show();
                return ((ApiException) throwable).message;
            } else {
                ApiException apiException = ExceptionEngine.handleException(throwable, "");
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
                return apiException.message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void showToast(Throwable throwable) {
        try {
            if (throwable instanceof ApiException) {
                Toast.makeText(getActivity(), ((ApiException) throwable).message, Toast.LENGTH_SHORT).show();
            } else {
                ApiException apiException = ExceptionEngine.handleException(throwable, "");
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the string resource. If the lookup fails or yields empty text, the number itself is
     * shown; for example, id 42 with no text toasts "42".
     */
    public void showToast(int msgId) {
        String msg = "";
        try {
            msg = getActivity().getString(msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg = TextUtils.isEmpty(msg) ? "" + msgId : msg;
        toast(msg);
    }

    public void showToast(String msg) {
        try {
            toast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toasts only when VLog.isDebug() is true.
     */
    public void showToastDebug(String msg) {
        try {
            if (VLog.isDebug()) {
                toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(Context context, String msg, int showTime) {
        try {
            Toast.makeText(context, msg, showTime).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断接口的返回码
     *
     * @param code
     * @param msg
     * @return true：表示正常，false：表示异常
     */
    public boolean showDialogTip(String code, String msg, boolean isTip, boolean isToast) {
        // The timestamp, signature and not-logged-in codes all count as session failures, and each
        // returns false. With isToast set, the matching error is toasted; otherwise a
        // non-cancelable dialog appears whose confirm button calls returnLogin. Any other code
        // returns true and toasts msg only when isTip is set. Example: SIGN_ERROR with isToast
        // false shows the dialog and returns false.
        if (HostConstants.TIMESTAMP_ERROR.equals(code)) {
            if (!isToast) {
                showDialogOnSure(getActivity().getString(com.alvanix.R.string.error_time_out), false, new DialogUtils.DialogOnClickListener() {

                    @Override
                    public boolean onSure(View v) {
                        returnLogin();
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {
                        return false;
                    }
                }).setCancelable(false);
            } else {
                showToast(getActivity().getString(com.alvanix.R.string.error_time_out));
            }

            // Returning false lets callers stop handling a response that was rejected on session
            // grounds.
            return false;
        }
        if (HostConstants.SIGN_ERROR.equals(code)) {

            if (!isToast) {
                showDialogOnSure(getActivity().getString(com.alvanix.R.string.error_sign), false, new DialogUtils.DialogOnClickListener() {

                    @Override
                    public boolean onSure(View v) {
                        returnLogin();
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {
                        return false;
                    }
                }).setCancelable(false);
            } else {
                showToast(getActivity().getString(com.alvanix.R.string.error_sign));
            }


            return false;
        }

        if (HostConstants.NO_LOGIN.equals(code)) {
            if (!isToast) {
                showDialogOnSure(getActivity().getString(com.alvanix.R.string.error_no_login), false, new DialogUtils.DialogOnClickListener() {

                    @Override
                    public boolean onSure(View v) {
                        returnLogin();
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {
                        return false;
                    }
                }).setCancelable(false);
            } else {
                showToast(getActivity().getString(com.alvanix.R.string.error_no_login));
            }
            return false;
        }
        if (isTip) {
            showToast(msg);
        }
        return true;
    }

    // 普通的dialog
    public Dialog showDialogNormal(String title, String msg, boolean isShowCancle) {
        // Builds the dialog with fixed confirm and cancel labels, shows it, and tracks it for
        // dismissal on destroy.
        Dialog dialog = DialogUtils.showDialog2(getActivity(), title, msg, "确定", "取消", isShowCancle, false);
        dialog.show();
        addDialog(dialog);
        return dialog;
    }


    private void addDialog(Dialog dialog) {
        if (mDialogList == null) {
            mDialogList = new ArrayList<>();
        }
        mDialogList.add(dialog);
    }

    // 普通的dialog
    public Dialog showDialogOnSure(String msg, boolean isShowCancle, DialogUtils.DialogOnClickListener confirmDialogListener) {
        // The listener receives the confirm and cancel clicks. The dialog is shown and tracked
        // like the others.
        Dialog dialog = DialogUtils.showDialog2(getActivity(), "", msg, "确定", "取消", isShowCancle, confirmDialogListener);
        dialog.show();
        addDialog(dialog);
        return dialog;
    }

    /**
     * 普通提示
     *
     * @param title
     * @param msg
     * @param isShowCancle
     * @param onClickListener
     * @return
     */
    public Dialog showDialogOnSure(String title, String msg, boolean isShowCancle, View.OnClickListener onClickListener) {
        Dialog dialog = DialogUtils.showDialog2(getActivity(), title, msg, "确定", "取消", isShowCancle, false);
        // The confirm button's click handling is replaced after the dialog is built by finding
        // btn_sure in its layout.
        dialog.findViewById(com.alvanix.R.id.btn_sure).setOnClickListener(onClickListener);
        dialog.show();
        addDialog(dialog);
        return dialog;
    }

    /**
     * Stops playback if it is running, clears the ShareSDK cache and the stored user, opens the
     * login screen and finishes the current activity. The first two steps are in try blocks, so a
     * failure there does not block the logout.
     */
    protected void returnLogin() {

        try {
            // 停止播放
            if (PlayManager.getInstance(getActivity()).isPlaying()) {
                PlayManager.getInstance(getActivity()).stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ShareSDK.deleteCache();
        } catch (Exception e) {
        }

        // 清空用户登录信息
        PreferencesUtil.clearUser(KeKeDJApplication.getContext());
        startActivity(SplashLoginActivity.class);// 跳到登陆界面
        getActivity().finish();
    }


    public void onRxClickTime(View view, int timSeconds, final int action) {
        if (view == null) return;

        // throttleFirst passes the first click and ignores further clicks for timSeconds. Each
        // click that passes is posted to the handler as msg.what = action. Example: with 2
        // seconds, three taps within one second yield one message.
        RxView.clicks(view).throttleFirst(timSeconds, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendMseeageByAction(action);
            }
        });
    }

    public void onRxClickTimeMillis(View view, int timMillis, final int action) {
        if (view == null) return;

        // Same as onRxClickTime, but the window is measured in milliseconds.
        RxView.clicks(view).throttleFirst(timMillis, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendMseeageByAction(action);
            }
        });
    }

    public void sendMseeageByAction(int action) {
        // Message.obtain reuses pooled messages. getMyHandler recreates the handler if onDestroy
        // has dropped it.
        Message message = Message.obtain();
        message.what = action;
        getMyHandler().sendMessage(message);
    }

    public void sendMessage(Message msg) {
        getMyHandler().sendMessage(msg);
    }

    /**
     * Created on first use. initWidget calls this early so the handler exists before any clicks.
     */
    public MyHandler getMyHandler() {
        if (mMyHandler == null) {
            mMyHandler = new MyHandler(this);
        }


        return mMyHandler;
    }


    private Fragment mFragment;
    public MyHandler mMyHandler;

    /**
     * Holds the delegate only weakly, so queued messages do not keep it alive. Messages that
     * arrive after the delegate is collected are dropped.
     */
    public static class MyHandler<T extends BaseAppDelegate> extends Handler {
        private WeakReference<T> reference;

        public MyHandler(T context) {
            reference = new WeakReference<T>(context);
        }

        // 处理消息
        @Override
        public void handleMessage(Message msg) {

            BaseAppDelegate baseAppDelegate = reference.get();
            if (baseAppDelegate != null) {
                baseAppDelegate.handleMessage(msg, baseAppDelegate);
            }
        }
    }

    public void startActivity(Class clazz) {
        getActivity().startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so the started activity becomes
     * the only one in it.
     */
    public void startActivityClearTop(Class clazz) {// 清空任务栈后启动
        Intent intent = new Intent(getActivity(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // Copies every extra from the bundle into the intent.
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    public void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class clazz, int requestCode) {
        getActivity().startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }


    /**
     * Opens the system write-settings screen for this package with request code 9100. The result
     * returns through the activity's onActivityResult.
     */
    public void requestWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        getActivity().startActivityForResult(intent, 9100);
    }

    private void requestAlertWindowPermission() {

        // Opens the overlay-permission screen for this package with request code 9101.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        getActivity().startActivityForResult(intent, 9101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards the result to the superclass. Subclasses override this to read results
        // such as 9100.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
