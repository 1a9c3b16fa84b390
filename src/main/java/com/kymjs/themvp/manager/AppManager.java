/*
 * Keeps one process-wide stack of Activity references so callers can get the topmost screen,
 * finish one, several or all activities, and shut the app down. Activities are pushed by
 * addActivity, and the stack's last element counts as the current screen. The finish methods
 * remove entries and call finish() only on activities not already finishing. The exit methods call
 * finishAllActivity and then restart the package, kill the process or call System.exit, depending
 * on the variant. Most mutating methods are synchronized on the instance, while currentActivity
 * and the stack getter and setter are not.
 */
package com.kymjs.themvp.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity管理类<br>
 * <br>
 */
public class AppManager {

    /**
     * The single shared instance, created on the first call to getAppManager.
     */
    private static AppManager instance;
    /**
     * Ordered oldest first, so lastElement is the most recently added activity; setActivityStack
     * can replace it wholesale.
     */
    private Stack<Activity> activityStack;

    /**
     * On a new instance the field is always null, so this only creates an empty stack.
     */
    private AppManager() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        } else {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }


    /**
     * 后进先出，添加集合,从前到后
     */
    public synchronized void addActivity(Activity activity) {

        // A null argument adds nothing, yet the loop below still walks the stack, feeding e(),
        // which does nothing.
        if (activity != null) {
            activityStack.add(activity);
            e("add one activity =" + activityStack.toString());
        }

        try {
            int i = 0;
            while (i < activityStack.size()) {
                e("activity =" + activityStack.get(i).toString());
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the most recently added activity, or null when the stack is null or empty.
     */
    public Activity currentActivity() {
        Activity act = null;
        try {
            if (activityStack != null && activityStack.size() > 0) {//判断Activity栈中Activity数量
                act = activityStack.lastElement();
                e("get one activity is " + act.getClass().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            e("get one activity Exception=" + e.getMessage());
        }

        return act;
    }

    /**
     * 后进先出，移出最后一个（当前activity）
     */
    public synchronized void finishActivity() {
        try {
            // lastElement throws NoSuchElementException on an empty stack, and the catch turns
            // that into a no-op.
            finishActivity(activityStack.lastElement());
        } catch (Exception e) {
            e.printStackTrace();
            e("finish one activity Exception=" + e.getMessage());
        }
    }

    /**
     * 后进先出，移出指定的（当前activity）
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed first, so the stack drops the reference even when the activity
            // is already finishing and finish() is skipped.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
                e("finish one activity =" + activity.getClass().getSimpleName());
            }
        }
    }

    /**
     * 后进先出，移出指定的（当前activity）
     */
    public synchronized void finishActivity(Activity activity, boolean isFinish) {
        // With isFinish false the activity is only dropped from tracking and keeps running.
        if (activity != null) {
            activityStack.remove(activity);
            e("remove one activity =" + activity.getClass().getSimpleName());
            if (!activity.isFinishing() && isFinish) {
                activity.finish();
                e("finish one activity =" + activity.getClass().getSimpleName());
            }
        }
    }


    /**
     * 根据类名移出Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Compares exact runtime classes, so subclasses never match. Only the first match from the
        // bottom of the stack is finished, and its entry stays in the stack.
        for (Activity activity : activityStack) {
            if (activity.getClass() == cls) {
                if (!activity.isFinishing()) {
                    activity.finish();
                    e("finish one activity =" + activity.getClass().getSimpleName());
                }
                break;
            }
        }
    }


    /**
     * 是否存在当前的Activity
     */
    public synchronized boolean isContainsActivity(Class<?> cls) {
        boolean isrtue = false;
        for (Activity activity : activityStack) {
            if (activity.getClass() == cls) {
                isrtue = true;
                break;
            }
        }
        return isrtue;
    }

    /**
     * Matches by simple class name, so classes from different packages that share a simple name
     * count as equal. mActivity must not be null.
     */
    public synchronized boolean isContainsActivity(Activity mActivity) {
        boolean isrtue = false;
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(mActivity.getClass().getSimpleName())) {
                isrtue = true;
                break;
            }
        }
        return isrtue;
    }

    /**
     * 移出所有的Activity
     */
    public synchronized void finishAllActivity() {
        e("finish all activity");
        // Walks by index without removing anything, so the indices stay valid; the stack is
        // cleared once after the loop.
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
                e("finish activity i=" + i + "--" + activityStack.get(i).getClass().getSimpleName());
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }


    /**
     * 完全退出APP,包含后台Service
     */
    public synchronized void AppExitFinishService(Context context) {
        e("AppExitFinishService");
        try {
            // The application context is used so the service lookup does not depend on which
            // component's context was passed.
            ActivityManager activityMgr = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            finishAllActivity();
            activityMgr.restartPackage(context.getApplicationContext().getPackageName());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e("AppExitFinishService Exception=" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 退出APP,不死所有后台，回调
     */
    public synchronized void AppExit(Context context, CallBack callBack) {
        e("AppExit");
        try {
            // The callback runs before any activity is finished, so it can still reach them
            // through the stack.
            if (callBack != null) callBack.callback(context);
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
            e("AppExit Exception=" + e.getMessage());
        }
    }

    /**
     * 暴力退出，通过反射调用forceStopPackage
     */
    public synchronized void AppExitInvoke(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Method forceStopPackage = null;
        try {
            // Looks the method up by name on the manager's runtime class; if it is absent, the
            // method returns without doing anything.
            forceStopPackage = manager.getClass().getDeclaredMethod(
                    "forceStopPackage", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return;
        }
        // Allows the reflective call even when the method is not accessible from this class.
        forceStopPackage.setAccessible(true);
        try {
            forceStopPackage.invoke(manager, context.getPackageName());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出APP,不死所有后台
     */
    public synchronized void AppExit(Context context, Boolean isBackground) {
        e("AppExit(Context context, Boolean isBackground) ");
        try {
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
        } catch (Exception e) {
            e("AppExit(Context context, Boolean isBackground) Exception=" + e.getMessage());
        } finally {
            // The finally block runs even if restartPackage throws, so with isBackground false the
            // process still exits. A null isBackground throws on unboxing here.
            if (!isBackground) { //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                System.exit(0);
            }
        }
    }

    /**
     * Hook run by AppExit(Context, CallBack) before activities are finished.
     */
    public interface CallBack {
        void callback(Context context);
    }

    /**
     * Returns the live stack, so changes made by callers act directly on the manager's state.
     */
    public Stack<Activity> getStacks() {
        return activityStack;
    }

    /**
     * 关闭除本类外所有界面。
     */
    public synchronized void finishNotCurrentActivity(Context context) {
        try {
            e("finishNotCurrentActivity");
            if (activityStack != null && !activityStack.empty()) {
                // The top activity's class is the one kept. Every entry of another class is
                // finished, while older instances of the same class survive.
                Activity activity = activityStack.lastElement();
                // iterate over a copy, finishActivity removes from the stack
                for (Activity item : new ArrayList<>(activityStack)) {
                    if (item != null && !item.getClass().equals(activity.getClass())) {
                        finishActivity(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // logging is disabled
    private void e(String e) {
    }


    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Later calls act on the new stack; a null stack makes most methods throw.
     */
    public void setActivityStack(Stack<Activity> activityStack) {
        this.activityStack = activityStack;
    }


    /**
     * Asks for up to 1000 running tasks and returns true as soon as one task's base activity class
     * name equals packageName. It returns false when nothing matches or the query throws
     * SecurityException.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1000);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.baseActivity.getClassName().equals(packageName)) {
                    Log.i("NotificationLaunch",
                            String.format("the %s is not running, isAppAlive return false", taskInfo.baseActivity.getClassName()));
                    return true;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
