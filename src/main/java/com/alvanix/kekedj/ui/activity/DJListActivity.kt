/*
 * Shows a filterable, paged list of DJs with a follow button, a two-page recommendation pager and
 * an entry into accreditation. A tab click sets the rank filter and resets pageNumber, then
 * initData fetches a page on IO, unwraps the HttpBean into a DJListPageBean, posts it to
 * viewModel.pageDataLiveData, and replaces or appends adapter data. pageNumber is shared state:
 * tab clicks and pull-to-refresh reset it to the default, and each successful load advances it, so
 * load-more always asks for the page after the last one received. The accreditation button sends
 * users without a bound phone to BindPhoneActivity first, and a successful result sets
 * hadBindPhone and refreshes the stored user.
 */
package com.alvanix.kekedj.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lnyp.flexibledivider.HorizontalDividerItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityDjListBinding
import com.alvanix.csdj.databinding.ItemDjListBinding
import com.alvanix.csdj.databinding.ItemSongListFilterTabBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.ui.activity.AccreditationActivity
import com.alvanix.csdj.ui.dialog.ShowAccreditationTipsDialog
import com.alvanix.csdj.ui.fragment.RecommendDJListFragment
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.DJInfo
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity
import com.alvanix.kekedj.ui.module.user.DJPageActivity2
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import com.alvanix.utils.NetworkUtils
import com.alvanix.utils.StringHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs

class DJListActivity : BaseActivity<ActivityDjListBinding>() {
    internal val viewModel: DJListViewModel by viewModels()
    override fun getViewBinding() = ActivityDjListBinding.inflate(layoutInflater)
    private val tabListAdapter by lazy { TabListAdapter() }
    private val viewPagerAdapter by lazy { TopPagerAdapter(supportFragmentManager, lifecycle) }

    /**
     * Single-selection tab strip over the filter list, where only the row at selectedPosition is
     * drawn as selected.
     */
    class TabListAdapter : BaseQuickAdapter<DJFilterTabInfo, TabListAdapter.VH>(emptyList()) {
        class VH(
            parent: ViewGroup,
            val binding: ItemSongListFilterTabBinding = ItemSongListFilterTabBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: DJFilterTabInfo) {
            val binding = helper.binding
            binding.tvTitle.text = item.title
            // Selection is compared with the row's current position, so after notifyDataSetChanged
            // the highlight moves to the new row and leaves the old one.
            binding.tvTitle.isSelected = selectedPosition == helper.absoluteAdapterPosition
            binding.root.click {
                // The position is stored before the listener runs, and every row is then rebound
                // so the previously selected tab is cleared.
                selectedPosition = helper.absoluteAdapterPosition
                onItemClickListener.onItemClick(this, binding.root, selectedPosition)
                notifyDataSetChanged()
            }
        }

        /**
         * -1 means no tab is highlighted until setSelection is called.
         */
        private var selectedPosition = -1
        /**
         * Highlights a tab without calling the click listener, so no load starts; initView loads
         * the first page separately.
         */
        fun setSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Binds one DJInfo per card and forwards taps on the follow button as child clicks, so the
     * activity handles the follow request.
     */
    class DJListAdapter : BaseQuickAdapter<DJInfo, DJListAdapter.VH>(emptyList()) {
        class VH(
            parent: ViewGroup,
            val binding: ItemDjListBinding = ItemDjListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return DJListAdapter.VH(parent)
        }

        override fun convert(helper: VH, item: DJInfo) {
            val binding = helper.binding
            binding.tvTitle.text = item.nickname
            binding.tvZuoPingNumber.text = "作品：${item.music_num}"
            binding.tvFenSiNumber.text = "粉丝：${item.fans_num}"
            binding.tvHotNumber.text = item.hits
            // The avatar is loaded at 64dp square, and the cover image is shown while loading and
            // on failure.
            Glide.with(binding.ivIcon.context)
                .load(item.photo)
                .override(DensityUtil.dp2px(64f), DensityUtil.dp2px(64f))
                .placeholder(com.alvanix.csdj.R.mipmap.ic_music_cover)
                .error(com.alvanix.csdj.R.mipmap.ic_music_cover)
                .into(binding.ivIcon)
            // Both the selected state and the label come from isAttention, so redrawing the row
            // after setFollow updates the button.
            binding.tvAttention.isSelected = item.isAttention
            if (item.isAttention)
                binding.tvAttention.text = "已关注"
            else
                binding.tvAttention.text = "关注"

            // The position is read when the tap happens, not at bind time, so it stays correct
            // after rows are added.
            binding.root.click {
                onItemClickListener?.onItemClick(this, binding.root, helper.absoluteAdapterPosition)
            }
            binding.tvAttention.click {
                onItemChildClickListener?.onItemChildClick(
                    this,
                    binding.tvAttention,
                    helper.absoluteAdapterPosition
                )
            }
        }
    }

