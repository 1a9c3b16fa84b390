/*
 * Sends the user's selected prompt categories to the server and reports failures as toasts.
 * Everything after the empty-list check runs on Dispatchers.IO: a connectivity check, the
 * requestSaveLike call, parsing the body into HttpBean, and checks on its code and data. Each
 * failure path switches to Dispatchers.Main only to show a toast, then leaves the IO block.
 * Nothing is returned or stored, so a caller learns of a failure only through the toasts and the
 * log.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs only when at least one prompt category is selected; otherwise no request is made.
 */
internal suspend fun UserPromptActivity.saveSelectedCatesJob() {
    // An empty selectedPromptCateIdList returns at once, with no network check and no toast.
    if (selectedPromptCateIdList.isNotEmpty()) {
        HttpManager.getInstance().apply {
            // Network work and parsing stay off the main thread, so each toast below needs its own
            // switch to Main.
            withContext(Dispatchers.IO) {
                // Both connectivity checks must pass; if either fails, a toast is shown on Main
                // and no request is sent.
                if (!NetworkUtil.isNetworkConnected(
                        KeKeDJApplication.getContext()
                    ) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
                ) {
                    withContext(Dispatchers.Main) {
                        showToast("当前网络缓慢，请检查连接")
                    }
                    // This leaves only the IO block, but nothing follows that block in the
                    // function, so the whole job ends here.
                    return@withContext
                }
                val response = try {
                    withContext(Dispatchers.IO) { requestSaveLike(this@saveSelectedCatesJob) }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine really stops when its scope is
                    // cancelled; catching it with the general case would turn a cancel into a
                    // logged failure and the retry toast.
                    throw e
                } catch (e: Exception) {
                    // Any other failure is logged and becomes null, which the parse below turns
                    // into the retry toast.
                    LogUtils.e(e)
                    null
                }
                // A body that does not parse as HttpBean is logged and handled like a missing
                // response.
                val getLikeBean = kotlin.runCatching {
                    GsonUtils.fromJson(
                        response?.string(),
                        HttpBean::class.java
                    )
                }.onFailure { LogUtils.e(it) }.getOrNull()
                // A null bean covers both a failed request (null response) and a body that did not
                // parse.
                if (getLikeBean == null) {
                    withContext(Dispatchers.Main) {
                        showToast("接口请求失败，请重试！")
                    }
                    return@withContext
                }

                // A non-success code ends the job; the toast appears only when the server message
                // has text.
                if (HostConstants.SUCCESS != getLikeBean!!.code) {
                    if (!getLikeBean!!.msg.isNullOrBlank()) {
                        withContext(Dispatchers.Main){
                            showToast(getLikeBean!!)
                        }

                    }
                    return@withContext
                }
                if (false) {
                    getLikeBean.msg?.let {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort(it)
                        }
                    }
                }
                // A success code with null data ends quietly, with no toast.
                if (getLikeBean.data == null) {
                    return@withContext
                }

                val t = getLikeBean!!.data
                // A String payload or an empty list has nothing further to process.
                if (t is String || (t is ArrayList<*> && t.isEmpty())) {
                    return@withContext
                }
                // Round-trip the data through Gson, logging any parse failure
                val json = GsonUtils.toJson(t)
                if (json.isNullOrBlank()) {
                    return@withContext
                }
                kotlin.runCatching {
                    GsonUtils.fromJson(json, Any::class.java)
                }.onFailure { LogUtils.e(it) }
            }
        }
    }
}
