/*
 * Exposes string values returned by the native library native-lib. The static block loads that
 * library when the class is first initialized, before any native method can run.
 * Http.getPostHashMap uses the getPostHashMap1 to 5 values as pieces of its signed parameter
 * string.
 */
package com.alvanix.encryption;

public class EncryptionUtils {
    static {
        // If the library cannot be found, class initialization fails with an UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public static native String pagehome1();

    public static native String pagehome2();

    public static native String pagehome3();

    public static native String htmldetail();

    public static native String message1();

    public static native String message2();

    public static native String getPostHashMap1();

    public static native String getPostHashMap2();

    public static native String getPostHashMap3();

    public static native String getPostHashMap4();

    public static native String getPostHashMap5();

    public static native String getPostHashMap6();

    public static native String getPostHashMap7();

    public static native String getPostHashMap8();

    public static native String getPostHashMap9();

    public static native String getPostHashMap10();

    public static native String getPostHashMap11();

    public static native String getPostHashMap12();


}
