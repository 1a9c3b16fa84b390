/*
 * Shows a vertical list of filter groups, each a titled row holding its own horizontal list of
 * single-choice tabs. setData stamps every entry with a group tag and hands the groups to the
 * outer adapter. Each bound row then builds a fresh tab adapter whose starting selection comes
 * from the entries' isSelected flags. A tab click goes to the one listener stored on the view,
 * which every tab adapter reaches as an inner class. Spacing and title visibility are read from
 * XML once, in init, before any row is built.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.withStyledAttributes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lnyp.flexibledivider.HorizontalDividerItemDecoration
import com.lnyp.flexibledivider.VerticalDividerItemDecoration
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.ItemMultipleFilterBinding
import com.alvanix.csdj.databinding.ItemSongListFilterTabBinding
import com.alvanix.kekedj.model.CateInfo
import com.alvanix.kekedj.model.SearchCate
import com.alvanix.kekedj.utils.click

class MultipleFiltersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Null until setOnItemChildClickListener is called; until then a tab click only moves the
     * highlight.
     */
    private var onItemSelectedListener: ((CateInfo) -> Unit)? = null
    private val mAdapter: MultipleFiltersViewAdapter by lazy { MultipleFiltersViewAdapter() }
    /**
     * Gaps are held in dp and turned back into pixels with dp2px wherever a divider is built.
     */
    private var hSpace = 8f
    private var vSpace = 20f
    private var showTitle = true

    init {

        // indices into R.styleable.MultipleFiltersView
        context.withStyledAttributes(attrs, R.styleable.MultipleFiltersView) {
            val density = context.resources.displayMetrics.density
            // Attribute values come back in pixels and are divided by density to store dp; with
            // density 2 the default of 16px gives 8dp.
            hSpace = getDimension(0, 8f * density) / density

            vSpace = getDimension(2, 20f * density) / density
            showTitle = getBoolean(1, true)
        }

        val itemDecoration = HorizontalDividerItemDecoration.Builder(context)
            .size(DensityUtil.dp2px(vSpace))
            .color(android.R.color.transparent)
            .build()

        // Transparent dividers of vSpace dp separate the group rows.
        addItemDecoration(itemDecoration)

        adapter = mAdapter
    }

    /**
     * Tags every entry of each group with "c" plus the group's 1-based index.
     */
    fun setData(list: List<SearchCate>) {
        list.forEachIndexed { index, searchCate ->
            val i = index + 1
            // Writes into the caller's CateInfo objects in place, before the adapter binds them,
            // so each tab already carries its group tag.
            searchCate.list.map {
                it.kk = "c$i"
            }
        }
        mAdapter.setNewData(list)
    }

    fun setOnItemChildClickListener(onItemSelectedListener: (CateInfo) -> Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    inner class MultipleFiltersViewAdapter :
        BaseQuickAdapter<SearchCate, MultipleFiltersViewAdapter.VH>(emptyList()) {

        inner class VH(
            parent: ViewGroup,
            val binding: ItemMultipleFilterBinding = ItemMultipleFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : BaseViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent).apply {
                // The decoration is added once, here, when the row is created; adding it in
                // convert would stack another gap on each rebind.
                binding.tabRecyclerView.adapter = TabListAdapter()
                val itemDecoration = VerticalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dp2px(hSpace))
                    .color(android.R.color.transparent)
                    .build()
                binding.tabRecyclerView.addItemDecoration(itemDecoration)
            }
        }

        override fun convert(helper: VH, item: SearchCate) {
            helper.binding.tvFilterTitle.text = item.name
            helper.binding.tvFilterTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
            // Takes the first entry flagged isSelected, or 0 when none is, since indexOfFirst
            // gives -1 for no match.
            val selectedPosition = item.list.indexOfFirst { it.isSelected }.coerceAtLeast(0)
            // A fresh tab adapter per bind replaces the one set at creation, so a recycled row
            // never keeps another group's selection.
            helper.binding.tabRecyclerView.adapter = TabListAdapter().apply {
                setNewData(item.list)
                setSelection(selectedPosition)
            }
            helper.binding.tabRecyclerView.scrollToPosition(selectedPosition)
        }

    }

    inner class TabListAdapter :
        BaseQuickAdapter<CateInfo, TabListAdapter.VH>(emptyList()) {

        /**
         * -1 means no tab is highlighted; setSelection or a click sets it.
         */
        var selectedPosition = -1 // 单选
        inner class VH(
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

        override fun convert(helper: VH, item: CateInfo) {
            helper.binding.tvTitle.text = item.name
            helper.binding.tvTitle.isSelected = selectedPosition == helper.absoluteAdapterPosition
            helper.binding.root.click {
                // The click does not change CateInfo.isSelected, so a later rebind of the row
                // restores the selection from those flags.
                selectedPosition = helper.absoluteAdapterPosition
                onItemSelectedListener?.invoke(data[selectedPosition])
                // Redraws every tab so the previously highlighted one loses its state.
                notifyDataSetChanged()
            }
        }

        fun setSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }


}
