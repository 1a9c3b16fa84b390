/*
 * Shows the password-reset screen: a back button, show/hide toggles for the new and confirm
 * password fields, a submit button, a send-code button, and a 60-second countdown on the send-code
 * button. The submit and send-code handlers receive the shared view binding and read the form
 * fields from it. The countdown only changes the send-code button's label and enabled state.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ForgetPasswordActivity : BaseActivity<ActivityForgetPsdBinding>() {
    override fun getViewBinding() =
        ActivityForgetPsdBinding.inflate(layoutInflater)

    override fun initView() {
        // Posts an exposure event, under the event name shown, each time the view is initialised.
        EventPointUtils.postEvent("account_registration_page_exposure")
        BarUtils.setStatusBarColor(this, this.getColor(R.color.color_0f0e0e))
        // Moves the back button down by the status bar height so the bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.ivBack.click {
            finish()
        }

        // Toggle between visible and hidden password input
        binding.ivNewPsd.setOnClickListener {
            binding.ivNewPsd.isSelected = !binding.ivNewPsd.isSelected
            // TYPE_CLASS_TEXT is combined with each password variation. The icon's selected state
            // alone decides which mode is shown.
            binding.etNewPsd.inputType =
                if (binding.ivNewPsd.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Works the same way for the confirm field, with its own selected state.
        binding.ivConfirmPsd.setOnClickListener {
            binding.ivConfirmPsd.isSelected = !binding.ivConfirmPsd.isSelected
            binding.etConfirmPsd.inputType =
                if (binding.ivConfirmPsd.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        binding.tvSubmit.click { forgetPasswordSubmitClick(binding) }

        binding.tvSendCode.click { SendCodeAction(binding, this).invoke() }
    }


    /**
     * Counts from 60 down to 1, showing each number on the button, then restores the original
     * label and re-enables the button. onCompletion also runs if lifecycleScope cancels the flow,
     * for example when the activity is destroyed.
     */
    fun countDown() {
        // launchIn starts collecting asynchronously, so the button is disabled here first. This
        // stops a fast second tap before onStart runs.
        binding.tvSendCode.isEnabled = false
        flow {
            for (i in 60 downTo 1) {
                emit(i)
                // The delay follows each emit, so 60 shows at once, 1 shows at about 59 s, and the
                // count completes near 60 s.
                kotlinx.coroutines.delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                binding.tvSendCode.isEnabled = false
            }
            .onEach {
                binding.tvSendCode.text = "重新获取($it)"
            }
            .onCompletion {
                binding.tvSendCode.text = getString(R.string.get_code)
                binding.tvSendCode.isEnabled = true
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this.lifecycleScope)
    }

}
