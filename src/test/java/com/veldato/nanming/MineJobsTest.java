/*
 * Drives the Mine tab, the about, settings and feedback screens under Robolectric, and holds the
 * helpers the collection and comment tests import statically. freshServer resets TestServer before
 * each test. saveLogin writes encrypted credentials for the app's start-up, openMineTab launches
 * the app and switches to the Mine page, and tap clicks a view and returns the Intent it started.
 * api talks to the server over HTTP with the token in Constant.usertoken, so tests can set up or
 * check server state outside the UI. TestServer.await and settle cover answers that arrive
 * asynchronously.
 */
package com.veldato.nanming;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.AdviceActivity;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.activity.SettingsActivity;
import com.veldato.module.common.activity.UserProtocolWebViewActivity;
import com.veldato.nanming.activity.AboutActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.WebViewActivity;
import com.veldato.nanming.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.model.NetErrorEvent;
import app.util.CacheHelper;
import app.util.CacheUtils;
import app.util.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "Mine" tab (user header, embedded advert, clear cache, about, logout) and the settings
 * screen; feedback. Helpers here are shared with the collection and comment tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /** Fresh sample data for every test, and none of this test's changes left for the next class. */
    static void freshServer() throws Exception {
        // Stopping first means a server left running by an earlier test or class is replaced, not
        // reused.
        TestServer.stop();
        TestServer.startAsGuest();
    }

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Saves credentials the way the login screen does, so the app's start-up logs in. */
    static void saveLogin(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // Both values are encrypted with Constant.appKey under the keys "name" and "password"; the
        // logout tests expect both keys gone afterwards.
        CacheHelper.put(app, "name", CryptoUtils.encrypt(phone, Constant.appKey));
        CacheHelper.put(app, "password", CryptoUtils.encrypt(password, Constant.appKey));
    }

    /** Starts the app and taps the bottom tab "我的"; returns the Mine page. */
    static MineFragment openMineTab() throws Exception {
        // The launched activity is cast to MainActivity, so launch must end on the main screen.
        MainActivity main = (MainActivity) StartApp.launch();
        main.fifthLayout.performClick();
        // Takes the fragment at the pager's current item, which the tab click has just switched to
        // the Mine page.
        MineFragment mine = (MineFragment) main.fragments.get(main.viewpager.getCurrentItem());
        TestServer.await(() -> mine.getView() != null && mine.getView().isShown());
        // Pops the oldest pending started Intent, if any, so a later nextStarted() returns the
        // screen a tap opened rather than one left over from start-up.
        nextStarted();
        return mine;
    }

    /** Taps a view of the Mine page and returns the Intent of the screen it started. */
    static Intent tap(MineFragment mine, int id) {
        // The click runs synchronously, so any screen it starts is already queued when
        // nextStarted() pops it.
        mine.getView().findViewById(id).performClick();
        return nextStarted();
    }

    /** Lets answers that may still come arrive (half a second on the main looper). */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms make half a second; each round runs what is queued on the main
        // looper, then sleeps so background replies can post their callbacks.
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static Intent nextStarted() {
        // Pops one Intent per call, oldest first, and returns null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row view at an adapter position, laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // 1080 by 40000 pixels, both EXACTLY, so the list lays out every row and its view holders
        // exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Calls the stand-in directly with the current user's token (GET when json is null). */
    static JsonObject api(String route, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL + route).openConnection();
        // The token header comes from the app's current session, so calls act for whoever the app
        // is logged in as.
        c.setRequestProperty("token", Constant.usertoken);
        // A body switches the connection to a POST with JSON content; with json null it stays a
        // GET.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Codes of 400 and above read the error stream, so error answers are parsed too and
        // callers can inspect their fields.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The whole answer must be one JSON object; anything else makes the parse throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void minePageShowsUserOpensAdvertAndAboutAndLogsOut() throws Exception {
        saveLogin("13800000001", "password123");
        MineFragment mine = openMineTab();
        // The user name shown comes from the server after the start-up login, hence the wait.
        TestServer.await(() -> "南明读者".equals(mine.username.getText().toString()));
        TestServer.await(() -> mine.guanshanurl.getVisibility() == View.VISIBLE);

        Intent web = tap(mine, R.id.guanshanurl);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The advert's URL is Constant.URL with its path segment replaced, so the test follows
        // whatever base URL the app uses.
        assertEquals(Constant.URL.replace("APP-MANAGE-SV-4J-PLUS/", "pages/promo/ad01"), web.getStringExtra("url"));
        assertEquals("南明融媒客户端上线啦", web.getStringExtra("title"));

        // Building the about screen from the tap's Intent also checks that the tap started it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tap(mine, R.id.about)).setup().get();
        assertEquals("版本: 1.0", about.versionName.getText().toString());
        about.userAgreementLayout.performClick();
        Intent agreement = nextStarted();
        assertEquals(UserProtocolWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").contains("app_agreement.html?department=南明区融媒体中心&APPNAME=南明新闻"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        tap(mine, R.id.logout);
        // One tap must clear the in-memory user, the token and both saved credentials, and reset
        // the header.
        assertNull(Constant.user);
        assertEquals("", Constant.usertoken);
        assertEquals("未登录", mine.username.getText().toString());
        assertEquals(View.INVISIBLE, mine.logoutView.getVisibility());
        assertNull(CacheHelper.getString(RuntimeEnvironment.getApplication(), "name", null));
        assertNull(CacheHelper.getString(RuntimeEnvironment.getApplication(), "password", null));
    }

    @Test
    public void guestSeesLoggedOutStateAndIsSentToLogin() throws Exception {
        // No saveLogin here, so start-up has no credentials and the page stays in its logged-out
        // state.
        MineFragment mine = openMineTab();
        assertEquals("未登录", mine.username.getText().toString());
        assertEquals(View.INVISIBLE, mine.logoutView.getVisibility());
        // Each of these entries needs a user, so for a guest every one of them starts the login
        // screen instead.
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.my_favourite).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.comment_history).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.login_or_information).getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndShowsTheNewSize() throws Exception {
        MineFragment mine = openMineTab();
        // A file inside a subfolder checks that clearing removes nested content, not only
        // top-level files.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);

        tap(mine, R.id.cache);
        assertFalse(cached.exists());
        // After clearing, the size is recomputed and shown as zero with two decimals and a K unit.
        assertEquals("0.00K", mine.cacheSizeText.getText().toString());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        // Sizes use steps of 1024 with two decimals: 1572864 is 1.5 × 1024 × 1024, so "1.50M";
        // 524288 stays below a megabyte, so "512.00K".
        assertEquals("1.50M", CacheUtils.formatCacheSize(1572864));
        assertEquals("512.00K", CacheUtils.formatCacheSize(512 * 1024));
        assertEquals("2.25G", CacheUtils.formatCacheSize(2.25 * 1024 * 1024 * 1024));
    }

    @Test
    public void settingsShowsVersionAndLogsOut() throws Exception {
        saveLogin("13800000001", "password123");
        // Both the saved credentials and a server session exist, so logout can be checked to clear
        // each of them.
        TestServer.login("13800000001", "password123");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // This screen shows the version as "V1.0", while the about screen shows "版本: 1.0".
        assertEquals("V1.0", settings.versionname.getText().toString());
        assertEquals(View.VISIBLE, settings.logout.getVisibility());

        settings.logout.performClick();
        assertNull(Constant.user);
        assertEquals("", Constant.usertoken);
        assertNull(CacheHelper.getString(settings, "name", null));
        assertEquals(View.INVISIBLE, settings.logout.getVisibility());
        assertEquals("注销登录成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- feedback ----

    static EditText input(AdviceActivity advice) {
        // The feedback field is taken as the first child of the advice container.
        return (EditText) advice.advice.getChildAt(0);
    }

    @Test
    public void feedbackIsSentAndStored() throws Exception {
        MineFragment mine = openMineTab();
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, tap(mine, R.id.feedback)).setup().get();
        input(advice).setText("希望增加夜间模式");
        advice.submit.performClick();
        // A successful submit closes the screen, so the wait ends on isFinishing.
        TestServer.await(advice::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server stored exactly the submitted text.
        assertEquals(List.of("希望增加夜间模式"), TestServer.start().feedbackTexts());
    }

    @Test
    public void feedbackRefusesBlankTextAndCutsLongTextToOneHundred() throws Exception {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Text made only of spaces counts as blank: the test expects the prompt toast and nothing
        // stored.
        input(advice).setText("   ");
        advice.submit.performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), TestServer.start().feedbackTexts());

        // 150 characters go in, and the test expects only the first 100 stored.
        input(advice).setText("意".repeat(150));
        advice.submit.performClick();
        TestServer.await(advice::isFinishing);
        assertEquals(List.of("意".repeat(100)), TestServer.start().feedbackTexts());
    }

    public static class NetErrors {
        int count;

        @Subscribe
        public void on(NetErrorEvent event) {
            count++;
        }
    }

    @Test
    public void feedbackWithServerDownReportsNetErrorAndStaysOpen() throws Exception {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        NetErrors errors = new NetErrors();
        // Registered before the server stops, so no error event can be missed.
        EventBus.getDefault().register(errors);
        try {
            TestServer.stop();
            input(advice).setText("反馈");
            advice.submit.performClick();
            // Exactly one error event is expected for the one failed submit.
            TestServer.await(() -> errors.count == 1);
            // A failed submit leaves the screen open, so the typed feedback isn't lost.
            assertFalse(advice.isFinishing());
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber into
            // later tests, even when an assertion fails.
            EventBus.getDefault().unregister(errors);
        }
    }
}
