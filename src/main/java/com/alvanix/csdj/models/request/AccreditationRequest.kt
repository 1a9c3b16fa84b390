package com.alvanix.csdj.models.request

/**
 * 实名认证 申请参数
 * truename：真实姓名
 * card：身份证号
 * alipay：支付宝账号
 * tgfw：推广范围
 * job_age：从业年限
 * photo_card1：身份证照片正面
 * photo_card2：身份证照片反面
 */
data class AccreditationRequest(
    var truename: String = "",
    var card: String = "",
    var alipay: String = "",
    var tgfw: String = "",
    var job_age: String = "",
    var photo_card1: String = "",
    var photo_card2: String = "",
)
