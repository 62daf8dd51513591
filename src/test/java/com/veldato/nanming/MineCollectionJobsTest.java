/*
 * Drives the my-collections screen under Robolectric against TestServer, which is reset before
 * each test and stopped after it. Each test reaches the screen either through the Mine tab with
 * saved credentials or by building the activity directly after a server-side login. It then polls
 * the adapter's article ids through shown() until the expected rows arrive. swipeLeft feeds
 * synthetic touch events into the list, and api() asks the server for its own total, so a delete
 * is checked both on screen and where it is stored.
 */
package com.veldato.nanming;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.MyCollecttionActivity;
import com.veldato.nanming.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.veldato.nanming.MineJobsTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collections (needs login; paging, offline cache, swipe delete).
 */
@RunWith(RobolectricTestRunner.class)
public class MineCollectionJobsTest {

    /**
     * Reuses the Mine test's reset; the assertions below rely on user 13800000001 starting with
     * a08 and a03 collected.
     */
    @Before
    public void setUp() throws Exception {
        MineJobsTest.freshServer();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Keeps the list's order, so equality checks on the result also check the order of the rows.
     */
    static List<String> ids(List<Article> articles) {
        List<String> out = new ArrayList<>();
        for (Article a : articles) {
            out.add(a.getArticleid());
        }
        return out;
    }

    /**
     * Reads the screen's adapter through ArticleAdapter2.getArticles; the tests poll this until
     * the asynchronous load has filled it.
     */
    static List<String> shown(MyCollecttionActivity screen) {
        return ids(app.article.adapter.ArticleAdapter2.getArticles(screen.adapter));
    }

    /** u1 collects eleven more articles (13 in all, newest collected listed first). */
    static void collectEleven() throws Exception {
        // Every collect call must answer status true, so a failed set-up stops the test here,
        // before any screen opens.
        for (String id : List.of("a01", "a02", "a04", "a05", "a06", "a07", "a09", "a10", "a11", "a12", "a13")) {
            assertEquals(true, api("app/Interaction/userCollect", "{\"type\":\"1\",\"targetid\":\"" + id + "\"}").get("status").getAsBoolean());
        }
    }

    /** A finger drawn leftwards across a row of the list, from near its right edge. */
    static void swipeLeft(RecyclerView list, View row) {
        // Down at t, ten moves 10 ms apart, up at t+110, all on one horizontal line through the
        // row's middle.
        long t = SystemClock.uptimeMillis();
        // For a 1080-pixel row the finger starts at x=972, and each move takes it 64.8 pixels
        // further left.
        float x = row.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.06f, y, 0));
        }
        // Lifts at 0.3 of the width (324 for 1080), where the last move ended, after travelling
        // 60% of the row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth() * 0.6f, y, 0));
    }

    @Test
    public void myCollectionsListsTheUsersArticlesAndSwipeDeleteRemovesOne() throws Exception {
        MineJobsTest.saveLogin("13800000001", "password123");
        MineFragment mine = MineJobsTest.openMineTab();
        Intent intent = MineJobsTest.tap(mine, R.id.my_favourite);
        // Built from the Intent the Mine tab fired, so the screen gets the same extras a real tap
        // would give it.
        MyCollecttionActivity screen = Robolectric.buildActivity(MyCollecttionActivity.class, intent).setup().get();
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        TestServer.await(() -> shown(screen).size() == 2);
        assertEquals(List.of("a08", "a03"), shown(screen));

        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        swipeLeft(screen.recyclerView, row);
        View delete = row.findViewById(R.id.delete);
        Rect seen = new Rect();
        // A true result with the full width means the swipe revealed the whole delete button, not
        // just part of it.
        assertTrue(delete.getGlobalVisibleRect(seen) && seen.width() == delete.getWidth());
        assertEquals("删除", ((TextView) delete).getText().toString());
        delete.performClick();
        TestServer.await(() -> shown(screen).size() == 1);
        assertEquals(List.of("a03"), shown(screen));
        // a pull-to-refresh binds the row again, shut
        swipeLeft(screen.recyclerView, screen.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        screen.refreshLayout.autoRefresh();
        MineJobsTest.settle();
        // A scrollX of 0 means the re-bound row is closed again, even though it had just been
        // swiped open.
        assertEquals(0, screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.getScrollX());
        // The server's total drops from 2 to 1, so the delete reached the server and did not only
        // change the list.
        assertEquals(1, api("app/personCenter/getMyCollect?pageNo=1&pageSize=10", null)
                .getAsJsonObject("result").get("total").getAsInt());
    }

    @Test
    public void refreshAndLoadMorePageThroughTheCollections() throws Exception {
        // Logs in on the server side only, because this screen is built directly and skips the
        // app's start-up login.
        TestServer.login("13800000001", "password123");
        collectEleven();
        MyCollecttionActivity screen = Robolectric.buildActivity(MyCollecttionActivity.class).setup().get();
        // Pages hold 10 rows, so the first load shows 10 of the 13 collections, newest first.
        TestServer.await(() -> shown(screen).size() == 10);
        assertEquals("a13", shown(screen).get(0));

        // A scroll far past the end reaches the bottom and triggers loading the second page.
        screen.recyclerView.scrollBy(0, 100000);
        TestServer.await(() -> shown(screen).size() == 13);
        // Rows 11 and 12 are the two oldest collections, seeded before the eleven added above.
        assertEquals(List.of("a08", "a03"), shown(screen).subList(11, 13));

        // With 13 rows in pages of 10, page 2 is the last: another loadMore must keep pageNum at 2
        // and add nothing.
        screen.loadMore();
        MineJobsTest.settle();
        assertEquals(2, screen.pageNum);
        assertEquals(13, shown(screen).size());

        screen.refreshLayout.autoRefresh();
        MineJobsTest.settle();
        // Refresh goes back to page 1 and replaces the rows rather than appending, so 13 shrinks
        // to 10.
        assertEquals(10, shown(screen).size());
        assertEquals("a13", shown(screen).get(0));
    }

    @Test
    public void failedLoadShowsTheCachedListOrTheOfflineState() throws Exception {
        TestServer.login("13800000001", "password123");
        MyCollecttionActivity first = Robolectric.buildActivity(MyCollecttionActivity.class).setup().get();
        TestServer.await(() -> shown(first).size() == 2);
        // The first screen has loaded, so the next screen's request fails while the network still
        // counts as connected.
        TestServer.stop();

        MyCollecttionActivity cached = Robolectric.buildActivity(MyCollecttionActivity.class).setup().get();
        TestServer.await(() -> shown(cached).size() == 2);
        assertEquals(List.of("a08", "a03"), shown(cached));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, the test expects the network-error tip and no rows,
        // despite the list the second screen showed.
        shadowOf(cm).setActiveNetworkInfo(null);
        MyCollecttionActivity offline = Robolectric.buildActivity(MyCollecttionActivity.class).setup().get();
        String offlineText = offline.getString(R.string.tip_network_error);
        TestServer.await(() -> ScreenDump.visibleTexts(offline).contains(offlineText));
        assertEquals(0, shown(offline).size());
    }
}
