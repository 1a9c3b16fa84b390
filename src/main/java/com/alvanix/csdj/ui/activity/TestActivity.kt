/*
 * Supplies its binding through getViewBinding and leaves initView empty, adding no behavior of its
 * own.
 */
package com.alvanix.csdj.ui.activity

import com.alvanix.csdj.base_ui.BaseActivity
import com.alvanix.csdj.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>() {
    override fun getViewBinding() = ActivityTestBinding.inflate(layoutInflater)

    override fun initView() {

    }
}
