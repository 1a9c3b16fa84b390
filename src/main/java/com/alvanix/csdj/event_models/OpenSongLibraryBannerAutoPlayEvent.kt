package com.alvanix.csdj.event_models

//刷新歌库banner
data class OpenSongLibraryBannerAutoPlayEvent(val autoPlay: Boolean)
