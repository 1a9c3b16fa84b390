/*
 * Defines the Intent extras that ImageShowActivity reads. showUrlImageBrowse fills the group form
 * with flag 0, the URL list and the start position.
 */
package com.alvanix.kekedj.utils

import android.content.Context
import android.content.Intent

/**
 * The extras of ImageShowActivity and the call that opens it.
 */
class ImageShowIntent {
    companion object {
        /** 0: a group of images (PARAM_URL_GROUP, PARAM_POSITION); 1: one image (PARAM_URL_SINGLE). */
        const val PARAM_FLAG_ENUM = "param_flag_enum"
        const val PARAM_URL_GROUP = "param_url_group"
        const val PARAM_URL_SINGLE = "param_url_single"
        const val PARAM_POSITION = "param_position"

        /** Opens the browser over urls at position. */
        fun showUrlImageBrowse(context: Context, urls: ArrayList<String>, position: Int) {
            val intent = Intent(context, ImageShowActivity::class.java)
            intent.putExtra(PARAM_FLAG_ENUM, 0)
            intent.putStringArrayListExtra(PARAM_URL_GROUP, urls)
            intent.putExtra(PARAM_POSITION, position)
            // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
            context.startActivity(intent)
        }
    }
}
