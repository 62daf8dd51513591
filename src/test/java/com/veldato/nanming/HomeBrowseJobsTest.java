/*
 * Robolectric tests of home browsing: the matrix tab with the channel screen it opens, the combine
 * and xiuwen pages, and taps on the banner and the topic carousel. setUp starts a guest server and
 * resets static Constant state. Pages are reached through MainActivity's second tab, or by adding
 * a fragment over the launched screen with show. Each test waits for a fragment's article or title
 * list to fill, then checks text found by exact match in the view tree.
 */
package com.veldato.nanming;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.ChannelDetailActivity;
import com.veldato.nanming.activity.MainActivity;
import com.veldato.nanming.activity.SpecialTopicActivity;
import com.veldato.nanming.fragment.HomeCombineFragment;
import com.veldato.nanming.fragment.HomeMatrixFragment;
import com.veldato.nanming.fragment.HomeXiuwenFragment;
import com.veldato.nanming.fragment.NewsFragment;
import com.veldato.nanming.widget.AutoViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home browsing beyond the list-like tab: the matrix, combine and xiuwen templates,
 * ChannelDetailActivity and banner taps.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.startAsGuest();
        app = RuntimeEnvironment.getApplication();
        // These static fields outlive a single test, so they are reset before each launch and no
        // values from an earlier start carry over.
        Constant.serviceVersion = null;
        Constant.menuids.clear();
        Constant.listLikeChannels.clear();
    }

    @Test
    public void matrixTabShowsChannelTypesAndAGridTapOpensTheChannelWithItsChildChannels() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The second tab's layout is clicked, and the fragment at index 1 of MainActivity's
        // fragments is taken as the matrix page.
        main.secondlayout.performClick();
        HomeMatrixFragment matrix = (HomeMatrixFragment) main.fragments.get(1);
        TestServer.await(() -> matrix.titles.size() > 0);
        // The titles must be exactly these two, in this order.
        assertEquals(List.of("乡镇街道", "部门"), matrix.titles);
        // The grid is read from the view of the first inner page.
        View page = matrix.fragments.get(0).getView();
        assertTrue(shown(page, "云关乡") && shown(page, "花果园"));

        ((View) findText(page, "云关乡").getParent()).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), open.getComponent().getClassName());
        // The channel screen is built from the recorded intent, so it receives what the grid cell
        // put in it. Its two tabs must each hold a NewsFragment with its own child channel id.
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, open).setup().get();
        assertEquals("云关乡", detail.title.getText().toString());
        assertEquals(2, detail.tabLayout.getTabCount());
        assertEquals("通知公告", detail.tabLayout.getTabAt(1).getText().toString());
        NewsFragment feed = (NewsFragment) detail.fragments.get(0);
        assertEquals("c_mx_yg_feed", feed.channelId);
        assertEquals("c_mx_yg_notice", ((NewsFragment) detail.fragments.get(1)).channelId);
        // Only the first tab's feed is waited on, until it holds two articles.
        TestServer.await(() -> feed.articles.size() == 2);
    }

    @Test
    public void combineMenuShowsItsHomeChannelArticlesAndOtherChannels() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        MenuItemNew item = menu("m_combine");
        // The combine page is built from the m_combine entry of the loaded configuration.
        HomeCombineFragment combine = show(main, HomeCombineFragment.newInstance(true, item.getName(), item.getMenuid()));
        TestServer.await(() -> combine.articles.size() == 3);
        // The page must settle on c_cb_main as its current channel once three articles have
        // arrived.
        assertEquals("c_cb_main", combine.currentChannel.getChannelid());
        assertTrue(shown(combine.getView(), "聚合") && shown(combine.getView(), "文化"));
        // The title of the first loaded article must itself be on screen, not only the channel
        // labels.
        assertTrue(shown(combine.getView(), combine.articles.get(0).getTitle()));
    }

    @Test
    public void xiuwenMenuShowsItsFirstChannelArticlesAndTheOtherChannels() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        HomeXiuwenFragment xiuwen = show(main, HomeXiuwenFragment.newInstance(menu("m_xiuwen")));
        TestServer.await(() -> xiuwen.articles.size() == 1);
        assertEquals("c_xw_focus", xiuwen.channelId);
        // Besides the focus channel, exactly three other channels are recommended, and the
        // channel_one view must be shown.
        assertEquals(3, xiuwen.recommendChannels.size());
        assertTrue(xiuwen.getView().findViewById(R.id.channel_one).isShown());
        assertTrue(shown(xiuwen.getView(), "非遗") && shown(xiuwen.getView(), "夏季用电高峰，这些安全常识要知道"));
    }

    @Test
    public void bannerTapsOpenTheArticleOrTheSpecialTheyName() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // feed finds the recommend channel's NewsFragment by id anywhere in the nested fragment
        // managers. The banner is the item of its row at adapter position 0.
        NewsFragment rec = feed(main.getSupportFragmentManager(), "c_rec_feed");
        TestServer.await(() -> rec.articles.size() > 0);
        AutoViewPager banner = (AutoViewPager) rec.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.auto_view_pager);
        ((View) findText(banner, "南明区召开2024年经济工作会议").getParent()).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // An article banner must pass its id in the "article" extra. A topic banner must pass a
        // SpecialTopic under Constant.topickey.
        assertEquals("a01", article.getStringExtra("article"));

        ((View) findText(banner, "专题：乡村振兴在南明").getParent()).performClick();
        Intent special = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialTopicActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("sp01", ((SpecialTopic) special.getSerializableExtra(Constant.topickey)).getSpecialid());
    }

    @Test
    public void specialTopicCarouselCardShowsTheTopicTitleAndCount() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        NewsFragment rec = feed(main.getSupportFragmentManager(), "c_rec_feed");
        TestServer.await(() -> rec.articles.size() > 0);
        // The carousel is in the row at adapter position 1, and its first child is the card that
        // is checked.
        ViewGroup carousel = rec.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.auto_latout);
        View card = carousel.getChildAt(0);
        for (TextView text : new TextView[]{findText(card, "乡村振兴在南明"), card.findViewById(R.id.item_special_topic_count)}) {
            // A text height at least as tall as its laid-out text means neither the topic title
            // nor the count is cut off.
            assertTrue(text.isShown() && text.getText().length() > 0 && text.getHeight() >= text.getLayout().getHeight());
        }
    }

    // ---- helpers ----

    private static MenuItemNew menu(String menuid) {
        // Linear search over the configured menu. It throws an AssertionError carrying the id when
        // no item matches.
        for (MenuItemNew item : Constant.config.getBaseConfiguration().getMenu()) {
            if (item.getMenuid().equals(menuid)) return item;
        }
        throw new AssertionError(menuid);
    }

    /** Shows a menu's page the way MainActivity does for a configured tab, over the current screen. */
    private static <F extends Fragment> F show(MainActivity main, F fragment) {
        // commitNow attaches the fragment synchronously over android.R.id.content. Idling the main
        // looper then lets work posted during the attach run before the caller starts waiting.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Depth-first through the fragment managers. The child manager of a fragment is searched only
     * when that fragment is added. Returns the first NewsFragment whose channelId matches, or
     * null.
     */
    private static NewsFragment feed(android.support.v4.app.FragmentManager fm, String channelId) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NewsFragment && channelId.equals(((NewsFragment) f).channelId)) return (NewsFragment) f;
            NewsFragment inner = f.isAdded() ? feed(f.getChildFragmentManager(), channelId) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * False when the text is absent as well as when its view is not shown.
     */
    private static boolean shown(View root, String text) {
        TextView view = findText(root, text);
        return view != null && view.isShown();
    }

    private static TextView findText(View view, String text) {
        // The whole text must equal text exactly; partial matches are ignored. The search is in
        // preorder and returns the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
