/*
 * Runs the registration screen. It posts an exposure event, places the back button below the
 * status bar, and builds three clickable text spans: the privacy policy, the user agreement and a
 * switch to login. It also wires two password-visibility toggles and hands the submit and
 * send-code taps to RegisterSubmitAction and SendCodeAction, passing this activity and its
 * binding. SendCodeAction calls back into countDown once a code request succeeds. getMD5Key
 * derives a lowercase MD5 signature from a phone number and a safe code.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import android.content.Intent
import android.text.InputType
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.ui.module.necessary.login.LoginActivity
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import com.alvanix.md5.MD5
import java.util.Locale

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {


  override fun getViewBinding(): ActivityRegisterBinding {
    return ActivityRegisterBinding.inflate(layoutInflater)
  }


  override fun initView() {
    // Posted on every initView call, so the event fires once per screen creation.
    EventPointUtils.postEvent("account_registration_page_exposure")
    BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
    // Pushes the back button down by the status bar height so it is not drawn under the bar.
    BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
    binding.ivBack.click {
      finish()
    }

    // setClickSpan applies to the segment appended just before it, so only the two bracketed
    // titles are clickable and the lead text is plain; create() writes the result into tvPolicy.
    SpanUtils.with(binding.tvPolicy)
      .append("我已阅读并同意")
      .append("《用户隐私政策》")
      .setClickSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {

          // Opens PolicyActivity with the url and title extras it reads; the launch goes through
          // the top activity, while the Intent uses this activity as its context.
          ActivityUtils.getTopActivity().startActivity(
            Intent(
              this@RegisterActivity,
              PolicyActivity::class.java
            ).putExtra("url", AppConfig.APP_YINSI)
              .putExtra("title", "用户隐私政策")
          )
        }

        // Keeps the default link paint, then sets the accent colour and removes the underline; all
        // three spans use the same styling.
        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = this@RegisterActivity.getColor(R.color.color_f98f1d)
          ds.isUnderlineText = false
        }
      })
      .append("《用户协议》").setClickSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {

          ActivityUtils.getTopActivity().startActivity(
            Intent(
              this@RegisterActivity,
              PolicyActivity::class.java
            ).putExtra("url", AppConfig.APP_FUWU)
              .putExtra("title", "用户协议")
          )
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = this@RegisterActivity.getColor(R.color.color_f98f1d)
          ds.isUnderlineText = false
        }
      })
      .create()

    SpanUtils.with(binding.tvToPsdLogin)
      .append("已有账号，")
      .append("直接登录").setClickSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          this@RegisterActivity.startActivity(
            Intent(
              this@RegisterActivity,
              LoginActivity::class.java
            )
          )
          // Finishing after starting LoginActivity removes this screen from the back stack, so
          // Back from login does not return here.
          this@RegisterActivity.finish()

        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = this@RegisterActivity.getColor(R.color.color_f98f1d)
          ds.isUnderlineText = false
        }
      })
      .create()

    binding.ivNewPsd.setOnClickListener {
      // The selected state acts as the visibility flag: selected shows the password as plain text,
      // unselected masks it again.
      binding.ivNewPsd.isSelected = !binding.ivNewPsd.isSelected
      binding.etNewPsd.inputType = if (binding.ivNewPsd.isSelected) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
      } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      }

    }
    binding.ivConfirmPsd.setOnClickListener {
      binding.ivConfirmPsd.isSelected = !binding.ivConfirmPsd.isSelected
      binding.etConfirmPsd.inputType = if (binding.ivConfirmPsd.isSelected) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
      } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      }
    }
    // Each tap builds a new action object, so no state carries over from one tap to the next.
    binding.tvSubmit.click { RegisterSubmitAction(binding, this).invoke() }
    binding.tvSendCode.click { SendCodeAction(binding, this).invoke() }
  }


  /**
   * Expects the progress dialog to be showing already and hides it once the request returns,
   * whatever the code. An exception from the request propagates to the caller before
   * hideProgressDialog runs.
   */
  suspend fun getUserInfoDetail() {
    val info = withContext(Dispatchers.IO) { ApiClient.getApis.getUserInfoDetail() }
    hideProgressDialog()
    when (info.code) {
      HostConstants.SUCCESS -> {
        val data = info.data
        PreferencesUtil.saveUser(this, data, true)
        startActivity(Intent(this, UserPromptActivity::class.java))
        finish()
      }
      else -> {
        ToastUtils.showShort("获取用户信息失败")
      }
    }
  }

  /**
   * Disables the button at once, then emits 60 down to 1 at one-second intervals. The first flowOn
   * moves only the emitter to IO, and the later operators run on Main. For example, the label
   * shows "重新获取(60)" at the start and "(1)" about 59 s later, and the flow completes after one
   * more delay.
   */
  fun countDown() {
    binding.tvSendCode.isEnabled = false
    flow {
      for (i in 60 downTo 1) {
        emit(i)
        kotlinx.coroutines.delay(1000)
      }
    }.flowOn(Dispatchers.IO)
      .onStart {
        // 开始倒计时
        binding.tvSendCode.isEnabled = false
      }
      .onEach { value ->
        // 每次发射时更新 UI
        binding.tvSendCode.text = "重新获取(${value})"
      }
      .onCompletion {
        // 流完成或异常时执行
        binding.tvSendCode.text = getString(R.string.get_code)
        // onCompletion also runs when lifecycleScope is cancelled, so the button is restored even
        // if the countdown is cut short.
        binding.tvSendCode.isEnabled = true
      }
      .flowOn(Dispatchers.Main)
      .launchIn(lifecycleScope)
  }
}

fun getMD5Key(safeCode: String, phoneNumber: String): String {
  // Hashes phone number, then safe code, then a fixed suffix, in that order; lowercasing uses the
  // default locale.
  val su = MD5().getMD5ofStr("${phoneNumber}${safeCode}SIGN_SALT_PLACEHOLDER").lowercase(Locale.getDefault())
  return su
}
