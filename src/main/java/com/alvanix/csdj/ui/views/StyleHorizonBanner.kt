/*
 * Frame layout that inflates the horizontal style banner layout into itself when constructed; it
 * has no other logic.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.alvanix.csdj.R

class StyleHorizonBanner@JvmOverloads constructor(context: Context,
attrs: AttributeSet? = null) : FrameLayout(context, attrs){
    init {
        inflate(context, R.layout.layout_style_horizon_banner, this)
    }
}
