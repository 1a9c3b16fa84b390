/*
 * Runs a prize draw inside a dialog that cannot be cancelled by back press or outside touch. On
 * creation it fetches prize data on the IO dispatcher, binds up to eight prize tiles, and enables
 * the start button according to the remaining count. Pressing start launches two coroutines in the
 * owner's lifecycle scope: one steps a highlight around the tiles, and the other runs
 * applyLotteryResult. The flags isRunning and isResultReceived and the field targetLotteryIndex
 * coordinate the two. The highlight speeds up until a result is flagged, then slows and stops on
 * the target tile, after which this dialog closes and opens a success or failure dialog.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogPointsDrawBinding
import com.alvanix.csdj.models.LotteryItemInfo
import com.alvanix.kekedj.utils.click
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines launch only when context is a LifecycleOwner; otherwise scope holds null, every
 * launch is skipped by the safe calls, no prizes load and start does nothing.
 */
class PointsDrawDialog(private val context: Context) : Dialog(context, R.style.Translucent_NoTitle) {
    private val binding by lazy { DialogPointsDrawBinding.inflate(LayoutInflater.from(context)) }

    internal var loopJob: Job? = null
    private var requestJob: Job? = null
    private var resultJob: Job? = null
    /**
     * Filled in prize order, so position i pairs with lotteryItemList[i]; its size is the modulus
     * for stepping the highlight.
     */
    private val lotteryViewList: MutableList<View> = mutableListOf()
    private val lotteryItemList: MutableList<LotteryItemInfo> = mutableListOf()
    internal var scope: WeakReference<LifecycleCoroutineScope?>? = null


    //目标抽奖索引
    internal var targetLotteryIndex = -1

    /**
     * While false, each step shortens the wait; once true, each step lengthens it and stopping on
     * the target becomes possible. It is reset to false when the spin stops.
     */
    internal var isResultReceived = false

    /**
     * Bounds in milliseconds for the wait between highlight steps.
     */
    private val minInterval = 100L

    private val maxInterval = 500L

    private var delay = maxInterval

    internal var isRunning = false

    private var currentLotteryIndex = 0

    private var onConfirmListener: () -> Unit = {}

    /**
     * Cancelling all three jobs keeps a running loop or request from touching the views after the
     * dialog closes.
     */
    override fun dismiss() {
        loopJob?.cancel()
        requestJob?.cancel()
        resultJob?.cancel()

        loopJob = null
        requestJob = null
        resultJob = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        scope = WeakReference((context as? LifecycleOwner)?.lifecycleScope)
        binding.ivClose.click {
            // Closing is refused only while spinning before a result; once a result is flagged,
            // close works even mid-slowdown, which cancels the loop so no result dialog appears.
            if (isRunning && !isResultReceived) {
                ToastUtils.showShort("抽奖中，请稍后关闭")
            } else {
                dismiss()
            }
        }

        binding.llStart.click {
            // isCompleted == false holds only while the request is still active; a null job passes
            // this check.
            if (requestJob?.isCompleted == false) {
                ToastUtils.showShort("正在请求奖品数据,请稍后重试")
                return@click
            }
            if (isRunning) {
                ToastUtils.showShort("正在抽奖")
                return@click
            }
            loopJob = scope?.get()?.launch(Dispatchers.Main) {
                startLottery()
            }

            resultJob = scope?.get()?.launch {
                applyLotteryResult()
            }
        }

        initLotteryData()
    }

