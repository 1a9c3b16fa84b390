/*
 * Shows a check-in dialog that cannot be cancelled by back press or outside touch, and renders
 * check-in state from a TaskCenterInfo. That data is either passed in or fetched in the host's
 * lifecycleScope when the context is a LifecycleOwner. onCreate wires the close and check-in
 * buttons, then fills the views through initData once data is available, while isLoading blocks
 * check-in until then. A check-in request that returns true calls the listener registered through
 * setOnPointsCheckInClickListener and then dismisses the dialog; a false or null result leaves the
 * dialog open.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogPointsCheckInBinding
import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointsCheckInDialog(
    private val context: Context,
    private var taskCenterInfo: TaskCenterInfo? = null,
) :
    Dialog(context, R.style.Translucent_NoTitle) {

    private val binding: DialogPointsCheckInBinding by lazy {
        DialogPointsCheckInBinding.inflate(LayoutInflater.from(context))
    }
    private var onPointsCheckInClickListener: (() -> Unit)? = null

    /**
     * Starts true so that taps made before data arrives show the loading toast. It is cleared
     * after the fetch returns even when the result is null, and from then on a tap shows the error
     * toast instead.
     */
    private var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.run {
            ivClose.click {
                dismiss()
            }
            llljqd.click {
                if (isLoading) {
                    ToastUtils.showShort("正在加载签到数据...")
                    return@click
                }

                if (taskCenterInfo == null) {
                    ToastUtils.showShort("加载签到数据错误，请重试！")
                    return@click
                }

                // The request runs in the host's lifecycleScope, so it is cancelled if the host is
                // destroyed while the request is in flight.
                if (context is LifecycleOwner) {
                    context.lifecycleScope.launch {
                        val success = withContext(Dispatchers.IO) {
                            HttpManager.getInstance().requestApi<Boolean>(true) {
                                ApiClient.getApis.checkInNow()
                            }
                        }
                        // Compared with true because the result is nullable. Both null and false
                        // return early, so the listener is not called and the dialog stays open.
                        if (success == true) {
                            onPointsCheckInClickListener?.invoke()
                        } else {
                            return@launch
                        }
                        dismiss()
                    }
                }
            }
        }
        // Data passed to the constructor is used directly. Otherwise it is fetched on
        // Dispatchers.IO, and initData then runs back on the scope's dispatcher.
        if (taskCenterInfo != null) {
            isLoading = false
            initData(taskCenterInfo!!)
        } else {
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch {
                    taskCenterInfo = withContext(Dispatchers.IO) {
                        HttpManager.getInstance().requestApi<TaskCenterInfo> {
                            ApiClient.getApis.taskCenter()
                        }
                    }
                    isLoading = false
                    taskCenterInfo?.let { initData(it) }
                }
            }
        }
    }

    private fun initData(taskCenterInfo: TaskCenterInfo) {
        // A checkIn value of 1 marks today as done, which hides the check-in button and shows the
        // "already checked in" description instead.
        val yqd = taskCenterInfo.checkIn == 1
        binding.llljqd.visibility = if (yqd) View.GONE else View.VISIBLE
        binding.llyqddesc.visibility = if (yqd) View.VISIBLE else View.GONE
        // The score comes from the last day whose checkIn is nonzero. For example, days with
        // checkIn values 1, 1, 0 yield the second day's score. Plus signs are removed, so "+20" is
        // shown as "20".
        val jrjf = taskCenterInfo.continuousCheckIn
            .findLast { it.checkIn != 0 }
            ?.checkInScore
        jrjf?.let {
            SpanUtils.with(binding.tvyqddesc)
                .append("今日已签到 获取")
                .append(
                    if (it.startsWith("+")) it.replace("+", "") else it
                )
                .setForegroundColor(context.getColor(R.color.color_fed182))
                .append("积分")
                .create()
        }
        //日期显示
        try {
            // Grid children are matched to continuousCheckIn by index. If the list is shorter than
            // the grid, the lookup throws, and the catch leaves the remaining cells unchanged.
            for (i in 0 until binding.glPoints.childCount) {
                val glChildAt = binding.glPoints.getChildAt(i)
                if (glChildAt != null) {
                    //已签到
                    glChildAt.isSelected =
                        taskCenterInfo.continuousCheckIn[i].checkIn == 1
                    //积分显示
                    if (glChildAt is FrameLayout) {
                        (glChildAt.getChildAt(0) as? TextView)?.text =
                            if (glChildAt.isSelected)
                                // Checked-in days show their own score, while the other days show
                                // the placeholder label.
                                taskCenterInfo.continuousCheckIn[i].checkInScore
                            else "积分红包"
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the dialog so the listener can be set in a chain, for example before show().
     */
    fun setOnPointsCheckInClickListener(listener: () -> Unit): PointsCheckInDialog {
        onPointsCheckInClickListener = listener
        return this
    }

}
