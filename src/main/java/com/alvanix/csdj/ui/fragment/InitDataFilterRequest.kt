/*
 * Requests the filtered radio broadcast list using the fragment's current paramsMap and
 * pageNumber, and returns the raw body. When pageNumber is null, HostConstants.DEFAULT_PAGE_NUMBER
 * is used instead.
 */
package com.alvanix.csdj.ui.fragment

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

class InitDataFilterRequest(private val fragment: RadioBroadcastFragment) {
    suspend operator fun invoke(): ResponseBody {
        return ApiClient.getApis.getFilterRadioBroadcastList(fragment.paramsMap, fragment.pageNumber ?: com.alvanix.api.HostConstants.DEFAULT_PAGE_NUMBER)
    }
}
