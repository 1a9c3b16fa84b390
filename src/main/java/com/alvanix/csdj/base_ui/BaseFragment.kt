/*
 * Base fragment built from a ViewBinding: onCreateView returns the lazily created binding root,
 * and onViewCreated then calls initView. Progress dialog calls are forwarded to the host activity
 * when it is a BaseActivity, so fragment and activity share one dialog; otherwise the fragment
 * keeps its own. Each of these calls is wrapped in runCatching and prints failures, such as having
 * no attached activity, instead of crashing.
 */
package com.alvanix.csdj.base_ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.alvanix.csdj.R
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment<T : ViewBinding> : SupportFragment() {

    /**
     * Held for the life of the fragment instance, so every onCreateView call returns this same
     * root.
     */
    val binding: T by lazy { getViewBinding() }

    /**
     * 子类实现viewbinding
     */
    abstract fun getViewBinding(): T


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; the binding root is what gets displayed.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()


    private var progressDialog: Dialog? = null

    /**
     * Returns the configured dialog, or null if building it threw (for example, requireContext
     * with no context attached), after printing the stack trace.
     */
    private fun createProgressDialog(msg: String = "", icCancel: Boolean = false) =
        runCatching {
            if (progressDialog == null) {
                progressDialog =
                    Dialog(requireContext(), R.style.Translucent_NoTitle)
            }
            progressDialog?.setCanceledOnTouchOutside(icCancel)
            progressDialog?.setCancelable(icCancel)
            progressDialog?.setContentView(ProgressBar(requireContext()))
            progressDialog
        }.onFailure { it.printStackTrace() }.getOrNull()


    fun hideProgressDialog() {
        runCatching {
            // The same host check as in showProgressDialog, so hide reaches whichever dialog show
            // actually used.
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).hideProgressDialog()
            } else {
                progressDialog?.cancel()
                progressDialog = null
            }
        }.onFailure { it.printStackTrace() }
    }

    fun showProgressDialog(msg: String = "", icCancel: Boolean = false) {
        runCatching {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).showProgressDialog(msg, icCancel)
            } else {
                // A null result from a failed build means nothing is shown.
                createProgressDialog(msg, icCancel)?.show()
            }
        }.onFailure { it.printStackTrace() }
    }

}