    internal val djListAdapter by lazy { DJListAdapter() }
    /**
     * Set only when BindPhoneActivity returns RESULT_OK, so a later tap shows the tips dialog even
     * if the stored user was not refreshed.
     */
    private var hadBindPhone = false
    override fun initView() {
        BarUtils.setStatusBarColor(this, getColor(com.alvanix.csdj.R.color.color_191818))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llTitle)

        binding.ivBack.click { finish() }
        binding.tvToAccreditation.click {
            // The phone counts as unbound when the stored telephone is empty or setTel equals 1.
            if (StringHelper.isEmpty(PreferencesUtil.getUser(this).telephone) || PreferencesUtil.getUser(
                    this
                ).setTel == 1
            ) {
                //未绑定手机号
                if (!hadBindPhone) {
                    val bindIntent = Intent(this, BindPhoneActivity::class.java)
                    // Request code 10003 is the one onActivityResult matches to mark the phone as
                    // bound.
                    startActivityForResult(bindIntent, 10003)
                } else {
                    ShowAccreditationTipsDialog(this)
                        .setOnSubmitClickListener {
                            startActivity(
                                Intent(this, AccreditationActivity::class.java)
                            )
                        }
                        .show()
                }
            } else {
                ShowAccreditationTipsDialog(this)
                    .setOnSubmitClickListener {
                        startActivity(
                            Intent(this, AccreditationActivity::class.java)
                        )
                    }
                    .show()
            }
        }

        binding.viewpager.adapter = viewPagerAdapter
        binding.viewpager.offscreenPageLimit = 1
        val pageMargin = DensityUtil.dp2px(20f)
        // Each page gets a right margin of pageMargin pixels and is shifted in proportion to its
        // offset; for example, a page at position -0.5 or 0.5 moves right by half of pageMargin.
        binding.viewpager.setPageTransformer { page, position ->
            val params = page.layoutParams as RecyclerView.LayoutParams
            params.setMargins(0, 0, pageMargin, 0)
            page.layoutParams = params
            if (position < 0) {
                page.translationX = abs(position) * pageMargin
            }
            if (position > 0) {
                page.translationX = (1 - position) * pageMargin
            }
        }

        binding.tabRecyclerView.adapter = tabListAdapter
        tabListAdapter.setNewData(djFilterTabInfoList)
        // A tab click returns to the first page and changes the rank before loading, so the result
        // replaces the list instead of adding to it.
        tabListAdapter.setOnItemClickListener { adapter, view, position ->
            pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
            selectedDJFilterTabInfo = djFilterTabInfoList[position]
            initData(true)
        }
        // Highlights the first tab, which matches the default value of selectedDJFilterTabInfo.
        tabListAdapter.setSelection(0)

