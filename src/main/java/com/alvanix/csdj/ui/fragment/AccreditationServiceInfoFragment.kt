/*
 * Runs one step of an accreditation flow: the user picks services from a grid of checkboxes and
 * enters a number of working years. Both values go into requestParams of a view model that is
 * shared with the host activity. The submit button checks the input first. It then either posts
 * step 1 to advance, or, when isChangeLiveData has delivered true, sends every request parameter
 * through HttpManager and posts step 2 with a StepInfo built from the reply. The label above the
 * years field works as a floating hint, and the grid is given a fixed height so it does not scroll
 * on its own.
 */
package com.alvanix.csdj.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.GridView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.data_model.StepInfo
import com.alvanix.csdj.databinding.FragmentAccreditationServiceInfoBinding
import com.alvanix.csdj.models.response.AccreditationStepInfo
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.activity.AccreditationStepViewModel
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.launch

class AccreditationServiceInfoFragment : BaseFragment<FragmentAccreditationServiceInfoBinding>() {
    /**
     * Service names shown in the grid, one checkbox each, in this display order.
     */
    private val list by lazy {
        listOf(
            "单曲定制",
            "串烧定制",
            "打碟邀请",
            "商业演出",
            "学徒培训",
        )
    }
    private val gridViewAdapter by lazy {
        GridViewAdapter(list)
    }
    /**
     * The activity is the owner, so this view model and its requestParams are shared with the
     * activity and kept across the steps it hosts.
     */
    val viewModel by viewModels<AccreditationStepViewModel>({ requireActivity() })
    /**
     * Copy of the latest isChangeLiveData value; it decides whether the button submits or only
     * advances.
     */
    private var isChange = false

