/*
 * Shows the points and task center screen. Task center info is reloaded on the IO dispatcher when
 * the screen opens, on pull-to-refresh, when the draw dialog confirms, and on an OK result for
 * request codes 100 or 101. Each load fills in the score, the money amount and two task lists.
 * Both lists use the inner adapter, which picks each row's button label and click action by
 * matching the item's type against TaskType entries. Click handlers that need the loaded info are
 * bound only after a load returns non-null info.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.djx.core.business.view.rv.decoration.LinearItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityUserIntegralBinding
import com.alvanix.csdj.models.DailyBenefit
import com.alvanix.csdj.ui.dialog.PointsDrawDialog
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserIntegralActivity : BaseActivity<ActivityUserIntegralBinding>() {

    /**
     * Two separate adapter instances are needed so each RecyclerView keeps its own list; lazy
     * creation happens on first use in initView.
     */
    private val dailyTaskAdapter by lazy { UserTaskAdapter() }
    private val userTaskAdapter by lazy { UserTaskAdapter() }

    override fun getViewBinding(): ActivityUserIntegralBinding {
        // 创建视图绑定对象
        return ActivityUserIntegralBinding.inflate(layoutInflater)

    }

    override fun initView() {

        BarUtils.setStatusBarColor(this@UserIntegralActivity, this@UserIntegralActivity.getColor(R.color.color_0f0e0e))
        // 设置状态栏的上边距
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llToolbar)

        binding.ivBack.click {
            this@UserIntegralActivity.finish()
        }

        // Refresh reruns initData, which clears the refreshing flag itself once the load ends.
        binding.swipeRefreshLayout.setOnRefreshListener {
            initData()
        }

        binding.ivxycj.click {
            // Reloading from the confirm listener keeps the shown data in step with whatever the
            // dialog changed.
            PointsDrawDialog(this@UserIntegralActivity)
                .setOnConfirmClickListener {
                    initData()
                }
                .show()
        }

        binding.tvSourceBreakdown.click {
            startActivity(Intent(this, UserIntegralDetailActivity::class.java))
        }


        // 设置新手任务项的间隔样式
        binding.newUserRecyclerView.addItemDecoration(
            LinearItemDecoration(
                1, DensityUtil.dp2px(12f),
                getColor(android.R.color.transparent),
            )
        )

        // Adapters are attached before the first initData call, so setNewData later updates lists
        // that are already bound to their views.
        binding.newUserRecyclerView.adapter = userTaskAdapter

        // 设置每日任务项的间隔样式
        binding.dayRecyclerView.addItemDecoration(
            LinearItemDecoration(
                1, DensityUtil.dp2px(12f),
                getColor(android.R.color.transparent),
            )
        )
        binding.dayRecyclerView.adapter = dailyTaskAdapter

        initData()
    }

    /**
     * Each call starts a new coroutine in lifecycleScope, which is cancelled when the activity is
     * destroyed. Calls that overlap run side by side, and the one that finishes last writes the
     * views.
     */
    fun initData() {
        lifecycleScope.launch {
            showProgressDialog("加载中...")
            // The load runs off the main thread. A null result is treated as failure.
            val info = withContext(Dispatchers.IO) { loadTaskCenterInfo { fetchTaskCenterInfo() } }
            hideProgressDialog()
            // The spinner is stopped before the null check so a failed refresh does not stay
            // spinning.
            binding.swipeRefreshLayout.isRefreshing = false
            if (info == null) {
                ToastUtils.showShort("获取积分数据失败")
                return@launch
            }
            // These click handlers are bound again on every successful load, so they always
            // capture the latest info.
            binding.tvMyJfTips.click { ScoreRuleClick(info, this@UserIntegralActivity)() }
            binding.tvSourceRuler.click { PayoutsRulerClick(info, this@UserIntegralActivity)() }
            // For example, "12.50" becomes 12.5 and then "12.5", and "100.00" becomes 1E+2 and
            // then "100". Text that cannot be parsed gives null, which hides the amount view.
            val money = info.money.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()
            binding.tvTixianAmount.visibility = if (money.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvTixianAmount.text = "${money}元"
            val continuous = info.continuousCheckIn
            // The check-in click is bound only when continuousCheckIn is present. Otherwise any
            // listener from an earlier load is left as it was.
            if (continuous != null) {
                binding.ivmrqd.click { CheckInSpringDialogShower(this@UserIntegralActivity, info)() }
            }
            binding.tvScore.text = info.score.toString()
            // A section is hidden when its list is null or empty. A null list skips setNewData
            // below, so the old rows stay but are not shown.
            binding.llNewUser.visibility = if (info.newcomer.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.llDaily.visibility = if (info.dailyBenefits.isNullOrEmpty()) View.GONE else View.VISIBLE
            info.newcomer?.let { userTaskAdapter.setNewData(it) }
            info.dailyBenefits?.let { dailyTaskAdapter.setNewData(it) }
        }
    }

    /**
     * Inner class so row click actions can reach the activity instance.
     */
    inner class UserTaskAdapter :
        BaseQuickAdapter<DailyBenefit, BaseViewHolder>(R.layout.item_daily_benefits) {
        override fun convert(holder: BaseViewHolder, item: DailyBenefit?) {
            val activity = this@UserIntegralActivity
            // A null item leaves the row unbound.
            item ?: return
            holder.setText(R.id.tvTitle, item.name)
            holder.setText(R.id.tvDesc, item.description)
            Glide.with(mContext).load(item.img).into(holder.getView<ImageView>(R.id.ivIcon))

            val doTask = holder.getView<Button>(R.id.btnDo)
            // Each matched type gets that entry's desc as the button label and its own click
            // object, invoked with (). Some click objects also receive the adapter.
            when (item.type) {
                TaskType.INVITEROPEN.type -> {
                    holder.setText(R.id.btnDo, TaskType.INVITEROPEN.desc)
                    doTask.click { OpenInviterClick(activity)() }
                }
                TaskType.GZYCDJYYR.type -> {
                    holder.setText(R.id.btnDo, TaskType.GZYCDJYYR.desc)
                    doTask.click { DjListClick(activity, this@UserTaskAdapter)() }
                }
                TaskType.XZFFSP.type -> {
                    holder.setText(R.id.btnDo, TaskType.XZFFSP.desc)
                    doTask.click { CloseAndOpenVideoTabClick(activity)() }
                }
                TaskType.XZFFGQ.type -> {
                    holder.setText(R.id.btnDo, TaskType.XZFFGQ.desc)
                    doTask.click { CloseAndOpenDjTabForDownloadClick(activity)() }
                }
                TaskType.SCGQSP.type -> {
                    holder.setText(R.id.btnDo, TaskType.SCGQSP.desc)
                    doTask.click { CloseAndOpenDjTabForCollectClick(activity)() }
                }
                TaskType.CZVIP.type -> {
                    holder.setText(R.id.btnDo, TaskType.CZVIP.desc)
                    doTask.click { OpenVipClick(activity, this@UserTaskAdapter)() }
                }
                TaskType.FXGQSP.type -> {
                    holder.setText(R.id.btnDo, TaskType.FXGQSP.desc)
                    doTask.click { CloseAndOpenDjTabForShareClick(activity)() }
                }
                TaskType.BFGQ.type -> {
                    holder.setText(R.id.btnDo, TaskType.BFGQ.desc)
                    doTask.click { CloseAndOpenDjTabForPlayClick(activity)() }
                }
                TaskType.YQHYZC.type -> {
                    holder.setText(R.id.btnDo, TaskType.YQHYZC.desc)
                    doTask.click { InviteFriendClick(activity, this@UserTaskAdapter)() }
                }
                TaskType.SETTELEPHONE.type -> {
                    holder.setText(R.id.btnDo, TaskType.SETTELEPHONE.desc)
                    doTask.click { BindPhoneClick(activity, this@UserTaskAdapter)() }
                }
                TaskType.SETPASSWORD.type -> {
                    holder.setText(R.id.btnDo, TaskType.SETPASSWORD.desc)
                    doTask.click { SetPasswordClick(activity, this@UserTaskAdapter)() }
                }
                else -> {
                    // Unmatched types fall back to a generic label and ComingSoonClick.
                    holder.setText(R.id.btnDo, "去完成")
                    doTask.click { ComingSoonClick() }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request codes 100 or 101 triggers a reload. All other results are
        // ignored.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                100, 101 -> {
                    initData()
                }
            }
        }
    }

}
