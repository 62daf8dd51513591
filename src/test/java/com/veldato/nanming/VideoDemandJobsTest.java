package com.veldato.nanming;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ContentApi;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.DemandChannelActivity;
import com.veldato.nanming.activity.DemandChildActivity;
import com.veldato.nanming.activity.DemandDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On-demand channels. Nothing in the app opens DemandChannelActivity or DemandChildActivity;
 * they are started here with the extras their code reads (DemandChildActivity: channelid, title).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideoDemandJobsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startAsGuest();
        // Constant.demandChannel is static and outlives each test; emptying it keeps a list left
        // by an earlier test from satisfying a wait.
        Constant.demandChannel = new ArrayList<>();
    }

    @Test
    public void demandChannelListFollowsLoginAndLogout() throws Exception {
        android.app.Activity main = StartApp.launch();
        // The main screen's login_or_information click starts LoginActivity, and the test builds
        // that screen from the started intent so it gets the same extras.
        main.findViewById(R.id.login_or_information).performClick();
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.name.setText("13800000001");
        login.passwordInput.setText("password123");
        login.login.performClick();
        // List.equals also compares order, so the user's channels must arrive exactly as dc_all,
        // dc_sport; after logout the wait expects dc_life added as a third entry.
        TestServer.await(() -> ids(Constant.demandChannel).equals(List.of("dc_all", "dc_sport")));
        assertEquals(List.of("dc_news", "dc_culture"), ids(Constant.demandChildItems));

        main.findViewById(R.id.logout).performClick();
        TestServer.await(() -> ids(Constant.demandChannel).equals(List.of("dc_all", "dc_sport", "dc_life")));
    }

    @Test
    public void demandChannelScreenListsUsableChannelsAndSubscribes() throws Exception {
        // The second sample user starts with only dc_all, and the channel screen lists 点播, 体育 and
        // 生活 for subscribing.
        TestServer.login("13800000002", "password456");
        ContentApi.loadDemandChannels();
        TestServer.await(() -> ids(Constant.demandChannel).equals(List.of("dc_all")));
        DemandChannelActivity screen = Robolectric.buildActivity(DemandChannelActivity.class).setup().get();
        TestServer.await(() -> ScreenDump.visibleTexts(screen).containsAll(List.of("点播", "体育", "生活")));

        textView(screen, "生活").performClick();
        TestServer.await(() -> ids(Constant.demandChannel).equals(List.of("dc_all", "dc_life")));
        // The reply to this load is applied only while await runs the looper, so clearing the list
        // right after the call means the list checked below is the server's answer, which shows
        // the subscription was stored there.
        ContentApi.loadDemandChannels();
        Constant.demandChannel = new ArrayList<>();
        TestServer.await(() -> ids(Constant.demandChannel).equals(List.of("dc_all", "dc_life")));
    }

    @Test
    public void demandChildListsRefreshesAndOpensDetailThatLikesAndCollects() throws Exception {
        TestServer.login("13800000001", "password123");
        DemandChildActivity child = Robolectric.buildActivity(DemandChildActivity.class, childIntent("dc_all")).setup().get();
        TestServer.await(() -> ScreenDump.visibleTexts(child).contains("南明新闻 6月20日"));
        assertEquals(List.of("v01", "v02", "v03"), videoIds(child));
        // Row 0 shows its istop mark and row 1 does not; both rows must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        assertTrue(child.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.istop).isShown());
        assertFalse(child.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.istop).isShown());
        child.refreshLayout.autoRefresh();
        // Requiring both three items and a finished refresh shows that the refresh replaced the
        // list instead of appending to it.
        TestServer.await(() -> child.demandList.size() == 3 && !child.refreshLayout.isRefreshing());
        assertEquals(List.of("v01", "v02", "v03"), videoIds(child));

        child.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, next).setup().get();
        TestServer.await(() -> ScreenDump.visibleTexts(detail).containsAll(List.of("南明新闻 6月20日", "新闻联播南明版")));
        assertEquals(System.getProperty("news.server.url").replaceAll("/APP-MANAGE.*", "") + "/media/v01.mp4",
                VideoJobsTest.playerUrl(detail.videoPlayer));
        detail.editLayout.likeView.performClick();
        TestServer.await(() -> detail.editLayout.liked);
        // A like on the detail screen raises the shown count of v01 to 11.
        assertEquals("11", detail.editLayout.likeCountText.getText().toString());
        detail.editLayout.collection.performClick();
        TestServer.await(() -> detail.editLayout.collected);

        detail.editLayout.comment_txt.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with an empty box must only give the empty-comment toast; the second confirm
        // with "好看" must give the pending-review toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        VideoJobsTest.views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("好看");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "评论成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refreshWithServerDownShowsTheCachedList() {
        DemandChildActivity child = Robolectric.buildActivity(DemandChildActivity.class, childIntent("dc_sport")).setup().get();
        TestServer.await(() -> videoIds(child).equals(List.of("v04")));
        // The server stays down after this test; the next test's startAsGuest calls start, which
        // brings it back.
        TestServer.stop();
        child.refreshLayout.autoRefresh();
        TestServer.await(() -> videoIds(child).equals(List.of("v04")));
    }

    @Test
    public void guestRowButtonsOpenLoginAndSendNothing() {
        DemandChildActivity child = Robolectric.buildActivity(DemandChildActivity.class, childIntent("dc_sport")).setup().get();
        TestServer.await(() -> ScreenDump.visibleTexts(child).contains("全民健身跑"));
        DemandChildActivity.DemandChildAdapter.DemandViewHolder row =
                (DemandChildActivity.DemandChildAdapter.DemandViewHolder) child.recyclerView.getChildViewHolder(child.recyclerView.getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so each loop pass checks only the
        // start caused by its own click.
        for (android.view.View button : List.of(row.likeLayout, row.collection, row.commentLayout)) {
            button.performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        // After the guest's clicks, the first video is still neither liked nor collected and its
        // like count still shows "0".
        assertTrue(!child.demandList.get(0).isWhetherLike() && !child.demandList.get(0).isWhetherCollect());
        assertEquals("0", row.dianzan.getText().toString());
    }

    static Intent childIntent(String channelid) {
        // These are the two extras DemandChildActivity reads; the title is always "精选" here.
        return new Intent(RuntimeEnvironment.getApplication(), DemandChildActivity.class)
                .putExtra("channelid", channelid).putExtra("title", "精选");
    }

    static List<String> videoIds(DemandChildActivity child) {
        List<String> out = new ArrayList<>();
        child.demandList.forEach(d -> out.add(d.getVideoid()));
        return out;
    }

    static List<String> ids(List<ChannelItem> channels) {
        List<String> out = new ArrayList<>();
        // A null list yields an empty list, so a wait can poll before any load has set the field.
        if (channels != null) channels.forEach(c -> out.add(c.getChannelid()));
        return out;
    }

    static TextView textView(android.app.Activity screen, String text) {
        for (TextView v : VideoJobsTest.views(screen.getWindow().getDecorView(), TextView.class)) {
            // Only shown views count; contentEquals compares the text even when the view holds a
            // CharSequence that is not a String.
            if (v.isShown() && text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view " + text);
    }
}
