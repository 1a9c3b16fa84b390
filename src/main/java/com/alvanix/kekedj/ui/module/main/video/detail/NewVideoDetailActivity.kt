/*
 * Shows category videos as full-screen vertical pages in a ViewPager2, with an ad placeholder
 * after each group of up to five videos. The first batch comes from a JSON list in the intent when
 * one is present, or otherwise from a "video_index" request. After that, forward swipes near the
 * end append the next page. Backward swipes near the start fetch an earlier page into
 * preloadedData, which is spliced in at the front on a later backward swipe. videoInfoList is the
 * shared store behind the fragment adapter, and the page counters and loading flags decide which
 * page is asked for and keep duplicate requests from starting.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.kymjs.themvp.presenter.ActivityPresenter
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.event_models.SkipToNextVideoEvent
import com.alvanix.kekedj.eventbus.EventBusType
import com.alvanix.kekedj.model.VideoInfo
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.kekedj.utils.onRequest
import com.alvanix.listeners.HttpOnNextListener
import com.alvanix.utils.JsonUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Presenter side of the theMVP pair: getDelegateClass names NewVideoDetailDelegete, and every
 * widget is looked up through viewDelegate.rootView once afterSetContentView has run.
 */
class NewVideoDetailActivity : ActivityPresenter<NewVideoDetailDelegete>() {
    var viewPager: ViewPager2? = null
    private var videoInfo: VideoInfo? = null
    /**
     * These extra query parameters go after "page=N" in every video_index request; when the extra
     * is missing, initData, nextPageData and prevPageData all do nothing.
     */
    private val cateInfo: ArrayList<String>? by lazy {
        intent.getStringArrayListExtra(
            KEY_CATE_INFO
        )
    }

    /**
     * Decoded once, on first access; a missing or empty extra gives null, and initView then falls
     * back to initData.
     */
    private val currentPageVideoInfoList: List<VideoInfo>? by lazy {
        val json = intent.getStringExtra(KEY_CURRENT_PAGE_VIDEO_INFO_LIST)
        if (json.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.fromJson<List<VideoInfo>>(
                json, object : TypeToken<List<VideoInfo?>?>() {}.type
            )
        }
    }

    //换页相关参数
    private var nextPageNumber = 1// 下一页加载页码
    /**
     * Both counters start from KEY_PAGE_NUM; e.g. entering on page 3 with a passed list sets
     * nextPageNumber to 4 while prevPageNumber stays 3, so the first backward fetch asks for page
     * 2.
     */
    private var prevPageNumber = 1// 上一页加载页码

    /**
     * Compared with each newly selected position to tell forward swipes from backward ones; it
     * must be shifted whenever items are inserted at the front.
     */
    private var lastSelectedPosition = 0
    /**
     * Set just before a request starts and cleared in onCompleted, so repeated onPageSelected
     * calls cannot queue the same page twice.
     */
    private var loadNextPage = false // 标记是否正在加载下一页
    private var loadPrevPage = false // 标记是否正在加载上一页
    private val requestUrl = "video_index" // 获取分类下视频
    /**
     * The adapter reads count and items straight from this list, so each insertion is paired with
     * a notifyItemRangeInserted call or with attaching the adapter.
     */
    private val videoInfoList = CopyOnWriteArrayList<VideoInfo>()
    private val myFragmentAdapter: MyFragmentAdapter by lazy {
        MyFragmentAdapter(this)
    }

    /**
     * Earlier-page items wait here and are not visible until the next backward swipe merges them
     * at index 0.
     */
    private val preloadedData = CopyOnWriteArrayList<VideoInfo>()

    override fun afterSetContentView(savedInstanceState: Bundle?) {
        super.afterSetContentView(savedInstanceState)
        initView()
    }

