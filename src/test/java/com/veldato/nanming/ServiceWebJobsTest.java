package com.veldato.nanming;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.ConveniceServiceDetailActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.MyJoinActivity;
import com.veldato.nanming.activity.WebViewActivity;
import com.veldato.nanming.fragment.BaseServiceFragment;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.veldato.nanming.fragment.InteractiveTabFragment;
import com.veldato.nanming.fragment.OutLinkChannelFragment;
import com.veldato.nanming.fragment.OutLinkFragment;

import android.support.v4.app.Fragment;

import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.listener.DisposeDataListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import app.core.home.bridge.JsApiBridge;
import app.core.news.helper.JsBridgeHandler;
import app.events.ResultEventPoster;
import app.model.ReloadDetailPageEvent;
import app.model.LogoutEvent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages: the service page with its JS bridge, the interaction and out-link tabs, and the
 * user's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceWebJobsTest {

    /**
     * Set in setUp; the tests use it to build intents and to read the activities started through
     * the application's shadow.
     */
    private Application app;

    /**
     * startAsGuest leaves no user and an empty token, so each test that needs a user logs in
     * itself; coarse location is granted on the shadow application so the screens' permission
     * checks pass.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.startAsGuest();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs the tasks already queued on the main looper, so the work that bridge calls and taps
     * post to the main thread is done before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page function the web view called last, with its arguments. */
    private static String lastCall(ShadowWebView web) {
        // The shadow keeps only the latest script, so each check must come right after the call it
        // tests and before anything else evaluates script.
        return web.getLastEvaluatedJavascript();
    }

    /**
     * Linear search of the configured menu by menuid, so Constant.config must already be loaded,
     * as after StartApp.launch; an unknown id fails the test with that id as its message.
     */
    private static MenuItemNew menu(String menuid) {
        for (MenuItemNew item : Constant.config.getBaseConfiguration().getMenu()) {
            if (item.getMenuid().equals(menuid)) return item;
        }
        throw new AssertionError(menuid);
    }

    /**
     * commitNow attaches the fragment synchronously to the activity's content view, and the idle
     * that follows lets the work it posts run; the same fragment is returned so a call can wrap it
     * inline.
     */
    private static <F extends Fragment> F show(MainActivity main, F fragment) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void servicePageTalksToTheAppThroughTheBridge() throws Exception {
        // The intent comes from tapping the row in the service tab, and the page built from it
        // must load exactly that intent's url extra.
        Intent open = ServiceJobsTest.tap(ServiceJobsTest.serviceTab().getView(), "社保查询");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(open.getStringExtra("url"), web.getLastLoadedUrl());
        // The cast fails the test if the page registered another type under this name.
        JsBridgeHandler bridge = (JsBridgeHandler) web.getJavascriptInterface("_dsbridge");

        bridge.nativeShare("{\"url\":\"http://example/a\",\"title\":\"社保\",\"description\":\"d\",\"image\":\"\"}");
        idle();
        assertTrue(page.shareView.popupWindow.isShowing());
        // A completed share result posted here closes the share popup and reports
        // nativeShareSuccess to the page.
        new ResultEventPoster().onComplete(null);
        idle();
        assertFalse(page.shareView.popupWindow.isShowing());
        assertTrue(lastCall(web), lastCall(web).contains("\"nativeShareSuccess\""));

        bridge.saveSessionData("draft-1");
        // The value saved by one bridge call comes back as the argument array ["draft-1"] of the
        // page function nativeGetBackSessionData.
        bridge.getSessionData(null);
        idle();
        assertTrue(lastCall(web), lastCall(web).contains("\"nativeGetBackSessionData\"") && lastCall(web).contains("[\"draft-1\"]"));
        // No idle follows the post, so the page must evaluate reloadDetailPage while the post is
        // being delivered.
        EventBus.getDefault().post(new ReloadDetailPageEvent());
        assertTrue(lastCall(web), lastCall(web).contains("\"reloadDetailPage\""));

        // nativeLogin starts LoginActivity for a result; the test logs in through the server and
        // then hands RESULT_OK back, after which the page must pass the new Constant.usertoken to
        // nativeLoginFinished.
        bridge.nativeLogin(null);
        idle();
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        TestServer.login("13800000001", "password123");
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(lastCall(web), lastCall(web).contains("\"nativeLoginFinished\"") && lastCall(web).contains(Constant.usertoken));
        EventBus.getDefault().post(new LogoutEvent());
        assertTrue(lastCall(web), lastCall(web).contains("\"userLogout\""));
    }

    @Test
    public void serviceDetailPageHandsAScanResultToThePage() {
        String url = Constant.URL + "pages/activity/act01";
        Intent intent = new Intent(app, ConveniceServiceDetailActivity.class).putExtra("url", url).putExtra("title", "社保查询");
        ConveniceServiceDetailActivity page = Robolectric.buildActivity(ConveniceServiceDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("_dsbridge") instanceof JsBridgeHandler);

        // Request code 1 with result_type 1 forwards result_string to nativeScanFinished as
        // ["QR-1"]; result_type 2 shows the "解析二维码失败" toast.
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "QR-1"));
        assertTrue(lastCall(web), lastCall(web).contains("\"nativeScanFinished\"") && lastCall(web).contains("[\"QR-1\"]"));
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interactionMenuGetsOneServicePagePerModule() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        InteractiveTabFragment tab = show(main, InteractiveTabFragment.newInstance(menu("m_interact")));
        // The tab's titles come from the m_interact menu entry; fragments holds one page per
        // title, which is why the size is 2.
        assertArrayEquals(new String[]{"话题", "问政"}, tab.titles);
        assertTrue(ScreenDump.visibleTexts(main).containsAll(List.of("话题", "问政")));
        BaseServiceFragment page = (BaseServiceFragment) tab.fragments.get(0);
        ShadowWebView web = shadowOf(page.webView);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().endsWith("/pages/topic?appkey=app-sample"));
        // The interaction page registers a JsApiBridge under "_dsbridge", where the service pages
        // use JsBridgeHandler.
        assertTrue(web.getJavascriptInterface("_dsbridge") instanceof JsApiBridge);
        assertEquals(2, tab.fragments.size());
    }

    @Test
    public void outLinkTabsShowTheirConfiguredPages() throws Exception {
        TestServer.login("13800000001", "password123");
        // A one-element array, because the anonymous listener can only change state through an
        // effectively final reference.
        boolean[] subscribed = {false};
        RequestUtils.postRequest(Constant.URL + "app/HomePage/subscribeChannel", new JSONObject().put("channelid", "c_link"),
                new DisposeDataListener() {
                    public void onSuccess(String result) { subscribed[0] = true; }
                    public void onFailure(String reason) { throw new AssertionError(reason); }
                });
        try {
            // MainActivity is launched only after the server confirms the subscription, so the
            // home channel list it loads includes the c_link channel.
            TestServer.await(() -> subscribed[0]);
            MainActivity main = (MainActivity) StartApp.launch();
            MenuItemNew link = menu("m_link");
            OutLinkFragment tab = show(main, OutLinkFragment.getInstance(link.getName(), link.getOutside_url()));
            assertEquals("商城", tab.titleView.getText().toString());
            assertTrue(shadowOf(tab.webView).getLastLoadedUrl().endsWith("/pages/mall"));

            // If no OutLinkChannelFragment is found, channel stays null and the next line fails
            // the test.
            OutLinkChannelFragment channel = null;
            for (Fragment f : ((HomeListLikeFragment) main.fragments.get(0)).fragments) {
                if (f instanceof OutLinkChannelFragment) channel = (OutLinkChannelFragment) f;
            }
            assertEquals("外链", channel.title);
            // The channel fragment is attached through show only when it is not already added, so
            // its web view exists before the URL check.
            if (!channel.isAdded()) show(main, channel);
            assertTrue(shadowOf(channel.webView).getLastLoadedUrl().endsWith("/pages/outlink/portal"));
        } finally {
            TestServer.stop(); // the subscription made here goes with the server's data
            TestServer.start();
        }
    }

    /**
     * Logged in, the list shows exactly one joined activity; tapping it opens WebViewActivity with
     * a url that carries the activity id and the current token.
     */
    @Test
    public void myActivitiesListsTheJoinedOnesAndOpensOne() throws Exception {
        TestServer.login("13800000001", "password123");
        MyJoinActivity screen = Robolectric.buildActivity(MyJoinActivity.class).setup().get();
        // Rows arrive asynchronously, so the test waits until the named row exists before it
        // counts items or taps.
        TestServer.await(() -> ServiceJobsTest.find(screen.recyclerView, "南明摄影大赛") != null);
        assertEquals(1, screen.adapter.getItemCount());
        Intent open = ServiceJobsTest.tap(screen.recyclerView, "南明摄影大赛");
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url")
                .endsWith("/pages/activity/act04?activity_id=act04&token=" + Constant.usertoken));
    }

    @Test
    public void myActivitiesSendsALoggedOutUserToLogin() {
        Robolectric.buildActivity(MyJoinActivity.class).setup();
        // peekNextStartedActivity leaves the intent queued, so the check can run again on every
        // poll; if no LoginActivity start appears, await fails the test after its 10-second limit.
        TestServer.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
