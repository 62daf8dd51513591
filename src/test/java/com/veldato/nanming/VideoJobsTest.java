package com.veldato.nanming;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.article.adapter.CommunityArticleAdapter;
import app.article.adapter.HomeFeedAdapter;
import app.article.adapter.VideoOrAudioClickListener;
import app.article.adapter.VideoOrAudioOpenListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video/audio article detail (VideoOrAudioDetailActivity), opened from a feed row.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void setUp() throws Exception {
        // Guest state, a fresh EventBus and a running server for each test.
        TestServer.startAsGuest();
    }

    @Test
    public void videoRowOpensDetailThatPlaysAndLikesCollectsCommentsShares() throws Exception {
        // The feed is loaded as a guest, and the login that follows sets the token that the detail
        // screen's like, collect and comment requests use.
        Activity main = StartApp.launch();
        TestServer.login("13800000001", "password123");
        articleRow(main, "a03").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoOrAudioDetailActivity detail = Robolectric.buildActivity(VideoOrAudioDetailActivity.class, next).setup().get();
        // The detail is ready only once both the article and its two comments have loaded; the
        // video must then have started from the server root plus /media/a03.mp4.
        TestServer.await(() -> detail.article != null && detail.commentItems.size() == 2);
        assertTrue(ScreenDump.visibleTexts(detail).contains("航拍南明河夜景"));
        assertEquals(System.getProperty("news.server.url").replaceAll("/APP-MANAGE.*", "") + "/media/a03.mp4", playerUrl(detail.videoPlayer));
        assertTrue(detail.isVideoStarted);

        detail.editLayout.likeView.performClick();
        TestServer.await(() -> detail.editLayout.liked);
        // A like raises the shown count of a03 to 31.
        assertEquals("31", detail.editLayout.likeCountText.getText().toString());
        detail.editLayout.collection.performClick();
        TestServer.await(() -> detail.editLayout.collected);

        detail.editLayout.comment_txt.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("好看");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "评论成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        detail.editLayout.share.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void liveRowOpensOnlyOnceItsStartHasPassed() {
        // Created but never set up; the activity serves only as the adapter's context.
        VideoOrAudioDetailActivity context = Robolectric.buildActivity(VideoOrAudioDetailActivity.class).get();
        Article live = new Article();
        live.setArticleid("a06");
        live.setContent_type(ArticleType.LIVEVIDEO);
        live.setExpiry_date_start(2_000L);
        CommunityArticleAdapter adapter = new CommunityArticleAdapter(Collections.singletonList(live), context, new ChannelItem());
        // Both listener types get 1_999 against the article's start of 2_000: each must start
        // nothing and show the not-started toast.
        for (View.OnClickListener early : List.of(new VideoOrAudioOpenListener(adapter, live, 1_999L), new VideoOrAudioClickListener(adapter, live, 1_999L))) {
            early.onClick(null);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("直播尚未开始或暂无回放", ShadowToast.getTextOfLatestToast());
        }
        // With 2_000, equal to the start, both listeners start an activity whose "article" extra
        // is a06, so a value equal to the start counts as started.
        for (View.OnClickListener started : List.of(new VideoOrAudioOpenListener(adapter, live, 2_000L), new VideoOrAudioClickListener(adapter, live, 2_000L))) {
            started.onClick(null);
            assertEquals("a06", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("article"));
        }
    }

    @Test
    public void detailWithServerDownShowsOfflineAndRetryLoadsArticleAndComments() throws Exception {
        // With the server down before the screen is built, the screen's first load fails, and the
        // test waits until the StatefulLayout shows a retry button.
        TestServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoOrAudioDetailActivity.class).putExtra("article", "a03");
        VideoOrAudioDetailActivity detail = Robolectric.buildActivity(VideoOrAudioDetailActivity.class, intent).setup().get();
        TestServer.await(() -> retryButton(detail.statefulLayout) != null);
        // The server is back before the retry, so the retry loads the article and its two comments
        // and starts the video.
        TestServer.start();
        retryButton(detail.statefulLayout).performClick();
        TestServer.await(() -> detail.article != null && detail.commentItems.size() == 2);
        assertTrue(ScreenDump.visibleTexts(detail).contains("航拍南明河夜景"));
        assertTrue(detail.isVideoStarted);
    }

    @Test
    public void fullscreenTurnsToLandscapeAndCompletionShowsTheEndLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoOrAudioDetailActivity.class).putExtra("article", "a07");
        VideoOrAudioDetailActivity detail = Robolectric.buildActivity(VideoOrAudioDetailActivity.class, intent).setup().get();
        TestServer.await(() -> detail.isVideoStarted);
        // Fullscreen must switch the requested orientation to landscape; back must leave
        // fullscreen, return to portrait and keep the activity open.
        detail.videoPlayer.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertTrue(detail.videoPlayer.isIfCurrentIsFullscreen());
        detail.onBackPressed();
        assertFalse(detail.videoPlayer.isIfCurrentIsFullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        // Completion must show bottomLayout and hide the player.
        detail.videoPlayer.onAutoCompletion();
        assertEquals(View.VISIBLE, detail.bottomLayout.getVisibility());
        assertEquals(View.GONE, detail.videoPlayer.getVisibility());
    }

    // ---- helpers ----

    /** The retry button a StatefulLayout shows in its error state, or null. */
    static View retryButton(ViewGroup stateful) {
        // The first shown button with a click listener; null while no error is displayed, which
        // lets await poll it.
        for (Button b : views(stateful, Button.class)) {
            if (b.isShown() && b.hasOnClickListeners()) return b;
        }
        return null;
    }

    static String playerUrl(StandardGSYVideoPlayer player) throws Exception {
        // getDeclaredField looks only at fields declared on StandardGSYVideoPlayer itself and
        // throws NoSuchFieldException if url is not there.
        Field url = StandardGSYVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    /** The row of the given article in the shown feed list of the screen, scrolled into place. */
    static View articleRow(Activity screen, String articleid) {
        // Only shown lists backed by HomeFeedAdapter are searched; each is scrolled to its last
        // item and then measured and laid out at its current size, so its rows are bound before
        // the inner lists are read.
        for (RecyclerView outer : views(screen.getWindow().getDecorView(), RecyclerView.class)) {
            if (!outer.isShown() || !(outer.getAdapter() instanceof HomeFeedAdapter)) continue;
            outer.scrollToPosition(outer.getAdapter().getItemCount() - 1);
            outer.measure(View.MeasureSpec.makeMeasureSpec(outer.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(outer.getHeight(), View.MeasureSpec.EXACTLY));
            outer.layout(outer.getLeft(), outer.getTop(), outer.getRight(), outer.getBottom());
            for (RecyclerView inner : views(outer, RecyclerView.class)) {
                if (!(inner.getAdapter() instanceof CommunityArticleAdapter)) continue;
                List<Article> articles = ((CommunityArticleAdapter) inner.getAdapter()).articles;
                // Only inner rows that are currently attached are checked, each mapped by its
                // layout position to an index in the adapter's articles; if no attached row holds
                // the article, the test fails.
                for (int c = 0; c < inner.getChildCount(); c++) {
                    int position = inner.getChildViewHolder(inner.getChildAt(c)).getLayoutPosition();
                    if (articleid.equals(articles.get(position).getArticleid())) return inner.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row for " + articleid);
    }

    /**
     * Depth-first and pre-order: the root comes first if it matches, then each child subtree in
     * index order, so the results follow the tree's drawing order.
     */
    static <T> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
