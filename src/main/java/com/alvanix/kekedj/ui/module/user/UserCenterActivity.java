/*
 * Presenter for the user centre screen. It posts an exposure event on creation. It forwards both
 * result styles to its delegate: request-code results and ActivityResult objects.
 */
package com.alvanix.kekedj.ui.module.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.kymjs.themvp.view.AppDelegate;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.ui.DialogUtils;

public class UserCenterActivity extends ActivityPresenter<UserCenterDelegate> {
    @Override
    protected Class<UserCenterDelegate> getDelegateClass() {
        return UserCenterDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("personal_information_exposure");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An exception the delegate throws while handling a result is caught here. It is shown in
        // a dialog carrying its message instead of escaping the callback.
        try {
            // Forwarding is skipped when no delegate is set, and no dialog is shown.
            if (viewDelegate != null) {
                viewDelegate.onActivityResultDelegate(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showDialog(this, "异常信息", e.getMessage(), "确定", "取消", false, false).show();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        super.onActivityResult(result);
        if (viewDelegate != null) {
            ((AppDelegate)viewDelegate).onActivityResult(result);
        }
    }
}
