/*
 * Bottom sheet offering a choice between camera and gallery. Either option dismisses the sheet,
 * then reports the choice through the listener registered with onPickCameraClick: true for camera,
 * false for picking an existing image.
 */
package com.alvanix.csdj.ui.dialog

import com.alvanix.csdj.base_ui.BaseBottomSheetDialogFragment
import com.alvanix.csdj.databinding.DialogPickImageTypeBinding
import com.alvanix.kekedj.utils.click

class PickImageTypeDialog : BaseBottomSheetDialogFragment<DialogPickImageTypeBinding>() {
    private var clickListener: ((isCamera: Boolean) -> Unit)? = null

    /**
     * Returns this for chaining; with no listener set, a tap only dismisses the sheet.
     */
    fun onPickCameraClick(listener: ((isCamera: Boolean) -> Unit)): PickImageTypeDialog {
        clickListener = listener
        return this
    }

    override fun getViewBinding(): DialogPickImageTypeBinding {
        return DialogPickImageTypeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvCamera.click {
            dismiss()
            clickListener?.invoke(true)
        }
        binding.tvPickImage.click {
            dismiss()
            clickListener?.invoke(false)
        }
    }
}
