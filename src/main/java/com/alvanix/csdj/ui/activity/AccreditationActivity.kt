/*
 * Runs a three-step accreditation flow in a ViewPager2 whose pages can only be changed from code.
 * initView sets up the pager and buttons, then observes the view model's stepLiveData. Each posted
 * pair of step index and optional StepInfo moves both the pager and the step indicator. It also
 * requests the current accreditation status and maps that status onto the same page and indicator
 * step. The adapter keeps the latest StepInfo and passes it only to waiting pages it creates, so
 * the observer also forwards it through updateWaitingFragmentData.
 */
package com.alvanix.csdj.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.data_model.StepInfo
import com.alvanix.csdj.databinding.ActivityAccreditationBinding
import com.alvanix.csdj.models.response.AccreditationStepInfo
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.fragment.AccreditationBaseInfoFragment
import com.alvanix.csdj.ui.fragment.AccreditationServiceInfoFragment
import com.alvanix.csdj.ui.fragment.AccreditationWaitingFragment
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.launch

class AccreditationActivity : BaseActivity<ActivityAccreditationBinding>() {
    /**
     * Activity-scoped view model, so the step state survives configuration changes.
     */
    private val viewModel: AccreditationStepViewModel by viewModels()

    /**
     * Built on first use in initView and bound to the activity's fragment manager and lifecycle.
     */
    private val pageAdapter by lazy {
        AccreditationStepViewPager(supportFragmentManager, lifecycle)
    }

    override fun getViewBinding(): ActivityAccreditationBinding =
        ActivityAccreditationBinding.inflate(layoutInflater)

    override fun initView() {
        BarUtils.setStatusBarColor(this, getColor(R.color.color_191818))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llTitle)
        binding.viewpager.adapter = pageAdapter
        // Swiping is off, so the page changes only through the setCurrentItem calls below.
        binding.viewpager.isUserInputEnabled = false
        binding.ivBack.click { finish() }
        // Going back from the base-info step resets both the pager and the indicator to the first
        // step and hides this button again.
        binding.tvReturnStep.click {
            binding.viewpager.currentItem = 0
            binding.accreditationStepView.setStep(0)
            binding.tvReturnStep.visibility = View.GONE
        }


        viewModel.stepLiveData.observe(this) {
            LogUtils.e("stepInfo:" + it.first)
            // Without StepInfo only the indicator follows the index; with it, the adapter and the
            // waiting page receive the info before the indicator is set.
            if (it.second == null) {
                binding.accreditationStepView.setStep(it.first)
            } else {
                pageAdapter.setStepInfo(it.second!!)
                viewModel.updateWaitingFragmentData.postValue(it.second)

                binding.accreditationStepView.setStep(if (it.second!!.status == 5) 3 else it.first)   //审核拒绝时，停留下全部显示完成的界面
            }

            // The return button is shown only on step 1, the base-info page.
            binding.tvReturnStep.visibility = if (it.first == 1) View.VISIBLE else View.GONE
            // A jump from page 0 straight to page 2 is made without animation, so the pager does
            // not visibly scroll through page 1; every other move uses the default smooth scroll.
            if (binding.viewpager.currentItem == 0 && it.first == 2) {
                binding.viewpager.setCurrentItem(2, false)
            } else {
                binding.viewpager.setCurrentItem(it.first)
            }
        }



        lifecycleScope.launch {
            val bean = HttpManager.instance.requestApiResultHttpBean {
                queryAccreditationStepInfo()
            }
            // A null bean also ends here, because its null code never equals SUCCESS; a toast
            // appears only when a message is present.
            if (HostConstants.SUCCESS != bean?.code) {
                bean?.msg?.let { ToastUtils.showShort(it) }
                return@launch
            }
            val data = bean?.data ?: return@launch
            // Writing data back to JSON and parsing it again turns the untyped payload into
            // AccreditationStepInfo.
            val stepInfo =
                GsonUtils.fromJson(GsonUtils.toJson(data), AccreditationStepInfo::class.java)
            LogUtils.e("stepInfo", stepInfo.status.toString(), data)
            // The message is split on "|" into the two StepInfo texts, e.g. "a|b" gives "a" and
            // "b"; a message without "|" makes texts[1] throw, runCatching swallows that, and the
            // adapter stays unchanged.
            bean.msg?.let {
                val texts = it.split("|")
                runCatching {
                    pageAdapter.setStepInfo(StepInfo(stepInfo.status, texts[0], texts[1]))
                }
            }

            //状态（1：未提交（默认有一个示例），2：等待商家审核，3：商家审核被拒绝，4：等待客服审核，5：客服拒绝，6：审核通过）
            when (stepInfo.status) {
                // Both waiting states show the waiting page at indicator step 2.
                2, 4 -> {
                    binding.viewpager.setCurrentItem(2, false)
                    binding.accreditationStepView.setStep(2)
                }

                // A customer-service rejection also shows the waiting page, but the indicator is
                // set to step 3.
                5 -> {
                    LogUtils.e("stepInfo:" + stepInfo.status)
                    binding.viewpager.setCurrentItem(2, false)
                    binding.accreditationStepView.setStep(3)
                }

                else -> {
                    // Every other status, including 1, 3, 6 and unknown values, restarts at the
                    // first page.
                    binding.viewpager.currentItem = 0
                    binding.accreditationStepView.setStep(0)
                }
            }
        }

    }

    /**
     * Three fixed pages: service info, base info, and the waiting page.
     */
    inner class AccreditationStepViewPager(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        private var stepInfo: StepInfo? = null
        fun setStepInfo(stepInfo: StepInfo) {
            this.stepInfo = stepInfo
        }

        override fun getItemCount(): Int {
            return 3
        }

        /**
         * stepInfo is read only here, so a page that already exists keeps the value it had when it
         * was created.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AccreditationServiceInfoFragment()
                1 -> AccreditationBaseInfoFragment()
                else -> AccreditationWaitingFragment(stepInfo)
            }
        }

    }


}
