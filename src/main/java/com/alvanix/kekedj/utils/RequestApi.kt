package com.alvanix.kekedj.utils

import com.alvanix.csdj.net.ApiInterceptor
import com.alvanix.csdj.net.HttpManager
import okhttp3.ResponseBody

/**
 * HttpManager's requestApi as a top-level call: runs path against the API and returns its data
 * as T, or null on failure.
 */
suspend inline fun <reified T> requestApi(
    showSuccessMsg: Boolean = false, noinline path: suspend ApiInterceptor.() -> ResponseBody
): T? = HttpManager.instance.requestApi<T>(showSuccessMsg, path)
