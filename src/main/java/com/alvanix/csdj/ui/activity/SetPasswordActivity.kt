/*
 * Lets the user set a new password by typing it twice, then sends it to the server and closes the
 * screen only if the server confirms. Clicking submit validates both fields locally; only if every
 * check passes does a coroutine show a progress dialog and move to the IO dispatcher. There it
 * checks connectivity, calls `emptypwdsave`, parses the reply as `HttpBean` and reduces it to a
 * nullable Boolean. Every failure path toasts on the main thread and yields null. Back on the main
 * thread the dialog is hidden, and only a true result reports success and finishes with
 * `RESULT_OK`.
 */
package com.alvanix.csdj.ui.activity

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivitySetPsdBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class SetPasswordActivity : BaseActivity<ActivitySetPsdBinding>() {

    /**
     * Inflates the layout binding that `initView` reaches through `binding`.
     */
    override fun getViewBinding(): ActivitySetPsdBinding {
        return ActivitySetPsdBinding.inflate(layoutInflater)
    }

    /**
     * Posts the exposure event, tints the status bar, then wires the back, visibility-toggle and
     * submit listeners.
     */
    override fun initView() {
        EventPointUtils.postEvent("set_password_exposure")
        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        // Pushes the back icon down by the status bar height so it does not sit under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)

        binding.apply {

            ivBack.click {
                finish()
            }

            // Each eye icon toggles only its own field: selected means the visible-password input
            // type, unselected means the masked one.
            ivNewPsd.setOnClickListener {
                ivNewPsd.isSelected = !ivNewPsd.isSelected
                etNewPsd.inputType = if (ivNewPsd.isSelected) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            ivConfirmPsd.setOnClickListener {
                ivConfirmPsd.isSelected = !ivConfirmPsd.isSelected
                etConfirmPsd.inputType = if (ivConfirmPsd.isSelected) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }

            // Checks run in order and the first failure toasts and stops. For example "abc" fails
            // the minimum length (3 < 6) before the match check runs, and 17 characters fail the
            // maximum. A field of only spaces fails the blank check. Only the new field's length
            // is checked; the confirm field just has to match it exactly.
            tvSubmit.click {
                if (etNewPsd.text.isBlank()) {
                    ToastUtils.showShort("请输入新密码")
                    return@click
                }

                if (etNewPsd.text.length < 6) {
                    ToastUtils.showShort("密码长度不能小于6位")
                    return@click
                }

                if (etNewPsd.text.length > 16) {
                    ToastUtils.showShort("密码长度不能大于16位")
                    return@click
                }

                if (etNewPsd.text.toString() != etConfirmPsd.text.toString()) {
                    ToastUtils.showShort("两次密码不一致")
                    return@click
                }
                // Runs in `lifecycleScope`, so the request is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    showProgressDialog("设置密码中...")
                    val result = withContext(Dispatchers.IO) {
                        HttpManager.getInstance()
                        withContext(Dispatchers.IO) {
                            // Both connectivity checks must pass; otherwise the user is toasted
                            // and the result is null.
                            if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
                                    KeKeDJApplication.getContext()
                                )
                            ) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("当前网络缓慢，请检查连接")
                                }
                                return@withContext null
                            }
                            // An `IOException` from the call is logged and turns into a null body,
                            // which the elvis branch below reports as a failed request.
                            val body = withContext(Dispatchers.IO) {
                                val newPsd = binding.etNewPsd.text.toString()
                                val confirmPsd = binding.etConfirmPsd.text.toString()
                                try {
                                    ApiClient.getApis.emptypwdsave(
                                        newPsd,
                                        confirmPsd
                                    )
                                } catch (e: IOException) {
                                    LogUtils.e(e)
                                    null
                                }
                            } ?: run {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("接口请求失败，请重试！")
                                }
                                return@withContext null
                            }
                            // The body is read as text and parsed; a parse error is logged and
                            // becomes null, which is handled like a failed request.
                            runCatching {
                                GsonUtils.fromJson(body.string(), HttpBean::class.java)
                            }.onFailure { e ->
                                LogUtils.e(e)
                            }.getOrNull().let {
                                if (it == null) {
                                    withContext(Dispatchers.Main) {
                                        ToastUtils.showShort("接口请求失败，请重试！")
                                    }
                                    return@withContext null
                                }
                                // A non-success code shows the server message if it is non-blank
                                // and yields null, so the screen stays open.
                                if (HostConstants.SUCCESS != it.code) {
                                    val msg = it.msg
                                    if (!msg.isNullOrBlank()) {
                                        withContext(Dispatchers.Main) {
                                            ToastUtils.showShort(msg)
                                        }
                                    }
                                    return@withContext null
                                }

                                // On success any non-null server message is also toasted before
                                // `data` is examined.
                                it.msg?.let { msg ->
                                    withContext(Dispatchers.Main) {
                                        ToastUtils.showShort(msg)
                                    }
                                }

                                // `data` maps to the result as follows. Null gives null. A String
                                // uses `toBoolean`, so "true" in any case gives true and anything
                                // else gives false. An empty list gives true. Anything else is
                                // re-serialized and parsed as a Boolean: true becomes "true" and
                                // gives true, while an object fails to parse and gives null.
                                if (null == it.data) return@withContext null

                                if (it.data is String) {
                                    return@withContext (it.data as String).toBoolean()
                                }

                                if (it.data is ArrayList<*> && (it.data as ArrayList<*>).isEmpty()) {
                                    return@withContext true
                                }

                                val obj =
                                    GsonUtils.toJson(it.data)
                                return@withContext if (obj.isNullOrBlank()) {
                                    null
                                } else {
                                    runCatching {
                                        GsonUtils.fromJson(obj, Boolean::class.javaObjectType)
                                    }.onFailure { e ->
                                        LogUtils.e(e)
                                    }.getOrNull()
                                }
                            }
                        }
                    }
                    // Only a result of exactly true records the success event and returns
                    // `RESULT_OK`; false or null leaves the screen open for another try.
                    hideProgressDialog()
                    if (result == true) {
                        EventPointUtils.postEvent("set_password_success")
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
