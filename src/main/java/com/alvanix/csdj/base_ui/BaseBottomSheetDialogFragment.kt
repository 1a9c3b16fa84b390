/*
 * Base bottom sheet built from a ViewBinding. onCreateView makes the window transparent and
 * returns the lazily created binding root, and onViewCreated pads that root by the system bar
 * insets before calling initView. Each onStart posts a switch to the expanded state, and onStop
 * changes the window animations on newer Android versions. dismiss always takes the path that
 * tolerates state loss, and show does nothing when the fragment is already added.
 */
package com.alvanix.csdj.base_ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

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
        super.onCreateView(inflater, container, savedInstanceState)
        // A transparent window background lets the root layout's own background and shape show at
        // the edges.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pad the content by the system bar insets
        if (requireDialog().window != null) {
            // The listener sits on the decor view and pads the root by the left, right and bottom
            // insets while keeping top at 0. For example, a 48px navigation bar gives a bottom
            // padding of 48.
            requireDialog().window!!.let { window ->
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val b = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.root.setPadding(b.left, 0, b.right, b.bottom)
                    // Returning CONSUMED stops these insets from being dispatched further down the
                    // view hierarchy.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
        initView()
    }

    abstract fun initView()


    override fun onStart() {
        super.onStart()
        disableBehavior()
    }

    private fun disableBehavior() {
        // Posted to the root's queue so it runs after the current start pass, and the sheet then
        // opens fully expanded rather than at its peek height.
        binding.root.post {
            if (dialog is BottomSheetDialog) {
                (dialog as BottomSheetDialog).apply {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Applied only from Android P (API 28) onward; older versions leave the window animations
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.setWindowAnimations(-1)
        }
    }

    override fun dismiss() {
        // Commits even after the host has saved its state, so a late dismiss does not throw, at
        // the cost that the removal may be lost on restore.
        super.dismissAllowingStateLoss()
    }

    fun show(manager: FragmentManager) {
        // Prevents adding the same instance twice. showNow commits synchronously, so isAdded is
        // already true after the first call.
        if (isAdded) return
        showNow(manager, null)
    }
}
