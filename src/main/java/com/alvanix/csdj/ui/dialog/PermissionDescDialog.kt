/*
 * Explains why a permission is needed before it is requested. The type string given at
 * construction picks the title and body texts, and each body fills in the app name. The two
 * buttons are relabelled in every case. Callers chain setPermissionPassCallback before showing the
 * dialog; confirming dismisses it and then runs that callback, while cancelling only dismisses it.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogOpenSharedPermissionBinding
import com.alvanix.kekedj.utils.click

class PermissionDescDialog(private val context: Context, private val type: String) :
    Dialog(context, R.style.Translucent_NoTitle) {
    /**
     * Lazy, so inflation happens when onCreate first reads binding.root.
     */
    private val binding by lazy { DialogOpenSharedPermissionBinding.inflate(layoutInflater) }
    /**
     * Optional; while it stays null, confirming just closes the dialog.
     */
    private var permissionPassCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * Returns the dialog itself so the call can be chained; calling it again replaces the earlier
     * callback.
     */
    fun setPermissionPassCallback(callback: () -> Unit): PermissionDescDialog {
        permissionPassCallback = callback
        return this;
    }

    fun initView() {
        // Matched against the companion constants. A type string that matches none leaves the
        // title and body as the layout inflates them, but the buttons below are still relabelled
        // and wired.
        when (type) {
            TYPE_READ_EXTERNAL_STORAGE_PERMISSION -> {
                binding.tvTitle.text = context.getString(R.string.storage_permission_title)
                binding.tvContent.text = context.getString(
                    R.string.storage_permission_desc,
                    context.getString(R.string.app_name)
                )
            }

            TYPE_VIDEO_PERMISSION -> {
                binding.tvTitle.text = context.getString(
                    R.string.video_psermission_title,
                )
                binding.tvContent.text =
                    context.getString(
                        R.string.video_psermission_desc,
                        context.getString(R.string.app_name)
                    )
            }

            TYPE_AUDIO_PERMISSION -> {
                binding.tvTitle.text = context.getString(
                    R.string.audio_permission_title,
                )
                binding.tvContent.text =
                    context.getString(
                        R.string.audio_permission_desc,
                        context.getString(R.string.app_name)
                    )
            }

            TYPE_IMAGE_PERMISSION -> {
                binding.tvTitle.text = context.getString(
                    R.string.gallery_permission_title,
                )
                binding.tvContent.text =
                    context.getString(
                        R.string.gallery_permission_desc,
                        context.getString(R.string.app_name)
                    )
            }

            TYPE_CAMERA_PERMISSION -> {
                binding.tvTitle.text = context.getString(
                    R.string.camera_permission_title,
                )
                binding.tvContent.text =
                    context.getString(
                        R.string.camear_permission_desc,
                        context.getString(R.string.app_name)
                    )
            }
        }
        binding.tvConfirm.text =
            context.getString(R.string.confirm_open)
        binding.tvCancel.text = context.getString(R.string.not_agree)

        // Dismisses first and then runs the callback, so whatever the caller starts next happens
        // after this dialog is already closing.
        binding.tvConfirm.click {
            dismiss()
            permissionPassCallback?.invoke()
        }
        binding.tvCancel.click {
            dismiss()
        }
    }

    /**
     * Accepted values for the type constructor argument, each selecting one branch of initView.
     */
    companion object {
        const val TYPE_AUDIO_PERMISSION = "audio_permission"
        const val TYPE_VIDEO_PERMISSION = "video_permission"
        const val TYPE_IMAGE_PERMISSION = "image_permission"
        const val TYPE_READ_EXTERNAL_STORAGE_PERMISSION = "read_external_storage_permission"
        const val TYPE_CAMERA_PERMISSION = "camera_permission"
    }
}
