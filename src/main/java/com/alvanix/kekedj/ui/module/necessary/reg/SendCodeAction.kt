/*
 * Handles the send-code tap. It checks the policy checkbox, then that the phone is non-blank, then
 * its format, with a toast and early return on each failure. It then shows a progress dialog,
 * requests a safe code from the server and reduces the response to a String, or null on any
 * failure. A null code hides the dialog and shows a toast. Otherwise it calls safeCodeResult on IO
 * and starts activity.countDown only when that call returns non-null.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Implementing () -> Unit lets the activity run it with invoke(); it keeps only the two references
 * it is given.
 */
internal class SendCodeAction(
  private val binding: ActivityRegisterBinding,
  private val activity: RegisterActivity,
) : () -> Unit {

  override fun invoke() {
    if (!binding.cbPolicy.isChecked) {
      ToastUtils.showShort("请先阅读并同意《用户隐私政策》《用户协议》")
      return
    }
    val phone = binding.etPhone.text.toString()
    if (phone.isBlank()) {
      ToastUtils.showShort("请输入手机号")
      return
    }
    if (!RegexUtils.isMobileSimple(phone)) {
      ToastUtils.showShort("请输入正确的手机号")
      return
    }
    activity.lifecycleScope.launch {
      // The dialog is hidden on the two exits below; an exception thrown past them leaves it
      // showing.
      activity.showProgressDialog("正在获取验证码")
      var safeCode: String? = null
      EventPointUtils.postEvent("account_registration_code_click")
      withContext(Dispatchers.IO) {
        // The instance is fetched here but not used directly
        HttpManager.instance
        withContext(Dispatchers.IO) {
          val context: Context = KeKeDJApplication.getContext()
          // Both connectivity checks must pass; either failing shows a toast on Main and yields
          // null.
          if (!NetworkUtil.isNetworkConnected(context) ||
              !NetworkUtils.isNetworkAvailable(context)
          ) {
            withContext(Dispatchers.Main) {
              showSlowNetworkToast()
            }
            return@withContext null
          }

          // Only IOException is caught here; other exceptions propagate out of the launched
          // coroutine.
          val responseBody = try {
            withContext(Dispatchers.IO){
              HttpManager.instance.service.getSafeCode()
            }
          } catch (e: IOException) {
            LogUtils.e(e)
            return@withContext null
          }

          val bean: HttpBean<*>? = try {
            // Parsing into raw HttpBean leaves data as whatever type Gson picked, which the checks
            // below branch on.
            GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
          } catch (e: Throwable) {
            LogUtils.e(e)
            null
          }

          if (bean == null) {
            withContext(Dispatchers.Main) {
              showRequestFailedToast()
            }
            return@withContext null
          }

          // A non-success code shows the server message only when it is non-blank, and yields null
          // either way.
          if (HostConstants.SUCCESS != bean.code) {
            if (!bean.msg.isNullOrBlank()) {
              withContext(Dispatchers.Main) {
                showHttpBeanMessage(bean)
              }
            }
            return@withContext null
          }

          if(false){
            bean.msg?.let {
              withContext(Dispatchers.Main) {
                showMessage(it)
              }
            }
          }


          if (bean.data == null) {
            return@withContext null
          }

          // A String in data is returned directly and an empty list yields null; anything else is
          // serialized back to JSON and read as a String, and a failure there is logged and yields
          // null.
          if (bean.data is String) {
            return@withContext bean.data as String
          }

          if (bean.data is ArrayList<*> && (bean.data as ArrayList<*>).size == 0) {
            return@withContext null
          }

          val json = GsonUtils.toJson(bean.data)
          if (json.isNullOrBlank()) {
            return@withContext null
          }
          val result = runCatching {
            GsonUtils.fromJson(json, String::class.java)
          }.onFailure {
            LogUtils.e(it)
          }.getOrNull()
          if (result != null) {
            return@withContext result
          }
          return@withContext null
        }
      }.also {
        safeCode = it
      }

      if (safeCode == null) {
        activity.hideProgressDialog()
        ToastUtils.showShort("获取安全码失败")
        return@launch
      }
      withContext(Dispatchers.IO) {
        // Non-null here, since the null case returned above.
        safeCodeResult(phone, safeCode!!)
      }.also {
        activity.hideProgressDialog()
        // The dialog closes in both cases, but the countdown starts only when safeCodeResult
        // returns a value.
        if (it != null){
          activity.countDown()
        }
      }
    }
  }
}