    override fun beforSetContentView(savedInstanceState: Bundle?) {
        super.beforSetContentView(savedInstanceState)
        // Applied before the content view is set, so the layout is drawn under a transparent
        // status bar.
        ImmersionBar.with(this).fullScreen(false).transparentStatusBar().fitsSystemWindows(false)
            .init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: SkipToNextVideoEvent) {
        try {
            if (viewPager?.currentItem != null) {
                // Moves one page forward when the event arrives; the try block absorbs anything
                // thrown along the way.
                viewPager?.setCurrentItem(viewPager?.currentItem!! + 1)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        EventBusType.register(this)
        EventPointUtils.postEvent("video_home_details_exposure")
        val info = intent.getSerializableExtra("VideoInfo")
        // Anything other than a VideoInfo under this key leaves videoInfo null, and initViewpager
        // then skips seeking to a starting item.
        videoInfo = if (info is VideoInfo) info else null
        nextPageNumber = intent.getIntExtra(KEY_PAGE_NUM, 1)
        prevPageNumber = intent.getIntExtra(KEY_PAGE_NUM, 1)
        viewPager = viewDelegate.rootView.findViewById(R.id.viewPager)

        currentPageVideoInfoList?.let { list ->
            nextPageNumber++// 当前页面第一页已经加载完毕,这里取"下一页"值,直接累加
            val d = insertAdsResultList(list)
            videoInfoList.addAll(d)
            initViewpager()
        } ?: run {
            initData()
        }
        changeColor()

        // The three tabs differ only in the KEY_CURRENT_PAGE_INDEX passed (0, 1, 3), and each one
        // finishes this screen after launching.
        viewDelegate.rootView.findViewById<View>(R.id.tab_layout_music).click {
            val intent = Intent(this, KeKeDJActivity2::class.java)
            intent.putExtra("KEY_CURRENT_PAGE_INDEX", 0)
            startActivity(intent)
            finish()
        }
        viewDelegate.rootView.findViewById<View>(R.id.tab_layout_dj).click {
            val intent = Intent(this, KeKeDJActivity2::class.java)
            intent.putExtra("KEY_CURRENT_PAGE_INDEX", 1)
            startActivity(intent)
            finish()
        }
        viewDelegate.rootView.findViewById<View>(R.id.tab_layout_me).click {
            val intent = Intent(this, KeKeDJActivity2::class.java)
            intent.putExtra("KEY_CURRENT_PAGE_INDEX", 3)
            startActivity(intent)
            finish()
        }
        viewDelegate.rootView.findViewById<View>(R.id.toggle_playing_btn).click {
            startActivity(Intent(this, PlayDetailActivity::class.java))
        }

    }

    /**
     * Splits the input into chunks of five and appends a new ad item to each chunk, including a
     * shorter last one; e.g. 12 videos become 5+ad, 5+ad, 2+ad = 15 items, and an empty list stays
     * empty.
     */
    private fun insertAdsResultList(listD: List<VideoInfo>): List<VideoInfo> {
        LogUtils.e("666---insertAdsResultList", listD.size)
        val result = ArrayList<VideoInfo>()
        val dList = listD.chunked(5)
        for (i in 0 until dList.size) {
            val d = dList[i].toMutableList()// 拷贝数据
            val index = d.size
            val adsVideo = VideoInfo()
            adsVideo.isAd = true
            d.add(index, adsVideo)// 插入广告
            result.addAll(d)
        }
        LogUtils.e("666---insertAdsResultList", result.size)
        return result
    }

    private fun changeColor() {
        viewDelegate.rootView.findViewById<ImageView>(R.id.tab_img_video).isSelected = true
        viewDelegate.rootView.findViewById<TextView>(R.id.tab_title_video).isSelected = true
    }

    private fun initData() {
        cateInfo?.let {
            val params = ArrayList<String>()
            params.add("page=${nextPageNumber}")
            params.addAll(it)
            // On success the page is appended and the pager is set up; the earlier-page prefetch
            // afterwards runs whether or not the code matched SUCCESS.
            onRequest(params, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody, isFromCache: Boolean) {
                    try {
                        val json = responseBody.string()
                        val code = JsonUtils.getCode(json)
                        if (HostConstants.SUCCESS.equals(code)) {
                            nextPageNumber++
                            val jsonStr = JsonUtils.getDataJson(json)

                            val d: List<VideoInfo> = GsonUtils.fromJson(
                                jsonStr,
                                object : TypeToken<List<VideoInfo>>() {}.type
                            )

                            val s = insertAdsResultList(d)
                            videoInfoList.addAll(s)

                            initViewpager()
                        }

                        if (prevPageNumber > 1) {
                            prevPageData(prevPageNumber - 1)
                        }
                    } catch (e: Throwable) {
                        // 输出日志
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Attaches the adapter, seeks to the entry video and registers the swipe callback;
     * offscreenPageLimit 2 keeps two pages on each side already built.
     */
    private fun initViewpager() {
        viewPager?.adapter = myFragmentAdapter
        viewPager?.offscreenPageLimit = 2
        videoInfo?.let { vi ->
            var index = -1
            // Linear search by id; the first matching item wins, and ad items carry a default
            // VideoInfo id.
            for (i in 0 until videoInfoList.size) {
                val id = videoInfoList[i].id
                if (id == vi.id) {
                    index = i
                    break
                }
            }
            // When the starting video is not in the list, the pager stays at its first page and
            // the page-change callback below is still registered.
            if (index < 0) {
                return@let
            }
            lastSelectedPosition = index
            viewPager?.setCurrentItem(index, false)
        }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position > lastSelectedPosition) {
                    EventPointUtils.postEvent("video_details_swipe_up")

                    // 滑动到底部，加载下一页数据
                    if (position >= videoInfoList.size - 3) {
                        nextPageData(nextPageNumber)
                    }
                } else if (position < lastSelectedPosition) {
                    EventPointUtils.postEvent("video_details_swipe_down")

                    if (preloadedData.isNotEmpty()) {
                        // Prepending shifts every existing item, so the adapter, the current item
                        // and lastSelectedPosition all have to move by the same amount.
                        videoInfoList.addAll(0, preloadedData) // 合并数据
                        myFragmentAdapter.notifyItemRangeInserted(0, preloadedData.size)
                        // E.g. at position 2 with 6 preloaded items, the same video is now at 8;
                        // setting lastSelectedPosition first means the onPageSelected(8) caused by
                        // setCurrentItem matches neither branch.
                        lastSelectedPosition = position + preloadedData.size
                        viewPager?.setCurrentItem(
                            position + preloadedData.size,
                            false
                        ) // 刷新位置
                        preloadedData.clear() // 清空缓存
                        // Returns early because lastSelectedPosition was already set to the
                        // shifted index, and the final assignment would overwrite it with the
                        // stale position.
                        return
                    } else {// 滑动到顶部，加载上一页数据
                        // Prefetches the earlier page when within four items of the top and page 1
                        // has not yet been reached.
                        if (prevPageNumber > 1 && position <= 3) {
                            prevPageData(prevPageNumber - 1)
                        }
                    }
                }
                lastSelectedPosition = position
            }
        })
    }

    /**
     * Called with nextPageNumber; the counter advances only on a SUCCESS code, so a failed page is
     * requested again on the next trigger.
     */
    private fun nextPageData(pageNumberTA: Int) {
        if (loadNextPage) {
            return
        }
        cateInfo?.let {
            loadNextPage = true
            val params = ArrayList<String>()
            params.add("page=${pageNumberTA}")
            params.addAll(it)
            onRequest(params, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody, isFromCache: Boolean) {
                    try {
                        val json = responseBody.string()
                        val code = JsonUtils.getCode(json)

                        if (HostConstants.SUCCESS.equals(code)) {
                            nextPageNumber++
                            val jsonStr = JsonUtils.getDataJson(json)

                            val d: List<VideoInfo> = GsonUtils.fromJson(
                                jsonStr,
                                object : TypeToken<List<VideoInfo>>() {}.type
                            )

                            val s = insertAdsResultList(d)
                            // Captured before addAll so the inserted range starts at the old end
                            // of the list.
                            val start = videoInfoList.size
                            videoInfoList.addAll(s)
                            myFragmentAdapter.notifyItemRangeInserted(start, s.size)
                        }
                    } catch (e: Throwable) {
                    }
                }

                override fun onCompleted() {
                    // Clears the guard so the next near-end swipe can request again.
                    loadNextPage = false
                }
            })
        }
    }

