/*
 * Groups three download URL strings; none of them is nullable or has a default.
 */
package com.alvanix.csdj.models

data class DownloadUrlInfo(
    val MdownUrl: String,
    val VdownUrl: String,
    val downUrl: String
)
