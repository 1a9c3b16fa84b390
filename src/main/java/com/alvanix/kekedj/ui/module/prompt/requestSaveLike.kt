package com.alvanix.kekedj.ui.module.prompt

import com.alvanix.csdj.net.ApiClient

/**
 * Joins the selected category ids with commas, so [3, 7] becomes "3,7". The type is "cate".
 */
internal suspend fun requestSaveLike(activity: UserPromptActivity) = ApiClient.getApis.saveLike(
    activity.selectedPromptCateIdList.joinToString(","),
    "cate"
)
