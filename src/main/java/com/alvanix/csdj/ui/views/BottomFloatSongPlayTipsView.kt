/*
 * A bottom floating bar that mirrors the shared PlayManager by showing the current song's cover,
 * title and nickname, a play/pause toggle and a progress bar. At construction it registers a state
 * callback and a progress callback, wires taps to the manager and to PlayDetailActivity, and then
 * fills in the manager's current state. Later play-state changes arrive through the callback and
 * refresh the toggle and song info. Detaching from the window unregisters both callbacks.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.LayoutSongListBottomFloatBinding
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.manager.ruler.Rule
import com.alvanix.kekedj.model.Album
import com.alvanix.kekedj.model.Song
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 底部浮窗-播放
 */
class BottomFloatSongPlayTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this frame on first access rather than at field initialisation.
     */
    private val binding by lazy {
        LayoutSongListBottomFloatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val callback = object : PlayManager.Callback {
        override fun onPlayListPrepared(songs: MutableList<Song>) {

        }

        override fun onAlbumListPrepared(albums: MutableList<Album>) {

        }

        override fun onPlayStateChanged(state: Int, song: Song?) {
            // A null song ends handling before the toggle is touched, so such a state change
            // leaves the bar as it was.
            val curSong = song ?: return
            // 4: playing
            binding.ivPlaySong.isSelected = 4 == state
            // setPlayInfo runs in the host's lifecycleScope when the context is a LifecycleOwner,
            // such as an activity, and otherwise in a newly created MainScope.
            val scope = (context as? LifecycleOwner)?.run { lifecycleScope } ?: MainScope()
            scope.launch {
                setPlayInfo(curSong)
            }
        }

        override fun onPlayRuleChanged(rule: Rule) {

        }

        override fun onShutdown() {

        }
    }

    /**
     * Receives the current position and its maximum. The max is set before the progress so that
     * the progress is measured against the updated range.
     */
    private val progressCallback = PlayManager.ProgressCallback { progress, max ->
        binding.playingProgressbar.max = max
        binding.playingProgressbar.progress = progress
    }

    init {

        PlayManager.getInstance(context).registerProgressCallback(progressCallback)
        PlayManager.getInstance(context).registerCallback(callback)

        binding.ivPlaySong.click {
            PlayManager.getInstance(context).dispatch()
        }
        binding.ivNextSong.click {
            PlayManager.getInstance(context).next()
        }
        binding.ivIcon.click {
            context.startActivity(Intent(context, PlayDetailActivity::class.java))

        }
        // A tap anywhere on the bar behaves like a tap on the cover and opens the detail screen.
        binding.root.setOnClickListener {
            binding.ivIcon.performClick()
        }

        // Seeds the toggle and song info from the manager's state at construction, before any
        // callback has reported a change.
        binding.ivPlaySong.isSelected = PlayManager.getInstance(context).isPlaying
        setPlayInfo(PlayManager.getInstance(context).currentSong)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the registerProgressCallback and registerCallback calls made in init.
        PlayManager.getInstance(context).unregisterProgressCallback(progressCallback)
        PlayManager.getInstance(context).unregisterCallback(callback)
    }

    /**
     * Loads the cover at 48dp square, with ic_music_cover as both placeholder and error image. Any
     * throwable from the load or the text updates is printed and swallowed, which leaves the
     * fields that were already set.
     */
    private fun setPlayInfo(song: Song) {
        try {
            Glide.with(binding.ivIcon.context)
                .load(song.photo)
                .asBitmap()
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .override(DensityUtil.dp2px(48f), DensityUtil.dp2px(48f))
                .into(binding.ivIcon)
            binding.tvSongTitle.text = song.title
            binding.tvDJName.text = song.nickname

        } catch (t: Throwable) {
            t.printStackTrace()

        }
    }
}
