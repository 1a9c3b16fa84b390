/*
 * A base fragment that inflates its layout, caches view lookups by id and routes throttled clicks
 * through Handler messages. Subclasses choose the layout through getRootLayoutId and hook setup
 * through afterSetContent, which onCreate calls before any view exists. onRxClickTime and
 * onRxClickTimeMillis feed sendMseeageByAction, which posts to a lazily made MyHandler; it holds
 * the fragment weakly and calls handleMessage(msg, fragment), where subclasses react to message
 * codes and the base handles only the back button. The toast helpers convert errors with
 * ExceptionEngine and print, rather than throw, failures.
 */
package com.alvanix.kekedj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding.view.RxView;
import com.kymjs.themvp.presenter.MySupportFragment;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.log.VLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyBaseMainFragment extends MySupportFragment {
    /**
     * View cache used by bindView; cleared on every onCreateView so views from an earlier view
     * hierarchy are not handed out.
     */
    protected final SparseArray<View> mViews = new SparseArray<>();
    public boolean isVisible;
    protected boolean mHasLoadedOnce;
    protected boolean isPrepared;
    protected ViewDataBinding mViewDataBinding;
    protected View rootView;

    /**
     * Final, so subclasses change the layout only through getRootLayoutId.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mViews.clear();
        // A binding is tried first; when it yields null the same layout is inflated plainly, and
        // mViewDataBinding stays null for callers to check.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false);
        if (mViewDataBinding == null) {
            rootView = inflater.inflate(getRootLayoutId(), container, false);
        } else {
            rootView = mViewDataBinding.getRoot();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, so rootView and the get() helpers are not usable
        // in afterSetContent.
        afterSetContent(savedInstanceState);
    }

    /**
     * Only the first argument is stored, under the key "DelegateListActivity"; calling with no
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("DelegateListActivity", iModel[0]);
        return iModelMap;
    }

    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel and map are made on every call.
        return loadModelMap(new MainModel());
    }

    /**
     * The second argument is the same fragment the handler holds; the back id pops the back stack
     * unless the host is KeKeDJActivity2.
     */
    public void handleMessage(Message msg, MyBaseMainFragment activity) {
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                if (!(getActivity() instanceof KeKeDJActivity2)) getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Needs rootView, so it works only after onCreateView. A null result is stored too, but get()
     * cannot tell it from a miss, so absent views are looked up again each time. Entries are
     * cleared when the view is recreated. The cast is unchecked, so a wrong type fails at the caller.
     */
    public <T extends View> T bindView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    /**
     * Plain alias of bindView; the return type is inferred at the call site.
     */
    public <T extends View> T get(int id) {// 尽量少用
        return bindView(id);
    }

    public TextView getTextView(int id) {// 尽量少用
        return bindView(id);
    }

    public void setText(int id, String txt) {// 尽量少用
        ((TextView) bindView(id)).setText(txt);
    }

    public EditText getEditText(int id) {// 尽量少用
        return bindView(id);
    }

    /**
     * Throws NullPointerException when the id is not in the layout.
     */
    public String getEditTextString(int id) {// 尽量少用
        return getEditText(id).getText().toString();
    }

    public ImageView getImageView(int id) {// 尽量少用
        return bindView(id);
    }

    public Button getButton(int id) {// 尽量少用
        return bindView(id);
    }

    /**
     * An ApiException's message is shown as is; any other throwable is first converted by
     * ExceptionEngine.handleException with an empty second argument.
     */
    public void showToastError(Context context, Throwable throwable) {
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
     * Returns the text it showed, or "" when building or showing the toast failed.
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
     * Falls back to the number itself when the string lookup fails or is empty, so an unresolved
     * id 42 shows "42".
     */
    public void showToast(int msgId) {
        String msg = "";
        try {
            msg = getActivity().getString(msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast(TextUtils.isEmpty(msg) ? "" + msgId : msg);
    }

    public void showToast(String msg) {
        try {
            toast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text only when VLog.isDebug() is true.
     */
    public void showToastDebug(String msg) {
        try {
            if (VLog.isDebug())
                toast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(Context context, String msg, int time) {
        try {
            Toast.makeText(context, msg, time).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses rootView's context, so it fails before onCreateView; the wrapper methods catch that.
     */
    public void toast(CharSequence msg) {// 尽量少用
        Toast.makeText(rootView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮监听事件  第一次点击有效，time 秒之内的后续点击被忽略
     */
    public void onRxClickTime(View view, int time, final int action) {
        // With no view, a toast is shown and no click stream is subscribed.
        if (view == null) {
            Toast.makeText(getActivity(), "view==null", Toast.LENGTH_SHORT).show();
        } else {
            // throttleFirst passes the first click and drops the rest inside the window: with time
            // 1, clicks at 0.0 s and 0.5 s give one message and a click at 1.2 s gives another.
            RxView.clicks(view)
                    .throttleFirst(time, TimeUnit.SECONDS) //定义时间
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            sendMseeageByAction(action);
                        }
                    });
        }
    }

    /**
     * Same as onRxClickTime but the window is in milliseconds, so time 500 lets one click through
     * per half second.
     */
    public void onRxClickTimeMillis(View view, int time, final int action) {
        if (view == null) {
            Toast.makeText(getActivity(), "view==null", Toast.LENGTH_SHORT).show();
        } else {
            RxView.clicks(view)
                    .throttleFirst(time, TimeUnit.MILLISECONDS) //定义时间
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            sendMseeageByAction(action);
                        }
                    });
        }
    }

    /**
     * Takes a pooled Message whose what carries the action, usually a view id, and queues it on
     * the fragment's handler.
     */
    public void sendMseeageByAction(int action) {
        Message msg = Message.obtain();
        msg.what = action;
        getMyHandler().sendMessage(msg);
    }

    public MyHandler mMyHandler;

    /**
     * Made on first use and bound to the looper of the thread that first calls this.
     */
    public MyHandler getMyHandler() {
        if (mMyHandler == null) mMyHandler = new MyHandler(this);
        return mMyHandler;
    }

    /**
     * Holds the fragment weakly so queued messages, such as delayed ones, do not keep it alive;
     * once it is collected, messages are dropped.
     */
    public static class MyHandler<T extends MyBaseMainFragment> extends Handler {
        private WeakReference<T> reference;

        public MyHandler(T activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            T myBaseActivity = reference.get();
            if (myBaseActivity != null) {
                myBaseActivity.handleMessage(msg, myBaseActivity);
            }
        }
    }

    /**
     * All four launchers go through getActivity(), so they throw while the fragment is detached.
     */
    public void startActivity(Class cls) {
        getActivity().startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class cls, Bundle bundle) {
        getActivity().startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    public void startActivityForResult(Class cls, Bundle bundle, int resquestCode) {
        getActivity().startActivityForResult(new Intent(getActivity(), cls).putExtras(bundle), resquestCode);
    }

    public void startActivityForResult(Class cls, int resquestCode) {
        getActivity().startActivityForResult(new Intent(getActivity(), cls), resquestCode);
    }

    /**
     * Hook for subclasses, empty by default.
     */
    protected void afterSetContent(Bundle savedInstanceState) {
    }

    /**
     * Layout used when a subclass does not override it.
     */
    public int getRootLayoutId() {
        return R.layout.base_recycleview;
    }

    public String initToolbarTitleText() {
        return "";
    }

    public boolean isHasTool() {
        return true;
    }

}
