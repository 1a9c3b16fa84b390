/*
 * Shows one list of musicians, picked by the "type" argument, from page data in a view model
 * shared with the host activity. When type is 0 the list comes from tuijuan, otherwise from
 * newReg, and it is handed to ListAdapter. Tapping a row opens DJPageActivity2 with that DJInfo.
 * Tapping the follow button calls attentionDj in a coroutine, then updates the item's follow flag
 * and redraws that row. ListAdapter sends its own view clicks to the listeners the fragment
 * registers.
 */
package com.alvanix.csdj.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lnyp.flexibledivider.HorizontalDividerItemDecoration
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.FragmentRecommendDjBinding
import com.alvanix.csdj.databinding.ItemRecommendDjBinding
import com.alvanix.kekedj.model.DJInfo
import com.alvanix.kekedj.ui.activity.DJListViewModel
import com.alvanix.kekedj.ui.module.user.DJPageActivity2
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.launch

/**
 * 推荐音乐人 / 最新入驻 列表
 */
class RecommendDJListFragment : BaseFragment<FragmentRecommendDjBinding>() {

    companion object {
        /**
         * The type is stored in the arguments so it is restored when the fragment is recreated. A
         * value of 0 means the recommended list, and any other value means the newest list.
         */
        fun newInstance(type: Int): RecommendDJListFragment {
            return RecommendDJListFragment().apply {
                this.arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * The view model is scoped to the activity, so fragments in the same activity share one
     * instance and observe the same pageDataLiveData.
     */
    private val viewModel: DJListViewModel by viewModels(ownerProducer = { requireActivity() })

    private val djListAdapter by lazy {
        ListAdapter()
    }

    /** 类型  */
    private val type: Int by lazy { arguments?.getInt("type") ?: 0 }

    override fun getViewBinding(): FragmentRecommendDjBinding {
        return FragmentRecommendDjBinding.inflate(layoutInflater)
    }

    override fun initView() = with(binding) {
        recyclerView.adapter = djListAdapter
        // Adds a 12dp transparent gap below each row, including the last one.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtil.dp2px(12F))
                .color(android.R.color.transparent)
                .showLastDivider()
                .build()
        )
        djListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = djListAdapter.getItem(position)
            startActivity(Intent(requireContext(), DJPageActivity2::class.java).apply {
                // The whole DJInfo goes under the "DJInfo" key, so DJPageActivity2 must read it
                // back with that key.
                putExtra("DJInfo", item)
            })
        }
        djListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = djListAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Items without an id are skipped, so no follow request is sent for them.
            item.id ?: return@setOnItemChildClickListener
            lifecycleScope.launch {
                showProgressDialog()
                val follow = viewModel.attentionDj(requireContext(), item);
                hideProgressDialog()
                // A null result leaves the item unchanged. Otherwise true sets follow to 1 and
                // false sets it to 0.
                follow?.let {
                    item.follow = if (follow) 1 else 0
                    // Rebinds only this row, so convert redraws the follow button from the updated
                    // item.
                    djListAdapter.notifyItemChanged(position)
                }
            }
        }
        tvTitle.text = if (type == 0) "推荐音乐人" else "最新入驻"
        // Each emission replaces the whole list with the field that matches type.
        viewModel.pageDataLiveData.observe(this@RecommendDJListFragment) {
            if (type == 0) {
                djListAdapter.setNewData(it.tuijuan);
            } else {
                djListAdapter.setNewData(it.newReg);
            }
        }
    }

    /**
     * Starts empty until setNewData is called, and binds rows through the ItemRecommendDjBinding
     * that each VH holds.
     */
    class ListAdapter : BaseQuickAdapter<DJInfo, ListAdapter.VH>(emptyList()) {
        class VH(
            parent: ViewGroup,
            val binding: ItemRecommendDjBinding = ItemRecommendDjBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : BaseViewHolder(binding.root)

        /**
         * Builds a VH that inflates its own binding, instead of inflating a layout by id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun convert(helper: VH, item: DJInfo) {
            val binding = helper.binding
            binding.tvTitle.text = item.nickname
            binding.tvZuoPingNumber.text = "作品：${item.music_num}"
            binding.tvFenSiNumber.text = "粉丝：${item.fans_num}"
            Glide
                .with(binding.ivIcon.context)
                .load(item.photo)
                .override(
                    DensityUtil.dp2px(64f),
                    DensityUtil.dp2px(64f)
                )
                .placeholder(R.mipmap.ic_music_cover)
                .error(R.mipmap.ic_music_cover)
                .into(binding.ivIcon)

            // The selected state drives how the button looks, and the text is set to match it.
            binding.tvAttention.isSelected = item.isAttention
            if (item.isAttention) {
                binding.tvAttention.text = "已关注"
            } else {
                binding.tvAttention.text = "关注"
            }
            // Handlers are set again on every bind. They read the holder's current absolute
            // position when clicked, so a moved row still reports where it is now.
            binding.root.click {
                onItemClickListener?.onItemClick(this, binding.root, helper.absoluteAdapterPosition)
            }
            binding.tvAttention.click {
                onItemChildClickListener?.onItemChildClick(this, binding.tvAttention, helper.absoluteAdapterPosition)
            }
        }
    }
}
