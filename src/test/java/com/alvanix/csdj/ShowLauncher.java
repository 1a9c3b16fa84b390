/*
 * Launches the app's splash screen the way a device would, then prints its visible view tree, any
 * dialog that is showing, and the next activity it asked to start. The server is started first so
 * that requests made at launch get an answer. Robolectric records activities that are started
 * instead of running them, so only the first screen is ever shown.
 */
package com.alvanix.csdj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.alvanix.kekedj.ui.start.SplashActivity;

/**
 * The start (README): runs the replacement server, creates the Application and the launcher
 * activity under Robolectric, lets the main looper run and prints what the screen shows. Not a test:
 * surefire runs it only when named (-Dtest=ShowLauncher).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLauncher {
    @Test
    public void show() {
        TestServer.get();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs create, start and resume; idling the main looper then runs the tasks they
        // posted that are already due, while tasks posted with a delay stay queued.
        ShadowLooper.idleMainLooper();
        print(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("next screen started: " + next.getComponent().getClassName());
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void dump(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry makes this lookup throw; the view is then printed
                // without an id.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text are not printed, but their children still are, one
        // indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
