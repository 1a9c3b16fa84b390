/*
 * Suspending call that returns whatever the task-center API request yields.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.csdj.net.ApiClient

suspend fun fetchTaskCenterInfo() = ApiClient.getApis.taskCenter()
