/*
 * Holds the three values returned when an order is created for Alipay payment.
 */
package com.alvanix.kekedj.utils

data class AlipayOrderInfo(
    val order: String, // 	订单ID
    val payData: String, // 	支付字符串，调用支付宝使用，传递给支付宝的支付字符串
    val payType: String, // 	支付类型
)
