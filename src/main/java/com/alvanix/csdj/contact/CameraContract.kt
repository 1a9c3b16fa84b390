/*
 * Launches the camera app to save a photo to the input's uri; on RESULT_OK it returns that same
 * PictureInfo, and on any other result code it returns null.
 */
package com.alvanix.csdj.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class CameraContract : ActivityResultContract<PictureInfo, PictureInfo>() {
    /**
     * Set in createIntent so that parseResult can return it; each launch replaces the previous
     * value.
     */
    private var pictureInfo: PictureInfo? = null
    override fun createIntent(context: Context, input: PictureInfo): Intent {
        pictureInfo = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input.uri)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): PictureInfo? = if (resultCode == Activity.RESULT_OK) pictureInfo else null

}
