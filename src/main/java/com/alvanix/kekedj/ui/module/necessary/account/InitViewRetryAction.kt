package com.alvanix.kekedj.ui.module.necessary.account

/**
 * Action that loads the page data again.
 */
fun UserIntegralActivity.initViewRetryAction(): () -> Unit = {
    initData()
}
