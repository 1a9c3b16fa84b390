/*
 * Makes the recommended radio list call through ApiClient and returns the raw, unparsed response
 * body.
 */
package com.alvanix.csdj.ui.fragment

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

class CommendRadioListRequest {
    suspend operator fun invoke(): ResponseBody {
        return ApiClient.getApis.getCommendRadioList()
    }
}
