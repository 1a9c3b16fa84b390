// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): the standard
// video view, a SurfaceView played by android.media.MediaPlayer, with a seek bar and a start button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout
        implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private static final int PROGRESS_INTERVAL_MS = 300;

    protected SeekBar mProgressBar;
    protected ImageView mStartButton;
    protected String mUrl;

    private final FrameLayout mThumbContainer;
    private SurfaceHolder mHolder;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private boolean mTracking;
    private int mBufferedPercent;
    private GSYVideoProgressListener mProgressListener;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null || !mPrepared || !mMediaPlayer.isPlaying()) return;
            long position = mMediaPlayer.getCurrentPosition();
            long duration = mMediaPlayer.getDuration();
            long progress = duration > 0 ? position * 100 / duration : 0;
            if (!mTracking) mProgressBar.setProgress((int) progress);
            mProgressBar.setSecondaryProgress(mBufferedPercent);
            if (mProgressListener != null) {
                mProgressListener.onProgress(progress, mBufferedPercent, position, duration);
            }
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(mStartButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Without a fixed height the view takes 16:9 of its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This stub ignores cacheWithPlay and title and always returns true; the library caches while
     * playing when asked and shows the title in its title bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mThumbContainer.setVisibility(VISIBLE);
        return true;
    }

    /** Shown over the video until playback begins. */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    /** Plays the url given to setUp from its start. */
    public void startPlayLogic() {
        if (mUrl == null) return;
        release();
        // In this stub each view owns its own MediaPlayer, so several views can play at once; the
        // library runs playback through one shared manager, so starting a video stops the one
        // before.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mThumbContainer.setVisibility(GONE);
                resume();
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferedPercent = percent;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                removeCallbacks(mProgressTask);
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // In this stub a playback error only releases the player and leaves the play icon;
                // the library's player shows an error state instead.
                release();
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
        } catch (IOException e) {
            release();
            return;
        }
        if (mHolder != null) mMediaPlayer.setDisplay(mHolder);
        mMediaPlayer.prepareAsync();
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
        removeCallbacks(mProgressTask);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo((int) position);
    }

    public void release() {
        removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mBufferedPercent = 0;
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private void resume() {
        mMediaPlayer.start();
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        removeCallbacks(mProgressTask);
        post(mProgressTask);
    }

    private void clickStart() {
        if (mMediaPlayer == null) {
            startPlayLogic();
        } else if (mPrepared) {
            if (mMediaPlayer.isPlaying()) onVideoPause();
            else resume();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTracking = false;
        if (mMediaPlayer != null && mPrepared) {
            seekTo((long) mMediaPlayer.getDuration() * seekBar.getProgress() / 100);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
        mHolder = null;
    }
}
