package com.alvanix.kekedj.ui.module.prompt

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

/**
 * Joins the selected category ids with commas, so [3, 7] becomes "3,7". The type is "cate".
 */
internal suspend fun requestSaveLike(activity: UserPromptActivity) = ApiClient.getApis.saveLike(
    activity.selectedPromptCateIdList.joinToString(","),
    "cate"
)

/**
 * Sends the selected DJ ids with the type "dj". The JVM name keeps it apart from the "cate"
 * function above, which has the same JVM signature.
 */
@JvmName("requestSaveLikeDjs")
internal suspend fun UserPromptActivity.requestSaveLike(): ResponseBody {
    // The selected DJ ids are sent as one comma-joined string, e.g. [2, 5] becomes "2,5".
    val s = adapter.selectedDjIdList.joinToString(",")
    return ApiClient.getApis.saveLike(s, "dj")
}
