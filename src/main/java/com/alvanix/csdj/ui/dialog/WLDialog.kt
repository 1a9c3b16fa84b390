/*
 * Shows a non-cancellable offer dialog built from a GiftPopupConfig, with formatted prices, a
 * choice between two payment options, an agreement checkbox and a countdown to the end of the
 * offer. onCreate fills in the texts, wires the click handlers and starts the timer. Submitting
 * passes the current payType to the listener, which the caller installs with
 * setSubmitClickListener. The timer is cancelled when the dialog is dismissed.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogWlTipsBinding
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.model.GiftPopupConfig

class WLDialog constructor(context: Context, private var giftPopupConfig: GiftPopupConfig) :
    Dialog(context, R.style.Translucent_NoTitle) {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: DialogWlTipsBinding by lazy {
        DialogWlTipsBinding.inflate(LayoutInflater.from(context))
    }
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds 2 while tvWXApply is selected and 1 while tvAlipayApply is selected, and is read only
     * when submit is tapped.
     */
    var payType: Int = 2
    /**
     * Defaults to a no-op, so submitting before setSubmitClickListener is called does nothing
     * beyond the checkbox check.
     */
    var listener: ((payType: Int) -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press and outside touches cannot close the dialog, so ivClose or a caller's
        // dismiss() are the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener {
            EventPointUtils.postEvent("gift_wl_dialog_close_click")
            dismiss()
        }

        // Each value is parsed as a BigDecimal and trailing zeros are stripped, so "199.00"
        // becomes "199" and "1.50" becomes "1.5". toPlainString keeps "100" from printing as
        // "1E+2". Null or unparsable input yields null.
        val price = giftPopupConfig.price?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()
        val actPrice = giftPopupConfig.act_price?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()
        val dayPrice = giftPopupConfig.day_price?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()
        val discount = giftPopupConfig.discount?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()

        binding.tvDayPrice.text = "日常价:${dayPrice}"
        binding.tvActivityPrice.text = "活动价:$actPrice"
        SpanUtils.with(binding.tvPreferentialAmount)
            .append("￥").setFontSize(10, true)
            .append(discount.toString()).setFontSize(18, true)
            .create()
        SpanUtils.with(binding.tvActivityAmount)
            .append("到手仅 ").setFontSize(14, true)
            .append(price.toString()).setFontSize(18, true)
            .setForegroundColor(Color.parseColor("#C89576")).setBold()
            .append(" /年").setFontSize(14, true)
            .create()
        SpanUtils.with(binding.tvSubmit)
            .append("确认协议并以 ¥ ").setFontSize(14, true)
            .append(price.toString()).setFontSize(16, true).setBold()
            .append("元 支付").setFontSize(14, true)
            .create()
        // Only the bracketed agreement title is clickable. It opens PolicyActivity from the
        // current top activity with url and title extras, drawn in color_f98f1d without an
        // underline.
        binding.tvPolicy.text = SpanUtils.with(binding.tvPolicy).apply {
            append("开通会员代表您接受阅读")
            append("《熊猫DJ充值协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityUtils.getTopActivity().startActivity(
                            Intent(context, PolicyActivity::class.java)
                                .putExtra("url", AppConfig.APP_CHONGZHI_XIEYI)
                                .putExtra("title", "充值协议")
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getColor(R.color.color_f98f1d)
                        ds.isUnderlineText = false
                    }
                })
        }.create()
        // The listener runs only when cbPolicy is checked; otherwise a toast is shown.
        binding.tvSubmit.click {
            if (!binding.cbPolicy.isChecked) {
                ToastUtils.showLong("请先阅读并同意协议")
            } else {
                listener(payType)
            }
        }
        binding.tvGmxz.click {
        }
        binding.tvWXApply.click {
            binding.tvWXApply.isSelected = true
            binding.tvAlipayApply.isSelected = false
            payType = 2
        }
        binding.tvAlipayApply.click {
            binding.tvWXApply.isSelected = false
            binding.tvAlipayApply.isSelected = true
            payType = 1
        }
        // Highlights tvWXApply at start, so the visible selection matches payType's default of 2.
        binding.tvWXApply.performClick()
        // 设置倒计时
        val countdown = kotlin.runCatching { giftPopupConfig.countdown.toLong() * 1000 }
            .getOrNull() ?: (15 * 60 * 60 * 1000L)
        // countdown is taken as seconds. If the conversion throws, the timer falls back to 15
        // hours (54,000,000 ms). For example, 3661 gives 3,661,000 ms, and the first tick shows
        // 01:01:01.
        countDownTimer = object : CountDownTimer(countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var distanceSeconds = millisUntilFinished / 1000
                val distanceMinutes = distanceSeconds / 60
                // Hours are not reduced modulo 24, so a 30-hour value shows as 30.
                val distanceHours = distanceMinutes / 60
                distanceSeconds = distanceSeconds % 60
                binding.tvHour.text = String.format("%02d", distanceHours)
                binding.tvMinute.text = String.format("%02d", distanceMinutes % 60)
                binding.tvSecond.text = String.format("%02d", distanceSeconds)
                // 限时优惠时间
                binding.tvXsyhTime.text = String.format("限时优惠 %02d:%02d:%02d", distanceHours,(distanceMinutes % 60), distanceSeconds)
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }.start()
        // Stops the timer so onTick no longer updates the views after the dialog closes.
        setOnDismissListener {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setSubmitClickListener(listener: ((payType: Int) -> Unit)) {
        this.listener = listener
    }
}
