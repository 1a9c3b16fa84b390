/*
 * Starts playback of a song chosen from a list after a one-second delay, and can first post an
 * animation event for the tapped view. Both public methods hand the list and index to PlayManager
 * and then dispatch the song. They differ in how they wait (a handler post versus an RxJava timer)
 * and in whether an event is posted.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.utils.HandlerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SongAnimUtils {

       public static void  doPlayAnim(final Activity activity , final View onclickView, final List<Song> sources , final int position){
            try {
                // A null list or an out-of-range position makes the call do nothing. Any exception
                // thrown inside is swallowed silently.
                if (sources != null && (position >= 0 && position <= sources.size() - 1)) {
                    final Song song = sources.get(position);
                    // The event (tapped view, -8888) is posted when a different song is chosen, or
                    // when the same song is chosen while paused. Choosing the song that is already
                    // playing skips the event but still dispatches it below.
                    if (song.getCustomId().equals(PlayManager.getInstance(activity).getCurrentSong().getCustomId())) {
                        if(!PlayManager.getInstance(activity).isPlaying()) {
                            EventBusType.postEventBus("动画效果-购物车",onclickView,-8888);
                        }
                    } else{
                        EventBusType.postEventBus("动画效果-购物车",onclickView,-8888);
                    }
                    // Runs after 1000 ms. setCurrentList is called before dispatch, passing the
                    // same list reference and the index checked above.
                    HandlerUtils.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            PlayManager.getInstance(activity).setCurrentList(position, sources);
                            PlayManager.getInstance(activity).dispatch(song, "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                        }
                    },1000);
                }
            } catch (Exception ignored) {
            }
       }

    public static void doPlay(final Activity activity , final List<Song> sources , final int position){
        try {
            if (sources != null && (position >= 0 && position <= sources.size() - 1)) {
                final Song song = sources.get(position);
                // The timer fires once after 1000 ms on the io scheduler, and the consumer runs on
                // the main thread. The returned Disposable is not kept, so this call cannot cancel
                // it.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                PlayManager.getInstance(activity).setCurrentList(position, sources);
                                PlayManager.getInstance(activity).dispatch(song, "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                            }
                        });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates a pool of up to 5 streams and plays the dongxiao raw resource at full left and right
     * volume, with no loop and at normal rate. The listener set afterward does nothing.
     */
    private static void playSound(Activity activity) {
        SoundPool pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        int soundId = pool.load(activity, R.raw.dongxiao, 1);
        pool.play(soundId, 1, 1, 0, 0, 1);
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

}
