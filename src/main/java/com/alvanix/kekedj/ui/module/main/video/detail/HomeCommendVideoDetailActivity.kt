/*
 * Shows a swipe pager of videos, starting from a JSON list and paging details passed in the
 * launching intent. As the user swipes near the end, it appends further pages fetched from the
 * video_index request. Each fetched page passes through insertAdsResultList, which places an ad
 * entry after every group of up to five videos. All entries live in videoInfoList, which
 * MyFragmentAdapter reads to pick an ad fragment or a video fragment. initView runs first: it
 * registers for events, fills the list and starts the first request, while initViewpager installs
 * the adapter and the page callback that calls nextPageData.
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
import com.gyf.immersionbar.ImmersionBar
import com.kymjs.themvp.presenter.ActivityPresenter
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.event_models.SkipToNextVideoEvent
import com.alvanix.kekedj.eventbus.EventBusType
import com.alvanix.kekedj.model.VideoInfo
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity
import com.alvanix.kekedj.utils.click
import com.alvanix.kekedj.utils.onRequest
import com.alvanix.listeners.HttpOnNextListener
import com.alvanix.utils.JsonUtils

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCommendVideoDetailActivity : ActivityPresenter<NewVideoDetailDelegete>() {
    /**
     * 当前推荐视频
     */
    private var videoInfo: VideoInfo? = null
    /**
     * Looked up in initView, so it is null until then; every later use goes through safe calls.
     */
    var viewPager: ViewPager2? = null

    /**
     * 上次最后选中的分页标识
     */
    private var lastSelectedPosition = 0

    /**
     * 是否已在请求加载下一页
     */
    private var loadNextPage = false

    /** 分类信息 */
    private val cateInfo by lazy {
        // When this extra is absent, neither initData nor nextPageData sends any request, and the
        // pager only ever holds the intent's list.
        intent.getStringArrayListExtra(KEY_CATE_INFO)
    }

    /** 视频列表 */
    private val videoList by lazy {
        // Parsed lazily, on its first use in initView, from the JSON string the caller put under
        // KEY_VIDEO_LIST.
        val json = intent.getStringExtra(KEY_VIDEO_LIST)
        GsonUtils.fromJson<List<VideoInfo>>(json, VideoListTypeToken().type)
    }

    /** 下页页码 */
    private var nextPageNumber = 1

    /**
     * 请求接口
     */
    private val requestUrl = "video_index"

    /**
     * 插入广告动态的视频列表
     */
    private val videoInfoList: CopyOnWriteArrayList<VideoInfo> =
        CopyOnWriteArrayList<VideoInfo>()

    /**
     * initView needs the content view, because it looks up the pager and tab views in
     * viewDelegate.rootView.
     */
    override fun afterSetContentView(savedInstanceState: Bundle?) {
        super.afterSetContentView(savedInstanceState)
        initView()
    }

    override fun beforSetContentView(savedInstanceState: Bundle?) {
        super.beforSetContentView(savedInstanceState)
        // Configured before the content view is set, so the status bar is transparent and the
        // layout is not padded for system windows.
        ImmersionBar.with(this)
            .fullScreen(false)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()
    }
    /** 切换到下一个视频 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: SkipToNextVideoEvent) {
        // Moves the pager forward by one entry when a SkipToNextVideoEvent arrives on the main
        // thread; any exception is only printed.
        runCatching {
            viewPager?.let {
                val currentItem = it.currentItem
                viewPager?.currentItem = currentItem + 1
            }
        }.onFailure {
            it.printStackTrace()
        }

    }
    private fun initView() {
        // Paired with the unregister call in onDestroy, so events stop reaching this activity once
        // it is destroyed.
        EventBusType.register(this)
        // 当前播放的视频
        videoInfo = intent.getSerializableExtra(
            "VideoInfo"
        ) as? VideoInfo
        // The first request asks for this page; it defaults to 1 when the caller passed no page
        // number.
        nextPageNumber = intent.getIntExtra(KEY_PAGE_NUM, 1)
        viewPager = viewDelegate.rootView.findViewById(R.id.viewPager)
        // The pager is only built here when the intent carried videos, and then a single ad entry
        // follows them. With no videos, initData builds the pager once its response arrives.
        if (videoList != null && videoList!!.isNotEmpty()) {
            // 加入所有视频列表
            videoInfoList.addAll(videoList!!)
            // 加入广告动态
            val adInfo = VideoInfo()
            adInfo.isAd = true
            videoInfoList.add(adInfo)
            initViewpager()
        }
        // 同时调出列表
        initData()
        changeColor()
        // The music, DJ and me tabs all open KeKeDJActivity2 with page index 0, 1 or 3 and then
        // finish this screen.
        viewDelegate.rootView.findViewById<View>(R.id.tab_layout_music).click {
            val intent = Intent(this, KeKeDJActivity2::class.java)
            intent.putExtra("KEY_CURRENT_PAGE_INDEX", 0)
            startActivity(intent)
            finish()
        }
        viewDelegate.rootView.findViewById<View>(R.id.tab_layout_dj).click {
            val intent = Intent(this, KeKeDJActivity2::class.java);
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
        // Opens the player screen without finishing this one.
        viewDelegate.rootView.findViewById<View>(R.id.toggle_playing_btn).click {
            startActivity(Intent(
                    this@HomeCommendVideoDetailActivity,
                    PlayDetailActivity::class.java
            ))
        }
    }

    /**
     * 每5个插入一个广告
     */
    private fun insertAdsResultList(list: List<VideoInfo>): List<VideoInfo> {
        // Example: 12 videos give chunks of 5, 5 and 2, and each chunk gets one ad appended, so 15
        // entries come back. An empty list gives an empty result.
        val temp = ArrayList<VideoInfo>()
        // 全部转成5个一组的集合
        val allList = list.chunked(5)
        // 循环添加每一组
        for (index in allList.indices) {
            val currentList = allList[index].toMutableList()
            // 插入广告动态
            val adInfo = VideoInfo()
            adInfo.isAd = true
            // Inserting at index size appends, so the ad always closes its group.
            currentList.add(currentList.size, adInfo)
            // 添加到总集合
            temp.addAll(currentList)
        }
        return temp
    }

    private fun changeColor() {
        // Marks the video tab icon and title as selected, since this screen belongs to that tab.
        val tabImgVideo = viewDelegate.rootView.findViewById<ImageView>(R.id.tab_img_video)
        tabImgVideo.isSelected = true
        val tabTitleVideo = viewDelegate.rootView.findViewById<TextView>(R.id.tab_title_video)
        tabTitleVideo.isSelected = true
    }

    /**
     * Fetches page nextPageNumber using the category parameters. Unlike nextPageData, it neither
     * checks nor sets loadNextPage.
     */
    private fun initData() {
        cateInfo?.also {
            val temp = ArrayList<String>()
            // The page parameter goes first, followed by every category parameter in its given
            // order.
            temp.add("page=${nextPageNumber}")
            temp.addAll(it)
            onRequest(temp,
                    requestUrl,
                    object : HttpOnNextListener<ResponseBody>() {
                        override fun onNext(json: ResponseBody, isGzip: Boolean) {
                            runCatching {
                                val result = json.string()
                                val code = JsonUtils.getCode(result)
                                if (HostConstants.SUCCESS.equals(code)) {
                                    // The counter only advances when the response code matches
                                    // HostConstants.SUCCESS, so a failed page is asked for again
                                    // next time.
                                    nextPageNumber += 1
                                    val dataStr = JsonUtils.getDataJson(result)
                                    val currenMainInfoList = GsonUtils.fromJson<List<VideoInfo>>(
                                          dataStr,
                                          CurrentVideoListTypeToken().type
                                    )
                                    // 插入广告动态
                                    val currentMainInfoWithAdsList =
                                            insertAdsResultList(currenMainInfoList)
                                    // The old size is captured before addAll, so it becomes the
                                    // first inserted position reported to the adapter.
                                    val startPosition = videoInfoList.size
                                    videoInfoList.addAll(currentMainInfoWithAdsList)
                                    LogUtils.e(
                                            "currentVideoInfoList = " + currenMainInfoList.size,
                                            "videoInfoList = " + GsonUtils.toJson(videoInfoList.map { it.isAd })
                                    )
                                    // The pager is set up once; after that the adapter is told
                                    // about the entries of the page just fetched.
                                    if (viewPager?.adapter == null) {
                                        initViewpager()
                                    } else {
                                        viewPager?.adapter?.notifyItemRangeInserted(
                                                startPosition, currentMainInfoWithAdsList.size)
                                    }
                                }
                            }.onFailure { it.printStackTrace() }
                        }
                    })
        }
    }

    private fun initViewpager() {
        // A new adapter is attached each time this runs, and it reads videoInfoList directly
        // rather than a copy.
        val adapter = MyFragmentAdapter(this)
        viewPager?.adapter = adapter

        videoInfo?.apply {
            // 获取当前播放视频的分页下标
            val index = videoInfoList.indexOfFirst {
                it.id == videoInfo?.id
            }
            if (index < 0) {
                // If that video is not in the list, the pager stays at its first page and the
                // page change callback below is still registered.
                return@apply
            }
            lastSelectedPosition = index
            // Jumps without animation. lastSelectedPosition is set first, so the resulting
            // onPageSelected does not count as a forward swipe.
            viewPager?.setCurrentItem(index, false)
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 向后滑动到列表最后三项以内时，加载下一页
                if (position > lastSelectedPosition && position >= videoInfoList.size - 3) {
                    // Example: with 15 entries, moving forward onto position 12, 13 or 14 requests
                    // the next page, while swiping backwards never does.
                    nextPageData(nextPageNumber)
                }
                // 更新记录值
                lastSelectedPosition = position
            }
        })
    }

    /**
     * 构造下一页加进集合里，并按照广告规则插入
     */
    private fun nextPageData(pageNumber: Int) {
        // A request from this method is still running, so a second one is not started.
        if (loadNextPage) {
            return
        }
        cateInfo?.also {
            // Set only when category parameters exist and a request is really sent, and cleared
            // again in onCompleted.
            loadNextPage = true
            val temp = ArrayList<String>()
            temp.add("page=${pageNumber}")
            temp.addAll(it)
            onRequest(temp,
                    requestUrl,
                    object : HttpOnNextListener<ResponseBody>() {
                        override fun onCompleted() {
                            loadNextPage = false
                        }

                        override fun onNext(json: ResponseBody, isGzip: Boolean) {
                            runCatching {
                                val result = json.string()
                                val code = JsonUtils.getCode(result)
                                if (HostConstants.SUCCESS.equals(code)) {
                                    nextPageNumber += 1
                                    val dataStr = JsonUtils.getDataJson(result)
                                    val currenMainInfoList = GsonUtils.fromJson<List<VideoInfo>>(
                                            dataStr,
                                            NextPageVideoListTypeToken().type)
                                    // 插入广告动态
                                    val currentMainInfoWithAdsList =
                                            insertAdsResultList(currenMainInfoList)
                                    // Captured before the append, so the range notification covers
                                    // exactly the newly added entries and ads.
                                    val startPosition = videoInfoList.size
                                    videoInfoList.addAll(currentMainInfoWithAdsList)
                                    viewPager?.adapter?.notifyItemRangeInserted(
                                            startPosition, currentMainInfoWithAdsList.size)
                                }
                            }
                        }
                    })
        }

    }

    /**
     * Items come from the shared videoInfoList by position, so its size and order must stay in
     * step with the insert notifications.
     */
    inner class MyFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = videoInfoList.size

        override fun createFragment(position: Int): Fragment {
            // Ad placeholder entries carry only the isAd flag, so they map to the ad fragment and
            // never to a video fragment.
            return if (videoInfoList[position].isAd) {
                VideoDetailADFragment.newInstance()
            } else {
                VideoDetailFragment.newInstance(videoInfoList[position])
            }
        }
    }

    /**
     * Unregisters before the superclass teardown, matching the registration in initView.
     */
    override fun onDestroy() {
        EventBusType.unregister(this)
        super.onDestroy()
    }

    override fun getDelegateClass() = NewVideoDetailDelegete::class.java

    /**
     * Intent extra keys that callers use to pass category parameters, the video list JSON and the
     * starting page number.
     */
    companion object {
        const val KEY_CATE_INFO = "KEY_CATE_INFO"
        const val KEY_VIDEO_LIST = "KEY_VIDEO_LIST"
        const val KEY_PAGE_NUM = "KEY_PAGE_NUM"
    }
}