    private fun initLotteryData() {
        requestJob = scope?.get()?.launch {
            val result = withContext(Dispatchers.IO) {
                fetchLotteryInfo(false)
            }
            // A failed fetch leaves the start button disabled for the life of the dialog.
            if (result == null) {
                binding.llStart.isEnabled = false
                ToastUtils.showShort("请求奖品数据失败")
                return@launch
            }

            // Set before the list check, so the start button follows the remaining count; it is
            // disabled again below when no prizes come back.
            binding.llStart.isEnabled = result.number > 0
            if (result.lottery.isNullOrEmpty()) {
                binding.llStart.isEnabled = false
                ToastUtils.showShort("请求奖品数据失败")
                return@launch
            }
            lotteryItemList.clear()
            lotteryItemList.addAll(result.lottery!!)

            // Only the first eight prizes get a tile; any extra prizes stay in lotteryItemList but
            // are never highlighted.
            lotteryItemList.forEachIndexed { index, info ->
                when (index + 1) {
                    1 -> {
                        binding.llPoints1.tag = info.id
                        lotteryViewList.add(binding.llPoints1)
                        binding.tvPoints1.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints1)
                    }

                    2 -> {
                        binding.llPoints2.tag = info.id
                        lotteryViewList.add(binding.llPoints2)
                        binding.tvPoints2.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints2)
                    }

                    3 -> {
                        binding.llPoints3.tag = info.id
                        lotteryViewList.add(binding.llPoints3)
                        binding.tvPoints3.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints3)
                    }

                    4 -> {
                        binding.llPoints4.tag = info.id
                        lotteryViewList.add(binding.llPoints4)
                        binding.tvPoints4.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints4)
                    }

                    5 -> {
                        binding.llPoints5.tag = info.id
                        lotteryViewList.add(binding.llPoints5)
                        binding.tvPoints5.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints5)
                    }

                    6 -> {
                        binding.llPoints6.tag = info.id
                        lotteryViewList.add(binding.llPoints6)
                        binding.tvPoints6.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints6)
                    }

                    7 -> {
                        binding.llPoints7.tag = info.id
                        lotteryViewList.add(binding.llPoints7)
                        binding.tvPoints7.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints7)
                    }

                    8 -> {
                        binding.llPoints8.tag = info.id
                        lotteryViewList.add(binding.llPoints8)
                        binding.tvPoints8.text = info.name
                        Glide.with(context).load(info.img).into(binding.ivPoints8)
                    }
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnConfirmClickListener(listener: () -> Unit): PointsDrawDialog {
        this.onConfirmListener = listener
        return this
    }

    /**
     * Each call highlights one tile, waits, then either stops or advances and calls itself. With
     * the 100 ms step the wait runs 400, 300, 200, 100, 100… until a result is flagged, then 200,
     * 300, 400, 500, 500… until the target is reached.
     */
    internal suspend fun startLottery() {
        isRunning = true
        selectView(currentLotteryIndex)
        if (!isResultReceived) {
            delay -= 100L
            if (delay < minInterval) {
                delay = minInterval
            }
        } else {
            delay += 100L
            if (delay > maxInterval) {
                delay = maxInterval
            }
        }

        delay(delay)

        // The check comes after the wait, so the target tile stays lit for a full interval first.
        // Stopping needs targetLotteryIndex below lotteryViewList.size, or the loop never ends.
        if (isResultReceived && currentLotteryIndex == targetLotteryIndex) {
            isRunning = false
            isResultReceived = false
            // Restores the slowest interval so the next spin starts slow.
            delay = maxInterval
            showWinningInfo(lotteryItemList[targetLotteryIndex])
            return
        }

        // Wraps around, e.g. with eight tiles index 7 goes back to 0.
        currentLotteryIndex = (currentLotteryIndex + 1) % lotteryViewList.size
        startLottery()
    }

    private fun showWinningInfo(lotteryItemInfo: LotteryItemInfo) {
        // This dismiss cancels loopJob, the coroutine that is running this call, but the remaining
        // steps do not suspend, so the result dialog is still shown.
        dismiss()

        // A prize whose name contains this phrase counts as a loss; both result dialogs call the
        // confirm listener when they are dismissed.
        if (lotteryItemInfo.name.contains("谢谢参与")) {
            ShowLotteryFailedDialog(context, lotteryItemInfo).apply {
                setOnDismissListener {
                    onConfirmListener.invoke()
                }
            }.show()
        } else {
            ShowLotterySuccessDialog(context, lotteryItemInfo).apply {
                setOnDismissListener {
                    onConfirmListener.invoke()
                }
            }.show()
        }


    }

    private suspend fun selectView(currentLotteryIndex: Int) {
        // Runs on Main because it changes view state. It clears every tile before selecting one,
        // so exactly one tile is selected at a time.
        withContext(Dispatchers.Main) {
            lotteryViewList.forEach {
                it.isSelected = false
            }
            lotteryViewList[currentLotteryIndex].isSelected = true
        }
    }
}
