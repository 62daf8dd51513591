package com.veldato.nanming;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the news-server stand-in once with the sample data and points the app's base URL
 * setting at it; waits on the main looper for asynchronous results.
 */
public final class TestServer {

    private static NewsServer server;
    /**
     * Zero until the first start, then that server's port, so restarts reuse it and the base URL
     * property stays valid.
     */
    private static int port;

    /**
     * The running stand-in; started with fresh sample data when it is not running.
     */
    public static synchronized NewsServer start() {
        if (server == null) {
            server = NewsServer.start(port, new File("stubs/server/sample-data.json"));
            port = server.port();
            // The app builds its request URLs from this setting.
            System.setProperty("news.server.url", server.baseUrl());
        }
        return server;
    }

    /**
     * Takes the server down; the next start() brings it back on the same port.
     */
    public static synchronized void stop() {
        // Starting first means stop works even when nothing is running.
        start();
        server.stop();
        server = null;
    }

    /**
     * Logs in as a sample user the way the app's start-up does (SplashActivity's login request and
     * its UserLoadListener), leaving Constant.user and Constant.usertoken set.
     */
    public static void login(String phone, String password) throws Exception {
        start();
        org.json.JSONObject body = new org.json.JSONObject();
        body.put("phone", phone);
        body.put("password", password);
        // Cleared so the await below only passes once this login has answered.
        com.veldato.module.common.Model.Constant.user = null;
        com.veldato.module.common.net.RequestUtils.postRequest(
                com.veldato.module.common.Model.Constant.URL + "app/user/login", body,
                new app.ui.listener.UserLoadListener(org.robolectric.Robolectric.buildActivity(
                        com.veldato.nanming.activity.SplashActivity.class).get()));
        await(() -> com.veldato.module.common.Model.Constant.user != null);
    }

    /**
     * Each test's start: a fresh default EventBus, the stand-in running, and nobody logged in (no
     * user, the empty token the app starts with).
     */
    public static void startAsGuest() throws Exception {
        resetEventBus();
        start();
        com.veldato.module.common.Model.Constant.user = null;
        // An empty token is what the app starts with; leftover logins from earlier tests are
        // dropped.
        com.veldato.module.common.Model.Constant.usertoken = "";
    }

    /**
     * Gives the next screens a fresh default EventBus: screens left from earlier tests stay
     * subscribed to the old one.
     */
    public static void resetEventBus() throws Exception {
        // Clearing this static field makes the next EventBus.getDefault() build a new bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Lets main-looper time pass (10 ms steps) until the condition holds, then one more frame so
     * views laid out from the new state are in place.
     */
    public static void await(BooleanSupplier condition) {
        // A 10-second wall-clock limit; a condition that never holds fails with "timed out
        // waiting".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each step passes 10 ms of looper time and sleeps 10 ms of real time for background
            // threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more 50 ms frame so views laid out from the new state are in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
