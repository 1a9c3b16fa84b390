/*
 * Opens the follow/fans list screen, whose content is built by GuanZhuDelegate2, and posts an
 * exposure event each time the screen is created.
 */
package com.alvanix.kekedj.ui.module.user.guanzhu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

/**
 * 我的 关注/粉丝 页
 */
public class GuanZhuActivity extends ActivityPresenter<GuanZhuDelegate2> {

    public static void startPage(Activity activity, int type) {
        try {
            // The value is stored under "type", which GuanZhuDelegate2.setIntentByDelegate reads
            // back with a default of 1. A value of 1 means follows and any other value means fans.
            // A failure to start is printed and swallowed.
            Intent intent = new Intent(activity, GuanZhuActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<GuanZhuDelegate2> getDelegateClass() {
        return GuanZhuDelegate2.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("fans_page_exposure");
    }
}
