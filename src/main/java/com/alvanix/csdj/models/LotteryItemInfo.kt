/*
 * Holds one prize entry; probability is stored as a String, so any arithmetic on it needs parsing
 * first.
 */
package com.alvanix.csdj.models

data class LotteryItemInfo(
    val id: String,
    val img: String,
    val name: String,
    val probability: String
)
