/*
 * Changes the account password from a three-field form. Each field has an eye icon that switches
 * it between masked and plain text, and the submit button checks the input before calling the
 * reset endpoint on a background dispatcher. A local helper makes that call: every failure path
 * returns null, a successful body is turned into a Boolean, and toasts are posted on the main
 * thread. The screen closes only when the helper returns true; any other outcome leaves the form
 * open so the user can retry.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityChangePsdBinding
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
import okhttp3.ResponseBody

class EditPasswordActivity : BaseActivity<ActivityChangePsdBinding>() {


    override fun getViewBinding(): ActivityChangePsdBinding = ActivityChangePsdBinding.inflate(layoutInflater)

    override fun initView() {
        EventPointUtils.postEvent("account_registration_page_exposure")
        // The back button gets a top margin equal to the status bar height so the status bar does
        // not cover it.
        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.ivBack.click {
            finish()
        }
        // Each eye icon keeps its own shown/hidden state in isSelected: selected means its field
        // shows plain text, unselected masks it. TYPE_CLASS_TEXT is ORed in because a variation
        // flag alone does not set the input class.
        binding.ivOldPsd.setOnClickListener {
            binding.ivOldPsd.isSelected = !binding.ivOldPsd.isSelected
            binding.etOldPsd.inputType = if (binding.ivOldPsd.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        binding.ivNewPsd.setOnClickListener {
            binding.ivNewPsd.isSelected = !binding.ivNewPsd.isSelected
            binding.etNewPsd.inputType = if (binding.ivNewPsd.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        binding.ivConfirmPsd.setOnClickListener {
            binding.ivConfirmPsd.isSelected = !binding.ivConfirmPsd.isSelected
            binding.etConfirmPsd.inputType = if (binding.ivConfirmPsd.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        binding.tvSubmit.click {
            // The checks run in order and stop at the first failure, so one tap shows at most one
            // toast. The blank check ignores whitespace, so a field holding only spaces counts as
            // empty.
            if(binding.etOldPsd.text.isBlank()){
                ToastUtils.showShort("请输入原密码")
                return@click
            }
            if (binding.etNewPsd.text.isBlank()) {
                ToastUtils.showShort("请输入新密码")
                return@click
            }

            // Length counts every character, spaces included: "12345" (5) is rejected, 6 to 16
            // characters pass, and 17 is rejected.
            if (binding.etNewPsd.text.length < 6) {
                ToastUtils.showShort("密码长度不能小于6位")
                return@click
            }
            if (binding.etNewPsd.text.length > 16) {
                ToastUtils.showShort("密码长度不能大于16位")
                return@click
            }
            // Both fields are compared through toString, so their text content decides the match.
            if (binding.etNewPsd.text.toString() != binding.etConfirmPsd.text.toString()) {
                ToastUtils.showShort("两次密码不一致")
                return@click
            }
            // The coroutine runs in lifecycleScope, so destroying the activity cancels it. The
            // progress dialog is shown on the main thread before the work moves to IO.
            lifecycleScope.launch {
                showProgressDialog("修改密码中...")
                val httpResult = withContext(Dispatchers.IO) {
                    // Returns null for no network, a thrown request, an unparseable body, a
                    // non-success code or missing data. Otherwise it returns the Boolean read from
                    // data.
                    suspend fun safeApiCall(
                        showSuccessMsg: Boolean, apiCall: suspend () -> ResponseBody
                    ): Boolean? {
                        HttpManager.getInstance()
                        // 检查网络连接
                        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort("当前网络缓慢，请检查连接")
                            }
                            return null
                        }
                        val responseBody = try {
                            withContext(Dispatchers.IO) {
                                apiCall()
                            }
                        } catch (e: Exception) {
                            LogUtils.e(e)
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort("接口请求失败，请重试！")
                            }
                            return null
                        }

                        // The body is read once through string(). Malformed JSON is logged and
                        // falls through to the same toast-and-null path as a null parse result.
                        val httpBean = runCatching {
                            GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
                        }.onFailure {
                            LogUtils.e(it)
                        }.getOrNull() ?: let {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort("接口请求失败，请重试！")
                            }
                            return null
                        }
                        // On a success code the server message is shown only when showSuccessMsg
                        // is set. Any other code shows a non-blank message and returns null.
                        when (httpBean.code) {
                            HostConstants.SUCCESS -> {
                                if (showSuccessMsg) {
                                    httpBean.msg?.let {
                                        withContext(Dispatchers.Main) { ToastUtils.showShort(it) }
                                    }
                                }
                            }

                            else -> {
                                httpBean.msg?.let {
                                    if (it.isNotBlank()) {
                                        withContext(Dispatchers.Main) { ToastUtils.showShort(it) }
                                    }
                                }
                                return null
                            }
                        }
                        val data = httpBean.data ?: return null
                        // A String data value goes through toBoolean: "true" or "TRUE" gives true,
                        // and any other text gives false.
                        if (data is String) return data.toBoolean()
                        // An empty list counts as success
                        if (data is ArrayList<*> && data.isEmpty()) return true
                        // Any other data is serialized back to JSON and parsed as a Boolean. A
                        // JSON object, for example, fails to parse, is logged, and yields null.
                        val json = GsonUtils.toJson(data)
                        if (json.isNullOrBlank()) return null
                        return runCatching {
                            GsonUtils.fromJson(json, Boolean::class.javaObjectType)
                        }.onFailure {
                            LogUtils.e(it)
                        }.getOrNull()
                    }

                    // Passing true makes the server's success message appear as a toast.
                    safeApiCall(true) {
                        ApiClient.getApis.resetPwd(
                            binding.etOldPsd.text.toString(),
                            binding.etNewPsd.text.toString(),
                            binding.etNewPsd.text.toString()
                        )
                    }
                }
                // The dialog is always hidden because every failure in the helper returns null
                // instead of throwing. Only a true result closes the screen.
                hideProgressDialog()
                if(httpResult == true)finish()
            }

        }
    }

}
