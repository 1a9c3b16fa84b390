package com.alvanix.csdj.models.response

/**
 * 认证信息
 */
class AccreditationStepInfo(
    val status: Int
)
