/*
 * Sends the lock broadcast before super.onCreate, then applies the window and immersive UI flags,
 * then adds a 300-pixel-high TextView as a toast-type window. The textView field is shared by the
 * click handler, which finishes the activity and removes the view, and by onDestroy, which removes
 * it only while it is still attached, so the view is not removed twice. Leaving through the
 * user-leave hint or the home key sends the unlock broadcast and finishes, and onDestroy sends it
 * once more.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.log.VLog;

/**
 * Lock-screen style activity: it sets no layout and instead adds a TextView window through the
 * application's WindowManager, shown over the keyguard. It broadcasts "com.alvanix.csdj.lock" on
 * create, and sends the same action with islock false when it is left or destroyed.
 */
public class SystemFloatShowActivity extends ActivityPresenter<SystemFloatShowDelegate> {
    /**
     * The overlay view; null until onCreate adds it to the window manager.
     */
    TextView textView;

    @Override
    protected Class<SystemFloatShowDelegate> getDelegateClass() {
        return SystemFloatShowDelegate.class;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // This first broadcast carries no islock extra, unlike the three later ones that set it to
        // false.
        Intent localIntent = new Intent();
        localIntent.setAction("com.alvanix.csdj.lock");
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .sendBroadcast(localIntent);


        super.onCreate(savedInstanceState);
        //全屏布局，不受系统窗口限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //允许在没有解锁屏幕的情况下显示窗口，并解除键盘锁
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // This call is overwritten by the next setSystemUiVisibility call, whose flags also
        // include hiding the navigation bar.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);


        // 隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide statusBar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);



        textView = new TextView(this);
        textView.setText("不需要权限的悬浮窗实现");
        // Full width and a fixed height of 300 pixels; the view is attached to the application's
        // window manager rather than to this activity's own window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 300;
        // Once the view is removed here, its window token is null, so onDestroy skips the second
        // removal.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Toast.makeText(getApplication(), "不需要权限的悬浮窗实现", Toast.LENGTH_LONG).show();
                WindowManager wm = (WindowManager)getApplication().getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(textView);
            }
        });
        WindowManager wm = (WindowManager)getApplication().getSystemService(Context.WINDOW_SERVICE);
        wm.addView(textView, params);
    }

    /**
     * Both overloads drop every layout set on this activity, whoever calls them, leaving the
     * floating view as the only visible content.
     */
    @Override
    public void setContentView(View view) {
        // 不设置布局，界面只由悬浮窗显示
    }

    @Override
    public void setContentView(int layoutResID) {
        // 不设置布局，界面只由悬浮窗显示
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onUserLeaveHint() {
        // Called when the user moves the activity to the background, for example through home or
        // recents, so the unlock broadcast goes out and the activity finishes.
        VLog.d("aeon", "onUserLeaveHint");
        super.onUserLeaveHint();
        Intent localIntent = new Intent();
        localIntent.setAction("com.alvanix.csdj.lock");
        localIntent.putExtra("islock", false);
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .sendBroadcast(localIntent);
        this.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        VLog.e("keys", "  " + keyCode);
        // The home-key branch sends the unlock broadcast and finishes, and the key is still passed
        // to the superclass in every case.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent localIntent = new Intent();
            localIntent.setAction("com.alvanix.csdj.lock");
            localIntent.putExtra("islock", false);
            LocalBroadcastManager.getInstance(this.getApplicationContext())
                    .sendBroadcast(localIntent);
            this.finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        // 屏蔽返回键
    }

    @Override
    protected void onPause() {
        super.onPause();
        VLog.e("lock", " on pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        VLog.e("lock", " on stop");
    }

    @Override
    protected void onDestroy() {
        // Sent on every destroy, so exits through the leave hint or home key deliver the unlock
        // broadcast twice.
        Intent localIntent = new Intent();
        localIntent.setAction("com.alvanix.csdj.lock");
        localIntent.putExtra("islock", false);
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .sendBroadcast(localIntent);
        // A null window token means the view was already removed by the click handler or was never
        // attached, and removing it again would fail.
        if (textView != null && textView.getWindowToken() != null) {
            WindowManager wm = (WindowManager)getApplication().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(textView);
        }
        super.onDestroy();

        VLog.e("lock", " on destroy");

    }
}
