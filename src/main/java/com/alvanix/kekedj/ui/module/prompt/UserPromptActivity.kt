/*
 * Loads genre tabs and a DJ list from the API on an IO thread, shows them in a tab group and a
 * three-column grid, and tracks what the user picks. Genre ids are kept in the activity's own
 * list, while DJ ids are kept inside the adapter, which pre-selects up to ten DJs at random
 * whenever new data arrives. Each toggle refreshes a counter label that is hidden while its count
 * is zero. The enter button runs SaveUserPromptLambda in the lifecycle scope, and the checkbox
 * stores whether the prompt should be shown again.
 */
package com.alvanix.kekedj.ui.module.prompt

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lnyp.flexibledivider.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityUserPromptAttentionDjBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.bean.UserPrompt
import com.alvanix.kekedj.utils.click
import com.alvanix.kekedj.utils.requestApi
import com.alvanix.preference.PreferencesUtil
import jp.wasabeef.glide.transformations.CropCircleTransformation
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPromptActivity : BaseActivity<ActivityUserPromptAttentionDjBinding>() {
    val adapter = PromptDJAdapter()
    /**
     * Holds genre ids in click order; an id is added only when absent, so it never holds
     * duplicates.
     */
    val selectedPromptCateIdList = mutableListOf<Int>()
    override fun getViewBinding(): ActivityUserPromptAttentionDjBinding {
        return ActivityUserPromptAttentionDjBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        // Checked means "don't show next time", so the stored flag is the negation of the checkbox
        // state.
        binding.cbNextNotShow.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferencesUtil.setShowUserPrompt(this@UserPromptActivity, !isChecked)
        }
        // 流派点击
        binding.styleGroup.setOnTabClickListener {
            // A second click on the same tab removes its id, so every click toggles the selection.
            if (selectedPromptCateIdList.contains(it)) {
                selectedPromptCateIdList.remove(it)
            } else {
                selectedPromptCateIdList.add(it)
            }

            binding.tvSelectedPromptNumber.visibility =
                if (selectedPromptCateIdList.isEmpty()) View.GONE else View.VISIBLE

            binding.tvSelectedPromptNumber.text = "流派:${selectedPromptCateIdList.size}"
        }
        // DJ列表
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            GridSpacingItemDecoration.Builder(this, 3)
                .setV_spacing(DensityUtil.dp2px(32F))
                .build()
        )

        binding.tvEnterTips.text = "进入${getString(com.alvanix.R.string.app_name)}"
        // The lambda argument is the clicked item's id passed by the adapter, not a row position;
        // only the adapter's current selection size is read here.
        adapter.setOnItemClickListener { position ->
            binding.tvSelectedDJNumber.visibility =
                if (adapter.selectedDjIdList.isEmpty()) View.GONE else View.VISIBLE
            binding.tvSelectedDJNumber.text = "关注:${adapter.selectedDjIdList.size}"
        }

        binding.llEnter.click {
            // Launched in lifecycleScope, so the save work is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                SaveUserPromptLambda(this@UserPromptActivity).run()
            }
        }
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            showProgressDialog("加载中...")
            // A null result from the request makes both lookups below fall through, so both
            // failure toasts show.
            val prompt: UserPrompt? = withContext(Dispatchers.IO) {
                return@withContext requestApi { ApiClient.getApis.getPromptPageData() }
            }
            hideProgressDialog()
            // Genre and DJ data are checked separately, so one missing part does not stop the
            // other from being shown.
            prompt?.cate?.let {
                binding.styleGroup.setTabList(it)
            } ?: ToastUtils.showShort("获取流派数据失败")
            prompt?.userData?.let {
                adapter.setNewData(it)
                // The counter is refreshed here because setNewData has just pre-selected DJs
                // without any click.
                binding.tvSelectedDJNumber.visibility =
                    if (adapter.selectedDjIdList.isEmpty()) View.GONE else View.VISIBLE
                binding.tvSelectedDJNumber.text = "关注:${adapter.selectedDjIdList.size}"
            } ?: ToastUtils.showShort("获取DJ数据失败")
        }

    }

    /**
     * DJ列表适配器
     */
    class PromptDJAdapter : BaseQuickAdapter<UserPrompt.UserData, BaseViewHolder>(R.layout.item_prompt_dj) {
        /**
         * Selection lives here rather than in views, so it survives row recycling; convert reads
         * it on every bind.
         */
        private val selectedItemIdList = mutableListOf<Int>()
        override fun convert(helper: BaseViewHolder, item: UserPrompt.UserData?) {
            item ?: return
            helper.setText(R.id.tvName, item.nickname)
            val view = helper.getView<ImageView>(R.id.ivHeader)
            view?.let {
                Glide.with(mContext)
                    .load(item.photo)
                    .asBitmap().transform(CropCircleTransformation(mContext))
                    .into(it)

            }
            // The image's selected state drives how it shows that the DJ is picked.
            view?.isSelected = selectedItemIdList.contains(item.id)
            helper.itemView.setOnClickListener {
                if (selectedItemIdList.contains(item.id)) {
                    selectedItemIdList.remove(item.id)
                } else {
                    selectedItemIdList.add(item.id)
                }
                // Rebinds only this row so its selected look updates, then reports the item id to
                // the activity.
                this.notifyItemChanged(helper.absoluteAdapterPosition)
                itemClickListener.invoke(item.id)
            }
        }

        override fun setNewData(data: MutableList<UserPrompt.UserData>?) {
            super.setNewData(data)
            data ?: return
            selectedItemIdList.clear()
            // With 25 items, 10 distinct random ids are picked; with 4 items, all 4 are picked;
            // with an empty list, the loop is skipped.
            val min = min(10, data.size)
            val randomIntList = mutableSetOf<Int>()
            // A set is used, so a repeated random index adds nothing and the loop keeps drawing
            // until enough distinct ids are collected.
            while (randomIntList.size != min) {
                val index = data.indices.random()
                randomIntList.add(data[index].id)
            }
            selectedItemIdList.addAll(randomIntList)
            // super.setNewData already bound the rows before this pre-selection, so a full redraw
            // is needed to show it.
            this.notifyDataSetChanged()
        }

        /**
         * The selected DJ item ids. It exposes the live selection list rather than a copy.
         */
        val selectedDjIdList: List<Int>
            get() = selectedItemIdList

        /**
         * Defaults to a no-op, so clicks before a listener is registered do nothing.
         */
        private var itemClickListener: (Int) -> Unit = {}
        fun setOnItemClickListener(listener: (Int) -> Unit) {
            itemClickListener = listener
        }
    }
}
