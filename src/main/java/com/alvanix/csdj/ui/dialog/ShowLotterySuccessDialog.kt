/*
 * Dialog that shows a won item: its image, loaded with Glide, and its name prefixed with a plus
 * sign. It closes through the confirm icon or the back key, but not through an outside touch.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogShowLotterySuccessBinding
import com.alvanix.csdj.models.LotteryItemInfo
import com.alvanix.kekedj.utils.click

/**
 * 抽奖成功展示弹窗
 */
class ShowLotterySuccessDialog(context: Context, private var lotteryItemInfo: LotteryItemInfo) :
    Dialog(context, R.style.Translucent_NoTitle) {

    private val binding: DialogShowLotterySuccessBinding by lazy {
        DialogShowLotterySuccessBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.apply {
            ivConfirm.click {
                dismiss()
            }
            // Inside apply, context is the dialog's context, so Glide ties the load to it.
            Glide.with(context).load(lotteryItemInfo.img).into(ivJfIcon)
            // The name is shown after "+", so a name of 50 displays as +50.
            tvJfNumber.text = "+"+lotteryItemInfo.name
        }
    }
}
