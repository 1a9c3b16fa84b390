/*
 * Shows one radio broadcast's title and cover, posts the cover's dominant color on EventBus, and
 * plays the broadcast's song list on tap. The DianTai is put into the arguments by instance and
 * read back lazily. initView sets the title, wires the play button and starts the cover load.
 * loadStyleImage feeds the Glide bitmap to Palette. startPlaySongList runs a cancellable request
 * whose songs go to PlayManager before PlayDetailActivity opens.
 */
package com.alvanix.csdj.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.FragmentRadioBroadcastTopStyleBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.model.DianTai
import com.alvanix.kekedj.model.TopicInfo
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *<pre>
 *     desc  : 电台歌单
 *</pre>
 */
@SuppressLint("CheckResult")
class RadioBroadcastTopStyleFragment : BaseFragment<FragmentRadioBroadcastTopStyleBinding>() {

    companion object {

        /**
         * The DianTai is stored under the key "dianTai", which the lazy property reads back with
         * getSerializable.
         */
        fun instance(dianTai: DianTai): RadioBroadcastTopStyleFragment {
            val topMoodFragment = RadioBroadcastTopStyleFragment()
            topMoodFragment.arguments = bundleOf("dianTai" to dianTai)
            return topMoodFragment
        }
    }

    /**
     * Lazy, so arguments are read on first use. It is null when arguments are missing or hold no
     * DianTai, and then initView and loadStyleImage do nothing.
     */
    private val dianTai: DianTai? by lazy { arguments?.getSerializable("dianTai") as? DianTai? }


    /**
     * Set only when Palette finds a dominant swatch, and otherwise stays null.
     */
    var dominantColor: Int? = null  //主色调

    /**
     * Kept so that a new tap cancels the previous request before starting another.
     */
    private var loadPlayListDataJob: Job? = null //加载歌曲集合数据

    override fun getViewBinding(): FragmentRadioBroadcastTopStyleBinding {
        return FragmentRadioBroadcastTopStyleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        dianTai?.also { radio ->
            //设置标题
            binding.tvPlayListTitle.text = radio.title

            //立即播放
            binding.tvPlayListToPlay.click { startPlaySongList(radio.getsUrl()) }

            //加载封面
            loadStyleImage()

        }
    }

    private fun loadStyleImage() {
        dianTai?.also { radio ->
            lifecycleScope.launchWhenCreated {
                binding.ivImage.context.let {
                    Glide.with(it)
                        .load(radio.photo)
                        .asBitmap()
                        .override(DensityUtil.dp2px(172f), DensityUtil.dp2px(172f).toInt())
                        .placeholder(R.mipmap.ic_music_cover)
                        .error(R.mipmap.ic_music_cover)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                glideAnimation: GlideAnimation<in Bitmap>?
                            ) {
                                // A null bitmap ends here, so no image is set and no color event
                                // is posted.
                                if(resource==null) return
                                binding.ivImage.setImageBitmap(resource)
                                //获取Palette
                                Palette.from(resource!!).generate { palette ->
                                    palette?.dominantSwatch?.let { swatch ->
                                        //图片主题色
                                        dominantColor = swatch.rgb.also {
                                            // The event is posted only after a dominant swatch was
                                            // found, carrying the same value stored in
                                            // dominantColor.
                                            it?.let { it1 ->
                                                EventBus.getDefault().post(
                                                    RadioBroadcastFragmentTopMainColorEvent(
                                                        it1
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        })

                }
            }
        }
    }

    /**
     * 播放当前歌曲集合
     */
    private fun startPlaySongList(url: String) {
        //取消任务
        loadPlayListDataJob?.cancel()
        loadPlayListDataJob = lifecycleScope.launch {
            // The dialog covers the network request and is hidden again once the response arrives.
            showProgressDialog("加载中...")
            val radioInfo = HttpManager.getInstance().requestApi<TopicInfo> {
                ApiClient.getApis.getRadioDetail(url)
            }
            hideProgressDialog()
            radioInfo?.musics?.also { songs ->
                if (songs.isNotEmpty()) {
                    // The queue starts at index 0 and that first song is dispatched with a source
                    // label. Navigation happens only when the list is non-empty.
                    PlayManager.getInstance(activity).setCurrentList(0, songs)
                    PlayManager.getInstance(activity).dispatch(songs[0],  "首页-电台")
                    // 跳转播放
                    startActivity(Intent(requireContext(), PlayDetailActivity::class.java))
                }
            }
        }
        // Also hides the dialog when the job is cancelled or fails, because the hide call inside
        // the coroutine is then skipped.
        loadPlayListDataJob?.invokeOnCompletion {
            hideProgressDialog()
        }
    }

    /**
     * 重新获取数据
     */
    fun sendDoniminantColor() {
        // Reloads the cover so Palette runs again and the color event is posted anew.
        loadStyleImage()
    }
}
