/*
 * Shows collected videos one per vertical page, with an ad entry added after every group of five
 * videos. The list starts either from a JSON page passed in the intent or from a first request.
 * From the intent's starting page, nextPageNumber pages forward and appends results straight into
 * the adapter's list. prevPageNumber pages backward and buffers earlier pages in preloadedData
 * until the user moves back near the head. lastSelectedPosition is shared by the page callback and
 * the prepend step, and it decides the swipe direction. A skip event from the event bus moves the
 * pager forward one page.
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
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectVideoPlayingActivity :
    ActivityPresenter<NewVideoDetailDelegete>() {


    /**
     * Extra query parameters sent after "page=N" in every request. When this extra is absent,
     * initData, nextPageData and prevPageData all return without requesting anything.
     */
    private val paramsInfo by lazy { intent.getStringArrayListExtra(KEY_PARAMS_INFO) }

    /**
     * Null when the extra is missing or empty. Otherwise it holds the already loaded starting
     * page, which lets the activity skip the first request.
     */
    private val currentPageVideoInfoList  by lazy {
        val currentPageVideoInfoListJson = intent.getStringExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST")
        if(currentPageVideoInfoListJson.isNullOrEmpty()) null else GsonUtils.fromJson<List<VideoInfo>>(currentPageVideoInfoListJson, object : TypeToken<List<VideoInfo?>?>() {}.type)
    }

    private val requestUrl = "favs_getFavList"

    /**
     * Both counters start at the intent's page. nextPageNumber rises after each successful load,
     * so it names the next page to fetch. prevPageNumber falls, so it names the lowest page
     * loaded.
     */
    private var nextPageNumber = 1
    private var prevPageNumber = 1
    /**
     * The adapter's live backing list, with ad entries mixed in. Its indices are the pager
     * positions.
     */
    private val videoInfoList = CopyOnWriteArrayList<VideoInfo>()
    private val preloadedData = CopyOnWriteArrayList<VideoInfo>() // 预加载的数据
    private var lastSelectedPosition = 0 // ViewPager滑动的位置记录
    private var videoInfo: VideoInfo? = null // 从上一个页面传过来的VideoInfo对象

    var viewPager : ViewPager2?= null
    /**
     * Each flag is set only when a request is actually sent and is cleared in onCompleted. This
     * keeps at most one request in flight per direction.
     */
    private var loadNextPage = false //加载下一页数据的flag
    private var loadPrevPage = false //加载上一页数据的flag

    override fun beforSetContentView(savedInstanceState: Bundle?) {
        super.beforSetContentView(savedInstanceState)
        ImmersionBar.with(this)
            .fullScreen ( false)
            .transparentStatusBar ()
            .fitsSystemWindows(false)
            .init()
    }

    override fun afterSetContentView(savedInstanceState: Bundle?) {
        super.afterSetContentView(savedInstanceState)
        initView()
    }


    /**
     * 是否跳转下一个视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: SkipToNextVideoEvent) {
        // Setting currentItem this way scrolls smoothly and fires onPageSelected, so the
        // forward-preload check also runs for skipped pages.
        kotlin.runCatching {
            viewPager?.run { this.currentItem = this.currentItem +1 }
        }.onFailure {
            it.printStackTrace()
        }

    }

    private fun initView() {
        // Registered first so skip events reach the pager. The matching unregister is in
        // onDestroy.
        EventBusType.register(this)
        EventPointUtils.postEvent("my_collection_video_details_exposure")
        videoInfo = intent.getSerializableExtra("VideoInfo") as? VideoInfo
        nextPageNumber = intent.getIntExtra("KEY_PAGE_NUM",1)
        prevPageNumber = intent.getIntExtra("KEY_PAGE_NUM",1)

        viewPager = viewDelegate.rootView.findViewById(R.id.viewPager)

        //传过来的收藏列表不为空，就使用缓存好的列表，否则，请求接口数据
        currentPageVideoInfoList?.let {
            // The cached list counts as the starting page already loaded, so the first forward
            // fetch asks for the page after it.
            nextPageNumber++
            videoInfoList.addAll(insertAdsResultList(it))
            initViewpager()
        } ?: run { initData() }
    }

    /**
     * 插入广告格式
     */
    private fun insertAdsResultList (params :List<VideoInfo>) :List<VideoInfo> {
        val newList = ArrayList<VideoInfo>()
        params.chunked(5).forEach {
            val temp = it.toMutableList()
            temp.add(temp.size,VideoInfo().apply { isAd = true })
            newList.addAll(temp)
        }

        return newList
    }

    /**
     *  初始视频列表
     */
    private fun initData() {
        // Builds the pager only after a successful first page. On a failed request, the pager
        // never gets an adapter.
        paramsInfo?.let { params ->
            arrayListOf<String>().run {
                add("page=$nextPageNumber")
                addAll(params)
                onRequest(this, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                    override fun onNext(responseBody: ResponseBody, isGzip: Boolean) {
                        runCatching {
                            val result = responseBody.string()
                            val code = JsonUtils.getCode(result)
                            if (HostConstants.SUCCESS.equals(code)) {
                                nextPageNumber++
                                GsonUtils.fromJson<List<VideoInfo>>(
                                    JsonUtils.getDataJson(result),
                                    object : TypeToken<List<VideoInfo?>?>() {}.type
                                ).run {
                                    videoInfoList.addAll(insertAdsResultList(this))
                                }
                                initViewpager()
                            }

                            // Runs whether or not the code matched SUCCESS, but it is skipped if
                            // reading or parsing threw earlier. It buffers the page before the
                            // starting one so moving back can reveal it.
                            if(prevPageNumber > 1) prevPageData(prevPageNumber -1)


                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                })
            }
        }


    }


    /**
     * Runs once per load path, after the first page is in videoInfoList. Later pages notify this
     * same adapter instead of replacing it.
     */
    private fun initViewpager() {
        val fragmentAdapter = MyFragmentAdapter(this)
        viewPager?.adapter = fragmentAdapter
        //从上一个页面传过来的VideoInfo对象，找到它在视频列表中的位置，并设置ViewPager的初始位置
        if(videoInfo != null){
           val index = videoInfoList.indexOfFirst {
                it.id == videoInfo?.id
            }

            // When the video is not in the list, the pager stays at its first page and the page
            // callback below is still registered.
            if(index >= 0){
                // Both steps happen before the callback is registered. This way the initial jump
                // is not treated as a swipe, and direction checks start from the opened video.
                lastSelectedPosition = index
                viewPager?.setCurrentItem(index,false)
            }
        }


        //设置ViewPager的上下滑动监听器
        viewPager?.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            //选择回调
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Direction comes only from comparing against the last recorded position. A jump
                // to the same position changes nothing.
                if(position > lastSelectedPosition){ // 向下滑动
                    EventPointUtils.postEvent("video_details_swipe_up")
                    // For example, with 15 entries, reaching position 12 requests the next page.
                    // Repeated triggers while that request is in flight are dropped by
                    // loadNextPage.
                    if(position >= videoInfoList.size - 3){ // 预加载下一页数据
                        nextPageData(nextPageNumber)
                    }

                }else if(position < lastSelectedPosition){ // 向上滑动
                    EventPointUtils.postEvent("video_details_swipe_down")
                    if (preloadedData.isNotEmpty()) { // 有预加载数据
                        // For example, with 6 buffered entries and the user at position 2, the
                        // entries go in at 0 and the pager jumps to 8. The same video then stays
                        // on screen. Because lastSelectedPosition is already 8, the callback from
                        // that jump sees no movement.
                        videoInfoList.addAll(0, preloadedData)// 将预加载数据插入视频列表中
                        fragmentAdapter.notifyItemRangeInserted(0, preloadedData.size)
                        lastSelectedPosition = position + preloadedData.size
                        viewPager?.setCurrentItem(position + preloadedData.size, false) //插入后保持停留在当前视频
                        preloadedData.clear()//清空预加载的数据
                        // Returns early so the line that records the position does not overwrite
                        // the shifted value with the old index.
                        return
                    } else if(prevPageNumber > 1 && position <= 3){ // 加载上一页数据
                        prevPageData(prevPageNumber -1)
                    }
                }
                // Reached for forward moves, for backward moves without a buffer, and for jumps to
                // the same position.
                lastSelectedPosition = position // 记录当前位置

            }
        })

    }


    /**
     * Reads videoInfoList live, so item counts and positions reflect every append and prepend.
     */
    inner class MyFragmentAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity){
        override fun getItemCount(): Int {
            return videoInfoList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Ad entries get the ad fragment, and all other entries get a detail fragment for
            // their video.
            return  if (videoInfoList[position].isAd) VideoDetailADFragment.newInstance() else  VideoDetailFragment.newInstance(videoInfoList[position])
        }

        override fun getItemId(position: Int): Long {
            // Ids follow the object, not its index. This lets the state adapter keep each fragment
            // with its video after a prepend shifts positions.
            return System.identityHashCode(videoInfoList[position]).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must use the same id scheme as getItemId, or fragments of entries still in the list
            // would be treated as removed.
            return videoInfoList.any { System.identityHashCode(it).toLong() == itemId }
        }

    }


    /**
     * 加载下一页数据
     */
    private fun nextPageData(nextPage: Int){
        // Dropped while a forward request is in flight. The flag is set only when params exist.
        if (loadNextPage) return
        paramsInfo?.let { params ->
            loadNextPage = true
            arrayListOf<String>().run {
                add("page=$nextPage")
                addAll(params)
                onRequest(this, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                    override fun onNext(responseBody: ResponseBody, isGzip: Boolean) {
                        runCatching {
                            val result = responseBody.string()
                            val code = JsonUtils.getCode(result)
                            if (HostConstants.SUCCESS.equals(code)) {
                                // Incremented only on success, so a failed page is retried on the
                                // next qualifying swipe.
                                nextPageNumber++
                                GsonUtils.fromJson<List<VideoInfo>>(
                                    JsonUtils.getDataJson(result),
                                    object : TypeToken<List<VideoInfo?>?>() {}.type
                                ).run {
                                    // Captured before addAll so the notified range covers exactly
                                    // the appended entries. For example, adding 5 videos to 15
                                    // entries inserts 6 entries starting at 15.
                                    val start = videoInfoList.size
                                    val added = insertAdsResultList(this)
                                    videoInfoList.addAll(added)
                                    viewPager?.adapter?.notifyItemRangeInserted(start, added.size)
                                }

                            }
                        }
                    }

                    override fun onCompleted() {
                        // Clears the guard so a later swipe near the end can fetch again.
                        loadNextPage = false
                    }
                })
            }
        }


    }

    /**
     * 预加载上一页数据
     */
    private fun prevPageData(prevPage :Int){
        if (loadPrevPage) return
        // A value below 1 means page 1 is already loaded, so there is nothing earlier to fetch.
        if(prevPage < 1) return
        paramsInfo?.let { params ->
            loadPrevPage = true
            arrayListOf<String>().run {
                add("page=$prevPage")
                addAll(params)
                onRequest(this, requestUrl, object : HttpOnNextListener<ResponseBody>() {
                    override fun onNext(responseBody: ResponseBody, isGzip: Boolean) {
                        runCatching {
                            val result = responseBody.string()
                            val code = JsonUtils.getCode(result)
                            if (HostConstants.SUCCESS.equals(code)) {
                                // Moved down on success so the next backward fetch asks for the
                                // page before this one.
                                prevPageNumber--
                                GsonUtils.fromJson<List<VideoInfo>>(
                                    JsonUtils.getDataJson(result),
                                    object : TypeToken<List<VideoInfo?>?>() {}.type
                                ).run {
                                    // Kept out of videoInfoList until the user moves back. Only
                                    // then is it prepended and the position shifted.
                                    preloadedData.addAll(insertAdsResultList(this))
                                }
                            }
                        }
                    }

                    override fun onCompleted() {
                        loadPrevPage = false
                    }
                })
            }
        }

    }


    override fun onDestroy() {
        // Unregistered before teardown so no skip event reaches a destroyed pager.
        EventBusType.unregister(this)
        super.onDestroy()
    }

    override fun getDelegateClass(): Class<NewVideoDetailDelegete> = NewVideoDetailDelegete::class.java

    companion object {
        /**
         * Intent key for the string list read into paramsInfo.
         */
        const val KEY_PARAMS_INFO = "KEY_PARAMS_INFO"
    }
}
