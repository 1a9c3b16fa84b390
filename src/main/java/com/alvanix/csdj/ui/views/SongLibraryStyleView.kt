/*
 * Shows one style image in two views, a small one and a big one, fed either from a URL through
 * Glide or from a ready bitmap.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.LayoutSongLibraryStyleBinding

class SongLibraryStyleView@JvmOverloads constructor(
   context : Context, attrs : AttributeSet? = null
) : FrameLayout(context, attrs){

    /**
     * Inflated and attached to this layout on first access, which is the first call to either
     * setter.
     */
    private val binding: LayoutSongLibraryStyleBinding by lazy {
        LayoutSongLibraryStyleBinding.inflate(LayoutInflater.from(context),  this, true)
    }

    fun setStyleIconUrl(url: String) {
        // Loaded as a bitmap sized to 88dp square; the cover drawable stands in while loading and
        // on failure.
        Glide.with(context).load(url).asBitmap()
            .override(DensityUtil.dp2px(88f), DensityUtil.dp2px(88f))
            .placeholder(R.mipmap.ic_music_cover).error(R.mipmap.ic_music_cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?,
                    glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    // A null result leaves both images as they were.
                    if (resource == null) return
                    binding.ivSmallStyle.setImageBitmap(resource)
                    binding.ivBigStyle.setImageBitmap(resource)
                }
            })
    }

    fun setStyleIconBitmap(bitmap: Bitmap) {
        binding.ivSmallStyle.setImageBitmap(bitmap)
        binding.ivBigStyle.setImageBitmap(bitmap)
    }
}
