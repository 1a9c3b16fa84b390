/*
 * Carries a favorite count and the favorited flag, both as plain Int values with no defaults.
 */
package com.alvanix.csdj.models

data class FavsInfo(
    val fav_num: Int,
    val favs: Int //0没收藏，1收藏
)
