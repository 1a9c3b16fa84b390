/*
 * Wraps AndPermission runtime permission requests behind a simple callback. A caller builds it
 * with a context and a PermissionCallback, then calls request() or requestAll(). Both pass this
 * object to AndPermission as the result target. The library invokes yes or no by request code 110,
 * and those forward the permission list to the callback.
 */
package com.alvanix.kekedj.listeners;

import android.Manifest;
import android.content.Context;

import com.alvanix.utils.PermissionParams;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @Description 用于全局权限的申请
 */
public class PermissionRequest {
    private Context mContext;
    /**
     * Must be non-null, because yes and no call it without checks.
     */
    private PermissionCallback mCallback;

    public PermissionRequest(Context context , PermissionCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void request() {
        // When PermissionParams reports Android 13, the granular media permissions replace
        // READ_EXTERNAL_STORAGE. The network permissions are requested in both branches.
        if (PermissionParams.isAndroid13()) {
            // Results are routed by this code to the methods annotated with 110, so the code and
            // both annotations must change together.
            AndPermission.with(mContext)
                    .requestCode(110)
                    .permission(Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.INTERNET,Manifest.permission.CHANGE_NETWORK_STATE,Manifest.permission.CHANGE_WIFI_STATE)
                    .callback(this)
                    .start();
        }else{
            AndPermission.with(mContext)
                    .requestCode(110)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,Manifest.permission.CHANGE_NETWORK_STATE,Manifest.permission.CHANGE_WIFI_STATE)
                    .callback(this)
                    .start();
        }
    }

    /**
     * Asks for storage write, camera and internet with no version check, under the same code, so
     * results arrive through the same yes and no methods.
     */
    public void requestAll() {
        AndPermission.with(mContext)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.INTERNET)
                .callback(this)
                .start();
    }

    /**
     * Called by AndPermission when the request with code 110 is granted; passes the granted list
     * straight to the callback.
     */
    @PermissionYes(110)
    public void yes(List<String> permission) {
        mCallback.onSuccessful(permission);
    }

    /**
     * Called on denial; the list is handed to onFailure unchanged.
     */
    @PermissionNo(110)
    public void no(List<String> permission) {
        mCallback.onFailure(permission);
    }

    /**
     * Implemented by callers to receive the outcome of either request method.
     */
    public interface PermissionCallback {
        void onSuccessful(List<String> permission);
        void onFailure(List<String> permission);
    }
}
