package com.dalsavia.sdk.demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalsavia.base.communal.utils.various.ThreadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command, not a test (by its name surefire's default run leaves it out).
 * Launches the demo as Android does (the manifest's Application, then MainActivity), presses the
 * buttons named in -Dbuttons (comma-separated; all six when none are named), answers each screen
 * started for result as a user who closes it, and prints the demo's text line after each press.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLauncher {

    @Test
    public void run() throws InterruptedException {
        String buttons = System.getProperty("buttons", "");
        if (buttons.isBlank()) {
            buttons = "Init,Login,Submit role,Pay,Logout,Exit";
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getApplication().getClass().getSimpleName()
                + ", then " + activity.getLocalClassName());
        for (String name : buttons.split(",")) {
            press(activity, name.trim());
            System.out.println(name.trim() + " -> " + statusLine(activity)
                    + (activity.isFinishing() ? " [activity finishing]" : ""));
        }
    }

    static void press(Activity activity, String name) throws InterruptedException {
        ViewGroup column = column(activity);
        View button = null;
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && name.equals(((Button) child).getText().toString())) {
                button = child;
            }
        }
        if (button == null) {
            throw new IllegalArgumentException("no button " + name);
        }
        button.performClick();
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult screen; (screen = shadow.getNextStartedActivityForResult()) != null; ) {
            shadow.receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        }
        settle();
    }

    static String statusLine(Activity activity) {
        ViewGroup column = column(activity);
        return ((TextView) column.getChildAt(column.getChildCount() - 1)).getText().toString();
    }

    /** The demo's one screen: its buttons, then the text line. */
    private static ViewGroup column(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Waits for the channel's background work, then runs what it posted to the main thread. */
    public static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadManager.getInstance().execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
