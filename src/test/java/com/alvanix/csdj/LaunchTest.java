/*
 * Starts the shared test server, checks that Robolectric built the app as a KeKeDJApplication,
 * then launches SplashActivity and expects its newest dialog to show the policy string in a
 * visible text view.
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsWithTheApplication() {
        // Called only for its side effect; the returned server is not used here.
        TestServer.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof KeKeDJApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getLatestDialog gives null if splash showed no dialog, so the test would then fail with
        // a NullPointerException rather than an assertion.
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.touch_fix_tv_2);
        assertTrue(consent.isShown());
        assertEquals(splash.getString(R.string.policy), consent.getText().toString());
    }
}
