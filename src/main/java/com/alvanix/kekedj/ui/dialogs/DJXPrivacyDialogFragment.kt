/*
 * Shows a privacy policy web page in a centered, full-width dialog and reports the user's answer
 * to a listener. The web view loads AppConfig.APP_YINSI, and a chrome client drives the progress
 * bar, showing the button row only when loading reaches 100, so the user can answer only once the
 * page has loaded. Each button dismisses the dialog first and then passes false for cancel or true
 * for agree to the listener stored by setClickListener.
 */
package com.alvanix.kekedj.ui.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alvanix.config.AppConfig
import com.alvanix.csdj.databinding.DialogWebPrivacyShowBinding
import com.alvanix.kekedj.utils.click

class DJXPrivacyDialogFragment: DialogFragment() {

    /**
     * Created on first access from the fragment's context, so it must not be read before the
     * fragment is attached; onCreateView returns its root and does not use the given inflater or
     * container.
     */
    private val binding by lazy {
        DialogWebPrivacyShowBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent) // 背景透明
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A plain WebViewClient makes links open inside this web view instead of being handed to
        // another app.
        binding.webViewPolicy.webViewClient = WebViewClient()
        binding.webViewPolicy.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // The button row is shown only at exactly 100: at 60 the row is GONE and the bar
                // shows 60, and at 100 the row appears and the bar hides.
                if (newProgress == 100) {
                    binding.llBottomButton.visibility = View.VISIBLE
                } else {
                    binding.llBottomButton.visibility = View.GONE
                }
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

        }
        binding.webViewPolicy.loadUrl(AppConfig.APP_YINSI)

        // The dialog is dismissed before the callback runs; with no listener set, a tap only
        // closes the dialog.
        binding.tvCancel.click {
            dismiss()
            clickListener?.onClick(false)
        }
        binding.tvAgreement.click {
            dismiss()
            clickListener?.onClick(true)
        }
    }

    /**
     * Sent to dismissAllowingStateLoss, so a tap after the host has saved its state closes the
     * dialog instead of throwing.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * The isAdded check skips a second show while this instance is already attached; showNow
     * commits at once, with no tag.
     */
    fun show(manager: FragmentManager) {
        if (!isAdded) {
            showNow(manager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout is set here, after the dialog exists: the width fills the screen, the height
        // wraps the content, and the window is centered.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    interface DJXPrivacyDialogClickListener {
        fun onClick(result: Boolean)
    }
    /**
     * Holds at most one listener, and a later setClickListener replaces the earlier one.
     */
    private var clickListener: DJXPrivacyDialogClickListener? = null
    fun setClickListener(listener: DJXPrivacyDialogClickListener) {
        this.clickListener = listener
    }
}
