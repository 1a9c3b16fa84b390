/*
 * Returns the raw safe-code response body from the shared API client, unparsed.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

suspend fun fetchSafeCode(): ResponseBody {
    return ApiClient.getApis.getSafeCode()
}
