/*
 * Builds a fresh notification for the given song on each getBuilder call. Tapping it opens
 * PlayDetailActivity. The two actions, made by mediaKey, are broadcasts that carry a media key
 * event to RemoteControlReceiver.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.notification.NotificationAgent;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.receiver.RemoteControlReceiver;

/**
 * The play notification: song title and artist, a play/pause and a next button that send media
 * keys to RemoteControlReceiver, and a tap that opens PlayDetailActivity.
 */
public class SimpleAgent implements NotificationAgent {

    private static final String CHANNEL_ID = "notification_simple";

    @Override
    public NotificationCompat.Builder getBuilder(Context context, PlayManager playManager, int stateIcon, Song song) {
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // add a second one, so repeating this on every build keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "simple", NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent content = PendingIntent.getActivity(context, 0,
                new Intent(context, PlayDetailActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // song must be non-null, because its title and nickname are read directly. setOngoing ties
        // swipe-dismissal to isPlaying, so a playing notification cannot be swiped away.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(song.getTitle())
                .setContentText(song.getNickname())
                .setContentIntent(content)
                .setOngoing(playManager.isPlaying())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(stateIcon, "", mediaKey(context, KeyEvent.KEYCODE_MEDIA_PAUSE))
                .addAction(android.R.drawable.ic_media_next, "", mediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT));
    }

    private PendingIntent mediaKey(Context context, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // setClass makes the broadcast explicit, so only RemoteControlReceiver receives it.
        intent.setClass(context, RemoteControlReceiver.class);
        // Only the key-up event is sent.
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // keyCode doubles as the request code, so pause and next get separate PendingIntents. With
        // equal codes, FLAG_UPDATE_CURRENT would let the second overwrite the first's key extra,
        // because extras are ignored when PendingIntents are matched.
        return PendingIntent.getBroadcast(context, keyCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void afterNotify() {
    }
}
