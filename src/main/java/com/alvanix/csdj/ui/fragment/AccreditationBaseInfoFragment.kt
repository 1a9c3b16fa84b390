/*
 * Collects the base details for a musician accreditation: real name, ID card number, Alipay
 * account, front and back ID card photos and consent to the service terms, then submits them. The
 * three text fields write into the activity-scoped view model's requestParams as the user types,
 * and each edit or checkbox change silently re-runs checkInput to enable or disable the submit
 * button. Tapping either ID card view records the side in isClickFront, opens a camera-or-gallery
 * dialog, checks the matching permission and routes the resulting image to that side's upload
 * view. On submit, the inputs are validated, the uploaded image URLs are copied into the params
 * and the request is sent in a coroutine behind a progress dialog. On success, a StepInfo built
 * from the response is posted to the shared step LiveData.
 */
package com.alvanix.csdj.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseFragment
import com.alvanix.csdj.contact.CameraContract
import com.alvanix.csdj.contact.PictureInfo
import com.alvanix.csdj.data_model.StepInfo
import com.alvanix.csdj.databinding.FragmentAccreditationBaseInfoBinding
import com.alvanix.csdj.models.response.AccreditationStepInfo
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.activity.AccreditationStepViewModel
import com.alvanix.csdj.ui.dialog.PermissionDescDialog
import com.alvanix.csdj.ui.dialog.PickImageTypeDialog
import com.alvanix.csdj.utils.CommonUtil
import com.alvanix.csdj.utils.UploadUtil
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.launch

class AccreditationBaseInfoFragment : BaseFragment<FragmentAccreditationBaseInfoBinding>() {
    /**
     * Scoped to the activity through ownerProducer, so every fragment of the same activity that
     * uses this owner sees the same requestParams and stepLiveData.
     */
    private val viewModel by viewModels<AccreditationStepViewModel>(
        ownerProducer = { requireActivity() },
    )

    /**
     * Set by the two tap listeners before the picker flow starts and read later by the launcher
     * callbacks to choose the target view; with a single flag, only the most recently tapped side
     * receives the image.
     */
    private var isClickFront: Boolean = true


    override fun getViewBinding(): FragmentAccreditationBaseInfoBinding =
        FragmentAccreditationBaseInfoBinding.inflate(layoutInflater)

    //自定义启动器：系统相机
    private val openSystemCamera = registerForActivityResult(CameraContract()) { pictureInfo ->
        pictureInfo?.let {
            // The view that started the capture travels inside PictureInfo, so the photo lands on
            // the side chosen when the camera was launched; a null result, such as a cancelled
            // capture, changes nothing.
            it.launchView.imgUpload(it.uri)
        }

    }

