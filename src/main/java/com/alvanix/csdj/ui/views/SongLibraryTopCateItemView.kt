/*
 * Frame layout that inflates the top category item layout into itself on creation and adds no
 * behaviour of its own.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.alvanix.csdj.R

class SongLibraryTopCateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs){
    init {
        inflate(context, R.layout.item_song_library_top_cate, this)
    }
}
