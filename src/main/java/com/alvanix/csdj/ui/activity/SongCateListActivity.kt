/*
 * Shows one music category's songs in a paged list, with a horizontal tab strip for switching
 * between categories and a collapsing header tinted from the category cover. The category list and
 * the starting index arrive as intent extras. Picking a tab swaps musicCateItem, redraws the
 * header and reloads from the first page. initData fetches a page off the main thread, turns the
 * response's loosely typed data into Song objects, then replaces or appends adapter rows depending
 * on pageNumber before advancing it. A PlayManager callback keeps the highlighted song row in step
 * with the player, and onDestroy unregisters it.
 */
package com.alvanix.csdj.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.lnyp.flexibledivider.HorizontalDividerItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivitySongCateListBinding
import com.alvanix.csdj.databinding.ItemSongListBinding
import com.alvanix.csdj.databinding.ItemSongListFilterTabBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.dialog.MusicMoreMenuBottomSheetDialog
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.manager.ruler.Rule
import com.alvanix.kekedj.model.Album
import com.alvanix.kekedj.model.MusicCateItem
import com.alvanix.kekedj.model.Song
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import java.io.IOException

class SongCateListActivity : BaseActivity<ActivitySongCateListBinding>() {

    override fun getViewBinding(): ActivitySongCateListBinding {
        return ActivitySongCateListBinding.inflate(layoutInflater)
    }


    companion object {
        /**
         * Names the intent extra carrying a JSON array of MusicCateItem; KEY_CATE_INFO_INDEX
         * selects which entry of that array opens first.
         */
        const val KEY_CATE_INFO_LIST_JSON = "KEY_CATE_INFO_LIST_JSON"
        const val KEY_CATE_INFO_INDEX = "KEY_CATE_INFO_INDEX"
    }

    /**
     * Parsed once, on first access; the TypeToken keeps the generic element type so Gson builds
     * MusicCateItem objects rather than plain maps.
     */
    private val musicCateItemList by lazy {
        GsonUtils.fromJson<List<MusicCateItem>>(
            intent.getStringExtra(KEY_CATE_INFO_LIST_JSON),
            object : TypeToken<List<MusicCateItem>>() {}.type
        )
    }
    /**
     * Defaults to 0 when the extra is absent; it must be a valid index into musicCateItemList, or
     * the lookup in initView throws IndexOutOfBoundsException.
     */
    private val itemIndex by lazy {
        intent.getIntExtra(KEY_CATE_INFO_INDEX, 0)
    }

    val songListAdapter by lazy {
        SongListAdapter()
    }

