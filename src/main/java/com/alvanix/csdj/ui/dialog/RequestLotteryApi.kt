/*
 * Runs the lottery request from start to finish: it checks connectivity, fetches the body on IO,
 * parses it into a generic HttpBean envelope, and then maps its data to LotteryResultInfo. Most
 * failure paths show a toast on the main dispatcher before returning null, so callers get either a
 * result or null and never an exception from parsing.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.models.LotteryResultInfo
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * 网络请求完成开奖逻辑。
 */
internal class RequestLotteryApi(private val showSuccessMsg: Boolean) {

    suspend operator fun invoke(): LotteryResultInfo? {
        // Both connectivity checks must pass; if either fails, no request is sent.
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) ||
            !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
        ) {
            withContext(Dispatchers.Main) {
                ShowNetworkSlowToast().invoke()
            }
            return null
        }

        val response: ResponseBody = withContext(Dispatchers.IO) {
            FetchLotteryResponse().invoke()
        }

        // Reading the body and parsing it share one try, so an unreadable body and malformed JSON
        // both end as null.
        val httpBean: HttpBean<*>? = try {
            GsonUtils.fromJson(response.string(), HttpBean::class.java)
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }

        if (httpBean == null) {
            withContext(Dispatchers.Main) {
                ShowRequestFailedToast().invoke()
            }
            return null
        }

        // A non-success code returns null, and the server message is shown only when it is
        // non-blank.
        if (HostConstants.SUCCESS != httpBean.code) {
            if (!httpBean.msg.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    ShowHttpMessageToast(httpBean).invoke()
                }
            }
            return null
        }

        if (showSuccessMsg) {
            val msg = httpBean.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    ShowMessageToast(msg).invoke()
                }
            }
        }

        val data = httpBean.data ?: return null

        // Gson gives data back untyped, so it is serialized again and parsed as LotteryResultInfo;
        // a string or an empty list means there is no result.
        return when {
            data is String -> null
            data is ArrayList<*> && data.isEmpty() -> null
            else -> GsonUtils.toJson(data)?.takeIf { it.isNotBlank() }?.let {
                try {
                    GsonUtils.fromJson(it, LotteryResultInfo::class.java)
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    null
                }
            }
        }
    }
}
