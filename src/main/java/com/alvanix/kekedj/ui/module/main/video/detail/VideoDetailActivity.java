/*
 * Hosts VideoDetailDelegete in a full-screen window with no title bar. Back presses go to the
 * delegate first. When the back key is released while KeKeDJActivity2 is absent from AppManager's
 * activity stack, this activity starts KeKeDJActivity2, posts a sticky event and finishes. That
 * way, leaving the detail screen lands on the main screen even when it was opened without one.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;

public class VideoDetailActivity extends ActivityPresenter<VideoDetailDelegete> {

    @Override
    protected Class<VideoDetailDelegete> getDelegateClass() {
        return VideoDetailDelegete.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressedSupport() {
        // When the delegate reports that it handled the press, the default back behaviour is
        // skipped.
        if (viewDelegate.onBackPressed())
            return;
        super.onBackPressedSupport();
    }

    @Override
    public void beforSetContentView(Bundle savedInstanceState) {
        super.beforSetContentView(savedInstanceState);
        // requestWindowFeature has to run before the content view is set, which is why these
        // window changes live in beforSetContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//隐藏掉系统状态栏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("exampleTAG", "onKeyUp: ");
            //判断柯柯主页是否存在于堆栈，
            if (!AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)){
                //柯柯主页不存在堆栈，强行拉起
                Intent intent = new Intent(VideoDetailActivity.this, KeKeDJActivity2.class);
                startActivity(intent);
                EventBusType.postStickyEventBus("","", 29);
                finish();
                // Returning true consumes the key, so the default back handling does not also run
                // after this activity finishes.
                return true;
            }

        }
        return super.onKeyUp(keyCode, event);
    }
}
