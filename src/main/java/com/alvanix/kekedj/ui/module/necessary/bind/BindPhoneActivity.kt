/*
 * Lets the user bind a phone number by entering it with a verification code. Tapping submit runs
 * submitBindRequest off the main thread with both field texts, and on a non-null result returns
 * RESULT_OK to the caller and closes. The send-code button passes the binding and this activity to
 * SendCodeAction. countDown disables that button, relabels it with the seconds left, then restores
 * it.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.blankj.utilcode.util.BarUtils
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityBindPhoneBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.kekedj.utils.requestApi
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventPointUtils.postEvent("bind_phone_exposure")

        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        // Shifts the back button below the status bar so it stays clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)

        with(binding) {
            ivBack.click {
                finish()
            }
            tvSubmit.click {
                lifecycleScope.launch {
                    // The request runs on IO and the result is handled back on Main; a null result
                    // leaves the screen open with no further action.
                    val result = withContext(Dispatchers.IO) {
                        submitBindRequest(etPhone.text.toString(), etCode.text.toString())
                    }
                    if (result != null) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
            tvSendCode.click {
                SendCodeAction(binding, this@BindPhoneActivity).invoke()
            }
        }
    }


    internal fun countDown() {
        binding.tvSendCode.isEnabled = false
        // The flow emits 60, 59 … 1 with a one-second delay after each, so the button stays
        // disabled for about 60 seconds.
        val timeSecond = 60
        // Emits the remaining seconds, one value per second
        flow {
            for (i in timeSecond downTo 1) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.IO)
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
            .launchIn(lifecycleScope)

    }
}
