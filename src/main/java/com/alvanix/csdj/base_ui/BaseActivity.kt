/*
 * Base screen built from a ViewBinding. In onCreate the subclass's getViewBinding is called
 * through the lazy binding, its root is set as the content, and then initView runs, so subclasses
 * should only touch views from initView onward. It also holds one progress dialog that
 * showProgressDialog reuses and hideProgressDialog cancels and drops.
 */
package com.alvanix.csdj.base_ui

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.kymjs.themvp.presenter.MySupportActivity
import com.alvanix.csdj.R

abstract class BaseActivity<T : ViewBinding> : MySupportActivity() {


    /**
     * Created on first access, so getViewBinding runs only once and the same binding is returned
     * every time after.
     */
    val binding: T by lazy { getViewBinding() }

    /**
     * 子类实现viewbinding
     */
    abstract fun getViewBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView so the subclass finds its views already attached.
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()


    private var progressDialog: Dialog? = null

    fun hideProgressDialog() {
        // Any exception here, for example cancelling after the window is gone, is swallowed
        // without logging.
        runCatching {
            progressDialog?.cancel()
            // Clearing the field makes the next showProgressDialog build a fresh Dialog.
            progressDialog = null
        }
    }

    fun showProgressDialog(msg: String = "", icCancel: Boolean = false) {
        runCatching {
            // Only one dialog exists, so repeated calls reconfigure and re-show the same instance.
            if (progressDialog == null) {
                progressDialog = Dialog(this, R.style.Translucent_NoTitle)
            }
            // With icCancel false, neither back nor an outside tap closes it, so
            // hideProgressDialog must be called.
            progressDialog?.setCanceledOnTouchOutside(icCancel)
            progressDialog?.setCancelable(icCancel)
            progressDialog?.setContentView(ProgressBar(this))
            progressDialog?.show()
        }
    }

}
