/*
 * A ViewGroup that lays its visible children left to right and wraps them onto new rows, with
 * configurable gaps between items and between rows. onMeasure and onLayout apply the same wrapping
 * rule, so the rows that are placed match the size that was measured. Tabs are added as styled
 * TextViews built from category beans. Each tab toggles its own selected state on click and
 * reports its id to the registered listener.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.kekedj.bean.UserPrompt
import kotlin.math.max

class FlowTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so it may be set before or after the tabs are added; it receives the
     * tapped tab's id.
     */
    private var onTabClickListener: ((Int) -> Unit)? = null

    /**
     * Defaults of 10dp, kept when the XML attributes are absent.
     */
    private var horizontalSpacing = DensityUtil.dp2px(10f)
    private var verticalSpacing = DensityUtil.dp2px(10f)

    init {
        // 从XML属性中读取水平和垂直间距
        context.obtainStyledAttributes(
            attrs, R.styleable.FlowTabLayout
        ).apply {
            horizontalSpacing = getDimensionPixelSize(
                0, horizontalSpacing
            )
            verticalSpacing = getDimensionPixelSize(
                1, verticalSpacing
            )
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var lineWidth = 0
        var lineHeight = 0
        var totalWidth = 0
        var totalHeight = 0

        // lineWidth includes the spacing after every child, and a child wraps when it would pass
        // availableWidth minus one spacing. For example, with 300px available, 10px spacing and
        // 100px children, the line reaches 110, then 220, and the third child gives 320 > 290, so
        // it starts a new row.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 计算可用宽度（减去左右内边距）
            val availableWidth = width - paddingLeft - paddingRight

            // 检查当前项是否能放在当前行
            if (lineWidth + childWidth > availableWidth - this.horizontalSpacing) {
                // 当前行宽不够，需要换行
                totalWidth = max(totalWidth, lineWidth)
                // The finished row's height and one vertical gap are added, then the new row
                // starts with this child.
                totalHeight += lineHeight + this.verticalSpacing
                lineWidth = childWidth + this.horizontalSpacing
                lineHeight = childHeight
            } else {
                // 将当前项放在当前行
                lineWidth += childWidth + this.horizontalSpacing
                lineHeight = max(lineHeight, childHeight)
            }
        }

        // 累加最后一行的高度和宽度
        totalWidth = max(totalWidth, lineWidth) + paddingLeft + paddingRight
        // The width includes the trailing spacing of the widest row. An EXACTLY spec overrides the
        // computed size, and any other mode reports the content size unchanged, even past the size
        // it was given.
        totalHeight += lineHeight + paddingTop + paddingBottom

        // 设置最终的测量尺寸
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) width else totalWidth,
            if (heightMode == MeasureSpec.EXACTLY) height else totalHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows break on the same condition as in onMeasure, using the view's actual width minus
        // padding.
        val width = this.width - paddingLeft - paddingRight
        var lineTop = paddingTop
        var lineHeight = 0
        var lineWidth = 0
        var left = paddingLeft

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 如果当前行放不下，换行
            if (lineWidth + childWidth > width - this.horizontalSpacing) {
                // Each new row starts below the tallest child of the previous row plus the
                // vertical gap, and children are top-aligned within their row.
                lineTop += lineHeight + this.verticalSpacing
                lineHeight = 0
                lineWidth = 0
                left = paddingLeft
            }

            // 计算当前行的高度
            lineHeight = max(lineHeight, childHeight)

            // 对齐子项的位置
            child.layout(left, lineTop, left + childWidth, lineTop + childHeight)

            // 更新左偏移位置
            left += childWidth + this.horizontalSpacing
            lineWidth += childWidth + this.horizontalSpacing
        }

        // 如果布局高度发生变化，调用requestLayout重新布局
        // Only for wrap_content: a fixed or match_parent height is the parent's to give, and
        // overwriting its measured height would make the next parent layout shrink or grow it.
        val finalHeight = lineTop + lineHeight + paddingBottom
        // Here height is the view's current height, and finalHeight is where the laid-out rows
        // actually end.
        if (finalHeight != height && layoutParams?.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(this.width, finalHeight)
            requestLayout()
        }
    }

    fun addTextView(cateBean: UserPrompt.CateBean) {
        val textView = TextView(context)
        textView.text = cateBean.name
        // The category id becomes both the view id and the value passed to the listener.
        textView.id = cateBean.id
        textView.setPadding(
            DensityUtil.dp2px(18f), DensityUtil.dp2px(10f), DensityUtil.dp2px(18f), DensityUtil.dp2px(10f)
        )
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setBackgroundResource(R.drawable.selector_prompt_tab_bg_round)
        // 仅对传入的textView设置点击监听器
        textView.setOnClickListener {
            // Selection toggles for this tab only; other tabs keep their state, so several can be
            // selected at once.
            textView.isSelected = !textView.isSelected
            onTabClickListener?.invoke(cateBean.id)
        }
        addView(textView)
    }


    /**
     * Appends to any existing tabs without removing them, so calling it again adds a second set;
     * the list size is logged at error level.
     */
    fun setTabList(list: List<UserPrompt.CateBean>) {
        LogUtils.e("setTabList", list.size)
        list.forEach {
            addTextView(it)
        }
    }

    fun setOnTabClickListener(listener: (Int) -> Unit) {
        // Replaces any previously set listener.
        onTabClickListener = listener
    }

}
