// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.PermissionNo): marks the callback
// object's method that receives the denied permissions of the request with this code.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