        binding.recyclerView.adapter = djListAdapter
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtil.dp2px(12f))
                .color(android.R.color.transparent)
                .showLastDivider()
                .build()
        )
        djListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = djListAdapter.getItem(position)
            val intent = Intent(this, DJPageActivity2::class.java)
            // The item is passed to the DJ page as a Serializable extra under the key "DJInfo".
            intent.putExtra("DJInfo", item as Serializable?)
            startActivity(intent)
        }
        djListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = djListAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Items without an id are ignored, so no follow request is sent for them.
            item.id ?: return@setOnItemChildClickListener
            lifecycleScope.launch {
                showProgressDialog()
                // A null result means nothing changed; otherwise the new follow state is written
                // to the item and only that row is redrawn.
                val isFollow = viewModel.attentionDj(this@DJListActivity, item)
                hideProgressDialog()
                isFollow?.let {
                    item.setFollow(if (it) 1 else 0)
                    djListAdapter.notifyItemChanged(position)
                }
            }
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Pull-to-refresh resets to the first page without the dialog, because the refresh
            // header already shows progress.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
                initData(false)
            }

            // Load-more uses the current pageNumber, which the last successful load already
            // advanced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData(false)
            }
        })

        initData(true)
    }

    /**
     * The ranks are sent to getDJListPageData; entry 0 has an empty rank and is the default
     * selection.
     */
    private val djFilterTabInfoList by lazy {
        return@lazy mutableListOf(
            DJFilterTabInfo("", "全部"),
            DJFilterTabInfo("upload", "最新上传"),
            DJFilterTabInfo("reg", "最新加入"),
            DJFilterTabInfo("zuopin", "最多作品"),
            DJFilterTabInfo("hits", "人气排行")
        )
    }

    /**
     * Holds the next page to request; it is only ever assigned non-null values, so the later !!
     * uses do not fail.
     */
    var pageNumber: Int? = HostConstants.DEFAULT_PAGE_NUMBER
    private var selectedDJFilterTabInfo: DJFilterTabInfo = djFilterTabInfoList[0]
    /**
     * Every failure path returns null from the IO block and shows a toast where the code provides
     * one; only a null-free page reaches the adapter.
     */
    private fun initData(needDialog: Boolean = false) {
        if (needDialog) {
            showProgressDialog("加载中...")
        }
        lifecycleScope.launch {
            val pageBean = withContext(Dispatchers.IO) {
                // Both connectivity checks must pass before the request is made.
                if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext())
                    || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
                ) {
                    // The block runs on IO, so the toast is switched to Main.
                    withContext(Dispatchers.Main) { ToastUtils.showShort("当前网络缓慢，请检查连接") }
                    return@withContext null
                }
                val body = withContext(Dispatchers.IO) {
                    try {
                        ApiClient
                            .getApis
                            .getDJListPageData(
                                selectedDJFilterTabInfo.rank,
                                pageNumber!!
                            )
                    } catch (e: IOException) {
                        LogUtils.e(e)
                        null
                    }
                }
                // A failed request, or a body that cannot be read or parsed, is logged and becomes
                // null, so the user sees the retry toast.
                val pageBeanHttpResult = kotlin.runCatching {
                    GsonUtils.fromJson(body!!.string(), HttpBean::class.java)
                }.onFailure { LogUtils.e(it) }.getOrNull()

                val bean = pageBeanHttpResult
                if (null == bean) {
                    withContext(Dispatchers.Main) { ToastUtils.showShort("接口请求失败，请重试！") }
                    return@withContext null
                }
                // On a non-success code the server message is shown only when it is not blank.
                if (HostConstants.SUCCESS != bean.code) {
                    bean.msg?.let {
                        if (it.isNotBlank()) {
                            withContext(Dispatchers.Main) { ToastUtils.showShort(it) }
                        }
                    }
                    return@withContext null
                }
                val data = bean.data ?: return@withContext null
                // A string in data is treated as carrying no page.
                if (data is String) {
                    return@withContext null
                }
                // An empty array on the first page clears the list; on later pages it just ends
                // the load.
                if (data is ArrayList<*> && data.isEmpty()) {
                    if (HostConstants.DEFAULT_PAGE_NUMBER == pageNumber) {
                        withContext(Dispatchers.Main) { djListAdapter.setNewData(null) }
                    }
                    return@withContext null
                }
                // data is turned back into JSON and parsed again as DJListPageBean, because
                // HttpBean is parsed without a page type.
                val json = GsonUtils.toJson(data)
                if (json.isNullOrBlank()) return@withContext null
                val pageData = kotlin.runCatching<DJListPageBean> {
                    GsonUtils.fromJson(json, DJListPageBean::class.java)
                }.onFailure { LogUtils.e(it) }.getOrNull()
                return@withContext pageData
            }
            // The dialog is closed before the null check, so it closes on every path that returns
            // here.
            if (needDialog) hideProgressDialog()
            if (null == pageBean) return@launch
            // Publishes the whole page through the view model for its observers.
            viewModel.pageDataLiveData.postValue(pageBean)
            val djs = pageBean.djs
            // The first page replaces the list and later pages append; for example, a later page
            // with 7 DJs marks the list as having no more data.
            if (HostConstants.DEFAULT_PAGE_NUMBER == pageNumber) {
                djListAdapter.setNewData(djs)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                djListAdapter.addData(djs)
                if (djs.size < 10)
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                else
                    binding.smartRefreshLayout.finishLoadMore()
            }
            // Advanced only after success, so a failed load asks for the same page again; from the
            // default page, the next request is one higher.
            pageNumber = pageNumber!! + 1
        }.invokeOnCompletion {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    //用于认证的，判断用户是否去绑定了手机号。
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK leave the state unchanged.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                10003 -> {
                    // Set before the refresh, so the flag holds even if the user-info request
                    // below fails.
                    hadBindPhone = true
                    //刷新用户信息
                    lifecycleScope.launch {
                        // An IOException, a non-success code or missing data ends the refresh
                        // quietly and keeps the old stored user.
                        val userBeanHttpResult = withContext(Dispatchers.IO) {
                            try {
                                ApiClient.getApis.getUserInfoDetail()
                            } catch (e: IOException) {
                                LogUtils.e(e)
                                null
                            }
                        } ?: return@launch
                        if (HostConstants.SUCCESS != userBeanHttpResult.code) return@launch
                        val userInfo = userBeanHttpResult.data ?: return@launch
                        PreferencesUtil.saveUser(this@DJListActivity, userInfo, false)
                    }
                }
            }
        }
    }

    /**
     * Fixed two-page pager, where each page is a RecommendDJListFragment built from its index.
     */
    class TopPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return RecommendDJListFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
