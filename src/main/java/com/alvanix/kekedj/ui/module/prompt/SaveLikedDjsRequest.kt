/*
 * Makes the save-like request through the activity's requestSaveLike, parses the body into
 * HttpBean and turns its data into a plain result for the caller. Each failure stage (network
 * check, request, parse, server code) logs or notifies on the Main dispatcher and returns null, so
 * run may be called from any dispatcher. Cancellation passes through untouched.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class SaveLikedDjsRequest (
    private val showSuccessMsg: Boolean,
    private val activity: UserPromptActivity
) {
    /**
     * Returns null on no network, an unparseable body, a non-success code or null data; String
     * data as is; an empty list as true; other data re-parsed from JSON.
     */
    suspend fun run() : Any? {
        // Both connectivity checks must pass before any request is made.
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
            // UI notices switch to Main because run itself may be on IO, as it is when
            // SaveLikedDjsJob calls it.
            withContext(Dispatchers.Main) {
                showNetworkUnavailable()
            }
            return null
        }
        val responseBody = try {
            // The network call runs on IO regardless of the caller's dispatcher.
            withContext(Dispatchers.IO) {
                requestBody(activity)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not logged and reported as a failed
            // request by the catch below.
            throw e
        } catch (e: Exception) {
            LogUtils.e(e)
            withContext(Dispatchers.Main) {
                showRequestFailed()
            }
            return null
        }
        val httpBean: HttpBean<*>? = try {
            // Any throw while reading or parsing, or a null result, leads to the failure notice
            // below.
            GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }
        if (httpBean == null) {
            withContext(Dispatchers.Main) {
                showRequestFailed()
            }
            return null
        }
        // A non-success code always returns null; the message is shown only when non-blank.
        if (HostConstants.SUCCESS != httpBean.code) {
            if (!httpBean.msg.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    showServerMessage(httpBean)
                }
            }
            return null
        }
        if (showSuccessMsg) {
            // A null msg skips the notice even when showSuccessMsg is true.
            httpBean.msg?.let {
                withContext(Dispatchers.Main) {
                    showSuccessMessage(it)
                }
            }
        }
        //有时候data为null.
        if (httpBean.data == null) {
            return null
        }
        if (httpBean.data is String) {
            // String data is returned without the round-trip below.
            return httpBean.data
        }
        // True lets callers tell success with an empty list apart from the null failure cases.
        if (httpBean.data is ArrayList<*> && (httpBean.data as ArrayList<*>).isEmpty()) {
            return true
        }
        // The JSON round-trip turns data into Gson's plain types for Any.
        val dataJson = GsonUtils.toJson(httpBean.data)
        // For example, data [1, 2] comes back as an ArrayList of the Doubles 1.0 and 2.0, and an
        // object comes back as a map of its fields.
        return if (dataJson.isNullOrBlank()) {
            null
        } else {
            try {
                GsonUtils.fromJson<Any>(dataJson, Any::class.java)
            } catch (e: Throwable) {
                LogUtils.e(e)
                null
            }
        }
    }

    /**
     * Delegates to the activity's suspending requestSaveLike. Any exception it throws is handled
     * by run's catch.
     */
    private suspend fun requestBody(activity: UserPromptActivity): ResponseBody {
        return activity.requestSaveLike()
    }

    private fun showSuccessMessage(msg: String) {
    }

    private fun showServerMessage(httpBean: HttpBean<*>) {
    }

    private fun showRequestFailed() {
    }

    private fun showNetworkUnavailable() {

    }
}
