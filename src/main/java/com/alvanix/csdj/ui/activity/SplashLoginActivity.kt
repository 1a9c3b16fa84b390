/*
 * Presents a login screen offering WeChat or QQ login plus links to password login and
 * registration, with third-party login allowed only once the policy checkbox is ticked. A
 * third-party tap shows a progress dialog and calls otherPlatformAuth, which checks client install
 * and network, prepares the ShareSDK platform and, when the platform listener completes, builds an
 * AuthInfo and passes it to the callback. That callback is otherAuthLogin, which sends the
 * credentials to userThirdLogin on the IO dispatcher, saves the returned user when it carries a
 * token, and continues into getUserInfoDetail. getUserInfoDetail hides the dialog and opens either
 * the prompt screen or the main screen, then finishes this activity.
 */
package com.alvanix.csdj.ui.activity

import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivitySplashLoginBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.AuthInfo
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.ui.module.necessary.login.LoginActivity
import com.alvanix.kekedj.ui.module.necessary.reg.RegisterActivity
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity
import com.alvanix.kekedj.utils.AuthUtil
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

class SplashLoginActivity : BaseActivity<ActivitySplashLoginBinding>() {
    override fun getViewBinding(): ActivitySplashLoginBinding {
        return ActivitySplashLoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventPointUtils.postEvent("wechat_quick_login_exposure")
        PreferencesUtil.removeCloseGiftTipsDialogKey(this)
        PreferencesUtil.removeCloseGiftTipsEnterKey(this)
        PreferencesUtil.clearUser(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivTopLogin)
        BarUtils.setStatusBarColor(this, getColor(R.color.color_0f0e0e))
        // Back press finishes this activity and then ends the whole process with exitProcess(0),
        // so back never returns to an earlier screen.
        onBackPressedDispatcher.addCallback() {
            finish()
            exitProcess(0)
        }
        // Both third-party buttons stop here with a toast until the policy checkbox is ticked; the
        // toast asks the user to read and accept the privacy policy and user agreement.
        binding.flWxLogin.click {
            if (!binding.cbPolicy.isChecked) {
                ToastUtils.showShort("请先阅读并同意《用户隐私政策》《用户协议》")
                return@click
            }
            EventPointUtils.postEvent("wechat_quick_login_button_click")

            // otherPlatformAuth is not a suspend function, so this coroutine ends as soon as the
            // platform is prepared; the login carries on later from the platform listener's
            // onComplete.
            lifecycleScope.launch {
                showProgressDialog("正在登录...")

                otherPlatformAuth(Wechat.NAME) {
                    otherAuthLogin(it)
                }
            }
        }
        binding.llQQLogin.click {
            if (!binding.cbPolicy.isChecked) {
                ToastUtils.showShort("请先阅读并同意《用户隐私政策》《用户协议》")
                return@click
            }
            EventPointUtils.postEvent("qq_quick_login_click")

            lifecycleScope.launch {
                showProgressDialog("正在登录...")

                otherPlatformAuth(QQ.NAME) {
                    otherAuthLogin(it)
                }
            }
        }
        binding.llToPsdLogin.click {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.llToRegister.click {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        // Builds the policy line as a lead-in followed by two clickable spans, each opening
        // PolicyActivity with a "url" and "title" extra: APP_YINSI for the privacy policy,
        // APP_FUWU for the user agreement.
        binding.tvPolicy.text = SpanUtils.with(binding.tvPolicy)
            .append("我已阅读并同意")
            .append("《用户隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The activity started from is whichever one ActivityUtils reports on top,
                    // while the Intent is still built with this activity as its context.
                    ActivityUtils.getTopActivity().startActivity(
                        Intent(
                            this@SplashLoginActivity,
                            PolicyActivity::class.java
                        ).putExtra("url", AppConfig.APP_YINSI).putExtra("title", "用户隐私政策")
                    )
                }

                // Keeps the default span styling, then overrides the colour to color_f98f1d and
                // removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_f98f1d)
                    ds.isUnderlineText = false
                }

            })
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    ActivityUtils.getTopActivity().startActivity(
                        Intent(
                            this@SplashLoginActivity,
                            PolicyActivity::class.java
                        ).putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_f98f1d)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    /**
     * The server type code is "wx" only when platmName equals Wechat.NAME; any other platform
     * name, not just QQ, is sent as "qq".
     */
    fun otherAuthLogin(authInfo: AuthInfo) {
        val name = authInfo.nickname
        val token = authInfo.userToken
        val avatar = authInfo.avatar
        val gender = authInfo.gender
        val openid = authInfo.openid
        val union_id = authInfo.unionid
        val type = if (Wechat.NAME == authInfo.platmName) {
            "wx"
        } else {
            "qq"
        }
        // The request runs on Dispatchers.IO and the coroutine resumes on the lifecycle scope's
        // dispatcher for the checks and UI work that follow.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClient.getApis.userThirdLogin(
                    union_id,
                    token,
                    name,
                    avatar,
                    gender,
                    openid,
                    type
                )
            }
            // Three checks in order (non-success code, null data, blank token); each hides the
            // dialog, shows a toast and returns, so the user is saved only when all three pass.
            if (result.code != HostConstants.SUCCESS) {
                hideProgressDialog()
                ToastUtils.showShort("登录失败")
                return@launch
            }
            val data = result.data ?: let {
                hideProgressDialog()
                ToastUtils.showShort("登录失败")
                return@launch
            }
            if (data.token.isNullOrBlank()) {
                hideProgressDialog()
                ToastUtils.showShort("获取token失败")
                return@launch
            }
            // The user is saved before the detail request, and getUserInfoDetail runs inside this
            // same coroutine because it is a suspend function.
            PreferencesUtil.saveUser(this@SplashLoginActivity, data, true)
            getUserInfoDetail()
        }
    }

    /**
     * Hides the progress dialog whatever the outcome; on a non-success code it shows a toast and
     * the user stays on this screen. Only the result code is examined here.
     */
    private suspend fun getUserInfoDetail() {
        val result = withContext(Dispatchers.IO) {
            ApiClient.getApis.getUserInfoDetail()
        }
        hideProgressDialog()
        if (result.code != HostConstants.SUCCESS) {
            ToastUtils.showShort("获取用户信息失败")
            return
        }
        // The stored prompt flag picks the next screen; finish() afterwards removes this login
        // screen from the back stack.
        if (PreferencesUtil.getShowUserPrompt(this)) {
            startActivity(Intent(this, UserPromptActivity::class.java))
        } else {
            startActivity(Intent(this, KeKeDJActivity2::class.java))
        }
        finish()
    }

    /**
     * For WeChat the install check only runs when wXAPIFactory is non-null; if it is null, login
     * goes ahead without it. Both network checks must pass and share one toast. Each early return
     * skips the callback.
     */
    fun otherPlatformAuth(platformName: String, callback: (authInfo: AuthInfo) -> Unit) {
        if (Wechat.NAME == platformName && KeKeDJApplication.wXAPIFactory != null && !KeKeDJApplication.wXAPIFactory.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端")
            return
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showShort("当前网络缓慢，请检查连接")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort("当前网络缓慢，请检查连接")
            return
        }
        // Any Throwable from clearing the ShareSDK cache is swallowed so that authorization still
        // goes ahead.
        try {
            ShareSDK.deleteCache()
        } catch (ignored: Throwable) {
        }
        val plat = ShareSDK.getPlatform(platformName)
        plat.SSOSetting(false)
        // showUser(null) asks the platform for the user profile; its outcome reaches the listener
        // registered below.
        plat.showUser(null)
        plat.removeAccount(true)
        plat.setPlatformActionListener(object : PlatformActionListener {
            // Profile fields come from AuthUtil.allOtherUserData for this platform name, with the
            // union id read by the "unionid" key. Any exception while building AuthInfo is printed
            // and the callback is not called.
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                try {
                    val authInfo = AuthInfo()
                    val authUtil = AuthUtil.getInstance()
                    val db = authUtil.allOtherUserData(platformName)
                    val unionId = db["unionid"]
                    authInfo.unionid = unionId
                    val userName = db.userName
                    val userIcon = db.userIcon
                    // QQ supplies a small and a large avatar; other platforms only the user icon
                    var qqIcon: String? = null
                    var qqIcon2: String? = userIcon
                    val userGender = db.userGender
                    val token = db.token
                    val userId = db.userId
                    authInfo.platmName = platformName

                    // Example: QQ with both URLs gives avatar = figureurl_qq_2 and avatar_s =
                    // figureurl_qq_1. For WeChat, qqIcon stays null and qqIcon2 starts as
                    // userIcon, so both fields become userIcon. For QQ, a missing figureurl_qq_2
                    // makes avatar fall back to userIcon.
                    if (QQ.NAME == platformName) {
                        qqIcon = hashMap["figureurl_qq_1"] as? String
                        qqIcon2 = hashMap["figureurl_qq_2"] as? String
                    }
                    if (!TextUtils.isEmpty(qqIcon2)) {
                        authInfo.avatar = qqIcon2
                        authInfo.avatar_s = qqIcon2
                    } else {
                        authInfo.avatar = userIcon
                    }
                    if (!TextUtils.isEmpty(qqIcon)) {
                        authInfo.avatar_s = qqIcon
                    } else {
                        authInfo.avatar_s = userIcon
                    }
                    // Gender codes sent to the server: "m" becomes "1", "f" becomes "2", and
                    // anything else, null included, becomes "0".
                    authInfo.gender = if (userGender == "m") {
                        "1"
                    } else if (userGender == "f") {
                        "2"
                    } else {
                        "0"
                    }
                    authInfo.nickname = userName
                    authInfo.openid = userId
                    authInfo.userToken = token
                    callback(authInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // onError and onCancel only log the event; neither calls the callback.
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                LogUtils.e("onError:" + throwable.message)
            }

            override fun onCancel(platform: Platform, i: Int) {
                LogUtils.e("取消授权:" + platform.name)
            }
        })
    }
}
