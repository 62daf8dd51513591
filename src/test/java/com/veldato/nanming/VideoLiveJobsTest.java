/*
 * Robolectric tests of LiveDetailActivity opened with a LiveItem under the live_data extra, run
 * against the test server, which setUp starts in guest mode before each test. The first test logs
 * in and waits for the server's comment to show. It then checks the title, play count and player
 * URL, and toggles like and collect through the edit bar. The second test starts with the server
 * down, waits for the comment list's retry button, restarts the server and checks that retry loads
 * the comment.
 */
package com.veldato.nanming;

import android.content.Intent;

import com.veldato.module.common.Model.LiveItem;
import com.veldato.nanming.activity.LiveDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * LiveDetailActivity, started with its live_data extra (no screen of the app opens it; the
 * item is the sample live l01 as the server holds it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideoLiveJobsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startAsGuest();
    }

    @Test
    public void liveDetailShowsTheLiveItsCommentsAndLikesAndCollects() throws Exception {
        TestServer.login("13800000002", "password456");
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, liveIntent()).setup().get();
        // Comments arrive from the server after setup, so the test polls the visible texts until
        // the comment text appears instead of checking them at once.
        TestServer.await(() -> ScreenDump.visibleTexts(live).contains("直播很清晰"));
        assertTrue(ScreenDump.visibleTexts(live).containsAll(java.util.List.of("南明区政务服务开放日", "播放56次")));
        // The player must carry the item's live_url unchanged, as read back through
        // VideoJobsTest.playerUrl.
        assertEquals(live.live.getLive_url(), VideoJobsTest.playerUrl(live.videoPlayer));

        live.editLayout.likeView.performClick();
        TestServer.await(() -> live.editLayout.liked);
        // The count starts from likeNumber 4 set in liveIntent, so one like shows 5, and the later
        // click that undoes the like brings it back to 4.
        assertEquals("5", live.editLayout.likeCountText.getText().toString());
        live.editLayout.collection.performClick();
        TestServer.await(() -> live.editLayout.collected);
        live.editLayout.likeView.performClick();
        TestServer.await(() -> !live.editLayout.liked);
        assertEquals("4", live.editLayout.likeCountText.getText().toString());
    }

    @Test
    public void commentsFailingWithServerDownAreFetchedAgainByRetry() {
        // Stopping the server before the activity is built makes the first comment fetch fail, so
        // the comment state layout shows its retry button.
        TestServer.stop();
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, liveIntent()).setup().get();
        TestServer.await(() -> VideoJobsTest.retryButton(live.comment_statefullayout) != null);
        TestServer.start();
        VideoJobsTest.retryButton(live.comment_statefullayout).performClick();
        TestServer.await(() -> ScreenDump.visibleTexts(live).contains("直播很清晰"));
        // One comment is expected, the same as the commentNumber that liveIntent puts on the item.
        assertEquals(1, live.comments.size());
    }

    /** The intent a live list would make: the sample live l01 under live_data. */
    static Intent liveIntent() {
        // Everything from /APP-MANAGE onward is cut off to get the server root, and the live and
        // share URLs are built on that root; an unset news.server.url throws a
        // NullPointerException here.
        String server = System.getProperty("news.server.url").replaceAll("/APP-MANAGE.*", "");
        LiveItem item = new LiveItem();
        item.setLiveid("l01");
        item.setLive_name("南明区政务服务开放日");
        item.setLive_url(server + "/media/live/l01.m3u8");
        item.setShare_url(server + "/pages/live/l01");
        item.setCount_play(56);
        item.setLikeNumber(4);
        item.setCommentNumber(1);
        item.setAllow_comment(true);
        item.setAllow_like(true);
        item.setAllow_collect(true);
        item.setAllow_share(true);
        item.setExpiry_date_start(1718800000000L);
        item.setExpiry_date_end(4102444800000L);
        return new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("live_data", item);
    }
}
