/*
 * Provides a throttled click extension for views and a POST helper that runs requests on an IO
 * thread and relays results to a listener on the main thread.
 */
package com.alvanix.kekedj.utils

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.alvanix.http.Http
import com.alvanix.listeners.HttpOnNextListener
import okhttp3.ResponseBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun View.click(limitTime: Long = 1000, block: () -> Unit) {
    // Captured by the listener, so each call to click keeps its own timestamp.
    var lastTime = 0L
    setOnClickListener {
        KeyboardUtils.hideSoftInput(this)
        val currentTime = System.currentTimeMillis()
        // After a run at time T, a click at T+500 ms is dropped and one at T+1200 ms runs; dropped
        // clicks leave lastTime unchanged.
        if (currentTime - lastTime > limitTime) {
            lastTime = currentTime
            block()
        } else if(AppUtils.isAppDebug()) {
            Log.d("TAG", "click fast")
        }
    }
}

fun onRequest(reqParsms: List<String>, acStr: String, listeners: HttpOnNextListener<ResponseBody>) {
    Http.getHttpService().postRequest(acStr, Http.getPostHashMap(reqParsms))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            val responseBody = it
            listeners.onNext(responseBody, false)
        }, {
            listeners.onError(it)

        }, {
            listeners.onCompleted()
        })
}
