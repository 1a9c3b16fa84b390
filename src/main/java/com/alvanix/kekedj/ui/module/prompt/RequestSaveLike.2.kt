package com.alvanix.kekedj.ui.module.prompt

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

internal suspend fun UserPromptActivity.requestSaveLike(): ResponseBody {
    // Positions are sent as one comma-joined string, e.g. [2, 5] becomes "2,5".
    val s = adapter.selectedPositionList.joinToString(",")
    val response = ApiClient.getApis.saveLike(s, "dj")
    return response
}
