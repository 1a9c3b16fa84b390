/*
 * Static logging wrapper over android.util.Log that writes only while a process-wide debug flag is
 * on. The flag starts false, so nothing is logged until setDebug(true) is called. The i, w, e, d
 * and v levels each have a String-tag overload and an Object overload that uses the object's
 * simple class name as the tag. Every call runs inside a try block and prints any exception's
 * stack trace instead of passing it to the caller.
 */
package com.alvanix.log;

import android.util.Log;

public class VLog {
    /**
     * Shared by all callers in the process and read on every logging call.
     */
    private static boolean debug;


    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void i(String tag, String msg) {
        try {
            if (debug)
                Log.i(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void i(Object oj, String msg) {
        try {
            if (debug) {
                // A null object throws NullPointerException here, and the catch below prints it
                // instead of passing it on.
                String tag = oj.getClass().getSimpleName();
                Log.i(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void w(String tag, String msg) {
        try {

            if (debug)
                Log.w(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(Object oj, String msg) {
        try {
            if (debug) {
                String tag = oj.getClass().getSimpleName();
                Log.w(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void e(String tag, String msg) {
        try {
            if (debug)
                Log.e(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the only overload that forwards a Throwable, passing it to Log.e together with the
     * message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        try {
            if (debug)
                Log.e(tag, msg, tr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(Object oj, String msg) {
        try {
            if (debug) {
                String tag = oj.getClass().getSimpleName();
                Log.e(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void d(String tag, String msg) {
        try {

            if (debug)
                Log.d(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(Object oj, String msg) {
        try {
            if (debug) {
                String tag = oj.getClass().getSimpleName();
                Log.d(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void v(String tag, String msg) {
        try {
            if (debug)
                Log.v(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void v(Object oj, String msg) {
        try {
            if (debug) {
                String tag = oj.getClass().getSimpleName();
                Log.v(tag, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
