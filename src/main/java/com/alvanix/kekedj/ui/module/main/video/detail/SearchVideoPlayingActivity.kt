/*
 * Shows search-result videos in a ViewPager2 that can grow at both ends. The first page comes
 * either as JSON in the intent or from a first request. Every page then passes through
 * insertAdsResultList, which adds an ad placeholder after each group of four. Swiping near the end
 * calls nextPageData, which appends to videoInfoList right away. Swiping back near the start calls
 * prevPageData, which only fills preloadedData; the next backward swipe splices that into the
 * front. The page counters and the two loading flags are shared by these paths. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.kymjs.themvp.presenter.ActivityPresenter
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.event_models.SkipToNextVideoEvent
import com.alvanix.kekedj.eventbus.EventBusType
import com.alvanix.kekedj.model.VideoInfo
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.onRequest
import com.alvanix.listeners.HttpOnNextListener
import com.alvanix.utils.JsonUtils

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 无限滑动的搜索视频播放界面
 */
class SearchVideoPlayingActivity : ActivityPresenter<NewVideoDetailDelegete>() {

    companion object {
        //全局跳转需要搜索参数
        const val KEY_PARAMS_INFO: String = "KEY_PARAMS_INFO"
    }

    /**
     * All three requests (initial, next and previous page) use this same endpoint and differ only
     * in their "page=N" parameter.
     */
    private val requestUrl = "search_index"
    /**
     * Each request copies this list and puts "page=N" in front of it. When it is null, initData,
     * nextPageData and prevPageData send nothing.
     */
    private val paramsInfo by lazy {
        intent.getStringArrayListExtra(KEY_PARAMS_INFO)
    }

    /**
     * Is null when the extra is missing or empty, and initView then falls back to initData.
     */
    private val currentPageVideoInfoList by lazy {
        val currentPageVideoInfoListStr =
            intent.getStringExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST")
        if (!currentPageVideoInfoListStr.isNullOrEmpty()) {
            val type = object : com.google.gson.reflect.TypeToken<List<VideoInfo>>() {}.type
            val videoInfos = GsonUtils.fromJson<List<VideoInfo>>(currentPageVideoInfoListStr, type)
            videoInfos
        } else {
            null
        }
    }

    //内容页码
    private var nextPageNumber = 1

    //上一页页码
    private var prevPageNumber = 1

    /**
     * The video that was opened; initViewpager scrolls to the first entry with the same id.
     */
    private var videoInfo: VideoInfo? = null

    //viewpager2的所有列表数据
    private val videoInfoList: CopyOnWriteArrayList<VideoInfo> = CopyOnWriteArrayList()
    /**
     * Holds an earlier page, already with its ad placeholders, that is not yet in the adapter. It
     * stays here until the user swipes backward.
     */
    private val preloadedData: CopyOnWriteArrayList<VideoInfo> = CopyOnWriteArrayList()

    var viewPager: ViewPager2? = null
    /**
     * Compared with the new position in onPageSelected to tell a forward swipe from a backward
     * one.
     */
    private var lastSelectedPosition: Int = 0

    /**
     * These flags stop overlapping requests in the same direction. They are set before the request
     * and cleared only in onCompleted.
     */
    private var loadNextPage = false
    private var loadPrevPage = false

    override fun beforSetContentView(savedInstanceState: Bundle?) {
        super.beforSetContentView(savedInstanceState)
        ImmersionBar.with(this).fullScreen(false)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()
    }

    override fun afterSetContentView(savedInstanceState: Bundle?) {
        super.afterSetContentView(savedInstanceState)
        initView()
    }

    /**
     * 切换到下一个视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: SkipToNextVideoEvent) {
        // Moving the pager fires onPageSelected, so skipping forward can also trigger loading the
        // next page.
        try {
            viewPager?.let {
                val curItem = it.currentItem
                viewPager?.currentItem = curItem + 1
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Both counters start from KEY_PAGE_NUM, which defaults to 1. Example: with KEY_PAGE_NUM=3 and
     * a page list passed in, nextPageNumber becomes 4 and prevPageNumber stays 3. Page 2 is then
     * fetched only after a backward swipe near the start.
     */
    private fun initView() {
        EventBusType.register(this@SearchVideoPlayingActivity)
        EventPointUtils.postEvent("search_results_video_details_exposure")
        videoInfo = intent.getSerializableExtra("VideoInfo") as? VideoInfo
        nextPageNumber = intent.getIntExtra("KEY_PAGE_NUM", 1)
        prevPageNumber = intent.getIntExtra("KEY_PAGE_NUM", 1)
        viewPager = viewDelegate.rootView.findViewById(R.id.viewPager)
        currentPageVideoInfoList?.let {
            nextPageNumber += 1 //当前页已经获取到,于是页码加1
            //当前获取到的页码加入后往后请求的时候页码要加1
            videoInfoList.addAll(insertAdsResultList(it))
            initViewpager()
        } ?: run {
            //根据初始数据的页码和搜索结果初始化页面
            initData()
        }
    }

