/*
 * Links an upload image view to a file name; the uri is derived from that name once, so later
 * fileName changes leave it unchanged.
 */
package com.alvanix.csdj.contact

import android.net.Uri
import com.alvanix.csdj.ui.views.UploadIdCardImageView
import com.alvanix.csdj.utils.UploadUtil

class PictureInfo(
    val launchView: UploadIdCardImageView,
    var fileName: String
) {
    var uri: Uri = UploadUtil.getInstance().fileNameToUri(fileName)
}
