/*
 * Shows a song library: a banner carousel of featured categories on top and a vertical list of
 * category groups, each with a three-column grid of items. initView registers with EventBus,
 * builds the banner and list, then calls initData, which loads the catalogue off the main thread
 * through requestApi. requestApi checks connectivity, calls the API, unwraps the HttpBean envelope
 * and parses its data as MusicParse; the result fills the banner (cate.list) and the list (types).
 * Taps on a banner page or a grid item both go to startToDetail. Banner autoplay is toggled from
 * elsewhere by OpenSongLibraryBannerAutoPlayEvent, and the EventBus registration is undone in
 * onDestroyView.
 */
package com.alvanix.csdj.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lnyp.flexibledivider.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.FragmentSongLibraryBinding
import com.alvanix.csdj.databinding.ItemSongLibraryCateBinding
import com.alvanix.csdj.databinding.ItemSongLibraryCateItemBinding
import com.alvanix.csdj.event_models.OpenSongLibraryBannerAutoPlayEvent
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.activity.SongCateListActivity
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.MusicCateItem
import com.alvanix.kekedj.model.MusicParse
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.utils.NetworkUtils
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class SongLibraryFragment : BaseFragment<FragmentSongLibraryBinding>() {
    private val adapter: SongLibraryCateAdapter by lazy {
        SongLibraryCateAdapter()
    }
    /**
     * Assigned in setupViewPager; reading it earlier throws, which the catch in
     * setBannerAutoPlayEvent absorbs.
     */
    private lateinit var mViewPager: BannerViewPager<MusicCateItem>
    private val topAdapter by lazy {
        TopCateAdapter()
    }


    override fun getViewBinding(): FragmentSongLibraryBinding {
        return FragmentSongLibraryBinding.inflate(layoutInflater)
    }

    /**
     * Fires each time the fragment is shown again through show/hide transactions, not when it is
     * first added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            EventPointUtils.postEvent("dance_music_home_exposure")
    }

    /**
     * Delivered on the main thread because it touches the banner view; any failure, including an
     * uninitialized mViewPager, is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBannerAutoPlayEvent(event: OpenSongLibraryBannerAutoPlayEvent) {
        try {
            mViewPager.setAutoPlay(event.autoPlay)
            if (event.autoPlay) {
                mViewPager.startLoop()
            } else {
                mViewPager.stopLoop()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.apply {
            // Pads the top by the status bar height so the content starts below it.
            root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            setupViewPager()
            recyclerView.adapter = this@SongLibraryFragment.adapter
            // The listener receives the tapped row's whole item list plus the index within it.
            adapter.setOnItemClickListener { itemList, i ->
                startToDetail(i, itemList)
            }
        }
        initData()

    }

    /**
     * Throws if i is outside itemList. For example, tapping the third item of a six-item row sends
     * index 2 and all six items as JSON, so the next screen can offer the sibling categories too.
     */
    private fun startToDetail(i: Int, itemList: List<MusicCateItem>) {

        val musicCateItem = itemList[i]
        EventPointUtils.postEvent(
            "dance_music_filter_tab_click",
            mapOf("tab_name" to musicCateItem.name, "tab_kk" to musicCateItem.kk)
        )
        val intent =
            Intent(requireContext(), SongCateListActivity::class.java).apply {
                putExtra("KEY_CATE_INFO_INDEX", i)
                putExtra("KEY_CATE_INFO_LIST_JSON", GsonUtils.toJson(itemList))
            }
        startActivity(intent)
    }

    private fun setupViewPager() {
        mViewPager = binding.root.findViewById<BannerViewPager<MusicCateItem>>(R.id.banner_view)
        mViewPager.setAdapter(topAdapter)
        // Lets the banner follow the fragment's lifecycle instead of being managed by hand.
        mViewPager.registerLifecycleObserver(lifecycle)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val dd = mViewPager.getData()
                // position indexes the banner's current data, so the title shown above always
                // matches the selected page.
                val item = dd[position]
                binding.tvTitle.text = item.name
            }
        })
        mViewPager.setOnPageClickListener { clickedView, position ->
            val data = mViewPager.getData()
            startToDetail(position, data)
        }
        // Called last, after the adapter and callbacks are set, and before initData's refreshData
        // supplies the pages.
        mViewPager.create()
    }

    private fun initData() {
        // Runs in the fragment's lifecycle scope, so the request is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // 去后台获取数据
            val packageInfo = withContext(Dispatchers.IO) {
                // false suppresses the success toast; any failure yields null, which ends the
                // coroutine and leaves the banner and list empty.
                HttpManager.getInstance().requestApi(false)
            } ?: return@launch
            val cateAll = packageInfo.cate
            mViewPager.refreshData(cateAll.list)
            // Copies types into a fresh list, so the adapter holds its own list rather than the
            // parsed object's.
            val data = ArrayList<MusicParse.CateDTO>()
            data.addAll(packageInfo.types)
            adapter.setNewData(data)
        }
    }

    /**
     * 异步请求更新数据
     */
    private suspend fun HttpManager.requestApi(showSuccessMsg: Boolean): MusicParse? {
        // Both connectivity checks must pass; if either fails, a toast is shown and no request is
        // made.
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return null
        }
        // Only IOException is caught here; a failed call becomes null.
        val musicAllCateResp = try {
            withContext(Dispatchers.IO) {
                ApiClient.getApis.getMusicAllCate()
            }
        } catch (e: IOException) {
            LogUtils.e(e)
            null
        }
        // A failed request, or a body that fails to parse, is logged and becomes null, which leads
        // to the failure toast below.
        val httpBean =
            musicAllCateResp?.let { resp -> runCatching { GsonUtils.fromJson(resp.string(), HttpBean::class.java) }.onFailure { LogUtils.e(it) }.getOrNull() }
        if (null == httpBean) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return null
        }
        // Only a code equal to HostConstants.SUCCESS counts as success; anything else goes to the
        // else branch.
        if (HostConstants.SUCCESS == httpBean.code) {
            if (showSuccessMsg) {
                httpBean.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(msg)
                    }
                }
            }
            val data = httpBean.data
            // data arrives loosely typed from Gson, so it is written back to JSON and read again
            // as MusicParse. A null value, any string or an empty array gives null; an object such
            // as a map becomes a MusicParse, or null if that parse fails.
            return when {
                data == null -> null
                data is String -> null
                data is ArrayList<*> && data.isEmpty() -> null
                else -> {
                    val parseData = GsonUtils.toJson(data)
                    if (!parseData.isNullOrBlank()) {
                        runCatching {
                            GsonUtils.fromJson(
                                parseData,
                                MusicParse::class.java
                            )
                        }.onFailure { LogUtils.e(it) }.getOrNull()
                    } else null
                }
            }
        } else {
            // On a non-success code, the server's message is shown if it has one, and the result
            // is null.
            if (!httpBean.msg.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(httpBean.msg)
                }
            }
            return null
        }
    }

    /**
     * Each row is one CateDTO: its name as the title and its items in a nested grid.
     */
    class SongLibraryCateAdapter : BaseQuickAdapter<MusicParse.CateDTO, SongLibraryCateAdapter.VH>(listOf()) {
        private var onItemClickListener: ((itemList: List<MusicCateItem>, i: Int) -> Unit)? = null
        fun setOnItemClickListener(listener: (itemList: List<MusicCateItem>, i: Int) -> Unit) {
            this.onItemClickListener = listener
        }

        /**
         * The nested adapter and the spacing decoration are created once per view holder, not on
         * every bind, so decorations do not pile up when rows are rebound. Spacing is 8dp
         * horizontal and 12dp vertical over 3 columns.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val viewHolder = VH(parent)
            viewHolder.binding.recyclerView.apply {
                adapter = SongLibraryCateItemAdapter().apply {
                    // Here data is the nested adapter's own list, which convert replaces with the
                    // bound row's items, so the click reports the items of the row that was
                    // tapped.
                    setOnItemClickListener { i, v, pos ->
                        this@SongLibraryCateAdapter.onItemClickListener?.invoke(data, pos)
                    }
                }
            }
            viewHolder.binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration.Builder(mContext, 3)
                    .setH_spacing(DensityUtil.dp2px(8f))
                    .setV_spacing(DensityUtil.dp2px(12f))
                    .build()
            )
            return viewHolder
        }

        override fun convert(helper: VH, item: MusicParse.CateDTO) {
            helper.binding.apply {
                // Reuses the holder's nested adapter and swaps in this row's items.
                val adapter = (recyclerView.adapter as? SongLibraryCateItemAdapter)
                adapter?.setNewData(item.list)
                tvTitle.text = item.name
            }
        }

        class VH(
            parent: ViewGroup,
            val binding: ItemSongLibraryCateBinding = ItemSongLibraryCateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : com.chad.library.adapter.base.BaseViewHolder(binding.root)
    }

    /**
     * Grid cell: name, play count and a cover image loaded at 110dp, with the default cover used
     * while loading and on error.
     */
    class SongLibraryCateItemAdapter : BaseQuickAdapter<MusicCateItem, SongLibraryCateItemAdapter.VH>(listOf()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: MusicCateItem) {
            helper.binding.apply {
                tvTitle.text = item.name
                tvPlayingNumber.text = item.hits
                Glide.with(ivBg.context)
                    .load(item.photo)
                    .override(DensityUtil.dp2px(110f), DensityUtil.dp2px(110f))
                    .placeholder(R.mipmap.ic_music_cover)
                    .error(R.mipmap.ic_music_cover)
                    .into(ivBg)
                // The listener is reset on every bind; the position is read when the click
                // happens, so it stays correct after the list changes. It forwards to the listener
                // set in SongLibraryCateAdapter.onCreateViewHolder.
                root.click() {
                    onItemClickListener.onItemClick(this@SongLibraryCateItemAdapter, root, helper.bindingAdapterPosition)
                }
            }
        }

        class VH(
            parent: ViewGroup,
            val binding: ItemSongLibraryCateItemBinding = ItemSongLibraryCateItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : com.chad.library.adapter.base.BaseViewHolder(binding.root)
    }

    /**
     * Banner page showing the play count and a 180dp cover; the name is not drawn here but in
     * tvTitle by the fragment's page-change callback.
     */
    class TopCateAdapter :
        BaseBannerAdapter<MusicCateItem>() {

        override fun bindData(
            holder: BaseViewHolder<MusicCateItem>,
            item: MusicCateItem,
            position: Int,
            pageSize: Int
        ) {
            holder.setText(R.id.tvPlayingNumber, item.hits)
            val ivBgV: ImageView = holder.findViewById(R.id.ivBg)
            Glide.with(ivBgV.context)
                .load(item.photo)
                .override(DensityUtil.dp2px(180f), DensityUtil.dp2px(180f))
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .into(ivBgV)

        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_song_library_top_cate
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs the register call in initView, so a destroyed view no longer receives autoplay
        // events.
        EventBus.getDefault().unregister(this)
    }
}
