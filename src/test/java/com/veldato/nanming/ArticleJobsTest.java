/*
 * End-to-end Robolectric tests of article work against the test server. They cover opening rows
 * from the home feed, search and special topics; the detail screen's comment, like, collect and
 * share bar; and like and collect on feed rows. Each test starts from a server restarted as a
 * guest, logs in through TestServer where needed, and checks both the screen and the server's own
 * state, read back through post and detail. The helpers walk the view tree to find views by
 * listener type or class and bind RecyclerView rows by hand through their adapters. next builds
 * each newly opened screen from the intent the application recorded.
 */
package com.veldato.nanming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldato.module.common.Model.ShareModel;
import com.veldato.nanming.activity.SearchActivity;
import com.veldato.nanming.activity.SpecialTopicActivity;
import com.veldato.nanming.widget.SearchView;
import com.veldato.nanming.widget.ShareView;
import app.article.adapter.CollectClickListener2;
import app.article.adapter.LikeClickListener3;
import app.article.adapter.ShareItemClickListener;
import app.article.adapter.SpecialTopicClickListener;
import app.article.adapter.SpecialTopicAdapter2;
import app.model.CollectCountEvent;
import app.model.ShareResultEvent;
import app.ui.listener.SpecialTopicRefreshListener;
import app.util.CacheHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.OutLinkDetailActivity;
import android.app.AlertDialog;
import android.widget.EditText;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.article.adapter.CommunityArticleAdapter;
import app.article.adapter.HomeFeedAdapter;
import app.util.ContentApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.article.adapter.ArticleClickListener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server is stopped and then started again as a guest before every test. Tests that
        // need a logged-in user call TestServer.login themselves, after this reset.
        TestServer.stop();
        TestServer.startAsGuest();
    }

    @Test
    public void readArticleFromFeedCountsTheReadAndShowsPageWithCounts() throws Exception {
        Activity main = StartApp.launch();
        // Takes the first view in the tree whose click listener is an ArticleClickListener2. The
        // article id is read from that same listener, so the like, comment and read count below
        // all refer to the row that is clicked.
        View row = withClick(main.getWindow().getDecorView(), ArticleClickListener2.class).get(0);
        String id = ((ArticleClickListener2) shadowOf(row).getOnClickListener()).article.getArticleid();
        // The like and the comment are posted straight to the server as a logged-in user, before
        // the click. The detail screen then has known values to show: one like, one comment, and
        // the liked state.
        TestServer.login("13800000002", "password456");
        post("app/Interaction/userLike", "{\"type\":\"1\",\"targetid\":\"" + id + "\"}");
        post("app/Interaction/userComment", "{\"type\":\"1\",\"targetid\":\"" + id + "\",\"comment_content\":\"好\"}");
        // The read count is taken before the click. The last line waits for exactly one more read;
        // for example, 7 now means the server must report 8 once the page has opened.
        int reads = detail(id).get("count_play").getAsInt();
        row.performClick();
        ArticleDetailActivity screen = next(ArticleDetailActivity.class);
        // The comment bar becoming visible is the signal that the article has loaded. The
        // assertions after it read the web view and the bar's counters.
        TestServer.await(() -> screen.commentLayout.getVisibility() == View.VISIBLE);
        // The web view must have loaded the article_url that the server reports for this id.
        assertEquals(detail(id).get("article_url").getAsString(), shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("1", screen.commentLayout.likeCountText.getText().toString());
        assertEquals("1", screen.commentLayout.commentCountText.getText().toString());
        assertTrue(screen.commentLayout.liked);
        TestServer.await(() -> detail(id).get("count_play").getAsInt() == reads + 1);
    }

    @Test
    public void offlineOrDeletedArticleShowsTheEmptyState() {
        // Each id gets its own freshly built screen, created straight from an intent with the
        // "article" extra rather than from a feed row. Both ids must end on the empty-article text
        // with the comment bar hidden.
        for (String id : new String[]{"a26", "a27"}) {
            ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("article", id)).setup().get();
            String empty = screen.getString(R.string.tip_empty_article);
            TestServer.await(() -> ScreenDump.visibleTexts(screen).contains(empty));
            assertEquals(View.GONE, screen.commentLayout.getVisibility());
        }
    }

    @Test
    public void outLinkFeedRowOpensOutLinkScreenWithItsPage() throws Exception {
        Activity main = StartApp.launch();
        feedRow(main.getWindow().getDecorView(), "a05").performClick();
        OutLinkDetailActivity screen = next(OutLinkDetailActivity.class);
        // The screen's article field being set marks that loading has finished. Only then is the
        // loaded URL compared with the server's article_url.
        TestServer.await(() -> screen.article != null);
        assertEquals(detail("a05").get("article_url").getAsString(), shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void commentFromTheBarIsPostedAndEmptyOrFailedCommentsAreReported() throws Exception {
        TestServer.login("13800000001", "password123");
        ArticleDetailActivity screen = openDetail("a09");
        // Tapping the comment text opens an AlertDialog. Its positive button is pressed once with
        // the input still empty, and once after text has been entered.
        screen.commentLayout.comment_txt.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // After the empty submit the dialog must still be showing, so the user can type and send
        // again without reopening it.
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), EditText.class).setText("说得好");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "评论成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The server's commentNumber of 1 shows that the second submit reached the server, not
        // only that the toast appeared.
        assertEquals(1, detail("a09").get("commentNumber").getAsInt());

        // The token is replaced by one the server does not know, and ContentApi.postComment is
        // called directly. The test expects the toast that tells the user to log in again.
        Constant.usertoken = "expired";
        ContentApi.postComment("1", "a09", "再说一句");
        TestServer.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeAndCollectFromTheBarFollowTheServerAndGuestsGoToLogin() throws Exception {
        ArticleDetailActivity guest = openDetail("a09");
        guest.commentLayout.likeView.performClick();
        // getNextStartedActivity consumes the recorded intent, so the check after the collect tap
        // looks at a second, separate start of LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        guest.commentLayout.collection.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestServer.login("13800000001", "password123");
        ArticleDetailActivity screen = openDetail("a09");
        // The like button is tapped twice. The first tap must show liked with a count of 1, and
        // the second must return to not liked with 0. After each tap the server's detail must
        // agree with the screen.
        screen.commentLayout.likeView.performClick();
        TestServer.await(() -> screen.commentLayout.liked);
        assertEquals("1", screen.commentLayout.likeCountText.getText().toString());
        assertTrue(detail("a09").get("whetherLike").getAsBoolean());
        screen.commentLayout.likeView.performClick();
        TestServer.await(() -> !screen.commentLayout.liked);
        assertEquals("0", screen.commentLayout.likeCountText.getText().toString());
        assertEquals(0, detail("a09").get("likeNumber").getAsInt());

        // Collect toggles the same way as like. Each tap is checked against the server's
        // whetherCollect flag.
        screen.commentLayout.collection.performClick();
        TestServer.await(() -> screen.commentLayout.collected);
        assertTrue(detail("a09").get("whetherCollect").getAsBoolean());
        screen.commentLayout.collection.performClick();
        TestServer.await(() -> !screen.commentLayout.collected);
        assertFalse(detail("a09").get("whetherCollect").getAsBoolean());
    }

    @Test
    public void feedRowLikeAndCollectReachTheServerAndGuestsGoToLogin() throws Exception {
        Activity main = StartApp.launch();
        View row = feedRow(main.getWindow().getDecorView(), "a20");
        // As a guest, a tap on the row's like control must open LoginActivity before anything is
        // sent to the server.
        withClick(row, LikeClickListener3.class).get(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestServer.login("13800000001", "password123");
        // The listener is registered before the taps so that the CollectCountEvent from the
        // collect tap is recorded. It is unregistered in finally, so a failed assertion leaves no
        // subscriber on the shared default bus.
        Heard<CollectCountEvent> listener = new Heard<>();
        List<CollectCountEvent> counted = listener.events;
        EventBus.getDefault().register(listener);
        try {
            withClick(row, LikeClickListener3.class).get(0).performClick();
            withClick(row, CollectClickListener2.class).get(0).performClick();
            // The wait ends when exactly one CollectCountEvent has arrived. The server's like and
            // collect state is then read back for the row's article.
            TestServer.await(() -> counted.size() == 1);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, detail("a20").get("likeNumber").getAsInt());
        assertTrue(detail("a20").get("whetherLike").getAsBoolean());
        assertTrue(detail("a20").get("whetherCollect").getAsBoolean());
    }

    @Test
    public void shareSheetSharesToQqAndWeiboCopiesLinkAndSetsFontSize() throws Exception {
        // Both package names are registered as installed in the shadow package manager before the
        // app is launched.
        for (String app : new String[]{"com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        Activity main = StartApp.launch();
        feedRow(main.getWindow().getDecorView(), "a09").performClick();
        ArticleDetailActivity screen = next(ArticleDetailActivity.class);
        TestServer.await(() -> screen.article != null);
        String link = detail("a09").get("share_url").getAsString();
        // Heard collects ShareResultEvent posts while the share items are tapped. It is
        // unregistered in finally, together with clearing the system property.
        Heard<ShareResultEvent> listener = new Heard<>();
        List<ShareResultEvent> results = listener.events;
        EventBus.getDefault().register(listener);
        try {
            shareItem(screen, ShareModel.ShareType.QQ).performClick();
            TestServer.await(() -> results.size() == 1);
            assertTrue(results.get(0).isSuccess());
            // With the "share.result" property set to "cancel", the QQKJ share must post no
            // ShareResultEvent. The list size must stay at 1 after the main looper has idled.
            System.setProperty("share.result", "cancel");
            shareItem(screen, ShareModel.ShareType.QQKJ).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, results.size());
        } finally {
            System.clearProperty("share.result");
            EventBus.getDefault().unregister(listener);
        }

        shareItem(screen, ShareModel.ShareType.WB).performClick();
        // peekNextStartedActivity waits for the WB share to start an activity without consuming
        // the intent. getNextStartedActivity then takes it, and its data Uri must carry the
        // share_url in its "url" query parameter.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Uri weibo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals(link, weibo.getQueryParameter("url"));

        // The copy item must place the same share_url on the clipboard as the first item of the
        // primary clip.
        shareItem(screen, ShareModel.ShareType.COPYTEXT).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shareItem(screen, ShareModel.ShareType.TEXTSIZE).performClick();
        ShareView sheet = (ShareView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SeekBar bar = find(sheet.seekbar, SeekBar.class);
        bar.setProgress(2);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand.
        // In this run, progress 2 is stored as "3" under "textfont" and passed as "3" in a
        // nativeChangeFont JavaScript call.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("3", CacheHelper.getString(screen, "textfont"));
        assertTrue(shadowOf(screen.webView).getLastEvaluatedJavascript(),
                shadowOf(screen.webView).getLastEvaluatedJavascript().matches("(?s).*nativeChangeFont.*\"3\".*"));
    }

    @Test
    public void searchListsMatchingArticlesRefusesEmptyKeywordAndOpensARow() throws Exception {
        Activity main = StartApp.launch();
        // The tree can hold more than one SearchView with a click listener. Only the first one
        // that is actually shown is tapped.
        for (View v : withClick(main.getWindow().getDecorView(), SearchView.class)) {
            if (v.isShown()) {
                v.performClick();
                break;
            }
        }
        SearchActivity search = next(SearchActivity.class);
        // The empty search is checked without waiting. The refusal toast must already be the
        // latest toast right after the click.
        search.searchView.bt_search.performClick();
        assertEquals("请输入查找内容！", ShadowToast.getTextOfLatestToast());

        search.searchView.et_search.setText("政策");
        search.searchView.bt_search.performClick();
        // The keyword must return exactly two articles, and both titles must be visible in the
        // result list.
        TestServer.await(() -> search.articles.size() == 2);
        assertTrue(ScreenDump.visibleTexts(search).containsAll(List.of("贵阳市政府门户：最新政策解读", "2024年义务教育招生政策发布")));
        // The first row of the list must open the detail of search.articles.get(0).
        search.recyclerView.getChildAt(0).performClick();
        ArticleDetailActivity screen = next(ArticleDetailActivity.class);
        TestServer.await(() -> screen.article != null);
        assertEquals(search.articles.get(0).getArticleid(), screen.article.getArticleid());
    }

    @Test
    public void specialTopicPagesRefreshesToFirstPageAndStopsAtTheLast() throws Exception {
        SpecialTopicActivity topic = openTopic("sp02");
        // After the first page of 10 articles, load more must be on. The listener's onLoadMore is
        // then called directly instead of through a scroll gesture.
        assertTrue(loadMoreEnabled(topic.refreshLayout));

        new SpecialTopicRefreshListener(topic).onLoadMore(topic.refreshLayout);
        // pageNo is already 2 when onLoadMore returns, before the request has finished. A total of
        // 12 articles means the second page held 2, after which load more must be off.
        assertEquals(2, topic.pageNo);
        TestServer.await(() -> topic.articles.size() == 12);
        assertFalse(loadMoreEnabled(topic.refreshLayout));

        // A refresh must reset pageNo to 1 after the looper idles. The wait ends only when
        // refreshing has stopped and the list is back to its first 10 articles.
        topic.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, topic.pageNo);
        TestServer.await(() -> !topic.refreshLayout.isRefreshing() && topic.articles.size() == 10);
    }

    @Test
    public void commentCountShowsOnATopicRowReusedFromAnArticleWithoutComments() throws Exception {
        TestServer.login("13800000002", "password456");
        // One comment is posted to a09, which sits at index 6 of sp02's article list.
        post("app/Interaction/userComment", "{\"type\":\"1\",\"targetid\":\"a09\",\"comment_content\":\"好\"}");
        SpecialTopicActivity topic = openTopic("sp02");
        assertEquals("a09", topic.articles.get(6).getArticleid());
        // a02's row (no comments) leaves the top and is bound again for a09 as the list scrolls
        for (int i = 0; i < 100 && topic.recyclerView.findViewHolderForAdapterPosition(6) == null; i++) {
            topic.recyclerView.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView count = topic.recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.comment);
        // The recycled row's count view must be visible and show the one comment.
        assertTrue(count.isShown() && "1评论".contentEquals(count.getText()));
    }

    // ---- helpers ----

    /** The app's start, then the home feed's card of the special topic; its first page loaded. */
    private SpecialTopicActivity openTopic(String specialId) throws Exception {
        // Each view with a SpecialTopicClickListener is matched through its adapter and position
        // to a topic. Only the first one whose specialid equals specialId is clicked.
        Activity main = StartApp.launch();
        for (View v : withClick(main.getWindow().getDecorView(), SpecialTopicClickListener.class)) {
            SpecialTopicClickListener l = (SpecialTopicClickListener) shadowOf(v).getOnClickListener();
            if (specialId.equals(SpecialTopicAdapter2.getSpecialTopics(l.adapter).get(l.position).getSpecialid())) {
                v.performClick();
                break;
            }
        }
        SpecialTopicActivity topic = next(SpecialTopicActivity.class);
        // Waits until the first page of 10 articles has loaded before the screen is handed to the
        // test.
        TestServer.await(() -> topic.articles.size() == 10);
        return topic;
    }

    /** Collects the events of one type posted on the app's EventBus while registered. */
    public static class Heard<T> {
        final List<T> events = new ArrayList<>();

        @Subscribe
        public void on(CollectCountEvent event) {
            events.add((T) event);
        }

        @Subscribe
        public void on(ShareResultEvent event) {
            events.add((T) event);
        }
    }

    /** newsArticleDetails as the server answers it now (the result object). */
    static JsonObject detail(String articleid) {
        // Returns only the "result" object of the newsArticleDetails reply. The values the tests
        // read (counts, flags, URLs) come straight from the server at the moment of the call.
        return post("app/newsArticle/newsArticleDetails", "{\"articleid\":\"" + articleid + "\"}").getAsJsonObject("result");
    }

    /**
     * Sends one JSON POST with the app key and the current token; the token header is an empty
     * string when nobody is logged in. Any exception is rethrown as an AssertionError, including
     * the one HttpURLConnection raises on an error status, so a failed call fails the test at the
     * point of the call.
     */
    static JsonObject post(String path, String json) {
        try {
            // path is appended to Constant.URL as given, for example Constant.URL +
            // "app/Interaction/userLike".
            HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("appKey", Constant.appKey);
            c.setRequestProperty("token", Constant.usertoken == null ? "" : Constant.usertoken);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The reply body is decoded as UTF-8 and must be a JSON object; anything else also
                // ends in the AssertionError below.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the detail screen directly from an intent carrying the "article" extra. It returns
     * only once the screen's article field has been set.
     */
    static ArticleDetailActivity openDetail(String id) {
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("article", id)).setup().get();
        TestServer.await(() -> screen.article != null);
        return screen;
    }

    /**
     * Consumes the next started intent and asserts that it targets type. It then builds that
     * activity from the same intent, so the intent's extras reach the new screen.
     */
    static <T extends Activity> T next(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Depth-first search in preorder that returns root itself when it matches. Otherwise it
     * returns the first match found among the children, in child order, or null when nothing
     * matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The feed row of an article, bound by the feed's own adapters (rows off screen are not laid
     * out, so the home feed's rows are bound here as the list would bind them when scrolled to).
     */
    static View feedRow(View root, String articleid) {
        // Only lists whose adapter is a CommunityArticleAdapter or a HomeFeedAdapter are walked. A
        // fresh holder is created and bound for every position, whether or not it is on screen.
        for (RecyclerView list : all(root, RecyclerView.class)) {
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; (adapter instanceof CommunityArticleAdapter || adapter instanceof HomeFeedAdapter) && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (adapter instanceof CommunityArticleAdapter
                        && articleid.equals(((CommunityArticleAdapter) adapter).articles.get(i).getArticleid())) {
                    return holder.itemView;
                }
                // A HomeFeedAdapter row may hold further lists, so the bound row is searched again
                // recursively. The first row found at any depth is returned; null means no bound
                // row belongs to articleid.
                View row = adapter instanceof HomeFeedAdapter ? feedRow(holder.itemView, articleid) : null;
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Collects every view of type in preorder, including root itself, into one new list.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    static View shareItem(ArticleDetailActivity screen, ShareModel.ShareType type) {
        // Each call taps the share button again and reads the newest popup window, so every item
        // is taken from a freshly opened sheet.
        screen.commentLayout.share.performClick();
        ShareView sheet = (ShareView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < sheet.list.size(); i++) {
            // Only an item of the requested type with isConfigData set is used. Its holder is
            // bound by hand, and the view that carries the ShareItemClickListener is returned.
            if (sheet.list.get(i).getShareType() == type && sheet.list.get(i).isConfigData()) {
                RecyclerView.Adapter adapter = sheet.adapter;
                RecyclerView.ViewHolder holder = adapter.createViewHolder(sheet.recycleView, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                return withClick(holder.itemView, ShareItemClickListener.class).get(0);
            }
        }
        // The AssertionError names the missing type and the size of the sheet's list.
        throw new AssertionError(type + " not offered in " + sheet.list.size() + " items");
    }

    static boolean loadMoreEnabled(SmartRefreshLayout layout) throws Exception {
        // SmartRefreshLayout's enableLoadMore field is read through reflection with setAccessible;
        // this only works while the field keeps that name.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    /**
     * Preorder walk of the tree that collects every view whose click listener is an instance of
     * listenerType. Views with no click listener never match, because isInstance is false for
     * null.
     */
    static List<View> withClick(View root, Class<?> listenerType) {
        List<View> out = new ArrayList<>();
        if (listenerType.isInstance(shadowOf(root).getOnClickListener())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withClick(((ViewGroup) root).getChildAt(i), listenerType));
            }
        }
        return out;
    }
}
