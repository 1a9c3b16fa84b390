/*
 * Shows a dialog for the daily points check-in and sends the check-in request when its button is
 * tapped. The task-center data comes from the constructor or, if absent, is fetched on the
 * caller's lifecycle scope when the dialog is created; initData then fills the day grid and the
 * "already checked in" text. The isLoading flag and taskCenterInfo together decide whether a tap
 * on the button may send the request. After the server confirms the check-in, the registered
 * callback runs and the dialog closes.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogPointsCheckInSpringBinding
import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 积分签到弹出框
 */
class PointsCheckInSpringDialog(
    private val context: Context,
    private var taskCenterInfo: TaskCenterInfo? = null
) : Dialog(context, R.style.Translucent_NoTitle) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: DialogPointsCheckInSpringBinding by lazy {
        DialogPointsCheckInSpringBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Runs only after the server returns true for the check-in, just before the dialog closes.
     */
    private var onPointsCheckInClickListener: (() -> Unit)? = null
    /**
     * Starts true and is cleared once data is known: right away if it came from the constructor,
     * otherwise after the fetch ends.
     */
    private var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back and outside taps are blocked, so the close icon or a successful check-in are the
        // only ways to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        binding.run {
            ivClose.click { dismiss() }
            ivLjqd.click {
                // A tap while the fetch is still running only shows a toast. A tap after a failed
                // fetch reaches the null check below.
                if (isLoading) {
                    ToastUtils.showShort("正在加载签到数据...")
                    return@click
                }
                if (taskCenterInfo == null) {
                    ToastUtils.showShort("加载签到数据错误，请重试！")
                    return@click
                }
                (context as? LifecycleOwner)?.lifecycleScope. apply {
                    this?.launch {
                        val result = withContext(Dispatchers.IO) {
                            HttpManager.getInstance().requestApi<Boolean>(showSuccessMsg = true) {
                                ApiClient.getApis.checkInNow()
                            }
                        }
                        // A null result, such as from a failed request, counts as not checked in
                        // and leaves the dialog open.
                        if (result == true) {
                            onPointsCheckInClickListener?.let { it.invoke() }
                            dismiss()
                        }
                    }
                }
            }
        }

        // Data passed in skips the network fetch.
        if (taskCenterInfo != null) {
            isLoading = false
            initData(taskCenterInfo!!)
        } else {
            (context as? LifecycleOwner)?.lifecycleScope. apply {
                this?.launch {
                    taskCenterInfo = withContext(Dispatchers.IO) {
                        HttpManager.getInstance().requestApi<TaskCenterInfo> {
                            ApiClient.getApis.taskCenter()
                        }
                    }
                    // Cleared even when the fetch returned null, so a later tap shows the error
                    // toast rather than the loading one.
                    isLoading = false
                    taskCenterInfo?.run {
                        initData(this)
                    }
                }
            }
        }
    }

    private fun initData(info: TaskCenterInfo) {
        // A value of 1 means today is already done: the button is hidden and the description is
        // shown.
        val checkIn = info.checkIn == 1
        binding.run {
            ivLjqd.isVisible = !checkIn
            llyqddesc.isVisible = checkIn
            // Takes the score of the last entry whose checkIn is not 0 and drops the "+" signs, so
            // "+10" is shown as "10" in the highlight color.
            info.continuousCheckIn.findLast { it.checkIn != 0 }
                ?.checkInScore
                ?.run {
                    val value = if (startsWith("+")) {
                        replace("+", "")
                    } else {
                        this
                    }
                    SpanUtils.with(tvyqddesc)
                        .append("今日已签到 获取")
                        .append(value)
                        .setForegroundColor(context.getColor(R.color.color_fbe945))
                        .append("积分")
                        .create()
                }
        }

        // A list shorter than the grid throws while indexing. The error is printed and the
        // remaining children are left unchanged.
        kotlin.runCatching {
            binding.glPoints.run {
                repeat(childCount) { index ->
                    getChildAt(index)?.run {
                        // Child i stands for day i of continuousCheckIn and is selected when that
                        // day's checkIn is 1.
                        isSelected = info.continuousCheckIn[index].checkIn == 1
                        if (this is FrameLayout) {
                            // Slot 1 holds the score text. Slot 0 is a nested frame whose first
                            // child shows before check-in and whose second shows after.
                            val tvJb = getChildAt(1) as? TextView
                            tvJb?.text = info.continuousCheckIn[index].checkInScore

                            val rootChild = getChildAt(0) as? FrameLayout
                            rootChild?.run {
                                getChildAt(0).isVisible = info.continuousCheckIn[index].checkIn != 1
                                getChildAt(1).isVisible = info.continuousCheckIn[index].checkIn == 1
                            }
                        }
                    }
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Returns the dialog so the call can be chained before show().
     */
    fun setOnPointsCheckInClickListener(listener: () -> Unit): PointsCheckInSpringDialog {
        onPointsCheckInClickListener = listener
        return this
    }
}
