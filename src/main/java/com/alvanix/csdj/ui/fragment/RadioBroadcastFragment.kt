/*
 * Shows a radio section made of a pager of featured stations, a filter bar and a paged
 * three-column grid of topics. initView wires the views and listeners, then starts the filter,
 * featured-station and first grid loads. Filter clicks write into paramsMap and reset pageNumber
 * before initData runs a request that is handed this fragment. Refresh and load-more reuse
 * initData. Featured pages report a main colour over EventBus, and onRadioTopMainColor keeps it
 * and paints it as the app bar gradient. Tapping a grid cell loads that topic's tracks, hands them
 * to PlayManager and opens PlayDetailActivity.
 */
package com.alvanix.csdj.ui.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.lnyp.flexibledivider.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.FragmentRadioBroadcastBinding
import com.alvanix.csdj.databinding.ItemRadioBroadcastBinding
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.model.CateInfo
import com.alvanix.kekedj.model.DianTai
import com.alvanix.kekedj.model.TopicInfo
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class RadioBroadcastFragment : BaseFragment<FragmentRadioBroadcastBinding>() {

    /**
     * Latest grid load. It is cancelled before a new one starts only when initData gets true, so
     * refresh and load-more loads are not cancelled.
     */
    private var loadDataJob: Job? = null
    /**
     * Latest playlist load. A new tap cancels it, so only the most recently tapped topic goes on
     * to start playback.
     */
    private var loadPlayListDataJob: Job? = null
    /**
     * Last colour received from the top pager, kept so the gradient can be repainted when the app
     * bar is fully expanded again. It stays 0 until the first event arrives.
     */
    private var dominantColor = 0
    /**
     * Page to request next. It is reset to the default on refresh or filter change and advanced
     * after each non-null result. A null value counts as the default when it is advanced.
     */
    internal var pageNumber: Int? = HostConstants.DEFAULT_PAGE_NUMBER
    /**
     * Selected filter values keyed by filter key. Choosing another value for the same key
     * overwrites the entry, and nothing here removes entries.
     */
    internal val paramsMap = mutableMapOf<String, String>()

    override fun getViewBinding(): FragmentRadioBroadcastBinding {
        return FragmentRadioBroadcastBinding.inflate(layoutInflater)
    }

    /**
     * The exposure event is posted only when the fragment becomes visible. Hiding it posts
     * nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventPointUtils.postEvent("home_radio_exposure")
        }
    }

    /**
     * Posting queues the padding change on the pager's message queue instead of applying it in the
     * caller's frame.
     */
    fun setViewPagerPaddingTopHeight(height: Int) {
        binding.viewpager.post {
            binding.viewpager.setPadding(0, height, 0, 0)
        }
    }

    /**
     * Adapters and listeners are set before the three loads start, so their results land in views
     * that are already wired.
     */
    override fun initView() {
        binding.viewpager.adapter = viewPagerAdapter
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // FragmentStateAdapter tags each page fragment with "f" plus its item id, so this
                // finds the page currently selected.
                binding.imageIndicatorLayout.setSelectedIndex(position)
                // Asks the fragment shown at the selected position to send its main colour, which
                // ends in onRadioTopMainColor repainting the app bar.
                (childFragmentManager.findFragmentByTag("f${viewPagerAdapter.getItemId(position)}")
                        as? RadioBroadcastTopStyleFragment)?.sendDoniminantColor()
            }
        })

        binding.recyclerView.adapter = listAdapter
        // Spacing for a three-column grid, 8dp between columns and 12dp between rows.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration.Builder(requireContext(), 3).setH_spacing(
                DensityUtil.dp2px(
                    8f
                )
            ).setV_spacing(
                DensityUtil.dp2px(
                    12f
                )
            ).build()
        )
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemClickListener
            EventPointUtils.postEvent(
                "home_radio_list_click",
                mapOf(
                    "radio_name" to item.title,
                    "radio_sUrl" to item.getsUrl(),
                ),
            )
            startPlaySongList(item.getsUrl())
        }
        // Refresh resets the page, so its result replaces the grid. Load-more keeps the page, so
        // its result is appended. Neither one cancels a running load.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData(false)
            }

        })

        // A value of "0.0" is stored as "0", and any other value is stored as it is. The page is
        // reset so the next result replaces the grid, and passing true cancels any pending load.
        binding.multipleFiltersView.setOnItemChildClickListener {
            paramsMap[it.kk] = if (it.vv == "0.0") "0" else it.vv
            pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
            EventPointUtils.postEvent(
                "home_radio_tab_click",
                mapOf(
                    "tab_name" to it.name
                )
            )
            initData(true)
        }

        // The offset is 0 when the bar is fully expanded and -totalScrollRange when it is fully
        // collapsed. At any offset in between, the background is left unchanged.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                // 如果完全收缩，设置为指定的背景色
                binding.appbar.setBackgroundResource(R.color.color_0f0e0e)
            } else if (verticalOffset == 0) {
                // 如果完全展开，恢复为主色渐变背景
                onColorExtracted(dominantColor)
            }
        })

        initFilterTabList()
        initCommendRadioList()
        initData(true)
    }

    /**
     * Runs on the main thread because it touches view bindings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRadioTopMainColor(event: RadioBroadcastFragmentTopMainColorEvent) {
        dominantColor = event.color
        onColorExtracted(event.color)
    }

    /**
     * Paints a vertical gradient from the given colour at the top to color_0f0e0e at the bottom,
     * so the banner colour fades into the page background.
     */
    private fun onColorExtracted(color: Int) {
        val bgColor = requireContext().getColor(R.color.color_0f0e0e)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            // 从上到下渐变
            intArrayOf(color, bgColor)
        )
        binding.appbar.background = gradientDrawable
    }

    /**
     * Registering here, before initView runs, lets colour events from pager pages reach
     * onRadioTopMainColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null or empty result leaves the pager as it was. Otherwise the pager shows the first page
     * and the indicator gets one dot per station, with the first one selected.
     */
    private fun initCommendRadioList() {
        lifecycleScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    CommendRadioListApiResult(false)()
                }
            result ?: return@launch
            if (result.isEmpty()) return@launch
            viewPagerAdapter.setNewData(result)
            binding.viewpager.currentItem = 0
            binding.imageIndicatorLayout.apply {
                this.initIndicatorCount(result.size)
                this.setSelectedIndex(0)
            }
        }
    }

    /**
     * A null result leaves the filter view without data, and the grid still loads with an empty
     * paramsMap.
     */
    private fun initFilterTabList() {
        lifecycleScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    HttpManager.getInstance().requestSearchCateList(false)
                }
            result ?: return@launch
            binding.multipleFiltersView.setData(result)
        }
    }

    /**
     * The dialog is hidden after the request and again when the job completes, so a cancelled or
     * failed load still closes it. A null result, missing musics or an empty list plays nothing.
     * Otherwise the list is set with index 0, its first track is dispatched with the source label,
     * and the player screen opens.
     */
    private fun startPlaySongList(url: String) {
        loadPlayListDataJob?.cancel()
        val job = lifecycleScope.launch {
            showProgressDialog("加载中...")
            val result =
                withContext(Dispatchers.IO) {
                    requestTopicInfo(false, url)
                }
            hideProgressDialog()
            val resultData = result ?: return@launch
            val musics = resultData.musics ?: return@launch
            if (musics.isEmpty()) return@launch
            PlayManager.getInstance(activity).setCurrentList(0, musics)
            PlayManager.getInstance(activity)
                .dispatch(musics[0], "首页-电台")
            startActivity(Intent(requireContext(), PlayDetailActivity::class.java))
        }
        job.invokeOnCompletion {
            hideProgressDialog()
        }
        loadPlayListDataJob = job
    }

    /**
     * The flag only decides whether the previous load is cancelled, and no dialog is shown here.
     */
    private fun initData(showDialog: Boolean = false) {
        if (showDialog) {
            loadDataJob?.cancel()
        }
        val job = lifecycleScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    HttpManager.getInstance().requestApiResultList<TopicInfo> {
                        InitDataFilterRequest(this@RadioBroadcastFragment)()
                    }
                }
            // A null result leaves the grid and pageNumber unchanged, but the completion handler
            // still stops the refresh indicators.
            result ?: return@launch
            // 第一页替换数据，后续页追加
            if (pageNumber == HostConstants.DEFAULT_PAGE_NUMBER) {
                listAdapter.setNewData(result)
            } else {
                listAdapter.addData(result)
            }
            pageNumber = (pageNumber ?: HostConstants.DEFAULT_PAGE_NUMBER) + 1
        }
        // Completion runs on success, null, failure or cancellation, so both indicators always
        // stop spinning.
        job.invokeOnCompletion {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        loadDataJob = job
    }

    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(this@RadioBroadcastFragment)
    }

    /**
     * Builds one RadioBroadcastTopStyleFragment page for each featured station.
     */
    inner class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val dataList: MutableList<DianTai> = mutableListOf()
        private val fragments = mutableListOf<RadioBroadcastTopStyleFragment>()

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun createFragment(position: Int): Fragment {
            // The fragment replaces the entry at its pager position when there is one and is
            // appended otherwise; the selected page is looked up by its tag instead.
            val fragment = RadioBroadcastTopStyleFragment.instance(dataList[position])
            if (position < fragments.size) fragments[position] = fragment else fragments.add(fragment)
            return fragment
        }

        /**
         * Returns the backing list itself, so later createFragment calls show up in it.
         */
        fun getFragmentList(): List<RadioBroadcastTopStyleFragment> {
            return fragments
        }

        /**
         * Replaces every station and rebuilds all pages.
         */
        fun setNewData(list: List<DianTai>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    internal val listAdapter by lazy {
        ListAdapter()
    }

    /**
     * Adapter for the grid, starting empty. Items come only from setNewData and addData in
     * initData.
     */
    class ListAdapter :
        BaseQuickAdapter<TopicInfo, ListAdapter.VH>(emptyList()) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): VH = VH(parent)

        /**
         * The same photo is loaded twice, at 72dp for the cover and 110dp for the background, and
         * both use the same placeholder and error image.
         */
        override fun convert(helper: VH, item: TopicInfo) {
            helper.binding.tvTitle.text = item.title
            Glide.with(helper.binding.ivImage.context)
                .load(item.photo)
                .override(
                    DensityUtil.dp2px(72f),
                    DensityUtil.dp2px(72f)
                )
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .into(helper.binding.ivImage)
            Glide.with(helper.binding.bgImage.context)
                .load(item.photo)
                .override(
                    DensityUtil.dp2px(110f),
                    DensityUtil.dp2px(110f)
                )
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .into(helper.binding.bgImage)

            // Root clicks are forwarded to the item click listener set in initView, which uses the
            // cell's absolute adapter position.
            helper.binding.root.click {
                onItemClickListener?.onItemClick(
                    this@ListAdapter,
                    helper.itemView,
                    helper.absoluteAdapterPosition,
                )
            }
        }

        /**
         * The binding is inflated against the parent without attaching it, because RecyclerView
         * attaches the item view itself.
         */
        class VH(
            parent: ViewGroup,
            val binding: ItemRadioBroadcastBinding = ItemRadioBroadcastBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        ) : BaseViewHolder(binding.root)
    }
}
