/*
 * Hosts the message-center screen: the presenter base builds its view from MessageCenterDelegate,
 * and once base creation finishes a "message_center_list_exposure" event is posted through
 * EventPointUtils.
 */
package com.alvanix.kekedj.ui.module.appmenu.message;

import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

/**
 * 消息中心
 */
public class MessageCenterActivity extends ActivityPresenter<MessageCenterDelegate> {

    @Override
    protected Class<MessageCenterDelegate> getDelegateClass() {
        return MessageCenterDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("message_center_list_exposure");
    }

}
