/*
 * Bundles a WeChat pay result with its order and pay type strings.
 */
package com.alvanix.kekedj.utils

import com.alvanix.kekedj.bean.WXPayResult

data class WeChatOrderInfo(
    val order: String,  //订单号
    val payData: WXPayResult,
    val payType: String,
)
