/*
 * An ImageFilterView that erases a circular notch from the middle of its right edge after drawing
 * its image. Drawing happens in an offscreen layer, so the DST_OUT paint clears only this view's
 * pixels. When the layer is restored, the notch is left transparent.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 在右侧垂直居中处挖出圆形镂空的自定义ImageFilterView
 */
class EndVCenterCircleMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageFilterView(context, attrs) {

    private val maskPaint: Paint by lazy{
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }

    private val circlePath: Path by lazy {
        Path().apply {
            addCircle(0f, 0f, 0f, Path.Direction.CW)
        }
    }

    private val radiusPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 7f, context.resources.displayMetrics
    )

    override fun onDraw(canvas: Canvas) {
        val save = canvas.saveLayer(null, null)
        super.onDraw(canvas)

       val width = this.width.toFloat()
       val height = this.height.toFloat()

        // The centre sits 2dp past the right edge, so with the 7dp radius the hole reaches about
        // 5dp into the view, centred vertically.
        val cx = width + DensityUtil.dp2px(2f)
        val cy = height / 2 - 0f

        // Rebuilt on every draw from the current width and height, so the notch follows size
        // changes.
        circlePath.reset()
        circlePath.addCircle(cx, cy, radiusPx, Path.Direction.CW)

        canvas.drawPath(circlePath, maskPaint)
        canvas.restoreToCount(save)
    }
}