    override fun getViewBinding(): FragmentAccreditationServiceInfoBinding {
        return FragmentAccreditationServiceInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = binding
        binding.serviceGridLayout.isVerticalScrollBarEnabled = false
        binding.serviceGridLayout.adapter = gridViewAdapter
        // With 5 items and 3 columns this gives 2 rows.
        setGridViewHeightBasedOnItems(binding.serviceGridLayout, 3)
        val viewModel = viewModel
        viewModel.isChangeLiveData.observe(this) {
            isChange = it
            binding.btnSubmit.text = if (isChange) "提交认证" else "下一步"
        }
        binding.btnSubmit.click {
            // Validates with toasts enabled, so the user sees the first missing field.
            if (checkInput()) {
                if (isChange) {
                    /** 提交认证 */
                    LogUtils.e("提交认证信息", viewModel.requestParams)
                    // The dialog is hidden in invokeOnCompletion, so it closes on success, on the
                    // early return, on an exception and on cancellation.
                    lifecycleScope.launch {
                        showProgressDialog("数据提交中")
                        HttpManager.instance.requestApiResultHttpBean {
                            submitAccreditationInfo(
                                viewModel.requestParams.tgfw,
                                viewModel.requestParams.job_age,
                                viewModel.requestParams.truename,
                                viewModel.requestParams.card,
                                viewModel.requestParams.alipay,
                                viewModel.requestParams.photo_card1,
                                viewModel.requestParams.photo_card2
                            )
                        }?.apply {
                            // On a non-success code only the message is shown and no step is
                            // posted.
                            if (HostConstants.SUCCESS != code) {
                                msg?.let { ToastUtils.showShort(it) }
                                return@launch
                            }
                            data?.let {
                                // data is written to JSON and read back, which turns whatever type
                                // it arrived as into AccreditationStepInfo.
                                val info =
                                    GsonUtils.fromJson(
                                        GsonUtils.toJson(data),
                                        AccreditationStepInfo::class.java
                                    )
                                // msg is split on "|" into two parts, so "a|b" gives
                                // StepInfo(status, "a", "b"). A null msg or a msg without "|"
                                // makes the index fail; runCatching absorbs that and no step is
                                // posted.
                                runCatching {
                                    val split = msg?.split("|") ?: emptyList()
                                    val stepInfo = StepInfo(info.status, split[0], split[1])
                                    LogUtils.e("提交认证信息成功", stepInfo)
                                    viewModel.stepLiveData.postValue(Pair(2, stepInfo))
                                }
                            }
                        }
                    }.invokeOnCompletion {
                        hideProgressDialog()
                    }
                } else viewModel.stepLiveData.postValue(Pair(1, null))
            }
        }
        // Receives the checked names joined by commas, in the order they were checked. Checking
        // the third box and then the first gives "学徒培训,单曲定制". Unchecking everything gives an empty
        // string, which checkInput rejects.
        gridViewAdapter.setOnItemClickListener {
            viewModel.requestParams.tgfw = it
            binding.btnSubmit.isEnabled = checkInput(false)
        }
        binding.etWorkYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The container's selected state follows whether the field holds non-blank text.
                binding.clContent.isSelected = !s.isNullOrBlank()
                s?.let {
                    viewModel.requestParams.job_age = it.toString()
                    binding.btnSubmit.isEnabled = checkInput(false)
                }
            }

        })
        binding.etWorkYear.setOnFocusChangeListener { v, hasFocus ->
            val hasInput = binding.etWorkYear.text.isNullOrBlank()
            val hintLabel = !hasFocus && hasInput
            binding.tvLabel.textSize = if (hintLabel) 14F else 10F
            binding.tvLabel.text = if (hintLabel) "请填写从业年限" else "从业年限"
            binding.clContent.isSelected = !hasInput || hasFocus
            if (!hasFocus) {
                // An empty field that loses focus is hidden so that only the prompt label remains.
                binding.etWorkYear.isVisible = !hasInput
            } else {
                binding.etWorkYear.isVisible = true
                // Posted so that the cursor moves to the end after the focus change has been
                // handled.
                binding.etWorkYear.post {
                    binding.etWorkYear.setSelection(binding.etWorkYear.text?.length ?: 0)
                }
            }
        }
        binding.clContent.click {
            binding.tvLabel.text = "从业年限"
            binding.tvLabel.textSize = 10F
            binding.etWorkYear.isVisible = true
            // A synthetic down and up at (0,0) acts like a tap, so the field just made visible
            // takes focus as it would from a real touch.
            binding.etWorkYear.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            binding.etWorkYear.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                )
            )
            binding.etWorkYear.setSelection(binding.etWorkYear.text?.length ?: 0)
        }
        binding.tvLabel.click {
            // Taps on the label take the same path as taps on the container.
            binding.clContent.performClick()
        }
    }

    /**
     * Returns false for a null or empty tgfw, then for a blank job_age. With showToast false it
     * only drives the button's enabled state.
     */
    private fun checkInput(showToast: Boolean = true): Boolean {
        if (viewModel.requestParams.tgfw.isNullOrEmpty()) {
            if (showToast) ToastUtils.showShort("请选择需要提供的服务")
            return false
        }
        if (viewModel.requestParams.job_age.isNullOrBlank()) {
            if (showToast) ToastUtils.showShort("请填写从业年限")
            return false
        }
        return true
    }

    private fun setGridViewHeightBasedOnItems(gridView: GridView, numColumns: Int) {
        val listAdapter = gridView.adapter ?: return
        // Rows are rounded up: 5 items in 3 columns give ceil(1.67) = 2.
        val rows = Math.ceil(listAdapter.count.toDouble() / numColumns).toInt()
        val totalHeight = buildList {
            // Builds the views for positions 0 through rows - 1, so for 5 items the views at
            // positions 0 and 1 are measured.
            repeat(rows) { add(listAdapter.getView(it, null, gridView)) }
        }.sumOf {
            // measure(0, 0) passes UNSPECIFIED for both dimensions, which yields each view's
            // natural height.
            it.apply { measure(0, 0) }.measuredHeight
        }
        val params = gridView.layoutParams
        // Adds one vertical spacing between each pair of rows: two rows of 40 with spacing 10 give
        // 90.
        params.height = totalHeight + (gridView.verticalSpacing * (rows - 1))
        gridView.layoutParams = params
    }

    /**
     * Tracks the checked names and reports the whole selection on every change.
     */
    class GridViewAdapter(private val list: List<String>) : BaseAdapter() {
        // 已选中的服务名称
        private val selectedContent = arrayListOf<String>()
        private var itemClickListener: (String) -> Unit = {}
        /**
         * Hands out the live backing list, not a copy.
         */
        fun getSelectedContentList(): List<String> = selectedContent
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView only when it is already a CheckBox; otherwise it inflates a fresh
            // item.
            val checkBox = convertView as? CheckBox ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_checkbox, parent, false) as CheckBox
            checkBox.text = list[position]
            // The listener is replaced on every bind, so a reused view reports changes through its
            // current text.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) selectedContent.add(buttonView.text.toString())
                else selectedContent.remove(buttonView.text.toString())
                // Called on every check or uncheck with the full comma-joined selection.
                itemClickListener(selectedContent.joinToString(","))
            }
            return checkBox
        }

        fun setOnItemClickListener(onItemClickListener: (String) -> Unit) {
            itemClickListener = onItemClickListener
        }
    }
}
