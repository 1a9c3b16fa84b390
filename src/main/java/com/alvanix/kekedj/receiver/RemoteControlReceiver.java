/*
 * Handles media-button broadcasts by reading the KeyEvent extra and acting once per key release.
 * Play/pause, pause, previous and next go to PlayManager when AppManager's stack has entries;
 * otherwise they launch PlayDetailActivity with a key code. Stop halts and releases the player,
 * then posts and cancels notification 1022.
 */
package com.alvanix.kekedj.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.kymjs.themvp.manager.AppManager;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.log.VLog;

public class RemoteControlReceiver extends BroadcastReceiver {
    private static final String TAG = "RemoteControlReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including the NullPointerException from an intent without extras or
        // without a KeyEvent, is caught and printed, so a malformed broadcast does not crash the
        // receiver.
        try {
            Log.v(TAG, "onReceive " + intent.getAction() + " " + intent.toString());
            KeyEvent event = (KeyEvent) intent.getExtras().getParcelable(Intent.EXTRA_KEY_EVENT);
            // Each button press sends a down and an up event; handling only ACTION_UP acts once
            // per press.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return;
            }

            VLog.e(this, "event.getKeyCode()=" + event.getKeyCode());
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Pause is treated like play/pause: it calls dispatch, or, with no app screens,
                // forwards the play/pause code 85.
                case KeyEvent.KEYCODE_MEDIA_PAUSE:{
                    if (isNoStartApp()) {
                        startPlayDetailActivity(context,85);
                    }else {
                        PlayManager.getInstance(context).dispatch();
                    }
                    break;
                }

                case KeyEvent.KEYCODE_MEDIA_STOP:

                    // stop and release sit in separate try blocks, so a failure in stop still lets
                    // release run, and neither failure skips the notification step.
                    try {

                        PlayManager.getInstance(context).stop();

                    } catch (Exception e) {

                    }
                    try {

                        PlayManager.getInstance(context).release(true);

                    } catch (Exception e) {

                    }
                    // 发出并立即取消一条空通知
                    try {
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                        // From API 26 a notification must name an existing channel, so the channel
                        // is created before posting; creating it again with the same id does not
                        // add a second one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationManager notificationManagerbuild = (NotificationManager) KeKeDJApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationChannel channel = new NotificationChannel("notification_simple", "simple", NotificationManager.IMPORTANCE_DEFAULT);
                            notificationManagerbuild.createNotificationChannel(channel);
                            notificationManagerbuild.notify(1022, new NotificationCompat.Builder(KeKeDJApplication.getContext(), "notification_simple").build());
                        } else {
                            NotificationManager notificationManagerbuild = (NotificationManager) KeKeDJApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManagerbuild.notify(1022, new NotificationCompat.Builder(KeKeDJApplication.getContext(), "notification_simple").build());
                        }
                        // The compat manager cancels the same id, 1022, that was posted through
                        // the framework manager, so the notification is removed right after it is
                        // posted.
                        notificationManager.cancel(1022);
                    } catch (Exception e) {

                    }

                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (isNoStartApp()) {
                        startPlayDetailActivity(context,88);
                    }else {
                        PlayManager.getInstance(context).previous();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (isNoStartApp()) {
                        startPlayDetailActivity(context,87);
                    }else {
                        PlayManager.getInstance(context).next();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * True when AppManager's stack holds no entries, which the key handlers take as the app not
     * being open.
     */
    private boolean isNoStartApp() {
        return AppManager.getAppManager().getStacks().size()==0;
    }
    /**
     * The action values passed in are KeyEvent's own key codes: 85 for play/pause, 88 for previous
     * and 87 for next.
     */
    private void startPlayDetailActivity(Context context,int action) {
        // The player restores the saved queue on this action and replays the key from the extra.
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.setAction(EventBusType.EVENTBUS_ACTION_NOTIFY);
        intent.putExtra("notifyEventType", action);
        // A receiver's context is not an Activity, so NEW_TASK is required to start an activity
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
