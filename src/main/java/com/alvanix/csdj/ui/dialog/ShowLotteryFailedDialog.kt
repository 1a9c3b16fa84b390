/*
 * Dialog that shows a lottery item's name and its image, loaded with Glide. It closes through its
 * confirm icon or the back key, because outside touches are ignored.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogShowLotteryFailedBinding
import com.alvanix.csdj.models.LotteryItemInfo
import com.alvanix.kekedj.utils.click

/**
 * 抽奖失败展示弹窗
 */
class ShowLotteryFailedDialog(context: Context, private var lotteryItemInfo: LotteryItemInfo) :
    Dialog(context, R.style.Translucent_NoTitle) {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding: DialogShowLotteryFailedBinding by lazy {
        DialogShowLotteryFailedBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The views are filled once, in onCreate, from the item given to the constructor.
        binding.tvDesc.text=lotteryItemInfo.name
        Glide.with(context).load(lotteryItemInfo.img).into(binding.ivIcon)

        binding.apply {
            ivConfirm.click {
                dismiss()
            }
        }
    }
}
