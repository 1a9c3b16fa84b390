// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): drama playback callbacks; the app
// overrides none of them.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaListener {
}
