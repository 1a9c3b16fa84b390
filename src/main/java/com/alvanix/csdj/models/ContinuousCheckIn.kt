/*
 * Holds one day of a check-in row: its check-in flag, score and labels, and an image.
 */
package com.alvanix.csdj.models

data class ContinuousCheckIn(
    var checkIn: Int,    //是否签到，0未签到，1已签到
    val checkInScore: String,
    val checkInStr: String,
    val dayStr: String, //周几
    val img: String
)
