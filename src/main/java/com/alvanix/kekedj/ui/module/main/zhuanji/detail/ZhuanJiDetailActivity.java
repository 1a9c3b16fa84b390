/*
 * Opens the detail screen for one topic and records that it was shown. Callers use one of two
 * start overloads, passing either a TopicInfo as a Serializable extra under "TopicInfo" or a raw
 * string under "jumpParams". Layout and data handling come from ZhuanJiDetailDelegete, which the
 * presenter base builds from getDelegateClass.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

public class ZhuanJiDetailActivity extends ActivityPresenter<ZhuanJiDetailDelegete> {
    @Override
    protected Class<ZhuanJiDetailDelegete> getDelegateClass() {
        return ZhuanJiDetailDelegete.class;
    }

    /**
     * 启动这个Activity
     */
    public static void start(Activity context, TopicInfo topicInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicInfo",topicInfo);
        Intent intent = new Intent(context, ZhuanJiDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Each overload puts only its own extra, so a launch carries either the topic object or the
     * jumpParams string, never both.
     */
    public static void start(Activity context, String jumpParams) {
        Bundle bundle = new Bundle();
        bundle.putString("jumpParams",jumpParams);
        Intent intent = new Intent(context, ZhuanJiDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posted on every onCreate, so a system recreation of the screen counts again.
        EventPointUtils.Companion.postEvent("playlist_details_exposure");
    }

}
