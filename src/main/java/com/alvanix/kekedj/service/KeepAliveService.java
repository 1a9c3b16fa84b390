/*
 * Keeps the app's process running in the foreground. onStartCommand calls startForeground under id
 * 1001, choosing the notification by SDK level, takes a partial wake lock, and returns
 * START_STICKY. On SDK 19 to 24 it also starts GrayInnerService, which goes foreground under the
 * same id and then calls stopForeground(true) and stopSelf. The wake lock is held from the first
 * start until onDestroy releases it. Binding returns a binder whose getService hands back the
 * running instance.
 */
package com.alvanix.kekedj.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

public class KeepAliveService extends Service {
    public class KeepAliveBinder extends Binder {
        public KeepAliveService getService() {
            return KeepAliveService.this;
        }
    }

    /**
     * One binder per service instance, returned from every onBind call.
     */
    private KeepAliveBinder mBinder = new KeepAliveBinder();


    /**
     * 定义一个wakeLock，并在需要的地方添加
     * acquire：开启设备锁屏时保持工作
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Both this service and GrayInnerService use this notification id.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    private void acquireWakeLock() {
        // The null check means repeated start commands acquire only one lock per instance. It is
        // acquired with no timeout.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // SDK 18 and 25 match none of the first three conditions and fall to the final else, which
        // uses a bare Notification.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT > 18 && Build.VERSION.SDK_INT < 25) {
            //API 19 到 24：通过 innerIntent 启动一个在同一个 id 上前台运行的 service
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = null;
            String channelId = "CHANNEL_ONE_ID";
            // The channel id also serves as its user-visible name. Creating a channel that already
            // exists does not change its importance.
            mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
            // The notification sets only the channel, with no content or icon.
            Notification notification = new Notification.Builder(this).setChannelId(channelId).build();
            startForeground(GRAY_SERVICE_ID, notification);
        } else {
            startForeground(GRAY_SERVICE_ID, new Notification());
        }
        this.acquireWakeLock();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // isHeld is checked because releasing a lock that is not held throws. Setting the field to
        // null lets a later acquire create a new lock.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    public static class GrayInnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel mChannel;
                String channelId = "CHANNEL_ONE_ID";
                mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(false);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(false);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(mChannel);
                Notification notification = new Notification.Builder(this).setChannelId(channelId).build();
                startForeground(GRAY_SERVICE_ID, notification);
            } else {
                startForeground(GRAY_SERVICE_ID, new Notification());
            }
            // stopForeground(true) removes this service's notification, and stopSelf ends it right
            // after it went foreground.
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
