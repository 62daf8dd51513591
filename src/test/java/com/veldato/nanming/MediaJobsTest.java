/*
 * Robolectric tests for the media tab, the recommend and my-subscription screens, a single
 * account's article list, and the headline screens that an article opens. Logged-in tests call
 * TestServer.login and check subscriptions on the server through serverSubscriptions. Guest tests
 * check the UserSubList cache entry instead. The view helpers work on visible text: texts flattens
 * visible TextViews depth-first, and click locates a text, climbs to its RecyclerView row and taps
 * either the row or a labelled button inside it. After a click, nextStarted reads the intent the
 * click fired, and the test builds that activity itself.
 */
package com.veldato.nanming;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.veldato.nanming.activity.HeadLineSmallVideo;
import com.veldato.nanming.activity.HeadLineWebViewActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.MyMediaSubscribeActivity;
import com.veldato.nanming.activity.RecommendSubscribeActivity;
import com.veldato.nanming.activity.SubDetailArticleActivity;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.fragment.MediaConvergenceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.CacheHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media tab (媒体汇聚), recommend / my subscriptions / one account's articles, and the
 * headline screens an article tap opens, against the news-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Before
    public void setUp() throws Exception {
        // Stopping before each start means every test begins with a server started here in guest
        // mode, whatever an earlier test left running.
        TestServer.stop();
        TestServer.startAsGuest();
    }

    @Test
    public void mediaTabShowsTheUsersArticlesAndSubscribesOnTheServer() throws Exception {
        TestServer.login("13800000001", "password123");
        MediaConvergenceFragment tab = openMediaTab();
        // u1's feed holds four articles. The asserted order is newest first across the user's two
        // accounts.
        TestServer.await(() -> tab.getSubArticle().size() == 4);
        List<String> shown = texts(tab.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("南明发布", "已订阅", "南明公安", "订阅", "南明发布：防汛应急预案启动")));
        // the articles are those of u1's accounts s01 and s03, newest first
        assertEquals(List.of("sa01", "sa04", "sa05", "sa02"), ids(tab.getSubArticle()));
        // The subscribe button is clicked in the row of this account. Its articles join the list,
        // making five, and the server appends s02 after the existing s01 and s03.
        click(tab.getView(), "南明公安", "订阅");
        TestServer.await(() -> tab.getSubArticle().size() == 5);
        assertEquals(List.of("s01", "s03", "s02"), serverSubscriptions());
    }

    @Test
    public void guestSubscribesInTheMediaTabOnThisDeviceAndGetsTheArticles() throws Exception {
        MediaConvergenceFragment tab = openMediaTab();
        // no subscriptions yet: the article list shows its empty state
        TestServer.await(() -> texts(tab.getView()).containsAll(List.of("南明公安", "暂无数据，请稍后再试")));
        click(tab.getView(), "南明公安", "订阅");
        TestServer.await(() -> texts(tab.getView()).contains("警方提示：谨防电信诈骗"));
        // A guest subscription is stored on the device in the UserSubList cache entry, and that
        // account's articles then load.
        assertTrue(CacheHelper.getString(RuntimeEnvironment.getApplication(), "UserSubList").contains("s02"));
        // a second subscription brings its account's articles too
        click(tab.getView(), "南明发布", "订阅");
        TestServer.await(() -> texts(tab.getView()).contains("南明发布：防汛应急预案启动"));
    }

    @Test
    public void mediaChannelInTheNewsTabShowsTheSameMediaPage() throws Exception {
        TestServer.login("13800000001", "password123");
        // The media channel is subscribed through a direct POST before launch, so it is already
        // among the tabs. The flag array lets the callback signal completion, and a failure reply
        // fails the test.
        org.json.JSONObject body = new org.json.JSONObject().put("channelid", "c_media");
        boolean[] done = {false};
        com.veldato.module.common.net.RequestUtils.postRequest(Constant.URL + "app/HomePage/subscribeChannel", body,
                new com.veldato.module.common.net.listener.DisposeDataListener() {
                    public void onSuccess(String s) { done[0] = true; }
                    public void onFailure(String s) { throw new AssertionError(s); }
                });
        TestServer.await(() -> done[0]);
        MainActivity main = (MainActivity) StartApp.launch();
        View tabText = find(main.getWindow().getDecorView(), "号内");
        while (!tabText.hasOnClickListeners()) tabText = (View) tabText.getParent();
        tabText.performClick();
        MediaConvergenceChannelFragment page = null;
        // Only one level of child fragments is searched. The last match found wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof MediaConvergenceChannelFragment) page = (MediaConvergenceChannelFragment) child;
            }
        }
        View root = page.getView();
        TestServer.await(() -> texts(root).contains("南明发布：防汛应急预案启动"));
        assertTrue(texts(root).containsAll(List.of("南明发布", "已订阅", "南明公安", "订阅")));
    }

    @Test
    public void recommendScreenListsAccountsByCategoryAndSubscribesAndUnsubscribes() throws Exception {
        TestServer.login("13800000001", "password123");
        MediaConvergenceFragment tab = openMediaTab();
        tab.getView().findViewById(R.id.layout_recommendsubscription).performClick();
        RecommendSubscribeActivity screen = Robolectric.buildActivity(RecommendSubscribeActivity.class, nextStarted()).setup().get();
        View right = screen.findViewById(R.id.rightlist);
        TestServer.await(() -> texts(right).contains("南明公安"));
        // u1 already has s01, so the first category recommends only s02
        assertEquals(List.of("南明公安", "订阅"), texts(right));
        click(right, "南明公安", "订阅");
        TestServer.await(() -> serverSubscriptions().contains("s02") && texts(right).contains("已订阅"));
        // Clicking the same row's button again unsubscribes, and the label turns back to 订阅.
        click(right, "南明公安", "已订阅");
        TestServer.await(() -> !serverSubscriptions().contains("s02") && texts(right).contains("订阅"));
    }

    @Test
    public void guestsUnsubscribeOnTheRecommendScreenHoldsAfterSwitchingCategory() throws Exception {
        MediaConvergenceFragment tab = openMediaTab();
        tab.getView().findViewById(R.id.layout_recommendsubscription).performClick();
        RecommendSubscribeActivity screen = Robolectric.buildActivity(RecommendSubscribeActivity.class, nextStarted()).setup().get();
        View left = screen.findViewById(R.id.leftList);
        View right = screen.findViewById(R.id.rightlist);
        TestServer.await(() -> texts(right).contains("南明公安") && texts(left).contains("媒体号"));
        click(right, "南明公安", "订阅");
        TestServer.await(() -> texts(right).contains("已订阅"));
        click(right, "南明公安", "已订阅");
        TestServer.await(() -> !texts(right).contains("已订阅"));
        // Switching to the second category and back reloads the first. The unsubscribe must hold
        // after that, both on screen and in the cache.
        click(left, "媒体号", null);
        TestServer.await(() -> !texts(right).contains("南明公安"));
        click(left, "政务号", null);
        TestServer.await(() -> texts(right).contains("南明公安"));
        assertTrue(texts(right).toString(), !texts(right).contains("已订阅"));
        assertTrue(!CacheHelper.getString(RuntimeEnvironment.getApplication(), "UserSubList").contains("s02"));
    }

    @Test
    public void recommendScreenFromTheSecondCategoryCardUpdatesTheRowShown() throws Exception {
        TestServer.login("13800000001", "password123");
        MediaConvergenceFragment tab = openMediaTab();
        android.support.v7.widget.RecyclerView cards = tab.getView().findViewById(R.id.mTopRecycleView);
        // Wait until there are three cards and card 1 has a holder, which happens only once it is
        // laid out.
        TestServer.await(() -> cards.getAdapter().getItemCount() == 3 && cards.findViewHolderForAdapterPosition(1) != null);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_view).performClick();
        RecommendSubscribeActivity screen = Robolectric.buildActivity(RecommendSubscribeActivity.class, nextStarted()).setup().get();
        View right = screen.findViewById(R.id.rightlist);
        // the second category (媒体号) recommends s04; u1 already has s03
        TestServer.await(() -> texts(right).equals(List.of("南明视频号", "订阅")));
        click(right, "南明视频号", "订阅");
        TestServer.await(() -> serverSubscriptions().contains("s04") && texts(right).equals(List.of("南明视频号", "已订阅")));
    }

    @Test
    public void mySubscriptionsListsTheUsersAccountsAndUnsubscribes() throws Exception {
        TestServer.login("13800000001", "password123");
        View list = openMySubscriptions();
        click(list, "南明日报", "已订阅");
        // Unsubscribing leaves the row in the list with its button switched to 订阅. Subscribing
        // again restores it, and the server's list becomes s01, s03.
        TestServer.await(() -> serverSubscriptions().equals(List.of("s01")) && texts(list).equals(List.of("南明发布", "已订阅", "南明日报", "订阅")));
        click(list, "南明日报", "订阅");
        TestServer.await(() -> serverSubscriptions().equals(List.of("s01", "s03")) && texts(list).equals(List.of("南明发布", "已订阅", "南明日报", "已订阅")));
    }

    @Test
    public void guestUnsubscribingOneAccountKeepsTheOthers() throws Exception {
        // The guest cache is seeded with two accounts. Removing one must leave the other in the
        // cached list.
        CacheHelper.put(RuntimeEnvironment.getApplication(), "UserSubList", List.of(account("s01", "南明发布"), account("s03", "南明日报")));
        View list = openMySubscriptions();
        click(list, "南明日报", "已订阅");
        String cached = CacheHelper.getString(RuntimeEnvironment.getApplication(), "UserSubList");
        assertTrue(cached, cached.contains("s01") && !cached.contains("s03"));
    }

    /** The media tab's list of my subscriptions, once it shows 南明发布 and 南明日报. */
    private View openMySubscriptions() throws Exception {
        MediaConvergenceFragment tab = openMediaTab();
        tab.getView().findViewById(R.id.layout_mysubscription).performClick();
        MyMediaSubscribeActivity screen = Robolectric.buildActivity(MyMediaSubscribeActivity.class, nextStarted()).setup().get();
        View list = screen.findViewById(R.id.recycleView);
        TestServer.await(() -> texts(list).containsAll(List.of("南明发布", "南明日报")));
        return list;
    }

    @Test
    public void guestsSubscriptionsDropTheAccountsNoLongerValid() throws Exception {
        // s05 is not among the server's accounts. The screen drops it and shows only the account
        // the server still knows.
        CacheHelper.put(RuntimeEnvironment.getApplication(), "UserSubList", List.of(account("s01", "南明发布"), account("s05", "已停用的号")));
        MyMediaSubscribeActivity screen = Robolectric.buildActivity(MyMediaSubscribeActivity.class).setup().get();
        View list = screen.findViewById(R.id.recycleView);
        TestServer.await(() -> texts(list).contains("南明发布"));
        assertTrue(!texts(list).contains("已停用的号"));
    }

    @Test
    public void oneAccountsArticlesLoadMoreAndOpenTheirHeadlineScreens() throws Exception {
        CacheHelper.put(RuntimeEnvironment.getApplication(), "UserSubList", List.of(account("s04", "南明视频号")));
        MyMediaSubscribeActivity mine = Robolectric.buildActivity(MyMediaSubscribeActivity.class).setup().get();
        View list = mine.findViewById(R.id.recycleView);
        TestServer.await(() -> texts(list).contains("南明视频号"));
        click(list, "南明视频号", null);
        SubDetailArticleActivity detail = Robolectric.buildActivity(SubDetailArticleActivity.class, nextStarted()).setup().get();
        android.support.v7.widget.RecyclerView articles = detail.findViewById(R.id.mArticleList);
        TestServer.await(() -> articles.getAdapter().getItemCount() == 10);
        // Scrolling far past the end triggers loading more, taking the list from ten articles to
        // eleven. Scrolling back to the top makes the first rows visible again for the text-based
        // clicks.
        articles.scrollBy(0, 100000);
        TestServer.await(() -> articles.getAdapter().getItemCount() == 11);
        articles.scrollToPosition(0);
        TestServer.await(() -> texts(articles).contains("抖音：苗族姊妹节"));
        click(articles, "抖音：苗族姊妹节", null);
        Intent web = nextStarted();
        assertEquals(HeadLineWebViewActivity.class.getName(), web.getComponent().getClassName());
        // A web article opens HeadLineWebViewActivity at the server's page for sa06, and that
        // page's WebView loads the same URL.
        assertTrue(web.getStringExtra("url").endsWith("/pages/sub/sa06"));
        HeadLineWebViewActivity page = Robolectric.buildActivity(HeadLineWebViewActivity.class, web).setup().get();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/pages/sub/sa06"));
        // A small-video article opens its own screen, which shows the account name and the title.
        click(articles, "小视频：夜游甲秀楼", null);
        HeadLineSmallVideo small = Robolectric.buildActivity(HeadLineSmallVideo.class, nextStarted()).setup().get();
        assertTrue(texts(small.getWindow().getDecorView()).containsAll(List.of("南明视频号", "小视频：夜游甲秀楼")));
    }

    @Test
    public void headlinePostPlaysTheVideoTheServerNames() throws Exception {
        TestServer.login("13800000001", "password123");
        MediaConvergenceFragment tab = openMediaTab();
        View articles = tab.getView().findViewById(R.id.mArticleRecyclerView);
        TestServer.await(() -> tab.getSubArticle().size() == 4);
        ((android.support.v7.widget.RecyclerView) articles).scrollToPosition(2);
        TestServer.await(() -> texts(articles).contains("头条：南明河畔的夏夜"));
        click(articles, "头条：南明河畔的夏夜", null);
        HeadLinePostActivity post = Robolectric.buildActivity(HeadLinePostActivity.class, nextStarted()).setup().get();
        // The post screen is awaited until fullScreen is set. The player's declared url field is
        // then read by reflection to check the video path.
        TestServer.await(() -> post.fullScreen);
        java.lang.reflect.Field url = post.getVideoPlayer().getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertTrue(((String) url.get(post.getVideoPlayer())).endsWith("/media/headline/hv01.mp4"));
    }

    // ---- helpers ----

    private static SubListBean account(String id, String name) {
        // A minimal subscription entry with only an id and a name, which is enough to seed the
        // guest cache.
        SubListBean bean = new SubListBean();
        bean.setSubscriptionid(id);
        bean.setSubscription_name(name);
        return bean;
    }

    private static List<String> ids(List<SubArticleModel.ListBean> items) {
        List<String> out = new ArrayList<>();
        for (SubArticleModel.ListBean item : items) out.add(item.getId());
        return out;
    }

    /** The token user's subscriptions as the server has them. */
    private static List<String> serverSubscriptions() {
        List<String> out = new ArrayList<>();
        // A blocking call with the current token reads the subscriptions straight from the server,
        // independent of what any screen shows.
        for (SubListBean bean : RetrofitManager.INSTANCE.getService().getSubList().blockingFirst().getResult()) out.add(bean.getSubscriptionid());
        return out;
    }

    private static MediaConvergenceFragment openMediaTab() throws Exception {
        // Launches the app and selects the third tab. Only top-level fragments are searched for
        // the media tab.
        MainActivity main = (MainActivity) StartApp.launch();
        main.thirdlayout.performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaConvergenceFragment) return (MediaConvergenceFragment) f;
        }
        throw new AssertionError("no media tab");
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, and empty texts are skipped. For a
        // row holding a name and a button, the output is the name followed by the button label.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The view showing text; with button, the view showing button in the same row (the row holding text). */
    static View find(View view, String text) {
        // Returns the first exact match in depth-first order, or null if none. Unlike texts, it
        // does not check visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Clicks the view showing button in the row that shows text (or the row itself when button is null). */
    static void click(View root, String text, String button) {
        View hit = find(root, text);
        if (hit == null) throw new AssertionError("not shown: " + text + " in " + texts(root));
        View row = hit;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        View target = button == null ? row : find(row, button);
        target.performClick();
    }

    static Intent nextStarted() {
        // Pops the next intent started from the application, or returns null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
