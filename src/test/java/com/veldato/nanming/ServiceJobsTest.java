/*
 * Robolectric tests for the service tab of the main screen. Each test starts from
 * TestServer.startAsGuest, launches the app, switches to the service tab and waits for its two
 * service groups. The tests then check the weather header, the screens opened by tapping a
 * service, the city ids picked from a location fix, recreation of the screen, and the offline
 * state with the server stopped. The helpers serviceTab, tap and find are shared, and they locate
 * rows by their displayed text. clearLocation removes the location.* system properties after each
 * test so one test's fix never reaches the next.
 */
package com.veldato.nanming;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.WebViewActivity;
import com.veldato.nanming.fragment.ConveniceServiceFragment;
import com.veldato.nanming.widget.HeadWeatherView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.events.AmapLocationHandler;
import app.util.CacheHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service tab: the service groups from the news-server stand-in, the weather header (location
 * stand-in, weather API stand-in reached through the base-URL setting) and the service taps.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // This runs before every test, so the login test calls TestServer.login on top of a guest
        // start.
        TestServer.startAsGuest();
        app = RuntimeEnvironment.getApplication();
        // Grants coarse location through the Robolectric shadow, so app code that checks this
        // permission sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void clearLocation() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    /** Starts the app, taps the service tab and waits for its service list. */
    static ConveniceServiceFragment serviceTab() throws Exception {
        // The cast requires StartApp.launch to return the main screen.
        MainActivity main = (MainActivity) StartApp.launch();
        // After this click the view pager's current item must be the service page, because that
        // fragment is cast to ConveniceServiceFragment.
        main.fourthlayout.performClick();
        ConveniceServiceFragment tab = (ConveniceServiceFragment) main.fragments.get(main.viewpager.getCurrentItem());
        // Waits until the adapter holds both groups and the 预约挂号 row has actually been laid out,
        // not merely until data has arrived.
        TestServer.await(() -> tab.adapter.getItemCount() == 2 && find(tab.getView(), "预约挂号") != null);
        // Each getNextStartedActivity call pops one queued intent, so the loop drains all of them.
        // Afterwards tap() sees only the intent started by its own click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens opened during start-up
        }
        return tab;
    }

    /** Taps the row showing the text (its nearest clickable ancestor) and returns the screen it opens. */
    static Intent tap(View root, String text) {
        View view = find(root, text);
        // Climbs to the nearest ancestor that has a click listener. If the text is not on screen,
        // find returns null and this line throws a NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // This is null when the click started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View find(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches the plain
        // string. The search is depth-first, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void serviceTabShowsGroupsAndDefaultCityWeatherAndOpensServices() throws Exception {
        ConveniceServiceFragment tab = serviceTab();
        HeadWeatherView weather = tab.weatherView;
        // The weather fields fill in asynchronously, so the test waits for all four before reading
        // the others.
        TestServer.await(() -> text(weather.weatherPollution).equals("优") && text(weather.weatherDescribe).equals("多云")
                && !text(weather.temperatureRange).isEmpty() && text(weather.currentTemperature).equals("24"));
        // With no location set, the tab uses 2998, the same default that
        // locationPicksTheDistrictsCityIdOrTheDefault expects for an empty fix.
        assertEquals("2998", tab.cityId);
        assertEquals("25", text(weather.weatherPollutionIndex));
        // setTemperatureRange("18", "27") renders as min℃~max℃.
        assertEquals("18℃~27℃", text(weather.temperatureRange));
        List<String> texts = ScreenDump.visibleTexts(tab.getActivity());
        assertTrue(texts.toString(), texts.containsAll(List.of("便民服务", "社保查询", "违章查询", "活动报名", "志愿者招募")));

        Intent open = tap(tab.getView(), "社保查询");
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // A guest's url ends right after the appkey. In loggedInUserOpensServicesWithTheToken,
        // &token= is appended.
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").endsWith("/pages/activity/act01?appkey=app-sample"));
        assertEquals("社保查询", open.getStringExtra("title"));
        // For a guest, 預约挂号 opens LoginActivity; once logged in, it opens WebViewActivity with a
        // token extra.
        assertEquals(LoginActivity.class.getName(), tap(tab.getView(), "预约挂号").getComponent().getClassName());
    }

    @Test
    public void serviceTabKeepsItsMenuWhenTheScreenIsRecreated() throws Exception {
        StartApp.launch();
        // A separate controller-built MainActivity is used because only a controller can recreate
        // it. The StartApp launch just brings the app up.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().fourthlayout.performClick();
        // After recreate, screen.get() is the new activity, so the fragment is looked up again in
        // its fragment manager.
        screen.recreate();
        ConveniceServiceFragment tab = (ConveniceServiceFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ConveniceServiceFragment).findFirst().get();
        TestServer.await(() -> tab.adapter.getItemCount() == 2 && find(tab.getView(), "预约挂号") != null);
        // The title still reading 服务 shows that the menu survived recreation.
        assertEquals("服务", text(tab.getView().findViewById(R.id.title)));
    }

    @Test
    public void loggedInUserOpensServicesWithTheToken() throws Exception {
        // Logs in before launching so that Constant.usertoken is already set when the service urls
        // are built.
        TestServer.login("13800000001", "password123");
        ConveniceServiceFragment tab = serviceTab();
        String url = tap(tab.getView(), "公积金").getStringExtra("url");
        // For 公积金 the token goes into the url as a query parameter. For 预约挂号 it travels as a
        // separate "token" extra with a url that has no appkey.
        assertTrue(url, url.endsWith("/pages/activity/act02?appkey=app-sample&token=" + Constant.usertoken));
        Intent other = tap(tab.getView(), "预约挂号");
        assertEquals(WebViewActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getStringExtra("url"), other.getStringExtra("url").endsWith("/pages/activity/act06"));
        assertEquals(Constant.usertoken, other.getStringExtra("token"));
    }

    /** The city id the app's location listener sets from a fix of the location stand-in. */
    private String locatedCityId(String province, String city, String district) {
        setLocation(province, city, district);
        // Drives the app's own AmapLocationHandler through a new client. Idling the main looper
        // delivers the fix before Constant.CITYID is read.
        AMapLocationClient client = new AMapLocationClient(app);
        client.setLocationListener(new AmapLocationHandler());
        client.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        return Constant.CITYID;
    }

    private static void setLocation(String province, String city, String district) {
        System.setProperty("location.province", province);
        System.setProperty("location.city", city);
        System.setProperty("location.district", district);
    }

    @Test
    public void locationPicksTheDistrictsCityIdOrTheDefault() {
        // 南明区 in 贵阳市 gives 2991, an unknown district of the same city gives an empty id, and 东城区
        // in 北京 gives 2.
        assertEquals("2991", locatedCityId("贵州省", "贵阳市", "南明区"));
        assertEquals("", locatedCityId("贵州省", "贵阳市", "未知区"));
        assertEquals("2", locatedCityId("北京市", "北京", "东城区"));
        Constant.CITYID = "";
        // This case starts from a cleared CITYID and expects the default, 2998.
        assertEquals("2998", locatedCityId("", "", ""));
    }

    @Test
    public void locatedCityTheWeatherApiDoesNotKnowLeavesTheHeaderAsItWas() throws Exception {
        setLocation("贵州省", "贵阳市", "南明区");
        ConveniceServiceFragment tab = serviceTab();
        // Waits for all three weather responses, then idles the looper so any UI work they posted
        // has run before the comparison.
        TestServer.await(() -> tab.airQuality != null && tab.weatherData != null && tab.nowWeather != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The id comes from the location. The header still equals a freshly built HeadWeatherView,
        // so this city's answer changed nothing in it.
        assertEquals("2991", tab.cityId);
        HeadWeatherView fresh = new HeadWeatherView(tab.getActivity());
        assertEquals(text(fresh.weatherPollutionIndex), text(tab.weatherView.weatherPollutionIndex));
        assertEquals(text(fresh.temperatureRange), text(tab.weatherView.temperatureRange));
        assertEquals(text(fresh.weatherDescribe), text(tab.weatherView.weatherDescribe));
    }

    @Test
    public void serverDownWithNothingCachedShowsOfflineWithoutWeather() throws Exception {
        ConveniceServiceFragment tab = serviceTab();
        MainActivity main = (MainActivity) tab.getActivity();
        // The server is restarted in finally so that later tests get a running server even when an
        // assertion here fails.
        TestServer.stop();
        try {
            // Without a cached service list, the new fragment has nothing to show but the error.
            CacheHelper.remove(app, "ConveniceService");
            ConveniceServiceFragment again = ConveniceServiceFragment.newInstance(tab.menu);
            // commitNow creates the fragment's view at once, so again.getView() is non-null in the
            // await below.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
            String offline = app.getString(R.string.tip_network_error);
            TestServer.await(() -> find(again.getView(), offline) != null);
            // In the offline state the weather header is hidden completely.
            assertEquals(View.GONE, again.weatherView.getVisibility());
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void weatherHeaderRules() {
        HeadWeatherView view = new HeadWeatherView(app);
        // A pollution index of 100 maps to 良 and 101 maps to 轻度污染. 1001 leaves the label empty.
        view.setWeatherPollutionIndex("100");
        assertEquals("良", text(view.weatherPollution));
        view.setWeatherPollutionIndex("101");
        assertEquals("轻度污染", text(view.weatherPollution));
        view.setWeatherPollutionIndex("1001");
        assertEquals("", text(view.weatherPollution));
        view.setTemperatureRange("18", "30");
        assertEquals("18℃~30℃", text(view.temperatureRange));
        // An empty minimum keeps the previous range, so 18℃~30℃ stays.
        view.setTemperatureRange("", "5");
        assertEquals("18℃~30℃", text(view.temperatureRange));
    }
}