    private val tabListAdapter: TabListAdapter by lazy {
        TabListAdapter()
    }
    /**
     * The category being shown; set in initView before anything reads it, then replaced on each
     * tab click.
     */
    lateinit var musicCateItem: MusicCateItem

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        EventPointUtils.postEvent("dance_music_filter_list_exposure")
        // Must run before initTopView and initData at the end of this method, since both read
        // musicCateItem.
        this.musicCateItem = musicCateItemList[itemIndex]
        binding.ivBack.click {
            finish()
        }
        // 状态栏透明，设置paddingTop避开状态栏
        binding.appbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.recyclerView.adapter = songListAdapter
        // Transparent 10dp dividers serve only as spacing between song rows, including after the
        // last row.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtil.dp2px(10f))
                .color(android.R.color.transparent)
                .showLastDivider()
                .build()
        )
        // Hides the bottom float view while list content moves up and shows it again when it moves
        // down; the running flag drops scroll events during each 100 ms animation so a new
        // animation does not start on every scroll frame.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    dy > 0 -> {
                        //当前RecyclerView正在向上滑动(列表内容向上移动)
                        if (bottomFloatViewAnimationRuning) {
                            return
                        }
                        // Set before the animation starts and cleared only in its end action, so
                        // only one hide or show runs at a time.
                        bottomFloatViewAnimationRuning = true
                        LogUtils.e("向上滑动", "dy:$dy")
                        // 让binding.bottomFloatView 下移并设置透明度为0
                        binding.bottomFloatView.animate()
                            .translationY(binding.bottomFloatView.height.toFloat())
                            .alpha(0f).setDuration(100).withEndAction {
                                bottomFloatViewAnimationRuning = false
                            }.start()
                    }

                    dy < 0 -> {
                        //当前RecyclerView正在向下滑动(列表内容向下移动)
                        if (bottomFloatViewAnimationRuning) {
                            return
                        }
                        bottomFloatViewAnimationRuning = true
                        LogUtils.e("向下滑动", "dy:$dy")
                        // The hide path only slides and fades the view and never changes its
                        // visibility, so this also covers a view that starts out hidden.
                        binding.bottomFloatView.visibility = View.VISIBLE
                        binding.bottomFloatView.animate()
                            .translationY(0f)
                            .alpha(1f).setDuration(100).withEndAction {
                                bottomFloatViewAnimationRuning = false
                            }.start()
                    }
                }
            }
        })

        songListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = songListAdapter.getItem(position) ?: return@setOnItemClickListener
            EventPointUtils.postEvent(
                "dance_music_filter_list_click",
                mapOf("song_name" to item.title, "song_sUrl" to item.getsUrl())
            )
            // Gives the player every song loaded so far, starting at index 0, then dispatches the
            // clicked one, so playback can continue through the rest of the loaded list.
            PlayManager.getInstance(this).setCurrentList(0, songListAdapter.data)
            PlayManager.getInstance(this).dispatch(item, "选择播放")
        }
        songListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = songListAdapter.getItem(position) ?: return@setOnItemChildClickListener
            EventPointUtils.postEvent("dance_music_song_pop_click")

            // Row child clicks come only from the more-menu icon, wired in
            // SongListAdapter.convert.
            MusicMoreMenuBottomSheetDialog(item).show(supportFragmentManager)
        }

        // Matches the player's current song to a row by sUrl; indexOf returns -1 when the song is
        // not among the loaded rows, and -1 matches no row, so the highlight clears.
        PlayManager.getInstance(this).registerCallback(object : PlayManager.Callback {
            override fun onPlayStateChanged(state: Int, currentSong: Song?) {
                if (currentSong == null) return
                val index =
                    songListAdapter.data.map { it.getsUrl() }.indexOf(currentSong.getsUrl())
                songListAdapter.setSelection(index)
            }

            override fun onAlbumListPrepared(albums: MutableList<Album>) {

            }

            override fun onPlayListPrepared(currentSongList: MutableList<Song>?) {

            }

            override fun onPlayRuleChanged(rule: Rule) {

            }

            override fun onShutdown() {

            }
        }.also { playCallback = it })
        binding.tabRecyclerView.adapter = tabListAdapter
        tabListAdapter.setNewData(musicCateItemList)
        // Preselects and scrolls to the tab of the category that was opened, so the strip matches
        // the header and list.
        tabListAdapter.setSelection(itemIndex)
        binding.tabRecyclerView.scrollToPosition(itemIndex)
        // Switching categories resets paging and reloads with showDialog true, which cancels any
        // in-flight load so a late response for the old category cannot land in the list.
        tabListAdapter.setOnItemClickListener { adapter, view, i ->
            musicCateItem = musicCateItemList[i]
            initTopView()
            pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
            initData(true)
        }
        // Refresh resets pageNumber so the result replaces the list; load-more keeps pageNumber,
        // which initData already advanced after the previous page. Neither cancels a running job
        // or shows the dialog.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = HostConstants.DEFAULT_PAGE_NUMBER
                initData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData(false)
            }
        })

        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed); e.g. with a
        // range of 300, -300 shows the title, 0 hides it, and -120 falls to the middle case, which
        // hides the title without repainting.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            when {
                abs(verticalOffset) == totalScrollRange -> {
                    // 完全收缩
                    binding.tvTitle.visibility = View.VISIBLE
                    onColorExtracted(dominantColor)
                }

                verticalOffset == 0 -> {
                    // 完全展开
                    binding.tvTitle.visibility = View.GONE
                    onColorExtracted(dominantColor)
                }

                else -> {
                    // 部分展开/收缩
                    binding.tvTitle.visibility = View.GONE
                }
            }
        })
        initTopView()
        initData(true)
    }

    /**
     * Fills the header texts, then loads the cover as an 88dp bitmap; once it is ready, Palette
     * works out the dominant swatch asynchronously, falling back to color_0f0e0e when there is
     * none, and stores it in dominantColor so the offset listener can reapply it later.
     */
    private fun initTopView() {
        binding.tvTitle.text = musicCateItem.name
        binding.tvSongCateName.text = musicCateItem.name
        binding.tvPlayingNumber.text = musicCateItem.hits
        val target = object :
            SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap?,
                glideAnimation: GlideAnimation<in Bitmap>?
            ) {
                if (resource == null) return
                binding.ivTips.setStyleIconBitmap(resource)
                Palette.from(resource).generate { palette ->
                    dominantColor = palette?.dominantSwatch?.rgb ?: getColor(R.color.color_0f0e0e)
                    onColorExtracted(dominantColor)
                }
            }
        }
        Glide.with(this)
            .load(musicCateItem.photo)
            .asBitmap()
            .override(DensityUtil.dp2px(88f), DensityUtil.dp2px(88f))
            .placeholder(R.mipmap.ic_music_cover)
            .error(R.mipmap.ic_music_cover)
            .into(target)
    }


    /**
     * Dark default used until a cover's palette has been extracted.
     */
    var dominantColor = Color.parseColor("#0F0E0E") // 默认深灰色
    /**
     * Paints the app bar with a top-to-bottom gradient from the given color to color_0f0e0e, and
     * uses the same color as the collapsed toolbar's scrim so the collapsed bar shows it solid.
     */
    fun onColorExtracted(color: Int) {

        val defaultColor = getColor(R.color.color_0f0e0e)
        // 创建渐变背景
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(color, defaultColor)
        )
        binding.appbar.background = gradientDrawable
        // 设置CollapsingToolbar的contentScrim
        binding.collapsingToolbarLayout.setContentScrimColor(color)
    }

    private var loadDataJob: Job? = null
    /**
     * showDialog marks a full reload: it cancels the previous job and shows a progress dialog.
     * Refresh and load-more pass false, so they neither cancel nor show it.
     */
    private fun initData(showDialog: Boolean = false) {
        if (showDialog) {
            loadDataJob?.cancel()
        }
        loadDataJob = lifecycleScope.launch {
            if (showDialog) {
                showProgressDialog("加载中...")
            }
            // run makes the IO block's value the result: a Song list on success, or null on no
            // network, request or parse failure, or a non-success code.
            val result = HttpManager.getInstance().run {
                withContext(Dispatchers.IO) {
                    // Both network checks must pass; otherwise the toast is shown on the main
                    // thread and the load ends with null.
                    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
                            KeKeDJApplication.getContext()
                        )
                    ) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort("当前网络缓慢，请检查连接")
                        }
                        return@withContext null
                    }
                    // An IOException is logged and gives a null body, which the parse step below
                    // then has to cope with.
                    val body = try {
                        ApiClient.getApis.getMusicList(
                            "${musicCateItem.kk}_${musicCateItem.vv}",
                            pageNumber
                        )
                    } catch (e: IOException) {
                        LogUtils.e(e)
                        null
                    }

                    // Parse errors are caught and logged instead of thrown; a null data then falls
                    // through to the request-failed toast.
                    val data = runCatching {
                        GsonUtils.fromJson(body?.string(), com.alvanix.csdj.net.HttpBean::class.java)
                    }.onFailure {
                        LogUtils.e(it)
                    }.getOrNull()
                    if (data != null) data.let { resp ->
                        if (resp.code == HostConstants.SUCCESS) {
                            // data is untyped, so a JSON array arrives as an ArrayList of
                            // LinkedTreeMap; each map is serialized again and parsed as a Song,
                            // and any other element is dropped. A string data becomes an empty
                            // page; any other shape gives null and ends the load.
                            when (val songList = resp.data) {
                                is ArrayList<*> -> {
                                    songList.mapNotNull { song ->
                                        if (song is LinkedTreeMap<*, *>) {
                                            GsonUtils.fromJson(
                                                GsonUtils.toJson(song),
                                                Song::class.java
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                }

                                is String -> {
                                    ArrayList<Song>()
                                }

                                else -> {
                                    null
                                }
                            }
                        } else {
                            // For a non-success code the server's message is toasted only when it
                            // has text; the result is null either way.
                            if (resp.msg?.isNotBlank() == true) {
                                ToastUtils.showShort(resp.msg)
                            }
                            null
                        }
                    } else run {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort("接口请求失败，请重试！")
                        }
                        null
                    }
                }
            }
            // Hidden before the null check, so the dialog also closes when the load yields
            // nothing.
            if (showDialog) {
                hideProgressDialog()
            }
            if (result == null) {
                return@launch
            }
            // First-page results replace the rows and later pages are appended; a later page with
            // fewer than 30 songs marks the end, e.g. 12 songs stops load-more while 30 keeps it
            // on.
            if (pageNumber == HostConstants.DEFAULT_PAGE_NUMBER) {
                songListAdapter.setNewData(result)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                songListAdapter.addData(result)
                if (result.size < 30) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
            // Advanced only after a non-null result, so a failed load asks for the same page next
            // time.
            pageNumber++
        }
        // Runs whether the job completes, returns early or is cancelled, so neither the refresh
        // header nor the load-more footer is left spinning.
        loadDataJob?.invokeOnCompletion {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    private var pageNumber = HostConstants.DEFAULT_PAGE_NUMBER

    /**
     * The player callback registered in initView, removed in onDestroy so the player does not keep
     * a closed screen alive and updating.
     */
    private var playCallback: PlayManager.Callback? = null

    /**
     * Unregisters the callback registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayManager.getInstance(this).unregisterCallback(playCallback)
    }

    /**
     * Shared by both branches of the scroll listener.
     */
    private var bottomFloatViewAnimationRuning = false

    /**
     * Single-selection tab strip: selectedPosition is compared with each holder's position when
     * binding, so the selected state follows it and -1 selects nothing.
     */
    class TabListAdapter :
        BaseQuickAdapter<MusicCateItem, TabListAdapter.VH>(emptyList<MusicCateItem>()) {

        class VH(
            parent: ViewGroup,
            val binding: ItemSongListFilterTabBinding = ItemSongListFilterTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: MusicCateItem) {
            helper.binding.apply {
                tvTitle.text = item.name
                tvTitle.isSelected = selectedPosition == helper.absoluteAdapterPosition
                root.click {
                    selectedPosition = helper.absoluteAdapterPosition
                    // Passes the new position to the listener set in initView, then rebinds every
                    // row so the old tab loses its selected state.
                    onItemClickListener.onItemClick(this@TabListAdapter, root, selectedPosition)
                    notifyDataSetChanged()
                }
            }
        }

        private var selectedPosition = -1

        fun setSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Song rows with one highlighted entry, which the player callback, row clicks, setNewData and
     * addData all move.
     */
    class SongListAdapter : BaseQuickAdapter<Song, SongListAdapter.VH>(emptyList<Song>()) {

        class VH(
            parent: ViewGroup,
            val binding: ItemSongListBinding = ItemSongListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: Song) {
            helper.binding.apply {
                tvSongTitle.text = item.title
                ivVipType.isVisible = item.isVipSong
                // Falls back to 未知 when the nickname is null or blank.
                tvDJName.text = "音乐人：${item.nickname?.takeIf { it.isNotBlank() } ?: "未知"}"
                Glide.with(ivIcon.context)
                    .load(item.photo)
                    .override(DensityUtil.dp2px(44f), DensityUtil.dp2px(44f))
                    .placeholder(R.mipmap.ic_music_cover)
                    .error(R.mipmap.ic_music_cover)
                    .into(ivIcon)

                tvSongTitle.isSelected = selectedPosition == helper.absoluteAdapterPosition
                root.click {
                    selectedPosition = helper.absoluteAdapterPosition
                    // The highlight moves on tap, before the player reports the change;
                    // onPlayStateChanged may then set it again from the current song.
                    onItemClickListener.onItemClick(this@SongListAdapter, root, helper.absoluteAdapterPosition)
                    notifyDataSetChanged()
                }
                // The only source of item child clicks, which the activity turns into the
                // more-menu sheet.
                helper.binding.ivMoreMenu.click {
                    onItemChildClickListener?.onItemChildClick(
                        this@SongListAdapter,
                        helper.binding.ivMoreMenu,
                        helper.absoluteAdapterPosition
                    )
                }
            }

        }

        private var selectedPosition = -1

        fun setSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        /**
         * Works out the highlight against the incoming list before it replaces the rows: the
         * current song's position by sUrl, or -1 when nothing is playing or the song is absent.
         */
        override fun setNewData(data: List<Song>?) {
            PlayManager.getInstance(mContext).currentSong?.let { currentPlayingSong ->
                selectedPosition = data?.map { it.getsUrl() }?.indexOf(currentPlayingSong.getsUrl()) ?: -1
            } ?: run {
                selectedPosition = -1
            }
            super.setNewData(data)
        }

        /**
         * Appending does not shift earlier positions, so an existing highlight stays; only when
         * none exists are all rows searched, e.g. a current song arriving as row 35 on page two
         * becomes highlighted.
         */
        fun addData(result: List<Song>) {
            super.addData(result)
            if (selectedPosition != -1) return
            PlayManager.getInstance(mContext).currentSong?.let { currentPlayingSong ->
                val index = data?.map { it.getsUrl() }?.indexOf(currentPlayingSong.getsUrl()) ?: -1
                setSelection(index)
            }
        }
    }
}
