/*
 * Shows playback controls over the lock screen and mirrors PlayManager. onCreate registers this
 * activity as a PlayManager callback and draws the current song, and each onPlayStateChanged
 * redraws the title, artist and play icon through showSong. The three buttons only forward to
 * PlayManager. A broadcast sent from onCreate and again from onDestroy tells PlayService whether
 * this screen is up, and onShutdown closes the screen.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanix.csdj.databinding.ActivityLockBinding;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.service.PlayService;

import java.util.Date;
import java.util.List;

/**
 * Lock-screen player that PlayService opens when the screen goes off during playback: the time,
 * the current song and previous, play/pause and next. While it is shown it tells PlayService it is
 * locked, so a second one is not opened; a swipe to the right closes it.
 */
public class LockActivity extends AppCompatActivity implements PlayManager.Callback {

    private ActivityLockBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window appear above the keyguard and dismiss a keyguard that needs
        // no credentials.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        mBinding = ActivityLockBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        sendLock(true);

        mBinding.lockMusicPre.setImageResource(android.R.drawable.ic_media_previous);
        mBinding.lockMusicNext.setImageResource(android.R.drawable.ic_media_next);
        mBinding.lockMusicPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayManager.getInstance(LockActivity.this).previous();
            }
        });
        mBinding.lockMusicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayManager.getInstance(LockActivity.this).dispatch();
            }
        });
        mBinding.lockMusicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayManager.getInstance(LockActivity.this).next();
            }
        });
        PlayManager.getInstance(this).registerCallback(this);
        // Drawn once here so the screen is filled before the first state-change callback.
        showSong(PlayManager.getInstance(this).getCurrentSong());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Time and date are set only on resume, so they do not tick while the screen stays open.
        Date now = new Date();
        // HH gives 24-hour time, and EEEE adds the full weekday name after the month and day.
        mBinding.lockTime.setText(DateFormat.format("HH:mm", now));
        mBinding.lockDate.setText(DateFormat.format("MM-dd EEEE", now));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops callbacks into this activity as it is destroyed. The unlocked
        // broadcast follows.
        PlayManager.getInstance(this).unregisterCallback(this);
        sendLock(false);
        super.onDestroy();
    }

    private void sendLock(boolean locked) {
        Intent intent = new Intent(PlayService.LOCK_SCREEN);
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        // The flag carries the state: true from onCreate and false from onDestroy.
        intent.putExtra("islock", locked);
        sendBroadcast(intent);
    }

    private void showSong(Song song) {
        // With a null song the old text stays, but the play icon is still refreshed.
        if (song != null) {
            mBinding.lockMusicName.setText(song.getTitle());
            mBinding.lockMusicArtsit.setText(song.getNickname());
        }
        // The icon comes from PlayManager's isPlaying, not from the state passed to
        // onPlayStateChanged.
        mBinding.lockMusicPlay.setImageResource(PlayManager.getInstance(this).isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPlayListPrepared(List<Song> songs) {
    }

    @Override
    public void onAlbumListPrepared(List<Album> albums) {
    }

    @Override
    public void onPlayStateChanged(int state, Song song) {
        showSong(song);
    }

    @Override
    public void onPlayRuleChanged(Rule rule) {
    }

    @Override
    public void onShutdown() {
        finish();
    }
}
