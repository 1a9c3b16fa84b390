/*
 * Shows a full-screen native ad page with a countdown. When the countdown reaches zero it posts
 * SkipToNextVideoEvent on EventBus and requests the next ad ahead of time. onViewCreated creates
 * the ATNative loader and requests an ad sized to the screen. Each successful load calls
 * addADViewToLayout, which swaps in the new NativeAd and restarts the count at 5. The countdown
 * coroutine starts in onResume and is cancelled in onPause, so it only advances while the page is
 * resumed and picks up from the seconds left.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alvanix.csdj.databinding.FragmentVideoDetailAdBinding
import com.alvanix.csdj.event_models.SkipToNextVideoEvent
import com.alvanix.kekedj.ui.fragment.BaseFragment
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class VideoDetailADFragment : BaseFragment() {

    /**
     * Seconds left. The onResume coroutine counts it down, and only addADViewToLayout sets it back
     * to 5, so the value carries over across pause and resume.
     */
    var countDownTime = 5

    private var _binding: FragmentVideoDetailAdBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val TAG = "VideoDetailADFragment"

    private var adIsAdded = false

    private var adIsLoadFailed = false

    /** 广告 */
    var atNative: ATNative? = null
    /**
     * The ad currently rendered, kept so it can be destroyed when it is replaced or the view goes
     * away.
     */
    private var mNativeAd: NativeAd? = null
    private var countDownTimer: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentVideoDetailAdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvCountDownTime.text = "${countDownTime}秒"
            BarUtils.addMarginTopEqualStatusBarHeight(ibtnToolbarBack)
            ibtnToolbarBack.click {
                requireActivity().finish()
            }
        }

        //开始加载广告
        if (atNative == null) {
            atNative = ATNative(
                requireContext(),
                "YOUR_PLACEMENT_ID", object : ATNativeNetworkListener {
                    // Every later successful load, including the preload after the countdown and
                    // the request after a close click, lands here and replaces the shown ad.
                    override fun onNativeAdLoaded() {
                        LogUtils.i(TAG, "onNativeAdLoaded")
                        adIsLoadFailed = false
                        addADViewToLayout()
                    }

                    override fun onNativeAdLoadFail(adError: AdError) {
                        LogUtils.i(TAG, "onNativeAdLoadFail:" + adError.fullErrorInfo)
                        adIsLoadFailed = true
                    }
                }
            )
        }
        // Local extras passed to the SDK with the request: screen width and height, plus a third
        // size entry.
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["key_width"] = ScreenUtils.getScreenWidth()
        map["key_height"] = ScreenUtils.getScreenHeight()
        map["gdtad_height"] = -2
        atNative?.setLocalExtra(map)
        atNative?.makeAdRequest()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        LogUtils.i(TAG, "onPause 333")
    }

    override fun onResume() {
        super.onResume()
        // Avoids starting a second countdown while one is still active.
        if (countDownTimer?.isActive == true) return
        LogUtils.i(TAG, "onResume 加载广告")

        // Runs on IO and switches to Main for view updates. It is tied to lifecycleScope, so it
        // also stops when the fragment is destroyed.
        countDownTimer = lifecycleScope.launch(Dispatchers.IO) {
            // Once the count has reached zero, resuming does not restart it until a new ad resets
            // it.
            if (countDownTime <= 0) return@launch
            delay(1000)
            // Trace from 5: after 1s it shows 4, and so on; on the fifth tick it reaches 0, the
            // label shows 5 again and the skip event is posted. Resuming with 3 left waits 1s,
            // then shows 2.
            while (true) {
                countDownTime--
                withContext(Dispatchers.Main) {
                    binding.tvCountDownTime.text = "${countDownTime}秒"
                    if (countDownTime <= 0) {
                        // Only the label is reset; countDownTime itself stays at 0 until the next
                        // ad is laid out.
                        binding.tvCountDownTime.text = "5秒"
                        EventBus.getDefault().post(SkipToNextVideoEvent())

                        //倒计时结束换下一个的时候，这里预加载一下广告
                        atNative?.makeAdRequest()
                    }
                }
                // Checked again after the Main block, so the event is posted once and the loop
                // then ends.
                if (countDownTime <= 0) break
                delay(1000)
            }
        }
    }

    private fun addADViewToLayout() {

        // The load callback can arrive after onDestroyView; with no view there is nothing to fill.
        if (_binding == null) return
        binding.progressbar.visibility = View.GONE
        adIsAdded = true
        // The running timer reads this value on its next tick, so a new ad gives a fresh 5-second
        // window.
        countDownTime = 5

        val nativeAd = atNative?.nativeAd
        LogUtils.i(TAG, "addADViewToLayout", "nativeAd=$nativeAd")
        if (nativeAd != null) {

            // The previously shown ad is released before the new one takes its place.
            if (mNativeAd != null) {
                mNativeAd?.destory()
            }
            mNativeAd = nativeAd
            mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    //监听关闭按钮点击回调
                    Log.i(TAG, "native ad onAdCloseButtonClick")
                    // Asks for a replacement ad; onNativeAdLoaded will show it when it arrives.
                    atNative?.makeAdRequest()
                }
            })
            mNativeAd?.renderAdContainer(binding.flAdLayout, null)
            mNativeAd?.prepare(binding.flAdLayout, null)
            LogUtils.i(TAG, "addADViewToLayout", 333)
        }


    }


    companion object {
        fun newInstance() = VideoDetailADFragment()
    }

    override fun onDestroyView() {
        // The binding is cleared, the ad released and the timer nulled, so the next onResume
        // starts a new countdown.
        _binding = null
        mNativeAd?.destory()
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
