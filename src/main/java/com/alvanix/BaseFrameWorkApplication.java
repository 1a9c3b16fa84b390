/*
 * Keeps the Application instance reachable through a static field once onCreate has run. It also
 * tells the main process apart by finding this pid in ActivityManager's process list and comparing
 * that entry's name with the package name.
 */
package com.alvanix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Application base of the app: keeps the application context in a static field for code that has
 * no context of its own.
 */
public abstract class BaseFrameWorkApplication extends Application {

    /**
     * Null until onCreate runs. It is public and non-final, so code may read it before then or
     * reassign it.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    /**
     * True when this process is the one named after the package (not a ":remote" service process).
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, a missing list or no entry for this pid all count as the main
        // process.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
