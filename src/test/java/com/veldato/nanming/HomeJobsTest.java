/*
 * Robolectric tests for the home area: silent login and config caching at start-up, the guide
 * pages, the main tab shell with its privacy dialog, channel feed paging, and the channel manager.
 * Before each test, setUp starts TestServer in guest mode and clears shared static state on
 * Constant. Each test launches screens with StartApp.launch or Robolectric.buildActivity, then
 * polls with TestServer.await until asynchronous loads settle. The helpers lay RecyclerViews out
 * at fixed sizes so that view holders exist to click, and they find fragments by searching nested
 * child fragment managers. The manager field holds the single ChannelActivity controller that each
 * reopening replaces.
 */
package com.veldato.nanming;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.ServiceVersion;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.ChannelActivity;
import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.SplashActivity;
import com.veldato.nanming.activity.WebViewActivity;
import com.veldato.nanming.fragment.ConveniceServiceFragment;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.veldato.nanming.fragment.HomeMatrixFragment;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.veldato.nanming.fragment.MineFragment;
import com.veldato.nanming.fragment.NewsFragment;
import com.veldato.nanming.widget.PrivatecyPolicyDialog;
import com.veldato.nanming.widget.auto2carouseweiget.CarouselLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.listener.BootListCallback;
import app.util.CacheHelper;
import app.util.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home area jobs: start-up, guide page, main tabs, channel feeds, channel management.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Application app;
    /**
     * Controller of the most recently opened channel manager. openChannelManager destroys it
     * before building a new one, so this field never holds more than one live ChannelActivity.
     */
    private ActivityController<ChannelActivity> manager;

    @Before
    public void setUp() throws Exception {
        TestServer.startAsGuest();
        app = RuntimeEnvironment.getApplication();
        // Constant's fields are static and outlive a test in the same JVM.
        // newerVersionIsDownloadedInsteadOfThePrivacyDialog sets serviceVersion, and the channel
        // tests fill menuids and listLikeChannels, so all three are reset here before the next
        // test reads them.
        Constant.serviceVersion = null;
        Constant.menuids.clear();
        Constant.listLikeChannels.clear();
    }

    // ---- start-up ----

    @Test
    public void savedCredentialsLogInSilentlyAndConfigIsCached() throws Exception {
        // The name and password are stored encrypted under Constant.appKey, the form in which the
        // start-up path finds saved credentials, so launching logs in without any screen.
        CacheHelper.put(app, "name", CryptoUtils.encrypt("13800000001", Constant.appKey));
        CacheHelper.put(app, "password", CryptoUtils.encrypt("password123", Constant.appKey));
        Activity screen = StartApp.launch();
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals("13800000001", Constant.user.getPhone());
        assertNotNull(Constant.usertoken);
        // allInfo is the cache key the fetched configuration is written under. Finding the m_news
        // menu id in it shows that the config was cached during this start-up.
        assertTrue(CacheHelper.getString(app, "allInfo").contains("m_news"));
    }

    @Test
    public void savedThirdPartyAccountLogsInSilently() {
        // A saved login type and openid take the place of name and password. The server resolves
        // this openid to the user whose phone is asserted below.
        CacheHelper.put(app, "loginType", CryptoUtils.encrypt("qq", Constant.appKey));
        CacheHelper.put(app, "openid", CryptoUtils.encrypt("QQ_OPENID_U1_0001", Constant.appKey));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Login runs asynchronously after splash setup, so the test polls until Constant.user is
        // filled.
        TestServer.await(() -> Constant.user != null);
        assertEquals("13800000001", Constant.user.getPhone());
    }

    @Test
    public void offlineStartUsesTheCachedConfig() {
        // The first splash run fetches the config online and caches it under allInfo. drainStarted
        // then discards the screens that run started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestServer.await(() -> CacheHelper.getString(app, "allInfo") != null);
        drainStarted();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed and Constant.config is cleared. The second splash therefore
        // cannot fetch a config and has no config in memory, so any config it ends up with comes
        // from the cache.
        shadowOf(cm).setActiveNetworkInfo(null);
        Constant.config = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The clock advances three seconds so that delayed navigation from the splash has fired
        // before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m_news", Constant.config.getBaseConfiguration().getMenu().get(0).getMenuid());
    }

    // ---- guide page ----

    @Test
    public void guideShowsBootPagesOpensTheirLinkAndSkipsToMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The intent the splash fires is reused to build GuideActivity, so the guide receives the
        // same extras the app would pass it.
        Intent guideIntent = awaitStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<GuideActivity> controller =
                Robolectric.buildActivity(GuideActivity.class, guideIntent).setup();
        GuideActivity guide = controller.get();
        // The skip control becoming visible marks the point where the boot pages have loaded and
        // the pager is filled.
        TestServer.await(() -> guide.skipLayout.isShown());
        assertEquals(Constant.boots.size(), guide.viewPager.getAdapter().getCount());
        // The countdown text must contain the sum of all boot pages' residence times. For example,
        // pages of 3 and 2 seconds give a text that contains 5.
        int total = 0;
        for (com.veldato.module.common.Model.BootModel boot : Constant.boots) {
            total += boot.getResidence_time();
        }
        assertTrue(guide.countText.getText().toString(), guide.countText.getText().toString().contains(String.valueOf(total)));

        // Tapping the first page's image opens the web screen at that boot page's jump_url.
        guide.viewPager.getChildAt(0).findViewById(R.id.guide_image).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.boots.get(0).getJump_url(), web.getStringExtra("url"));

        // Skip goes to the main screen without waiting for the countdown.
        guide.skipLayout.performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void noBootPagesGoStraightToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Wait for the splash's own navigation and discard it, so that the next started intent
        // comes only from the callback call below.
        awaitStarted();
        drainStarted();
        // The callback is fed an empty JSON array directly, the case where the server has no boot
        // pages. After two seconds the app must go to the main screen rather than the guide.
        new BootListCallback(splash).onSuccess("[]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- main shell ----

    @Test
    public void mainBuildsTabsFromTheMenuSwitchesOnTapAndAsksForPrivacyConsent() throws Exception {
        // Both permissions are granted before launch, so the privacy dialog asserted below is the
        // latest dialog shown.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) StartApp.launch();
        List<Class<?>> kinds = new ArrayList<>();
        for (Fragment f : main.fragments) {
            kinds.add(f.getClass());
        }
        // The tab fragments are built from the menu in this order. The fourth layout's click below
        // therefore maps to index 3, the convenience-service page.
        assertEquals(List.of(HomeListLikeFragment.class, HomeMatrixFragment.class, MediaConvergenceFragment.class,
                ConveniceServiceFragment.class, MineFragment.class), kinds);
        main.fourthlayout.performClick();
        assertEquals(3, main.viewpager.getCurrentItem());
        assertTrue(main.fourthText.isSelected());
        assertFalse(main.firstText.isSelected());

        // The privacy dialog is showing on the first main launch. After agree, a second
        // MainActivity shows no new dialog, because the latest dialog is still the one agreed to.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivatecyPolicyDialog && dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingToThePrivacyPolicyFinishesMain() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) StartApp.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivatecyPolicyDialog && dialog.isShowing());
        // Disagree closes the dialog and finishes the main activity.
        dialog.findViewById(R.id.disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedInsteadOfThePrivacyDialog() {
        ServiceVersion version = new ServiceVersion();
        // The download URL is built from the test server's base URL by swapping the API path for a
        // media file path. The declared version, code 200 and name 2.0, is set on Constant before
        // launch.
        version.setDownload(TestServer.start().baseUrl().replace("APP-MANAGE-SV-4J-PLUS/", "media/nanming-2.0.apk"));
        version.version_name = "2.0";
        version.version_code = 200;
        Constant.serviceVersion = version;
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The file name is the app's wcity string followed by 2.0.apk, in the app's files dir. The
        // test waits for the file to exist and be non-empty, and checks that the privacy dialog
        // was not shown.
        File apk = new File(app.getFilesDir(), main.getString(R.string.wcity) + "2.0.apk");
        TestServer.await(apk::exists);
        assertTrue(apk.length() > 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivatecyPolicyDialog);
    }

    // ---- browse ----

    @Test
    public void channelFeedShowsHeadersPagesByUpdatetimeRefreshesOpensRowsAndFallsBackToCache() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The c_rec_feed page is nested inside the home fragment, so find has to search child
        // fragment managers.
        NewsFragment feed = find(main.getSupportFragmentManager(), NewsFragment.class, "c_rec_feed");
        TestServer.await(() -> feed.articles.size() > 0);
        assertFalse(feed.homeData.getBanner_list().isEmpty());
        assertFalse(feed.homeData.getSpecial_list().isEmpty());
        int firstPage = feed.articles.size();

        // load more until the server has no more: 15 distinct articles in all
        while (feed.homeData.isHasMore()) {
            int before = feed.articles.size();
            feed.loadMore();
            TestServer.await(() -> feed.articles.size() > before);
        }
        Set<String> ids = new HashSet<>();
        for (Article a : feed.articles) {
            assertTrue("duplicate " + a.getArticleid(), ids.add(a.getArticleid()));
        }
        assertEquals(15, ids.size());

        // A pull refresh drops the pages loaded above and shows only the first page again.
        feed.refreshLayout.autoRefresh();
        TestServer.await(() -> feed.articles.size() == firstPage);
        // load-more during a refresh (list cleared, has-more still set) asks for nothing
        feed.refresh();
        feed.loadMore();
        TestServer.await(() -> feed.articles.size() == firstPage);
        // a new page of the channel lists the cached first page before its own refresh
        NewsFragment again = NewsFragment.newInstance(feed.channel);
        // commitNow attaches the new page synchronously. Its articles are non-empty at once,
        // before any network reply, because it lists the channel's cached first page.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertFalse(again.articles.isEmpty());
        main.getSupportFragmentManager().beginTransaction().remove(again).commitNow();

        // a tap on an article row opens the article screen
        RecyclerView rows = firstArticleList(feed.recyclerView);
        // The articles sit in a nested list inside a feed row. Row 0 of that list is the first
        // article, and its id must travel in the article extra.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(feed.articles.get(0).getArticleid(), detail.getStringExtra("article"));

        // With the server stopped, a refresh must still end showing the first page from cache. The
        // finally block restarts the server even when the await fails, so later steps find it
        // running.
        TestServer.stop();
        try {
            feed.refresh();
            TestServer.await(() -> feed.articles.size() == firstPage);
        } finally {
            TestServer.start();
        }
    }

    // ---- manage channels ----

    @Test
    public void loggedInUserSubscribesAndUnsubscribesOnTheServer() throws Exception {
        TestServer.login("13800000001", "password123");
        MainActivity main = (MainActivity) StartApp.launch();
        HomeListLikeFragment home = find(main.getSupportFragmentManager(), HomeListLikeFragment.class, null);
        // Wait for the user's channel tabs, then record their count as the baseline for the later
        // checks.
        TestServer.await(() -> home.userChannels.size() > 0);
        int tabs = home.userChannels.size();
        ChannelActivity channels = openChannelManager(home);

        ChannelItem added = clickUsable(channels, null);
        // Constant.listLikeChannels under m_news is the list the manager keeps for this menu, and
        // it includes the channel only once the subscribe has gone through. Back then idle
        // rebuilds the tabs, adding one.
        TestServer.await(() -> containsId(Constant.listLikeChannels.get("m_news"), added.getChannelid()));
        channels.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tabs + 1, home.userChannels.size());

        // the server keeps it: a fresh load of the user's channels has it
        home.requestUserChannels(home.menu, HomeListLikeFragment.LoadMode.LOGIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestServer.await(() -> containsId(home.userChannels, added.getChannelid()));

        ChannelActivity again = openChannelManager(home);
        removeMine(again, added.getChannelid());
        TestServer.await(() -> !containsId(Constant.listLikeChannels.get("m_news"), added.getChannelid()));
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tabs, home.userChannels.size());

        // one visit removes 视频, adds another and 视频 again: the tabs follow the server's order
        ChannelActivity third = openChannelManager(home);
        removeMine(third, "c_video");
        TestServer.await(() -> !containsId(Constant.listLikeChannels.get("m_news"), "c_video"));
        clickUsable(third, added.getChannelid());
        TestServer.await(() -> containsId(Constant.listLikeChannels.get("m_news"), added.getChannelid()));
        clickUsable(third, "c_video");
        TestServer.await(() -> containsId(Constant.listLikeChannels.get("m_news"), "c_video"));
        third.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ids(Constant.listLikeChannels.get("m_news")), ids(home.userChannels));
    }

    @Test
    public void guestChannelChoiceIsKeptInTheLocalCache() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        HomeListLikeFragment home = find(main.getSupportFragmentManager(), HomeListLikeFragment.class, null);
        TestServer.await(() -> home.userChannels.size() > 0);
        int tabs = home.userChannels.size();
        ChannelActivity channels = openChannelManager(home);
        ChannelItem added = clickUsable(channels, null);
        // A guest's channel choice is written to the cache under the menu's id string, not to the
        // server.
        assertTrue(CacheHelper.getString(app, home.menu.getMenuidstr()).contains(added.getChannelid()));
        // a second tap straight after, on the channel that moved into its place, adds nothing
        RecyclerView group = channels.typeListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        group.layout(0, 0, 1080, 1920);
        group.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText).performClick();
        channels.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tabs + 1, home.userChannels.size());

        // removed, then added again from the list below: the cache has it again
        ChannelActivity again = openChannelManager(home);
        removeMine(again, added.getChannelid());
        assertFalse(CacheHelper.getString(app, home.menu.getMenuidstr()).contains(added.getChannelid()));
        // After removal, the channel is the last entry of selectedItems. Laying out selectedView
        // makes that holder available, and tapping it adds the channel back into the cache.
        again.selectedView.measure(0, 0);
        again.selectedView.layout(0, 0, 1080, 1920);
        again.selectedView.findViewHolderForAdapterPosition(again.selectedItems.size() - 1).itemView.findViewById(R.id.titleText).performClick();
        assertTrue(CacheHelper.getString(app, home.menu.getMenuidstr()).contains(added.getChannelid()));
    }

    @Test
    public void tabsFollowTheChannelsAfterVisitsThatAddToThemOrKeepTheirCount() throws Exception {
        // guestHomeWith makes sure c_video is among the tabs, so that it can be removed here.
        HomeListLikeFragment home = guestHomeWith("c_video");
        ChannelActivity channels = openChannelManager(home);
        removeMine(channels, "c_video");
        clickUsable(channels, "c_grid");
        clickUsable(channels, "c_media");
        // removed and tapped again in its group: it is offered nowhere else
        removeMine(channels, "c_media");
        clickUsable(channels, "c_media");
        assertFalse(containsId(channels.selectedItems, "c_media"));
        channels.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ids(Constant.listLikeChannels.get("m_news")), ids(home.userChannels));

        // the same count: a tab that keeps its index behind a replaced one moves with the list
        channels = openChannelManager(home);
        removeMine(channels, "c_grid");
        removeMine(channels, "c_media");
        clickUsable(channels, "c_video");
        clickUsable(channels, "c_media");
        channels.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ids(Constant.listLikeChannels.get("m_news")), ids(home.userChannels));
    }

    @Test
    public void pagesKeepTheirOwnFeedsWhenTheTabsAreRebuilt() throws Exception {
        HomeListLikeFragment home = guestHomeWith("c_media");
        MainActivity main = (MainActivity) home.getActivity();
        // The c_media page is selected so that its fragment is created. The test waits for its
        // subtypes, and for the recommended feed, before the tabs are rebuilt.
        home.viewPager.setCurrentItem(indexOf(home.userChannels, "c_media"));
        MediaConvergenceChannelFragment media = find(main.getSupportFragmentManager(), MediaConvergenceChannelFragment.class, null);
        TestServer.await(() -> media.getAllSubTypeList().size() > 0);
        awaitFeed(main, "c_rec_feed");

        // back from the channel manager with the loaded 融媒 page showing
        ChannelActivity channels = openChannelManager(home);
        // Adding any channel and going back rebuilds the tabs while the media page is loaded.
        clickUsable(channels, null);
        channels.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView strip = media.getView().findViewById(R.id.mTopRecycleView);
        TestServer.await(() -> strip.getLayoutManager() != null && strip.getAdapter().getItemCount() > 0);
        // Leaving the media page and returning re-shows it. Its top strip must still use
        // CarouselLayoutManager, and the recommended feed must still have articles.
        home.viewPager.setCurrentItem(0);
        home.viewPager.setCurrentItem(indexOf(home.userChannels, "c_media"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((RecyclerView) media.getView().findViewById(R.id.mTopRecycleView)).getLayoutManager() instanceof CarouselLayoutManager);
        awaitFeed(main, "c_rec_feed");

        // a login during the session rebuilds the tabs with the user's channels
        main.fifthLayout.performClick();
        TestServer.await(() -> main.findViewById(R.id.login_or_information) != null);
        main.findViewById(R.id.login_or_information).performClick();
        AccountJobsTest.login(AccountJobsTest.nextStarted(), "13800000001", "password123");
        TestServer.await(() -> containsId(home.userChannels, "c_grid"));
        main.firstlayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the rebuild, the recommended and video pages must each load their own feed.
        awaitFeed(main, "c_rec_feed");
        awaitFeed(main, "c_video_feed");
    }

    // ---- helpers ----

    private ChannelActivity openChannelManager(HomeListLikeFragment home) {
        // Only one channel manager lives at a time. The previous one is destroyed before
        // add_channel starts a new one.
        if (manager != null) {
            manager.destroy();
        }
        home.add_channel.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        manager = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        ChannelActivity channels = manager.get();
        // Wait for the channel groups from the server, then idle so the lists bind to them before
        // any clicks.
        TestServer.await(() -> channels.channelTypes.size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return channels;
    }

    /**
     * Opens the manager, adds channelId from its group and goes back. It does not idle after back,
     * so callers rely on their next idle or await to rebuild the tabs.
     */
    private HomeListLikeFragment guestHomeWith(String channelId) throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        HomeListLikeFragment home = find(main.getSupportFragmentManager(), HomeListLikeFragment.class, null);
        TestServer.await(() -> home.userChannels.size() > 0);
        ChannelActivity channels = openChannelManager(home);
        clickUsable(channels, channelId);
        channels.onBackPressed();
        return home;
    }

    private static void removeMine(ChannelActivity channels, String id) {
        // A RecyclerView creates no view holders until it is measured and laid out. A 1080 by 1920
        // frame gives holders for the visible rows.
        channels.myChannelsView.measure(0, 0);
        channels.myChannelsView.layout(0, 0, 1080, 1920);
        // The adapter position is taken from the channel's index in the m_news list, which assumes
        // that myChannelsView shows that list in the same order.
        channels.myChannelsView.findViewHolderForAdapterPosition(indexOf(Constant.listLikeChannels.get("m_news"), id)).itemView.performClick();
    }

    /**
     * Scans the groups in order, and within each group the channels in order. A null id matches
     * the first channel of the first group.
     */
    private ChannelItem clickUsable(ChannelActivity channels, String id) {
        channels.typeListView.measure(0, 0);
        channels.typeListView.layout(0, 0, 1080, 1920);
        for (int g = 0; g < channels.channelTypes.size(); g++) {
            List<ChannelItem> list = channels.channelTypes.get(g).getChannel_list();
            for (int i = 0; i < list.size(); i++) {
                if (id == null || id.equals(list.get(i).getChannelid())) {
                    // The item is captured before the click, because the click moves it out of the
                    // group and the position would then point at another channel.
                    ChannelItem item = list.get(i);
                    // Both the outer row of group g and its inner list are laid out so that holder
                    // i exists. For example, c_grid at index 2 of group 1 clicks holder 2 inside
                    // row 1.
                    RecyclerView group = channels.typeListView.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.recycler);
                    group.measure(0, 0);
                    group.layout(0, 0, 1080, 1920);
                    group.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleText).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return item;
                }
            }
        }
        throw new AssertionError("no usable channel " + id);
    }

    private static void awaitFeed(MainActivity main, String channelId) {
        // The fragment is looked up again on every poll, because a tab rebuild can replace the
        // NewsFragment for the channel.
        TestServer.await(() -> {
            NewsFragment feed = find(main.getSupportFragmentManager(), NewsFragment.class, channelId);
            return feed != null && feed.articles.size() > 0;
        });
    }

    private static boolean containsId(List<ChannelItem> items, String id) {
        return indexOf(items, id) >= 0;
    }

    private static List<String> ids(List<ChannelItem> items) {
        List<String> ids = new ArrayList<>();
        for (ChannelItem item : items) ids.add(item.getChannelid());
        return ids;
    }

    /**
     * A linear search that returns -1 when the id is absent. id must not be null, since equals is
     * called on it.
     */
    private static int indexOf(List<ChannelItem> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getChannelid())) return i;
        }
        return -1;
    }

    private static RecyclerView firstArticleList(RecyclerView feed) {
        // A 20000-pixel-high exact frame makes every outer row lay out, so each has a holder to
        // check for a nested article_list.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 20000);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // Returns the first row that holds an article list, laid out the same tall way so
                // that its article rows can be clicked.
                RecyclerView list = holder.itemView.findViewById(R.id.article_list);
                if (list != null) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 20000);
                    return list;
                }
            }
        }
        throw new AssertionError("no article list");
    }

    private void drainStarted() {
        // Three seconds of clock lets delayed navigation fire first. The loop then pops every
        // queued start, so the next read sees only intents started after this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the earlier screen started
        }
    }

    private Intent awaitStarted() {
        // A one-element array lets the lambda hand the found intent back out. Each poll advances
        // the main looper by 100 ms.
        Intent[] next = new Intent[1];
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> kind, String channelId) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f) && (channelId == null || channelId.equals(((NewsFragment) f).channelId))) {
                return (T) f;
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), kind, channelId);
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
