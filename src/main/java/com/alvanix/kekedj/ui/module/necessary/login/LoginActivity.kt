/*
 * Runs a phone-and-password sign-in screen that checks the input locally, sends a login request,
 * and on success saves the returned user and requests the account detail before opening the next
 * screen. The login handler runs a coroutine that turns the response into a Result of UserInfo, or
 * into null. A failed Result carries the server code as its exception message, which drives the
 * field error tips. The progress dialog shown at the start is hidden on every path, either in the
 * handler or, after a saved user, inside getUserInfoDetail.
 */
package com.alvanix.kekedj.ui.module.necessary.login

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityPasswordLoginBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.ui.module.necessary.forget.ForgetPasswordActivity
import com.alvanix.kekedj.ui.module.necessary.reg.RegisterActivity
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.model.UserInfo
import com.alvanix.preference.PreferencesUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class LoginActivity : BaseActivity<ActivityPasswordLoginBinding>() {
    override fun getViewBinding(): ActivityPasswordLoginBinding =
        ActivityPasswordLoginBinding.inflate(layoutInflater)

    override fun initView() {
        // The exposure event is posted each time initView runs, so each creation of this screen
        // counts once.
        EventPointUtils.postEvent("password_login_page_exposure")
        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.run {
            ivBack.click {
                finish()
            }
            // Builds one line of policy text in which each bracketed title is its own click span
            // opening PolicyActivity with a url and a title extra.
            tvPolicy.text = SpanUtils.with(tvPolicy)
                .append("我已阅读并同意")
                .append("《用户隐私政策》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The activity is started from whatever activity is on top, while the
                        // Intent itself is built with this activity as its context.
                        ActivityUtils.getTopActivity()
                            .startActivity(
                                Intent(this@LoginActivity, PolicyActivity::class.java).putExtra(
                                    "url",
                                    AppConfig.APP_YINSI
                                ).putExtra("title", "用户隐私政策")
                            )
                    }

                    // super applies the default link style first, and the two lines after it
                    // replace its colour and drop its underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(R.color.color_f98f1d)
                        ds.isUnderlineText = false
                    }
                })
                .append("《用户协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityUtils.getTopActivity()
                            .startActivity(
                                Intent(this@LoginActivity, PolicyActivity::class.java).putExtra(
                                    "url",
                                    AppConfig.APP_FUWU
                                ).putExtra("title", "用户协议")
                            )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(R.color.color_f98f1d)
                        ds.isUnderlineText = false
                    }
                })
                .create()

            tvLogin.click {
                // Both network checks must pass; if either reports no connection, the click stops
                // before any other validation.
                if (!NetworkUtil.isNetworkConnected(this@LoginActivity) || !NetworkUtils.isNetworkAvailable(
                        this@LoginActivity
                    )
                ) {
                    ToastUtils.showShort("当前网络缓慢，请检查连接")
                    return@click
                }
                // Checks run in a fixed order and stop at the first failure: policy box, empty
                // phone, phone format, empty password, then length.
                if (cbPolicy.isChecked.not()) {
                    ToastUtils.showShort("请先阅读并同意《用户隐私政策》《用户协议》")
                    return@click
                }
                if (civPhone.inputText.isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return@click
                }
                if (RegexUtils.isMobileSimple(civPhone.inputText).not()) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return@click
                }
                if (civPassword.inputText.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return@click
                }
                // Length is the character count and must fall between 6 and 16 inclusive, so a
                // 5-character password fails here, 16 passes and 17 fails at the next check.
                if (civPassword.inputText.count() < 6) {
                    ToastUtils.showShort("密码长度不能小于6位")
                    return@click
                }
                if (civPassword.inputText.count() > 16) {
                    ToastUtils.showShort("密码长度不能大于16位")
                    return@click
                }
                // lifecycleScope ties the request to this activity's lifecycle, so it is cancelled
                // if the activity is destroyed.
                lifecycleScope.launch {
                    showProgressDialog()
                    val userInfosResult = HttpManager.getInstance().run {
                        withContext(Dispatchers.IO) {
                            // Repeats the network check on the IO thread with the application
                            // context, because the state may have changed since the click; the
                            // resulting failure message matches neither field error code.
                            if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
                                    KeKeDJApplication.getContext()
                                )
                            ) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("当前网络缓慢，请检查连接")
                                }
                                return@withContext Result.failure(Exception("网络错误"))
                            }
                            try {
                                withContext(Dispatchers.IO) {
                                    ApiClient.getApis.userLogin(
                                        civPhone.inputText,
                                        civPassword.inputText
                                    )
                                }
                            } catch (e: IOException) {
                                LogUtils.e(e)
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("接口请求失败，请重试！")
                                }
                                return@withContext Result.failure(e)
                            }.run {
                                // Unparseable response text is logged and becomes null, which is
                                // then reported as a failed request.
                                runCatching {
                                    GsonUtils.fromJson(string(), HttpBean::class.java)
                                }.onFailure {
                                    LogUtils.e(it)
                                }.getOrNull().run {
                                    if (this == null) {
                                        withContext(Dispatchers.Main) {
                                            ToastUtils.showShort("接口请求失败，请重试！")
                                        }
                                        return@withContext Result.failure(Exception("接口请求失败，请重试！"))
                                    }
                                    if (HostConstants.SUCCESS == code) {
                                        // This return@run exits the innermost run, so the whole
                                        // block yields null instead of a Result; the branch below
                                        // then gets null from getOrNull and shows the login-failed
                                        // toast.
                                        if (data == null) return@run null
                                        // A String payload or an empty list both give success with
                                        // a null user, which also ends in the login-failed toast.
                                        return@run if (data is String) {
                                            Result.success<UserInfo?>(null)
                                        } else if ((data as? ArrayList<UserInfo>)?.isEmpty() == true) {
                                            Result.success<UserInfo?>(null)
                                        } else GsonUtils.toJson(data).run {
                                            if (this.isNullOrBlank()) {
                                                null
                                            } else Result.success(runCatching {
                                                GsonUtils.fromJson(this, UserInfo::class.java)
                                            }.onFailure {
                                                LogUtils.e(it)
                                            }.getOrNull())
                                        }
                                    } else {
                                        if (msg.isNullOrBlank().not()) ToastUtils.showShort(msg)
                                        // The server code becomes the exception message, so codes
                                        // such as PWD_ERROR or TEL_ERROR reach the field error
                                        // check below.
                                        return@withContext Result.failure(Exception(code))
                                    }
                                }
                            }
                        }
                    }
                    // A null result fails this test and falls to the else branch.
                    if (userInfosResult?.isFailure == true) {
                        hideProgressDialog()
                        // Only these two codes mark an input field; any other failure just closes
                        // the dialog, since its toast, if any, was shown earlier.
                        if ("PWD_ERROR" == userInfosResult.exceptionOrNull()?.message) {
                            binding.civPassword.setShowErrorTips()
                        } else if ("TEL_ERROR" == userInfosResult.exceptionOrNull()?.message) {
                            binding.civPhone.setShowErrorTips()
                        }
                    } else {
                        val userInfos = userInfosResult?.getOrNull()
                        if (userInfos == null) {
                            hideProgressDialog()
                            ToastUtils.showShort("登录失败")
                        } else {
                            // A user without a token is treated as failed and is not saved.
                            if (userInfos.token.isNullOrBlank()) {
                                hideProgressDialog()
                                ToastUtils.showShort("获取token失败")
                            } else {
                                // The progress dialog stays open here because getUserInfoDetail
                                // hides it after its own request finishes.
                                PreferencesUtil.saveUser(this@LoginActivity, userInfos, true)
                                getUserInfoDetail()
                            }
                        }
                    }
                }
            }
            tvForgetPassword.click {
                startActivity(Intent(this@LoginActivity, ForgetPasswordActivity::class.java))
            }
            tvRegisterAccount.click {
                startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
            }
        }
    }

    /**
     * Runs only after the user has been saved; it requests the account detail and reads nothing
     * from the reply but its code. The progress dialog is hidden on every exit. An IOException
     * gives a toast and an early return. A success code sends the user to UserPromptActivity or
     * KeKeDJActivity2, depending on the stored prompt flag. Any other code shows a toast and
     * leaves the user on this screen.
     */
    private suspend fun getUserInfoDetail() {
        val detail = try {
            withContext(Dispatchers.IO) {
                ApiClient.getApis.getUserInfoDetail()
            }
        } catch (e: IOException) {
            LogUtils.e(e)
            this.hideProgressDialog()
            ToastUtils.showShort("获取用户信息失败")
            return
        }
        this.hideProgressDialog()
        if (HostConstants.SUCCESS == detail.code) {
            if (PreferencesUtil.getShowUserPrompt(this)) {
                startActivity(Intent(this@LoginActivity, UserPromptActivity::class.java))
            } else startActivity(Intent(this@LoginActivity, KeKeDJActivity2::class.java))
            // Finishing removes the login screen from the back stack, so pressing back on the next
            // screen does not return here.
            this.finish()
        } else ToastUtils.showShort("获取用户信息失败")
    }
}
