package com.alvanix.kekedj.ui.module.main.video.detail

import com.google.gson.reflect.TypeToken
import com.alvanix.kekedj.model.VideoInfo

/**
 * gson类型转换规则
 */
internal class VideoListTypeToken : TypeToken<List<VideoInfo>>()
