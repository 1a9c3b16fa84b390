/*
 * Shows a paged list of playlists fetched from the API and filtered by a category view. initView
 * wires the adapter, item spacing, click tracking, pull-to-refresh and load-more, and the filter
 * view. It then requests the categories and the first page. initData reads the shared pageNumber
 * and paramsMap to request a page. It replaces the list when the page is the default page and
 * appends otherwise, then advances the page. loadDataJob holds the latest load, so refreshes and
 * filter changes can cancel it and its completion handler can tell whether a newer load is still
 * running.
 */
package com.alvanix.csdj.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lnyp.flexibledivider.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.FragmentPlayListBinding
import com.alvanix.csdj.databinding.ItemPlayListBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.model.SearchCate
import com.alvanix.kekedj.model.TopicInfo
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaylistFragment : BaseFragment<FragmentPlayListBinding>() {

    /**
     * Next page to request. It is reset to the default on refresh or on a filter change, and is
     * advanced only after a non-null result, so a failed load retries the same page.
     */
    var pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
    /**
     * Filter key to value, as chosen in the filter view; every page request sends the current map,
     * so load-more keeps the active filters.
     */
    val paramsMap = mutableMapOf<String, String>()
    private val listAdapter: ListAdapter by lazy { ListAdapter() }
    private var loadDataJob: Job? = null

    override fun getViewBinding(): FragmentPlayListBinding {
        return FragmentPlayListBinding.inflate(layoutInflater)
    }

    /**
     * Posts the exposure event each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventPointUtils.postEvent("home_playlist_exposure")
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration.Builder(requireContext(), 3)
                .setH_spacing(DensityUtil.dp2px(8f))
                .setV_spacing(DensityUtil.dp2px(12f))
                .build()
        )
        // When there is no item at the clicked position, the click is ignored and no event is
        // posted.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemClickListener
            EventPointUtils.postEvent(
                "home_playlist_list_click",
                mapOf(
                    "playlist_name" to item.title,
                    "playlist_sUrl" to item.getsUrl()
                )
            )
            ZhuanJiDetailActivity.start(activity, item)
        }
        binding.smartRefreshLayout
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Requests the current pageNumber without cancelling the running load.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    initData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to the default page makes the result replace the list instead of
                    // being appended.
                    loadDataJob?.cancel()
                    pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
                    initData()
                }

            })
        binding.multipleFiltersView.setOnItemChildClickListener {
            // A later choice with the same key replaces the earlier one. A value of "0.0" is sent
            // as "0"; any other value is sent unchanged.
            paramsMap[it.kk] = if (it.vv == "0.0") "0" else it.vv
            pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
            EventPointUtils.postEvent(
                "home_playlist_tab_click",
                mapOf("tab_name" to it.name)
            )
            initData(true)
        }
        // Runs alongside the first page load; a null result leaves the filter view without data.
        lifecycleScope.launch {
            val cateList = HttpManager.getInstance().requestApiResultList<SearchCate> {
                ApiClient.getApis.getPlayListCateList()
            }
            if (cateList == null) return@launch
            binding.multipleFiltersView.setData(cateList)
        }
        initData(true)
    }

    /**
     * With showDialog true, shows a progress dialog around the request and cancels any running
     * load first.
     */
    private fun initData(showDialog: Boolean = false) {
        if (showDialog) {
            // A filter change cancels any load still running so a late page from the old filters
            // can't overwrite the new list. Pull-to-refresh cancels any running load itself before
            // resetting the page; load-more starts a new job without cancelling.
            loadDataJob?.cancel()
        }
        loadDataJob = lifecycleScope.launch {
            if (showDialog) showProgressDialog("加载中...")
            val dataList = HttpManager.getInstance().requestApiResultList<TopicInfo> {
                ApiClient.getApis.getFilterPlayList(paramsMap, pageNumber)
            }
            if (showDialog) hideProgressDialog()
            // On a null result the list, page number and empty view stay as they were; the
            // completion handler still stops the indicators.
            if (dataList == null) return@launch
            // a full page of 30 means more may follow
            binding.smartRefreshLayout.setEnableLoadMore(dataList.size == 30)
            // For example, the first load uses the default page and replaces the list, then
            // pageNumber becomes default plus one, so the next load-more appends.
            if (pageNumber == HostConstants.DEFAULT_PAGE_NUMBER) {
                listAdapter.setNewData(dataList)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                listAdapter.addData(dataList)
                binding.smartRefreshLayout.finishLoadMore()
            }
            pageNumber++
            binding.includeEmpty.root.visibility =
                if (listAdapter.itemCount != 0) View.GONE else View.VISIBLE
        }.apply {
            // This runs on success, on a null result and on cancellation, so the refresh or
            // load-more indicator always stops, even when the early return skips the calls below.
            // When a newer load is still running, that load stops the indicators instead.
            invokeOnCompletion {
                if (loadDataJob?.isActive == true) return@invokeOnCompletion
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Starts with no data; each row shows the topic's title and cover image.
     */
    class ListAdapter :
        BaseQuickAdapter<TopicInfo, ListAdapter.VH>(emptyList()) {

        class VH(
            parent: ViewGroup,
            val binding: ItemPlayListBinding = ItemPlayListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: TopicInfo) {
            helper.binding.tvTitle.text = item.title
            // Loads the photo at a fixed 100dp square size and shows the default cover while
            // loading or when loading fails.
            Glide.with(helper.binding.ivImage.context)
                .load(item.photo)
                .override(DensityUtil.dp2px(100F), DensityUtil.dp2px(100F))
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .into(helper.binding.ivImage)
            // Sends a tap on the row to the adapter's item click listener with the row's current
            // position, so the fragment's listener handles it.
            helper.binding.root.click {
                onItemClickListener?.onItemClick(this, helper.itemView, helper.absoluteAdapterPosition)
            }
        }
    }

}
