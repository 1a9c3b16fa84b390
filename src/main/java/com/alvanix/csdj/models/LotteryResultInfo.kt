/*
 * Immutable holder for one lottery entry; probability is stored as a String, not numeric.
 */
package com.alvanix.csdj.models

data class LotteryResultInfo(
    val id: Int,
    val img: String,
    val name: String,
    val probability: String,
    val random: Int,
    val score: Int,
    val start :Int,
    val end :Int,
)
