// Stand-in for the old yanzhenjie swipe recyclerview (com.yanzhenjie.recyclerview.swipe.Closeable):
// something whose open swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
