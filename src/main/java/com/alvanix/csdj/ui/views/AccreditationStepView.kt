/*
 * Shows a four-stage progress strip in which each reached stage is marked by setting its step
 * view's selected state, so the layout's own styling decides how a reached stage looks. The
 * binding is inflated once and attached to this frame, and setStep then selects every stage up to
 * and including the given index.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvanix.csdj.databinding.ViewAccreditationStepBinding

/**
 * 认证进度展示条
 */
class AccreditationStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private val binding: ViewAccreditationStepBinding = ViewAccreditationStepBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Indices 0 to 3 select one to four steps cumulatively: for example, setStep(2) selects steps
     * 1–3 and clears step 4. Any other value matches no branch and leaves the previous selection
     * unchanged.
     */
    fun setStep(step: Int) {
        when (step) {
            0 -> {
                binding.tvStep1.isSelected = true
                binding.tvStep2.isSelected = false
                binding.tvStep3.isSelected = false
                binding.tvStep4.isSelected = false
            }
            1 -> {
                binding.tvStep1.isSelected = true
                binding.tvStep2.isSelected = true
                binding.tvStep3.isSelected = false
                binding.tvStep4.isSelected = false
            }
            2 -> {
                binding.tvStep1.isSelected = true
                binding.tvStep2.isSelected = true
                binding.tvStep3.isSelected = true
                binding.tvStep4.isSelected = false
            }
            3 -> {
                binding.tvStep1.isSelected = true
                binding.tvStep2.isSelected = true
                binding.tvStep3.isSelected = true
                binding.tvStep4.isSelected = true
            }
        }
    }
}
