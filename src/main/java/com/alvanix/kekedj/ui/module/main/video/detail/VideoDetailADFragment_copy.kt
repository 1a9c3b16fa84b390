/*
 * Shows a draw-feed ad from TTAdSdk in the same layout, without a countdown. onViewCreated builds
 * the TTAdNative and a screen-sized, single-ad AdSlot, then calls loadAd. drawFeedAdListener keeps
 * the first returned ad and starts express rendering; on render success, addADViewToLayout moves
 * the ad view into flAdLayout. adIsAdded and adIsRenderSuccess let two paths attach the ad, the
 * render callback and onResume, without attaching it twice.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.alvanix.csdj.databinding.FragmentVideoDetailAdBinding
import com.alvanix.kekedj.ui.fragment.BaseFragment
import com.alvanix.kekedj.utils.click
import com.alvanix.utils.ToastUtils

class VideoDetailADFragment_copy : BaseFragment() {


    private var _binding: FragmentVideoDetailAdBinding? = null
    private val binding get() = _binding!!

    private val TAG = "VideoDetailADFragment"

    /**
     * Set once attachment has been tried with a live view; onResume and the render callback both
     * skip when it is true.
     */
    var adIsAdded = false
    private var adIsLoadFailed = false
    /**
     * Becomes true when rendering finishes, even if the view could not be filled then.
     */
    var adIsRenderSuccess = false

    lateinit var mTTAdNative: TTAdNative
    lateinit var adSlot: AdSlot

    private var mTTAd: TTDrawFeedAd? = null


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
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ibtnToolbarBack)
        binding.ibtnToolbarBack.click{
            requireActivity().finish()
        }

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        adSlot =
            AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setAdCount(1)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdLoadType(TTAdLoadType.PRELOAD) //标注此次的广告请求用途为预加载（当做缓存）
                .build()

        loadAd()
    }

    /**
     * retry only gates the call: 0 or less marks the load as failed without a request. The default
     * 3 and onResume's 2 both go on to loadDrawFeedAd.
     */
    private fun loadAd(retry: Int = 3) {
        if (retry <= 0){
            adIsLoadFailed = true
            return
        }
        mTTAdNative.loadDrawFeedAd(adSlot, drawFeedAdListener)
    }

    override fun onResume() {
        super.onResume()

        // After a failed load with no ad kept, coming back to the page requests again.
        if (adIsLoadFailed && mTTAd == null) {
            loadAd(2)
            return
        }
        if (adIsAdded) return
        // Covers a render that finished while no view existed, so attachment happens once the page
        // resumes.
        if (adIsRenderSuccess) {
            addADViewToLayout()
        }
    }

    fun addADViewToLayout() {
        // Returns before adIsAdded is set, so a render callback arriving without a view leaves
        // attachment to onResume.
        if (_binding == null) return

        binding.progressbar.visibility = View.GONE

        adIsAdded = true

        val adView = mTTAd?.adView
        if (adView != null) {
            //重复使用广告请先移除广告中已存在的父对象
            if (adView.parent != null) {
                //从父view中移除
                (adView.parent as? ViewGroup)?.removeView(adView)
            }

            binding.flAdLayout.apply {
                // The container is cleared first, so it only ever holds this one ad view.
                removeAllViews()
                addView(adView)
            }
        }
    }

    private val drawFeedAdListener = object : TTAdNative.DrawFeedAdListener {

        override fun onError(code: Int, message: String) {
            adIsLoadFailed = true
            ToastUtils.showToast("广告加载失败")
        }



        override fun onDrawFeedAdLoad(ads: List<TTDrawFeedAd>) {
            // An empty result shows the toast but leaves adIsLoadFailed unchanged, so onResume
            // does not reload for it.
            if (ads.isEmpty()) {
                ToastUtils.showToast("广告加载失败")
                return
            }
            adIsLoadFailed = false
            // Only the first ad is used, matching setAdCount(1) on the slot.
            mTTAd = ads[0]
            mTTAd?.apply {
                setCanInterruptVideoPlay(true)
                setExpressRenderListener(object :
                    MediationExpressRenderListener {
                    override fun onAdClick() {}
                    override fun onAdShow() {}

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                    }

                    override fun onRenderSuccess(
                        view: View,
                        width: Float,
                        height: Float,
                        isExpress: Boolean
                    ) {
                        // Recorded before the check below, so onResume can still attach the ad
                        // later.
                        adIsRenderSuccess = true
                        if (adIsAdded) return

                        addADViewToLayout()
                    }
                })
                render()
            }
        }

    }


    override fun onDestroyView() {
        _binding = null
        mTTAd?.destroy()
        super.onDestroyView()
    }


    companion object {
        fun newInstance() = VideoDetailADFragment_copy()
    }


}
