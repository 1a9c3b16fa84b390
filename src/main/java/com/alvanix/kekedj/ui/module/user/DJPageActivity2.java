/*
 * Opens the DJ page screen and feeds it data. One static starter passes a DJInfo extra under the
 * key "DJInfo", and the other passes no extra. onCreate posts an exposure tracking event. Every
 * activity result is rebroadcast on the event bus instead of being handled here.
 */
package com.alvanix.kekedj.ui.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.listeners.DialogFragmentDataCallback;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

public class DJPageActivity2 extends ActivityPresenter<NoDelegeate> implements DialogFragmentDataCallback {
    /**
     * The "DJInfo" key must match the one NoDelegeate.initDatas reads back for the fragment. Any
     * exception from building or starting the intent is printed and swallowed, so the caller
     * carries on.
     */
    public static void startDJPage(Activity activity, DJInfo djInfo) {
        try {
            Intent intent = new Intent(activity, DJPageActivity2.class);
            intent.putExtra("DJInfo", djInfo);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Without the extra, the fragment that NoDelegeate creates gets no arguments.
     */
    public static void startDJPage(Activity activity) {
        try {
            Intent intent = new Intent(activity, DJPageActivity2.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("dj_home_exposure");
    }

    @Override
    protected Class<NoDelegeate> getDelegateClass() {
        return NoDelegeate.class;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three raw values are packed by position (request code, result code, intent), so
        // receivers must unpack them in that order. The request code is also passed separately as
        // the last argument.
        EventBusType.postEventBus("相册上传", new Object[]{requestCode, resultCode, data}, requestCode);
    }

    @Override
    public String getCommentText() {
        return "";
    }

    @Override
    public void setCommentText(String commentTextTemp) {

    }
}
