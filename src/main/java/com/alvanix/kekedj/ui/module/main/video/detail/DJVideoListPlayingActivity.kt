/*
 * Shows a full-screen, vertically paged video feed in a ViewPager2 that extends itself in both
 * directions from the server's paged list. The feed starts either from a page passed as JSON in
 * the intent or from a first request. Each page gets an ad entry after every group of five and is
 * added to videoInfoList, which the inner adapter reads directly. Swiping forward near the end
 * appends the next page. Swiping back fetches the previous page into preloadedData, which is only
 * spliced in at the front on a later backward swipe. Both page counters and both loading flags are
 * shared by the request callbacks and the page-change callback.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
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
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

class DJVideoListPlayingActivity : ActivityPresenter<NewVideoDetailDelegete>() {


    companion object {
        const val KEY_PARAMS_INFO = "KEY_PARAMS_INFO"

    }


    override fun afterSetContentView(savedInstanceState: Bundle?) {
        super.afterSetContentView(savedInstanceState)
        initView()
    }


    override fun beforSetContentView(savedInstanceState: Bundle?) {
        super.beforSetContentView(savedInstanceState)
        ImmersionBar.with(this).fullScreen(false).transparentStatusBar().fitsSystemWindows(false).init()
    }



    private var videoInfo:VideoInfo? = null

    private var lastSelectedPosition = 0

    var viewPager: ViewPager2? = null

    private val requestUrl = "dj_detail"

    /**
     * Extra query parameters sent after the page parameter; when this extra is absent, initData,
     * nextPageData and prevPageData send no request at all.
     */
    private val paramsInfo by lazy {
        intent.getStringArrayListExtra(KEY_PARAMS_INFO)
    }

    /**
     * Both counters start from KEY_PAGE_NUM: nextPageNumber is the next page to fetch forward, and
     * prevPageNumber is the lowest page loaded so far, so backward loads ask for prevPageNumber -
     * 1.
     */
    private var nextPageNumber = 1  // 下一页的页数

    private var prevPageNumber = 1  // 上一页的页数

    private var loadNextPage = false

    private var loadPrevPage = false

    private val videoInfoList = CopyOnWriteArrayList<VideoInfo>()

    private val currentPageVideoInfoList by lazy {
        // An empty string counts as absent, which sends initView down the initData path.
        intent.getStringExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST")?.takeIf { it.isNotEmpty() }?.let {
            GsonUtils.fromJson<List<VideoInfo>>(
                it,
                object : TypeToken<List<VideoInfo>>(){}.type
            )
        }
    }

    /**
     * Previous-page entries, ads already inserted, that are held outside the pager until the user
     * swipes backward.
     */
    private val preloadedData = CopyOnWriteArrayList<VideoInfo>()


    /**
     * Moves the pager one page forward on the main thread; any exception is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: SkipToNextVideoEvent) {
        kotlin.runCatching {
            viewPager?.apply { currentItem = currentItem + 1 }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun initView() {
        EventBusType.register(this)
        EventPointUtils.postEvent("my_collection_video_details_exposure")
        // Used only by initViewpager to pick the starting page by matching id.
        videoInfo = intent.getSerializableExtra("VideoInfo") as? VideoInfo
        nextPageNumber = intent.getIntExtra("KEY_PAGE_NUM", 1)
        prevPageNumber = intent.getIntExtra("KEY_PAGE_NUM", 1)
        viewPager = viewDelegate.rootView.findViewById(R.id.viewPager)

        currentPageVideoInfoList?.let {
            // The passed-in page counts as loaded, so forward paging starts one page after it;
            // this path does not preload the previous page up front.
            nextPageNumber ++ // 接下来换页要从下一页开始请求
            videoInfoList.addAll(insertAdsResultList(it))
            initViewpager()
        }?:initData()

    }


    // 每5条视频后插入一条广告
    private fun insertAdsResultList(videoInfo: List<VideoInfo>): MutableList<VideoInfo> {
        val newList = mutableListOf<VideoInfo>()
        videoInfo.chunked(5).forEach {
            val mutableListOf = it.toMutableList()
            val indexAtEnd = mutableListOf.size
            // indexAtEnd equals the size, so this is a plain append of a fresh ad entry, giving
            // each ad its own object identity for the adapter's item ids.
            mutableListOf.add(indexAtEnd, VideoInfo().apply {
                isAd = true
            })
            newList.addAll(mutableListOf)
        }
        return newList
    }

    private fun initData() {
        paramsInfo?.let { pmsInfo ->
            val pmsInfoList = mutableListOf<String>()
            pmsInfoList.add("page=$nextPageNumber")
            pmsInfoList.addAll(pmsInfo)
            // The request carries "page=N" first, followed by paramsInfo, and the same layout is
            // used by both paging methods.
            onRequest(pmsInfoList, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(result: ResponseBody, isGzip: Boolean) {
                    kotlin.runCatching {
                        val re = result.string()
                        val code = JsonUtils.getCode(re)
                        // With a non-success code the list stays empty and no adapter is attached.
                        if (HostConstants.SUCCESS == code) {
                            nextPageNumber += 1
                            val data = JsonUtils.parseJson2List(
                                JsonUtils.getByKeyInData(re, "data"), VideoInfo::class.java
                            )
                            videoInfoList.addAll(insertAdsResultList(data))
                            initViewpager()
                        }
                        // This runs whatever the code was, so the previous page is preloaded
                        // whenever the starting page is above 1.
                        if (prevPageNumber > 1) {
                            prevPageData(prevPageNumber-1)
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            })
        }
    }


    /**
     * Reads videoInfoList live, so callers must mutate the list first and then send the matching
     * notifyItemRangeInserted.
     */
    inner class MyFragmentAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = videoInfoList.size

        override fun createFragment(position: Int): Fragment = if(videoInfoList[position].isAd){
            VideoDetailADFragment.newInstance()
        }else{
            VideoDetailFragment.newInstance(videoInfoList[position])
        }

        override fun getItemId(position: Int): Long {
            // Ids follow object identity rather than position, so after a front insert the
            // existing fragments stay bound to their own entries instead of being recreated at
            // shifted positions.
            return System.identityHashCode(videoInfoList[position]).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return videoInfoList.any { System.identityHashCode(it).toLong() == itemId }
        }
    }


    private fun initViewpager() {

        val myFragmentAdapter = MyFragmentAdapter(this)
        viewPager?.adapter = myFragmentAdapter
        videoInfo?.let { vInfo ->
            val index = videoInfoList.indexOfFirst { v ->
                v.id == vInfo.id
            }
            // No match leaves the pager on the first entry.
            if(index < 0) return@let
            lastSelectedPosition = index
            viewPager?.setCurrentItem(index, false)
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipe direction comes from comparing with the last selected position, which is
                // updated at the end of this callback, or before the pager moves after an insert.
                if (position > lastSelectedPosition) {
                    EventPointUtils.postEvent("video_details_swipe_up")
                    // 向上切换 加载下一页
                    if (position >= videoInfoList.size -3) {
                        nextPageData(nextPageNumber) // 当距离底部还有3条数据时 加载下一页
                    }
                } else if (position < lastSelectedPosition) {
                    // 向下切换 加载上一页
                    EventPointUtils.postEvent("video_details_swipe_down")
                    // Preloaded data is inserted only here, never in prevPageData, so the page
                    // being watched does not shift under the user.
                    if (preloadedData.isNotEmpty()) {  // 如果有预加载的数据
                        videoInfoList.addAll(0, preloadedData)  // 添加到列表的开头
                        myFragmentAdapter.notifyItemRangeInserted(0, preloadedData.size)
                        // Example: at position 2 with 15 preloaded entries, the current video
                        // moves to 17. lastSelectedPosition is set to 17 first, so the selection
                        // caused by the jump compares equal and loads nothing. The return keeps it
                        // from being reset to 2.
                        lastSelectedPosition = position + preloadedData.size
                        viewPager?.setCurrentItem(position+preloadedData.size, false)  // 更新当前页的索引
                        preloadedData.clear()  // 清空预加载的数据
                        return
                    }else if(prevPageNumber>1){
                        // Fetching the previous page only starts within the first four positions.
                        if(position <= 3) prevPageData(prevPageNumber - 1)
                    }
                }
                lastSelectedPosition = position
            }
        })
    }


    private fun nextPageData(pageNumber: Int) {
        // The flag drops overlapping forward requests and is cleared in onCompleted.
        if (loadNextPage) return
        paramsInfo?.let { pmsInfo ->
            loadNextPage = true
            val pmsInfoList = mutableListOf<String>()
            pmsInfoList.add("page=$pageNumber")
            pmsInfoList.addAll(pmsInfo)
            onRequest(pmsInfoList, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(result: ResponseBody, isGzip: Boolean) {
                    kotlin.runCatching {
                        val re = result.string()
                        val code = JsonUtils.getCode(re)
                        if (HostConstants.SUCCESS == code) {
                            // The counter advances only on success, so a failed page is asked for
                            // again on the next qualifying swipe.
                            nextPageNumber += 1
                            val data = JsonUtils.parseJson2List(
                                JsonUtils.getByKeyInData(re, "data"), VideoInfo::class.java
                            )
                            // Captured before appending so that only the new range, ads included,
                            // is reported to the adapter.
                            val start = videoInfoList.size
                            videoInfoList.addAll(insertAdsResultList(data))
                            viewPager?.adapter?.notifyItemRangeInserted(start, videoInfoList.size - start)
                        }
                    }

                }

                override fun onCompleted() {
                    loadNextPage = false
                }
            })
        }
    }

    private fun prevPageData(pageNumber: Int){
        if (loadPrevPage) return
        // Guards against asking for page 0 once the first page has been reached.
        if(pageNumber < 1) return
        paramsInfo?.let { pmsInfo ->
            loadPrevPage = true
            val pmsInfoList = mutableListOf<String>()
            pmsInfoList.add("page=$pageNumber")
            pmsInfoList.addAll(pmsInfo)
            onRequest(pmsInfoList, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                override fun onNext(result: ResponseBody, isGzip: Boolean) {
                    kotlin.runCatching {
                        val re = result.string()
                        val code = JsonUtils.getCode(re)
                        if (HostConstants.SUCCESS == code) {
                            // Moving the counter down on success means the next backward preload
                            // asks for the page below this one.
                            prevPageNumber -= 1
                            val data = JsonUtils.parseJson2List(
                                JsonUtils.getByKeyInData(re, "data"), VideoInfo::class.java
                            )
                            // Entries accumulate until the next backward swipe consumes and clears
                            // them.
                            preloadedData.addAll(insertAdsResultList(data))
                        }
                    }

                }

                override fun onCompleted() {
                    loadPrevPage = false
                }
            })
        }
    }


    override fun onDestroy() {
        // Unregisters before super so that no SkipToNextVideoEvent reaches the pager after
        // teardown.
        EventBusType.unregister(this)
        super.onDestroy()
    }



    override fun getDelegateClass(): Class<NewVideoDetailDelegete> {
        return NewVideoDetailDelegete::class.java
    }
}
