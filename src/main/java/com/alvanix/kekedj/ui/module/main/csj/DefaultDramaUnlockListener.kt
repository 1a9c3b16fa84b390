/*
 * Confirms every drama unlock request as soon as the unlock flow starts, as an ad-type unlock
 * carrying this listener's lockSet. It logs both flow steps and forwards each one to an optional
 * wrapped listener.
 */
package com.alvanix.kekedj.ui.module.main.csj

import android.util.Log
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DefaultDramaUnlockListener constructor(
    private val lockSet: Int,
    private val listener: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        extra: Map<String, Any>?
    ) {
        // The unlock is confirmed before logging and forwarding, so the wrapped listener receives
        // a callback that this listener has already confirmed.
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                lockSet,
                DJXDramaUnlockMethod.METHOD_AD,
                false
            )
        )
        Log.d("unlockFlowStart", "unlockFlowStart: $drama")
        listener?.unlockFlowStart(drama, callback, extra)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extra: Map<String, Any>?
    ) {
        Log.d("unlockFlowEnd", "unlockFlowEnd: $drama")
        // Only forwards, so a null errCode is passed through unchanged.
        listener?.unlockFlowEnd(drama, errCode, extra)
    }


}
