package com.veldato.nanming;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the news-server stand-in with the sample data, launches the
 * manifest's launcher activity, follows the screens it opens until one stays, then prints that
 * screen's activity and visible texts and writes target/start-screen.png. On the guide page it taps
 * skip as soon as the page shows it.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("news server: " + TestServer.start().baseUrl());
        Activity screen = launch();
        System.out.println("activity: " + screen.getClass().getName());
        for (String text : ScreenDump.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        ScreenDump.writePng(screen, png);
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Starts the launcher activity and follows each activity it goes on to, letting time pass on
     * the main looper, until MainActivity (or a screen that opens no other) has loaded.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity named in the manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        while (intent != null) {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Cleared so the outer loop ends unless this screen starts another.
            intent = null;
            // MainActivity is the last stop and gets 20 rounds (2 s of looper time); earlier
            // screens get 150 (15 s) for their timers to fire.
            int rounds = current instanceof MainActivity ? 20 : 150;
            for (int i = 0; i < rounds && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // idleFor only moves looper time; the real sleep lets background threads such as
                // network calls make progress.
                Thread.sleep(60);
                // Skip is tapped as soon as the guide shows it, instead of waiting out the pages.
                if (current instanceof GuideActivity && ((GuideActivity) current).skipLayout.isShown()) {
                    ((GuideActivity) current).skipLayout.performClick();
                }
                intent = shadowOf(app).getNextStartedActivity();
                // Intents without a component are dropped, and so is anything MainActivity starts,
                // so the walk stops there; each dropped intent is still removed from the queue.
                if (intent != null && (intent.getComponent() == null || current instanceof MainActivity)) {
                    intent = null;
                }
            }
        }
        // The last screen built; never null, since the launcher intent always starts one.
        return current;
    }
}
