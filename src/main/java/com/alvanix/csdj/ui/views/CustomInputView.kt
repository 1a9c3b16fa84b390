/*
 * A labeled text input that reads its label, error text, end icon, length limit, input type and
 * IME action from XML attributes and applies them to an inflated layout. The label starts large
 * and shrinks to 10sp once the field gains focus or holds text, while the EditText is hidden
 * whenever it is unfocused and blank. Tapping the root or the label moves focus into the input and
 * puts the caret at the end. Callers read the trimmed text through inputText and flag an error
 * with setShowErrorTips, which stays shown until the next edit clears it.
 */
package com.alvanix.csdj.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.ViewCustomInputBinding
import com.alvanix.kekedj.utils.click

class CustomInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached to this view on first access; init touches it only outside edit mode,
     * so nothing is inflated here in the layout preview.
     */
    private val binding: ViewCustomInputBinding by lazy {
        ViewCustomInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Attributes are read by raw index, so each index must match that attribute's position in
        // the CustomInputView styleable; defaults are end icon mode 1, a limit of 11 characters,
        // numeric input and IME action next.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomInputView)
        val endIconSource = attributes.getInt(6, 1)
        val labelText = attributes.getString(5)

        val errorTips = attributes.getString(4)
        val endIconResId = attributes.getResourceId(3, 0)
        val inputType = attributes.getInt(1, InputType.TYPE_CLASS_NUMBER)
        val maxLength = attributes.getInt(0, 11)
        val imeOptions = attributes.getInt(2, EditorInfo.IME_ACTION_NEXT)

        attributes.recycle()

        if (!isInEditMode) {
            binding.apply {
                if (endIconResId != 0) {
                    ivEndIcon.setImageResource(endIconResId)
                }
                tvLabel.text = labelText
                inputPhone.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                inputPhone.imeOptions = imeOptions
                inputPhone.inputType = inputType
                tvErrorTips.text = errorTips
                // 监听输入框文本变化
                inputPhone.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Any edit clears the error state set by setShowErrorTips, and the end icon
                    // shows only while the text is not blank.
                    override fun afterTextChanged(s: Editable?) {
                        clContent.isSelected = false
                        ivEndIcon.visibility =
                            if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                        tvErrorTips.visibility = View.GONE
                    }
                })

                // 设置输入框的焦点监听
                inputPhone.setOnFocusChangeListener { _, hasFocus ->
                    val isEmpty = inputPhone.text.isNullOrBlank()
                    // The label is 10sp when focused, and also when unfocused with text; only an
                    // unfocused blank field returns it to 14sp and hides the input below.
                    tvLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, if (hasFocus) 10f else if (isEmpty) 14f else 10f
                    )
                    if (hasFocus) {
                        inputPhone.visibility = View.VISIBLE
                        // Posted so the caret moves to the end after the current focus change has
                        // finished.
                        inputPhone.post {
                            val length = inputPhone.text?.length ?: 0
                            inputPhone.setSelection(length)
                        }
                    } else {
                        inputPhone.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    }
                }

                // 设置根视图的点击监听
                root.click {
                    tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    inputPhone.visibility = View.VISIBLE
                    // A synthetic down and up at the input's origin let the EditText handle the
                    // click as a tap, including taking focus, before the caret is put at the end.
                    inputPhone.dispatchTouchEvent(
                        MotionEvent.obtain(
                            System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0
                        )
                    )
                    inputPhone.dispatchTouchEvent(
                        MotionEvent.obtain(
                            System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0
                        )
                    )
                    val length = inputPhone.text?.length ?: 0
                    inputPhone.setSelection(length)
                }

                // 设置标签的点击监听
                tvLabel.click {
                    // Sends label taps through the root's click handling, so both take the same
                    // path.
                    root.performClick()
                }
                // Mode 1 makes the icon a clear button. Mode 2 makes it a password show/hide
                // toggle, where selected means visible. Any other value leaves the icon without a
                // click listener.
                if (endIconSource == 1) {
                    ivEndIcon.setOnClickListener {
                        inputPhone.text?.clear()
                        ivEndIcon.visibility = GONE
                    }
                } else if (endIconSource == 2) {
                    ivEndIcon.setOnClickListener {
                        ivEndIcon.isSelected = !ivEndIcon.isSelected
                        inputPhone.inputType =
                            if (ivEndIcon.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                            else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }
    }

    val inputText: String get() {
        // Leading and trailing whitespace is dropped.
        return binding.inputPhone.text?.trim().toString()
    }

    fun setShowErrorTips() {
        // The tips and the selected state stay until the next text change resets them in
        // afterTextChanged.
        binding.tvErrorTips.visibility = View.VISIBLE
        binding.clContent.isSelected = true
    }
}
