/*
 * A FrameLayout widget for picking, previewing and uploading one ID card photo, which tracks a
 * status that decides which child views are shown. The host opens a picker from setOnTapListener
 * and passes the chosen Uri to imgUpload. That method shows the preview, moves to UPLOADING and,
 * in the context's lifecycleScope, has UploadUtil build a temp file and upload it. It ends in
 * SUCCESS or ERROR and then calls uploadFinish. After init, every status change goes through
 * setImageStatus, which drops repeats and hands visibility to setPhotoStatus; the delete button
 * resets everything through clearAndSetDefault.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.ViewUploadIdCardImageBinding
import com.alvanix.csdj.utils.UploadUtil
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.launch
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class UploadIdCardImageView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {
    /**
     * 描述：照片的状态
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER)
    annotation class PhotoStatus {
        /**
         * The values are not in numeric order, and setPhotoStatus switches on them; imageStatus
         * starts at 0, which matches none of them.
         */
        companion object {
            const val DEFAULT = 1
            const val SUCCESS = 3
            const val UPLOADING = 2
            const val ERROR = 5
        }
    }

    private val binding = ViewUploadIdCardImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays -1 when the layout gives no upload_image_bg attribute.
     */
    private var descImage = -1

    private var uploadTips: String? = null

    private var imageStatus = 0

    init {

        // Reads the custom XML attributes; the TypedArray must be recycled once they are copied
        // out.
        val array = context.obtainStyledAttributes(attr, R.styleable.UploadIdCardImageView)
        // The elvis fallback makes uploadTips non-null, so the apply below always runs and sets
        // empty text when the attribute is missing.
        uploadTips = array.getString(R.styleable.UploadIdCardImageView_upload_tips)?:""
        descImage = array.getResourceId(R.styleable.UploadIdCardImageView_upload_image_bg,-1)
        array.recycle()

        // In the layout editor preview, the background, tips and delete listener are skipped.
        if(!isInEditMode){
            if(descImage!=-1){
                binding.root.setBackgroundResource(descImage)
            }
            uploadTips?.apply {
                binding.tvCameraTips.text = this
            }
            binding.ivDelete.click {
                clearAndSetDefault()
            }
        }

        // This is assigned directly, so setPhotoStatus is not called and the views keep their
        // inflated visibilities. A later setImageStatus(DEFAULT) then returns early, so the
        // visibility block is not rerun.
        imageStatus = PhotoStatus.DEFAULT
    }

    /**
     * 描述：设置点击监听
     */
    fun setOnTapListener(onTapListener: () -> Unit) {
        // The tap target is the whole root view, not one child.
        binding.root.click {
            onTapListener()
        }
    }

    /**
     * 描述：上传成功后的图片地址
     */
    var successImageUrl: String? = null
        /**
         * Only imgUpload sets it, and clearAndSetDefault resets it to null.
         */
        private set

    // 清空
    fun clearAndSetDefault() {
        setImageStatus(PhotoStatus.DEFAULT)
        successImageUrl = null
        binding.ivUploadImgBg.run {
            setImageResource(descImage)
        }
    }

    /**
     * 描述：设置当前图片的状态。
     *
     * @param status
     */
    private fun setImageStatus(@PhotoStatus status: Int) {
        // A repeated status causes no visibility work, so calling clearAndSetDefault twice updates
        // the views once.
        if (imageStatus == status) {
            return
        }
        imageStatus = status
        setPhotoStatus(status)
    }

    private val isUploading: Boolean
        get() = imageStatus == PhotoStatus.UPLOADING

    /**
     * 图片上传
     *
     * @param photoUri
     */
    fun imgUpload(photoUri: Uri, uploadFinish: (() -> Unit)? = null) {
        setImageStatus(PhotoStatus.UPLOADING)
        // The local preview loads at once; it shows because UPLOADING makes ivUploadImgBg visible.
        Glide.with(context).load(photoUri).into(binding.ivUploadImgBg)
        runCatching {
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                UploadUtil.instance.run {
                    val uploadFile = createUploadTempFile(photoUri);
                    // If no temp file can be made, the upload stops here with ERROR and
                    // uploadFinish is still called.
                    if (uploadFile == null) {
                        // 上传失败
                        setImageStatus(PhotoStatus.ERROR)
                        LogUtils.e("上传失败")
                        uploadFinish?.invoke()
                        return@launch
                    }
                    val uploadFileLocation = uploadFile(uploadFile);
                    // This runs before the null check, so a failed upload replaces any earlier URL
                    // with null.
                    successImageUrl = uploadFileLocation
                    if (uploadFileLocation == null) {
                        setImageStatus(PhotoStatus.ERROR)
                        LogUtils.e("上传失败")
                        uploadFinish?.invoke()
                    } else {
                        LogUtils.e("上传成功："+uploadFileLocation)
                        ToastUtils.showShort("上传成功")
                        setImageStatus(PhotoStatus.SUCCESS)
                        uploadFinish?.invoke()
                    }
                }
            }
        }.onFailure {
            // Exceptions thrown while starting the launch end up here and give the same ERROR
            // result and callback as a failed upload.
            setImageStatus(PhotoStatus.ERROR)
            LogUtils.e("上传失败：${it.message}")
            ToastUtils.showShort("上传失败")
            uploadFinish?.invoke()
        }

    }

    /**
     * 根据当前的状态进行UI变化
     *
     * @param status
     */
    private fun setPhotoStatus(@PhotoStatus status: Int) {
        // DEFAULT and ERROR show the same views (add prompt, no image, no delete button);
        // UPLOADING shows progress over the preview, and SUCCESS shows the preview with the delete
        // button.
        when (status) {
            PhotoStatus.DEFAULT -> { //默认
                binding.uploadProgress.visibility = GONE
                binding.llAdd.visibility = VISIBLE
                binding.ivUploadImgBg.visibility = GONE
                binding.ivDelete.visibility = GONE
            }

            PhotoStatus.UPLOADING -> {
                binding.uploadProgress.visibility = VISIBLE
                binding.llAdd.visibility = GONE
                binding.ivUploadImgBg.visibility = VISIBLE
                binding.ivDelete.visibility = GONE
            }

            PhotoStatus.SUCCESS -> {
                binding.uploadProgress.visibility = GONE
                binding.llAdd.visibility = GONE
                binding.ivUploadImgBg.visibility = VISIBLE
                binding.ivDelete.visibility = VISIBLE

            }

            PhotoStatus.ERROR -> {
                binding.uploadProgress.visibility = GONE
                binding.llAdd.visibility = VISIBLE
                binding.ivUploadImgBg.visibility = GONE
                binding.ivDelete.visibility = GONE
            }
        }
    }
}
