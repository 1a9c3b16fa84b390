package com.alvanix.csdj;

import static org.junit.Assert.assertTrue;

import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsWithTheApplication() {
        TestServer.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof KeKeDJApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getWindow().getDecorView().isShown());
    }
}
