/*
 * Callback interface for reporting whether an SDK initialisation succeeded.
 */
package com.alvanix.kekedj

interface CSJADSDKInitCallback {
    fun onInitSuccess(isSuccess: Boolean)

}
