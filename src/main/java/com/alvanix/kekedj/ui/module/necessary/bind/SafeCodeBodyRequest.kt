/*
 * Returns the raw ResponseBody from getSafeCode on the ApiClient's getApis.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.alvanix.csdj.net.ApiClient

import okhttp3.ResponseBody

internal suspend fun safeCodeBodyRequest(): ResponseBody {
    return ApiClient.getApis.getSafeCode()
}
