/*
 * The main activity presenter, driving KeKeDJDelegate2. doOnCreate decides whether this instance
 * stays. The rest forwards new intents and tab switches to the delegate only while it exists. The
 * application-wide isHasMainActivity flag is set true when the activity stays, and set false when
 * an instance that has a delegate is destroyed.
 */
package com.alvanix.kekedj.ui.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.module.child.ChildPlayMainActivity;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

/**
 * 主界面: the four tabs and the mini player of KeKeDJDelegate2. The delegate reads the launch
 * extra "ID" (goods detail) itself. A launch with "inputPwd" (teen mode just switched on by
 * ChildPwdSetDelegate) opens the teen-mode main screen instead.
 */
public class KeKeDJActivity2 extends ActivityPresenter<KeKeDJDelegate2> implements BaseMainFragment.OnBackToFirstListener {

    @Override
    protected Class<KeKeDJDelegate2> getDelegateClass() {
        return KeKeDJDelegate2.class;
    }

    @Override
    protected boolean doOnCreate() {
        // Any non-empty inputPwd value redirects; a missing extra and an empty string both take
        // the normal path.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("inputPwd"))) {
            startActivity(new Intent(this, ChildPlayMainActivity.class));
            // No view is built, so no lifecycle call may reach the delegate.
            viewDelegate = null;
            finish();
            return true;
        }
        // Set only on the normal path, so a redirected launch never marks a main activity as
        // present.
        KeKeDJApplication.isHasMainActivity = true;
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest launch's extras instead of the
        // first one's.
        setIntent(intent);
        if (viewDelegate != null) {
            viewDelegate.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // A redirected instance has a null delegate, so destroying it leaves the flag alone.
        if (viewDelegate != null) {
            KeKeDJApplication.isHasMainActivity = false;
        }
        super.onDestroy();
    }

    /**
     * Switches to the given tab: 0 首页, 1 舞曲库, 2 视频, 3 我的.
     */
    public void onclickTab(int position) {
        if (viewDelegate != null) {
            viewDelegate.onclickTab(position);
        }
    }

    @Override
    public void onBackToFirstFragment() {
        // Goes back to the tab whose index KeKeDJDelegate2.FIRST holds.
        onclickTab(KeKeDJDelegate2.FIRST);
    }
}
