/*
 * Filter tab value pairing a rank key with its title.
 */
package com.alvanix.kekedj.ui.activity

data class DJFilterTabInfo(
    val rank: String = "",
    val title: String = ""
)
