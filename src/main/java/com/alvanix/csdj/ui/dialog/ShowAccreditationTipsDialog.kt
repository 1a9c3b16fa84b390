/*
 * Full-width dialog that neither the back key nor an outside touch can close, so it closes only
 * through its close icon or submit button. Submit also runs the callback registered with
 * setOnSubmitClickListener.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogAccreditationTipsBinding
import com.alvanix.kekedj.utils.click

/**
 * 授权提醒弹窗
 */
class ShowAccreditationTipsDialog(context: Context) :
    Dialog(context, R.style.Translucent_NoTitle) {

    /**
     * Optional; if it is never set, submit only dismisses the dialog.
     */
    private var submitClickListener: (() -> Unit)? = null

    private val binding: DialogAccreditationTipsBinding by lazy {
        DialogAccreditationTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The width is set on the window's attributes after setContentView, and reassigning the
        // attributes applies the change.
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        binding.apply {

            ivClose.click {
                dismiss()
            }
            btnSubmit.click {
                // Dismisses before calling the listener, so the listener runs while the dialog is
                // already closing.
                dismiss()
                submitClickListener?.invoke()
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction and before show().
     */
    fun setOnSubmitClickListener(listener: () -> Unit): ShowAccreditationTipsDialog {
        submitClickListener = listener
        return this
    }
}
