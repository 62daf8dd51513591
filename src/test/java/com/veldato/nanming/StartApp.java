package com.veldato.nanming;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
 * screen's activity and visible texts and writes target/start-screen.png.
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
     * Starts the launcher activity and each activity it goes on to, letting time pass on the main
     * looper, until a screen opens no other.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        while (intent != null) {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = null;
            for (int i = 0; i < 150 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(60);
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("not followed: " + intent);
                    intent = null;
                }
            }
        }
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return current;
    }
}
