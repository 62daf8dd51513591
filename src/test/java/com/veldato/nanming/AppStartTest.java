/*
 * Robolectric tests of the app's start. With the test server running, StartApp.launch must end on
 * MainActivity, and the screen text must include all five configured tab labels. With the server
 * stopped and no stored configuration, SplashActivity must show its network-error text and start
 * no further activity. The second test restarts the server in its finally block, so later tests
 * find it running even when an assertion fails.
 */
package com.veldato.nanming;

import android.app.Activity;
import android.os.Looper;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.CacheHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReachesMainWithTheConfiguredTabs() throws Exception {
        TestServer.start();
        Activity screen = StartApp.launch();
        assertEquals(MainActivity.class, screen.getClass());
        List<String> texts = ScreenDump.visibleTexts(screen);
        // The whole list of visible texts is the failure message, so a missing label can be
        // checked against what was actually on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("新闻", "矩阵", "融媒", "服务", "我的")));
    }

    @Test
    public void serverDownShowsTheOfflineState() {
        TestServer.stop();
        try {
            CacheHelper.remove(RuntimeEnvironment.getApplication(), "allInfo");
            // Both the cached "allInfo" entry and the static Constant.config are cleared, so no
            // configuration from an earlier start is left for this splash screen to use.
            Constant.config = null;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            String offline = splash.getString(R.string.tip_network_error);
            TestServer.await(() -> ScreenDump.visibleTexts(splash).contains(offline));
            // Advancing the main looper three more seconds gives any delayed navigation time to
            // run. A null next intent afterwards means nothing was started from the offline state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            TestServer.start();
        }
    }
}