    //自定义启动器：相机权限
    private val getCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                //初始化图片名称、和调用系统相机启动器
                val fileName = UploadUtil.getInstance().createImageKey()
                // The side is resolved when permission is granted and then fixed inside
                // PictureInfo, unlike the gallery path, which reads isClickFront only when the
                // result arrives.
                val launchView =
                    if (isClickFront) {
                        binding.uploadIdCardFront
                    } else {
                        binding.uploadIdCardBack
                    }
                openSystemCamera.launch(PictureInfo(launchView, fileName))
            } else {
                //显示权限被拒绝，无法使用
                ToastUtils.showShort("权限被拒绝")
                // A denial only shows a toast and offers the app settings screen; the camera is
                // not opened.
                CommonUtil.showAppSettingsDialog(
                    requireContext(),
                    getString(R.string.camear_permission_desc, getString(R.string.app_name)),
                )
            }
        }


    //自定义启动器：图片选择
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // GetContent returns null when the user backs out, so no view is updated;
                // otherwise the side is taken from isClickFront at the time of the result.
                if (isClickFront) {
                    binding.uploadIdCardFront.imgUpload(uri)
                } else {
                    binding.uploadIdCardBack.imgUpload(uri)
                }
            }
        }

    //自定义启动器：图片选择权限
    private val getImagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                //启动图片选择
                pickImageLauncher.launch("image/*")
            } else {
                ToastUtils.showShort("权限被拒绝")
                CommonUtil.showAppSettingsDialog(
                    requireContext(),
                    getString(R.string.storage_permission_desc, getString(R.string.app_name)),
                )
            }
        }

    override fun initView() {
        // Builds the consent line with SpanUtils; only the appended terms title carries the click
        // span.
        SpanUtils.with(binding.tvPolicy)
            .append("提交认证即代表您已阅读并同意")
            .append("《能猫DJ音乐人服务条款》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens PolicyActivity from the current top activity, passing the terms URL
                    // and title as the "url" and "title" extras.
                    ActivityUtils.getTopActivity().startActivity(
                        Intent(requireContext(), PolicyActivity::class.java)
                            .putExtra("url", AppConfig.APP_DJ_ACCREDITATION_DESC_URL)
                            .putExtra("title", "能猫DJ音乐人服务条款")
                    )
                }

                // Recolours the link and removes the default underline drawn for clickable spans.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().getColor(R.color.color_f98f1d)
                    ds.isUnderlineText = false
                }
            }).create()
        // Checks run in order: empty fields and consent through checkInput with toasts, then ID
        // format, Alipay format and both photos; the first failure shows a toast and stops before
        // any request is sent.
        binding.btnSubmit.click {
            if (checkInput()) {
                // successImageUrl is null while an image has not been uploaded successfully;
                // mapping it to an empty string lets the blank checks below reject it.
                viewModel.requestParams.photo_card1 =
                    binding.uploadIdCardFront.successImageUrl ?: ""
                viewModel.requestParams.photo_card2 =
                    binding.uploadIdCardBack.successImageUrl ?: ""
                // Accepts only the 18-character ID card format, so a correctly filled shorter
                // number is rejected here even though checkInput passed.
                if (!RegexUtils.isIDCard18(viewModel.requestParams.card)) {
                    ToastUtils.showShort("请输入正确的身份证号码")
                    return@click
                }
                // The account passes if it matches either a simple mobile number or an email; both
                // checks are evaluated because `or` does not short-circuit.
                if (!(RegexUtils.isMobileSimple(viewModel.requestParams.alipay) or RegexUtils.isEmail(
                        viewModel.requestParams.alipay
                    ))
                ) {
                    ToastUtils.showShort("请输入正确的支付宝账号")
                    return@click
                }
                if (viewModel.requestParams.photo_card1.isNullOrBlank()) {
                    ToastUtils.showShort("请上传身份证正面")
                    return@click
                }
                if (viewModel.requestParams.photo_card2.isNullOrBlank()) {
                    ToastUtils.showShort("请上传身份证背面")
                    return@click
                }
                LogUtils.e("提交认证信息", viewModel.requestParams)
                // The coroutine is tied to the fragment's lifecycle, and invokeOnCompletion hides
                // the progress dialog whether the request succeeds, returns early or is cancelled.
                lifecycleScope.launch {
                    showProgressDialog("数据提交中")
                    val httpBean = HttpManager.getInstance().requestApiResultHttpBean {
                        submitAccreditationInfo(
                            viewModel.requestParams.tgfw,
                            viewModel.requestParams.job_age,
                            viewModel.requestParams.truename,
                            viewModel.requestParams.card,
                            viewModel.requestParams.alipay,
                            viewModel.requestParams.photo_card1,
                            viewModel.requestParams.photo_card2
                        )
                    }

                    // A null response also fails this test, because its code is null; the toast is
                    // shown only when a message exists.
                    if (HostConstants.SUCCESS != httpBean?.code) {
                        httpBean?.msg?.let { ToastUtils.showShort(it) }
                        return@launch
                    }
                    httpBean?.data?.let {
                        // The untyped data is converted through a JSON round trip into
                        // AccreditationStepInfo to read its status.
                        val serviceInfo =
                            GsonUtils.fromJson(
                                GsonUtils.toJson(it),
                                AccreditationStepInfo::class.java
                            )
                        // The message is expected to hold two parts separated by "|"; for example
                        // "A|B" gives msg[0] = "A" and msg[1] = "B". With no "|", msg[1] throws,
                        // runCatching swallows the error and nothing is posted.
                        httpBean.msg?.split("|")?.let { msg ->
                            runCatching {
                                val stepInfo = StepInfo(serviceInfo.status, msg[0], msg[1])
                                LogUtils.e("提交认证信息成功", stepInfo)

                                // postValue makes observers of the shared view model receive the
                                // new step on the main thread, even if this runs elsewhere.
                                viewModel.stepLiveData.postValue(Pair(2, stepInfo))
                            }
                        }

                    }
                }.invokeOnCompletion {
                    hideProgressDialog()
                }
            }

        }
        // The side must be recorded before the dialog opens, because both permission and picker
        // callbacks depend on it.
        binding.uploadIdCardFront.setOnTapListener {
            isClickFront = true
            permissionCheckAndRequest()
        }
        binding.uploadIdCardBack.setOnTapListener {
            isClickFront = false
            permissionCheckAndRequest()
        }
        // Each keystroke stores the text in requestParams and re-evaluates the button without
        // toasts; the selected state highlights the field while it holds non-blank text.
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.etUserName.isSelected = !s.isNullOrBlank()
                s?.let {
                    viewModel.requestParams.truename = it.toString()
                    binding.btnSubmit.isEnabled = checkInput(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Keeps the field highlighted while it has focus or non-blank text, so leaving a filled
        // field does not clear the highlight.
        binding.etUserName.setOnFocusChangeListener { _, hasFocus ->
            binding.etUserName.isSelected =
                (!binding.etUserName.text.isNullOrBlank()) or hasFocus
        }


        // Mirrors the name field: the ID number is stored raw, and its format is checked only on
        // submit.
        binding.etUserIDCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.etUserIDCardNumber.isSelected = !s.isNullOrBlank()

                s?.let {
                    viewModel.requestParams.card = it.toString()
                    binding.btnSubmit.isEnabled = checkInput(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.etUserIDCardNumber.setOnFocusChangeListener { _, hasFocus ->
            binding.etUserIDCardNumber.isSelected =
                (!binding.etUserIDCardNumber.text.isNullOrBlank()) or hasFocus
        }

        // Mirrors the name field for the Alipay account; the mobile-or-email rule is applied only
        // on submit.
        binding.etAlipayAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.etAlipayAccount.isSelected = !s.isNullOrBlank()
                s?.let {
                    viewModel.requestParams.alipay = it.toString()
                    binding.btnSubmit.isEnabled = checkInput(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.etAlipayAccount.setOnFocusChangeListener { _, hasFocus ->
            binding.etAlipayAccount.isSelected =
                (!binding.etAlipayAccount.text.isNullOrBlank()) or hasFocus
        }

        // The consent checkbox is one of checkInput's conditions, so toggling it can enable or
        // disable submit.
        binding.cbPolicy.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSubmit.isEnabled = checkInput(false)
        }
    }

    /**
     * When the permission is missing, an explanation dialog is shown first and requests it only
     * after the user proceeds. When it is already held, the launcher is still used; it reports
     * granted at once, so both paths reach the same callback that opens the camera or picker.
     */
    private fun permissionCheckAndRequest() {

        PickImageTypeDialog()
            .onPickCameraClick { isTakePhoto: Boolean ->
                if (isTakePhoto) {
                    //相机权限检查
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val permissionDescDialog = PermissionDescDialog(
                            requireContext(),
                            "camera_permission"
                        )
                        permissionDescDialog
                            .setPermissionPassCallback {
                                getCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                            .show()
                    } else {
                        getCameraPermissionLauncher.launch(Manifest.permission.CAMERA)

                    }
                } else {
                    // From API 33, image access is requested as READ_MEDIA_IMAGES; older versions
                    // use READ_EXTERNAL_STORAGE, and each has its own explanation key.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        //图片读写权限检查
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            val permissionDescDialog =
                                PermissionDescDialog(requireContext(), "image_permission")
                            permissionDescDialog
                                .setPermissionPassCallback {
                                    getImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                                }
                                .show()
                        } else {
                            getImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    } else {
                        //图片读写权限检查
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            val permissionDescDialog = PermissionDescDialog(
                                requireContext(),
                                "read_external_storage_permission"
                            )
                            permissionDescDialog
                                .setPermissionPassCallback {
                                    getImagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                                }
                                .show()
                        } else {
                            getImagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

                        }
                    }
                }
            }.show(childFragmentManager)
    }

    /**
     * Tests the name, ID card, Alipay and consent in that order; only the first failure produces a
     * toast, and only when isShowTips is true. The result is true only if all pass. The name uses
     * isNullOrEmpty, so a name of spaces passes here, whereas the card and Alipay must be
     * non-blank.
     */
    private fun checkInput(isShowTips: Boolean = true): Boolean {

        when {
            viewModel.requestParams.truename.isNullOrEmpty() -> {
                if (isShowTips) ToastUtils.showShort("请填写姓名")
            }

            viewModel.requestParams.card.isNullOrBlank() -> {
                if (isShowTips) ToastUtils.showShort("请填写身份证号")
            }

            viewModel.requestParams.alipay.isNullOrBlank() -> {
                if (isShowTips) ToastUtils.showShort("请填写支付宝账号")
            }

            !binding.cbPolicy.isChecked -> {
                if (isShowTips) ToastUtils.showShort("请阅读并同意《能猫DJ音乐人服务条款》")
            }

            else -> {
                return true
            }
        }
        return false
    }

}
