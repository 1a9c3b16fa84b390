/*
 * Shows one music category as a banner page, built from the MusicCateItem passed to the
 * constructor. The category photo is loaded as a bitmap into the background image, and the hits
 * value is shown as text.
 */
package com.alvanix.csdj.ui.fragment

import com.bumptech.glide.Glide
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.databinding.ItemSongLibraryTopCateBinding
import com.alvanix.kekedj.model.MusicCateItem

class SongCateBannerFragment(private val item: MusicCateItem) :
    BaseFragment<ItemSongLibraryTopCateBinding>() {

    override fun getViewBinding(): ItemSongLibraryTopCateBinding {
        return ItemSongLibraryTopCateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        Glide
            .with(requireContext())
            .load(item.photo)
            .asBitmap()
            .into(binding.ivBg)
        binding.tvPlayingNumber.text = item.hits
    }
}
