// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.Rationale): after explaining, go on
// with the request or drop it (it then fails).
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
