/*
 * Drives the my-comments screen under Robolectric against TestServer, reset before and stopped
 * after each test. Tests read the adapter's comment ids through shown() and the server's total
 * through serverCount(), so each check covers both the list and what the server kept. askDelete
 * opens the confirm dialog from a row's delete icon and checks its message; the caller then
 * presses the positive or negative button. Row taps are read back as started Intents through
 * MineJobsTest.nextStarted().
 */
package com.veldato.nanming;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldato.module.common.Model.CommentBean;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.MyCommentActivity;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;
import com.veldato.nanming.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.veldato.nanming.MineJobsTest.api;
import static com.veldato.nanming.MineJobsTest.nextStarted;
import static com.veldato.nanming.MineJobsTest.row;
import static org.junit.Assert.assertEquals;

/**
 * My comments (paging, delete after the confirm dialog, a row opens its article or video).
 */
@RunWith(RobolectricTestRunner.class)
public class MineCommentJobsTest {

    @Before
    public void setUp() throws Exception {
        MineJobsTest.freshServer();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static List<String> shown(MyCommentActivity screen) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's commentList directly, in its order, so assertions can compare ids
        // and their sequence.
        for (CommentBean c : screen.adapter.commentList) {
            out.add(c.getCommentid());
        }
        return out;
    }

    static int serverCount() throws Exception {
        // Requests only the first page of 10, but reads the total field, which counts every
        // comment the user has.
        return api("app/personCenter/getMyComment?pageNo=1&pageSize=10", null).getAsJsonObject("result").get("total").getAsInt();
    }

    /** Taps the row's delete icon; returns the confirm dialog it shows. */
    static AlertDialog askDelete(MyCommentActivity screen, int position) {
        // row() lays out the whole list first, so the view holder at any existing position can be
        // found.
        row(screen.recyclerView, position).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定删除该评论", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * The class has no static import of Robolectric's shadowOf, so this gives the dialog's shadow
     * and its getMessage().
     */
    static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }

    @Test
    public void myCommentsOpenTheirArticleOrVideoAndDeleteAfterConfirm() throws Exception {
        MineJobsTest.saveLogin("13800000001", "password123");
        MineFragment mine = MineJobsTest.openMineTab();
        Intent intent = MineJobsTest.tap(mine, R.id.comment_history);
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get();
        TestServer.await(() -> shown(screen).size() == 2);
        // cm01 belongs to article a01 and cm04 to a03.
        assertEquals(List.of("cm01", "cm04"), shown(screen));

        row(screen.recyclerView, 0).performClick();
        Intent article = nextStarted();
        // A tapped row opens the detail screen that matches its target: a01 in the article screen,
        // a03 in the video or audio screen.
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a01", article.getStringExtra("article"));
        row(screen.recyclerView, 1).performClick();
        Intent video = nextStarted();
        assertEquals(VideoOrAudioDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("a03", video.getStringExtra("article"));

        askDelete(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> shown(screen).equals(List.of("cm04")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server's total has dropped from 2 to 1, so the confirmed delete was sent, not just
        // applied to the list.
        assertEquals(1, serverCount());
    }

    @Test
    public void cancelKeepsTheCommentAndAFailedDeleteShowsTheServersMessage() throws Exception {
        TestServer.login("13800000001", "password123");
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        TestServer.await(() -> shown(screen).size() == 2);

        askDelete(screen, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle() lets any request that the cancel might have sent finish before both counts are
        // checked unchanged.
        MineJobsTest.settle();
        assertEquals(2, serverCount());
        assertEquals(List.of("cm01", "cm04"), shown(screen));

        // Deletes cm04 on the server behind the screen's back, so the app's own delete of that row
        // then fails.
        api("app/personCenter/removeMyComment", "{\"type\":\"1\",\"targetid\":\"a03\",\"commentid\":\"cm04\"}");
        askDelete(screen, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast carries the server's error message, and the row stays because the failed
        // delete removes nothing locally.
        TestServer.await(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("cm01", "cm04"), shown(screen));
    }

    @Test
    public void refreshAndLoadMorePageThroughTheComments() throws Exception {
        TestServer.login("13800000001", "password123");
        // Eleven new comments plus the two seeded ones make 13, enough for a second page of 3.
        for (int i = 1; i <= 11; i++) {
            api("app/Interaction/userComment", "{\"type\":\"1\",\"targetid\":\"a02\",\"comment_content\":\"第" + i + "条\"}");
            // The short pause keeps the posts apart in time.
            Thread.sleep(2);
        }
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        TestServer.await(() -> shown(screen).size() == 10);

        screen.recyclerView.scrollBy(0, 100000);
        TestServer.await(() -> shown(screen).size() == 13);
        // The two seeded comments are the oldest, so they end the list at positions 11 and 12.
        assertEquals(List.of("cm01", "cm04"), shown(screen).subList(11, 13));

        screen.loadMore();
        MineJobsTest.settle();
        // 13 comments in pages of 10 end on page 2, so a further loadMore leaves both the page
        // number and the rows unchanged.
        assertEquals(2, screen.pageNum);
        assertEquals(13, shown(screen).size());

        screen.refreshLayout.autoRefresh();
        MineJobsTest.settle();
        // Refresh reloads page 1 and replaces the 13 rows with 10.
        assertEquals(10, shown(screen).size());
    }
}
