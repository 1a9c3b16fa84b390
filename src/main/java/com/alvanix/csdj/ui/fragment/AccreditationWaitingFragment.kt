/*
 * Shows the current state of an accreditation step from a StepInfo. The StepInfo is stored as JSON
 * in the arguments and parsed back lazily on first use. Later updates arrive through the
 * activity-scoped AccreditationStepViewModel. Depending on the status, the submit button posts
 * Pair(0, null) to that shared model's stepLiveData.
 */
package com.alvanix.csdj.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.data_model.StepInfo
import com.alvanix.csdj.databinding.FragmentAccreditationWaitingBinding
import com.alvanix.csdj.ui.activity.AccreditationStepViewModel
import com.alvanix.kekedj.utils.click

class AccreditationWaitingFragment(stepInfo: StepInfo? = null) : BaseFragment<FragmentAccreditationWaitingBinding>() {

    init {
        // Kept in the arguments, which the system hands back to the copy it rebuilds through the
        // no-argument constructor after a rotation or process death.
        arguments = bundleOf("stepInfo" to GsonUtils.toJson(stepInfo))
    }

    /**
     * Parsed once, on first access, from the JSON string that init stored under the same key.
     */
    private val stepInfo: StepInfo? by lazy {
        GsonUtils.fromJson(arguments?.getString("stepInfo"), StepInfo::class.java)
    }

    override fun getViewBinding() = FragmentAccreditationWaitingBinding.inflate(layoutInflater)
    /**
     * Scoped to the activity, so this fragment reads and posts to the same instance as the host
     * activity.
     */
    private val viewModel by viewModels<AccreditationStepViewModel>({ requireActivity() })

    override fun initView() {
        initData(stepInfo)
        // Each StepInfo posted later replaces the one from the arguments and redraws the view.
        viewModel.updateWaitingFragmentData.observe(this){
            initData(it)
        }
    }

    /**
     * Title and description are set even when stepInfo is null. The image and button change only
     * for status 5, 4 or 2, so any other status keeps whatever an earlier call or the layout set.
     */
    private fun initData(stepInfo: StepInfo?) {
        binding.apply {
            tvApprovalStatusDesc.text = stepInfo?.desc
            tvApprovalStatus.text = stepInfo?.title
            stepInfo?.apply {
                when(stepInfo.status){

                    5 -> { //审核通过
                        ivApprovalStatus.setImageResource(R.drawable.ic_accreditation_approval_success_tips)
                        btnSubmit.visibility = View.VISIBLE
                        btnSubmit.text = "去修改"
                        // Unlike status 4, this also posts true to isChangeLiveData along with the
                        // step reset.
                        btnSubmit.click {
                            viewModel.stepLiveData.postValue(Pair(0, null))
                            viewModel.isChangeLiveData.postValue(true)
                        }
                    }

                    4 -> { //审核不通过
                        ivApprovalStatus.setImageResource(R.drawable.ic_accreditation_approval_failed_tips)
                        btnSubmit.visibility = View.VISIBLE
                        btnSubmit.text = "重新认证"
                        btnSubmit.click {
                            viewModel.stepLiveData.postValue(Pair(0, null))
                        }
                    }

                    2 -> {
                        ivApprovalStatus.setImageResource(R.drawable.ic_accreditation_approval_waiting_tips)
                        // Hiding the button here clears a button left visible by an earlier status
                        // 4 or 5 update.
                        btnSubmit.visibility = View.GONE
                    }

                }
            }
        }
    }

}
