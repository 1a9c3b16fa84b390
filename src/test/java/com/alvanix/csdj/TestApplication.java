/*
 * Lets Robolectric host the real application while replacing onTerminate with an empty body.
 */
package com.alvanix.csdj;

import com.alvanix.kekedj.KeKeDJApplication;

/**
 * The app's Application for the Robolectric host. Robolectric calls onTerminate after every test,
 * which a device never does; the app's onTerminate ends the process with System.exit, and that would
 * end the test JVM. Everything else is the app's own.
 */
public class TestApplication extends KeKeDJApplication {
    /**
     * super.onTerminate is not called, so none of the app's own shutdown runs in tests.
     */
    @Override
    public void onTerminate() {
    }
}
