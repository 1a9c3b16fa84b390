/*
 * A centered row of dot indicators. initIndicatorCount rebuilds the row with one selector image
 * per item, and setSelectedIndex marks at most one dot as selected. Selection only affects
 * existing children, so the count must be set first.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R

/**
 * 自定义圆点指示
 */
class CustomImageIndicatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }
    fun initIndicatorCount(count: Int){
        removeAllViews()
        val imageBussZSize = DensityUtil.dp2px(8f)
        val layoutParams = LayoutParams(imageBussZSize, imageBussZSize)
        layoutParams.marginEnd = DensityUtil.dp2px(14f)

        // All dots share one 8dp square LayoutParams with a 14dp end margin. A count of zero or
        // less leaves the row empty.
        repeat(count) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.selector_indicator_bg)
            addView(imageView, layoutParams)
        }
    }

    fun setSelectedIndex(index: Int) {
        repeat(childCount) {
            // An index outside 0 until childCount deselects every dot.
            getChildAt(it).isSelected = it == index
        }
    }
}