    /**
     * Splits the results into groups of four and appends one ad placeholder to every group,
     * including a short last group. Example: 10 results become 4+ad, 4+ad, 2+ad, giving 13 items.
     * An empty input gives an empty list.
     */
    private fun insertAdsResultList(videoInfos: List<VideoInfo>): MutableList<VideoInfo> {
        val videoInfoListTmp = mutableListOf<VideoInfo>()
        val videoInfoLists = videoInfos.chunked(4)
        videoInfoLists.forEach {
            val curList = it.toMutableList()
            val add = VideoInfo()
            add.isAd = true
            curList.add(curList.size, add)
            videoInfoListTmp.addAll(curList)
        }
        return videoInfoListTmp
    }

    /**
     * Requests page nextPageNumber and builds the pager only on a success code. The previous-page
     * preload starts after any response that reaches this point, even one without a success code.
     */
    private fun initData() {
        paramsInfo?.let {
            val currentParamsInfo = ArrayList(it)
            currentParamsInfo.add(0, "page=$nextPageNumber")
            onRequest(currentParamsInfo, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(t: ResponseBody, isGzip: Boolean) {
                    try {
                        val json = t.string()
                        val code = JsonUtils.getCode(json)
                        if (HostConstants.SUCCESS == code) {
                            nextPageNumber++
                            val dataJson = JsonUtils.getDataJson(json)
                            val type = object : com.google.gson.reflect.TypeToken<List<VideoInfo>>() {}.type
                            val list = GsonUtils.fromJson<List<VideoInfo>>(dataJson, type)
                            videoInfoList.addAll(insertAdsResultList(list))
                            initViewpager()
                        }
                        if (prevPageNumber > 1) {
                            prevPageData(prevPageNumber - 1)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Builds a new adapter over videoInfoList and registers a new page-change callback. In this
     * class each start path calls it at most once.
     */
    private fun initViewpager() {
        val myFragmentAdapter = MyFragmentAdapter(this)
        viewPager?.adapter = myFragmentAdapter
        //滑动到指定数据位置
        videoInfo?.let {
            // Finds the first entry with the opened video's id. If none matches, the pager stays at
            // its first page and the page-change callback is still registered.
            var locPosition = -1
            videoInfoList.forEachIndexed { index, videoInfo ->
                if (locPosition < 0 && videoInfo.id == it.id) {
                    locPosition = index
                    return@forEachIndexed
                }
            }
            if (locPosition < 0) return@let
            lastSelectedPosition = locPosition
            viewPager?.setCurrentItem(lastSelectedPosition, false)
        }
        viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(curPosition: Int) {
                super.onPageSelected(curPosition)
                // A higher position counts as an upward swipe and a lower one as a downward swipe;
                // the same position changes nothing but lastSelectedPosition.
                if (curPosition > lastSelectedPosition) {
                    //上滑
                    EventPointUtils.postEvent("video_details_swipe_up")
                    // Loads more once the user is within the last three items. Example: with 13
                    // items, reaching position 10 requests the next page.
                    if (curPosition >= videoInfoList.size - 3) {
                        nextPageData(nextPageNumber)
                    }
                } else if (curPosition < lastSelectedPosition) {
                    EventPointUtils.postEvent("video_details_swipe_down")
                    // Preloaded items go in at index 0, and the pager moves forward by their count
                    // so the same video stays on screen. Example: at position 2 with 13 preloaded
                    // items, the pager moves to 15. The early return keeps lastSelectedPosition at
                    // 15 instead of 2.
                    if (preloadedData.isNotEmpty()) {
                        videoInfoList.addAll(0, preloadedData)
                        myFragmentAdapter.notifyItemRangeInserted(0, preloadedData.size)
                        val newPosition = curPosition + preloadedData.size
                        lastSelectedPosition = newPosition
                        viewPager?.setCurrentItem(newPosition, false)
                        preloadedData.clear()
                        return
                    } else {
                        // Fetches the page before the lowest one loaded, but only when such a page
                        // exists and the user is within the first four positions.
                        if (prevPageNumber > 1 && curPosition <= 3) {
                            prevPageData(prevPageNumber - 1)
                        }
                    }
                }
                lastSelectedPosition = curPosition
            }
        })
    }

    /**
     * On success, appends the page with its ads and notifies only the new range, which starts at
     * the old size. Example: 13 items plus 4 results adds 5 items and notifies (13, 5). Parse
     * errors are ignored, and the flag is always cleared in onCompleted.
     */
    private fun nextPageData(newPageNo: Int) {
        if (loadNextPage) {
            return
        }
        paramsInfo?.let {
            loadNextPage = true
            val currentParamsInfo = ArrayList(it)
            currentParamsInfo.add(0, "page=$newPageNo")
            onRequest(currentParamsInfo, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(t: ResponseBody, isGzip: Boolean) {
                    try {
                        val json = t.string()
                        val code = JsonUtils.getCode(json)
                        if (HostConstants.SUCCESS == code) {
                            nextPageNumber++
                            val dataJson = JsonUtils.getDataJson(json)
                            val type = object : com.google.gson.reflect.TypeToken<List<VideoInfo>>() {}.type
                            val list = GsonUtils.fromJson<List<VideoInfo>>(dataJson, type)
                            val start = videoInfoList.size
                            videoInfoList.addAll(insertAdsResultList(list))
                            viewPager?.adapter?.notifyItemRangeInserted(start, videoInfoList.size - start)
                        }
                    } catch (e: Throwable) {

                    }
                }

                override fun onCompleted() {
                    loadNextPage = false
                }
            })
        }
    }

    /**
     * Does nothing below page 1. On success it moves prevPageNumber down by one and stores the
     * results in preloadedData, so the pager shows them only on the next backward swipe. Example:
     * counter 3 requests page 2 and drops to 2; the next call requests page 1 and drops to 1,
     * after which callers stop asking.
     */
    private fun prevPageData(newPageNo: Int) {
        if (loadPrevPage) {
            return
        }
        if (newPageNo < 1) return
        paramsInfo?.let {
            loadPrevPage = true
            val currentParamsInfo = ArrayList(it)
            currentParamsInfo.add(0, "page=$newPageNo")
            onRequest(currentParamsInfo, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(t: ResponseBody, isGzip: Boolean) {
                    try {
                        val json = t.string()
                        val code = JsonUtils.getCode(json)
                        if (HostConstants.SUCCESS == code) {
                            prevPageNumber--
                            val dataJson = JsonUtils.getDataJson(json)
                            val type = object : com.google.gson.reflect.TypeToken<List<VideoInfo>>() {}.type
                            val list = GsonUtils.fromJson<List<VideoInfo>>(dataJson, type)
                            preloadedData.addAll(insertAdsResultList(list))
                        }
                    } catch (e: Throwable) {
                    }
                }

                override fun onCompleted() {
                    loadPrevPage = false
                }
            })
        }
    }

    /**
     * Unregisters the subscriber that initView registered.
     */
    override fun onDestroy() {
        EventBusType.unregister(this@SearchVideoPlayingActivity)
        super.onDestroy()
    }

    override fun getDelegateClass(): Class<NewVideoDetailDelegete> {
        return NewVideoDetailDelegete::class.java
    }

    /**
     * Ad placeholders get an ad fragment; every other entry gets a detail fragment built from its
     * VideoInfo.
     */
    inner class MyFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return if (videoInfoList[position].isAd) {
                VideoDetailADFragment.newInstance()
            } else {
                VideoDetailFragment.newInstance(videoInfoList[position])
            }
        }

        override fun getItemCount(): Int {
            return videoInfoList.size
        }

        /**
         * Ids come from object identity, not position, so an item keeps its id when pages are
         * inserted in front. FragmentStateAdapter can then match existing fragments to it.
         * containsItem must use the same rule, and each ad placeholder is a separate object with
         * its own id.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(videoInfoList[position]).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return videoInfoList.any { System.identityHashCode(it).toLong() == itemId }
        }
    }
}
