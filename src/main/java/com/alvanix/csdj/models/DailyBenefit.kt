/*
 * Holds one daily task entry; its status is kept in type as a String, not an Int.
 */
package com.alvanix.csdj.models

data class DailyBenefit(
    val description: String,
    val img: String,
    val name: String,
    val score: Int,    //当前数量
    val type: String      // 当前状态，0未完成，1已完成，2已领取
)
