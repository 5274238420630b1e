/*
 * Launches MainActivity under Robolectric, which also creates the manifest's DemoApplication, and
 * checks what reaches the Huawei channel. One test follows an Init press to its status line. The
 * other drives the lifecycle and compares the channel's log lines in order.
 */
package com.dalsavia.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hms.api.HuaweiMobileServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Test
    public void launchHandsTheApplicationToHmsAndInitShowsSuccess() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof DemoApplication);
        assertEquals("com.dalsavia.sdk.demo", application.getPackageName());
        // Passes only if the channel handed this Application to HMS during launch.
        assertSame(application, HuaweiMobileServicesUtil.getApplication());

        DemoLauncher.press(activity, "Init");
        assertEquals("init success", DemoLauncher.statusLine(activity));
    }

    @Test
    public void lifecycleCallsReachTheChannelAndOnDestroyTheBase() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() already ran create, start and resume, which is why onStart and onResume lead the
        // expected list.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("qiji_huawei_sdk")) {
            logged.add(item.msg);
        }
        // The trailing space in the second message is part of the expected text.
        assertEquals(List.of("application = onAttachBaseContext", "application = onCreate ",
                "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onPause", "onStop", "onDestroy"), logged);
        // Comes from the base PolymerChannelSdk.onDestroy, logged under its TAG.
        assertEquals("onDestroy huawei", ShadowLog.getLogsForTag("PolymerChannelSdk").get(0).msg);
    }
}
