/*
 * Holds one step's status, title and description; by default status is 1 and both strings are
 * empty.
 */
package com.alvanix.csdj.data_model

data class StepInfo(
    val status: Int = 1,
    val title: String = "",
    val desc: String = ""
)
