/*
 * Returns the raw, unparsed response body from the getSafeCode API of ApiClient.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

/**
 * 获取校验码接口请求
 */
class ForgetPasswordSafeCodeCall {

    suspend operator fun invoke(): ResponseBody {
        return ApiClient.getApis.getSafeCode()
    }
}
