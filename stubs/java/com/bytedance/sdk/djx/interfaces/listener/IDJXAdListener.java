// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): ad callbacks of the drama player. The
// stand-in plays no dramas and requests no ads, so none is called.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> extra) {
    }
}