    /**
     * Fetches an earlier page into preloadedData rather than into the visible list, so the current
     * position stays unchanged until the merge in onPageSelected.
     */
    private fun prevPageData(pageNumberTA: Int) {
        if (loadPrevPage) {
            return
        }

        // Page numbers start at 1, so nothing below that is requested.
        if (pageNumberTA < 1) {
            return
        }

        cateInfo?.let {
            loadPrevPage = true
            val params = ArrayList<String>()
            params.add("page=${pageNumberTA}")
            params.addAll(it)
            onRequest(params, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody, isFromCache: Boolean) {
                    try {
                        val json = responseBody.string()
                        val code = JsonUtils.getCode(json)

                        if (HostConstants.SUCCESS.equals(code)) {
                            // Lowers the counter only on success, so the following fetch asks for
                            // the page before this one, and callers stop once it reaches 1.
                            prevPageNumber--
                            val jsonStr = JsonUtils.getDataJson(json)

                            val d: List<VideoInfo> = GsonUtils.fromJson(
                                jsonStr,
                                object : TypeToken<List<VideoInfo>>() {}.type
                            )
                            val s = insertAdsResultList(d)
                            preloadedData.addAll(s)
                        }
                    } catch (e: Throwable) {
                        // 输出日志
                        e.printStackTrace()
                    }
                }

                override fun onCompleted() {
                    // Releases the guard so another earlier-page fetch can start.
                    loadPrevPage = false
                }
            })
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further SkipToNextVideoEvent deliveries to
        // this finishing activity.
        EventBusType.unregister(this)
        super.onDestroy()
    }

    override fun getDelegateClass(): Class<NewVideoDetailDelegete> {
        return NewVideoDetailDelegete::class.java
    }

    companion object {
        const val KEY_CATE_INFO = "KEY_CATE_INFO"
        const val KEY_PAGE_NUM = "KEY_PAGE_NUM"
        const val KEY_CURRENT_PAGE_VIDEO_INFO_LIST = "KEY_CURRENT_PAGE_VIDEO_INFO_LIST"
    }

    /**
     * Builds an ad fragment or a video fragment per list item, reading videoInfoList live on every
     * call.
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

        override fun getItemId(position: Int): Long {
            // Ids come from object identity, so a front insertion shifts positions without
            // FragmentStateAdapter reusing a fragment for the wrong item; each ad is a separate
            // object, so each one gets its own id.
            return System.identityHashCode(videoInfoList[position]).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must use the same identity-hash scheme as getItemId so that fragments of items still
            // in the list are kept.
            return videoInfoList.any { System.identityHashCode(it).toLong() == itemId }
        }
    }
}
