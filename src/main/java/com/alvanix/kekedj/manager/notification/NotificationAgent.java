/*
 * Contract that builds a NotificationCompat builder from a context, the play manager, a state icon
 * and a song, plus an afterNotify callback that takes no arguments.
 */
package com.alvanix.kekedj.manager.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;

public interface NotificationAgent {
    NotificationCompat.Builder getBuilder(Context context, PlayManager playManager, int stateIcon, Song song);

    void afterNotify();
}
