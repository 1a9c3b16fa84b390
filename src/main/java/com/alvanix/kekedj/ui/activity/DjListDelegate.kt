/*
 * Sets up an activity's toolbar with a back button that finishes the activity, a fixed title, and
 * a right-side help text with an icon. Tapping the help text either opens phone binding for a
 * result or shows an accreditation tips dialog. The dialog's submit action opens
 * AccreditationActivity. The hadBindPhone flag, set from outside, decides whether phone binding
 * can be skipped.
 */
package com.alvanix.kekedj.ui.activity

import android.view.View
import android.widget.TextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.csdj.R
import com.alvanix.csdj.ui.activity.AccreditationActivity
import com.alvanix.csdj.ui.dialog.ShowAccreditationTipsDialog
import com.alvanix.kekedj.base.KeKeAppDelegate
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import com.alvanix.utils.StringHelper

class DjListDelegate : KeKeAppDelegate() {
    /**
     * Starts false, so a user without a usable phone is sent to binding until a caller sets it
     * true. It is read only at tap time.
     */
    private var hadBindPhone: Boolean = false
    override fun getRootLayoutId(): Int {
        return R.layout.activity_dj_list
    }

    fun setHadBindPhone(hadBindPhone: Boolean) {
        this.hadBindPhone = hadBindPhone
    }

    override fun initWidget() {
        super.initWidget()
        get<View>(R.id.ibtn_toolbar_back).visibility = View.VISIBLE
        get<View>(R.id.ibtn_toolbar_back)
            .click { getActivity().finish() }

        get<View>(R.id.tv_toolbar_title).visibility = View.VISIBLE
        getTextView(R.id.tv_toolbar_title).text = "音乐人"

        val tvRight: TextView = getTextView(R.id.tv_toolbar_right)
        tvRight.visibility = View.VISIBLE
        tvRight.text = "如何认证"
        tvRight.textSize = 14f
        tvRight.setTextColor(getActivity().getColor(R.color.color_f98f1d))
        // The 2dp gap between the text and its trailing help icon is converted to pixels.
        tvRight.compoundDrawablePadding = DensityUtil.dp2px(2f)
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_help_tips_16, 0)
        tvRight.click {
            // Without a usable phone number, the phone has to be bound before accreditation
            if (StringHelper.isEmpty(PreferencesUtil.getUser(getActivity()).telephone) || PreferencesUtil.getUser(getActivity()).setTel == 1) {
                // When the flag is true, the binding step is skipped even if the stored user still
                // lacks a phone.
                if (!hadBindPhone) {
                    // Request code 10003 tags the binding result, which this delegate does not
                    // handle.
                    startActivityForResult(BindPhoneActivity::class.java, 10003)
                    return@click
                }
            }
            ShowAccreditationTipsDialog(getActivity()).setOnSubmitClickListener {
                startActivity(
                    AccreditationActivity::class.java
                )
            }.show()
        }
    }
}
