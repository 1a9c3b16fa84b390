/*
 * Bundles the draw count with the list of prize items that can be drawn.
 */
package com.alvanix.csdj.models

data class LotteryInfo(
    val number: Int,        //抽奖次数
    val lottery: List<LotteryItemInfo>
)
