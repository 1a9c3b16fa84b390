/*
 * Shows a list of rule strings in a dialog. Each string in the given list becomes its own 14sp
 * text row, appended in list order to the content layout. The confirm button only dismisses the
 * dialog.
 */
package com.alvanix.csdj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.DialogPayoutsRulerBinding
import com.alvanix.kekedj.utils.click

class PayoutsRulerDialog(context: Context, private val rulers: List<String>) :
    Dialog(context, R.style.Translucent_NoTitle) {
    /**
     * Lazy, so inflation happens when onCreate first reads binding.root, before any rows are added
     * to the content layout.
     */
    private val binding: DialogPayoutsRulerBinding by lazy {
        DialogPayoutsRulerBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvConfirm.click {
            dismiss()
        }

        // An empty list adds no rows, leaving the content layout as its layout file defines it.
        rulers.forEach { ruler ->
            TextView(context).apply {
                text = ruler
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(context.getColor(R.color.color_030105_80))
            }.also {
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Every row gets a bottom margin, the last one included, which keeps consecutive
                // rules apart.
                params.bottomMargin =
                    context.resources.getDimensionPixelSize(R.dimen.dp_10).toInt()
                binding.llContent.addView(it, params)
            }
        }
    }
}
