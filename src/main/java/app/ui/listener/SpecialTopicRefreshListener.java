package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.d_2;

import com.veldato.nanming.activity.SpecialTopicActivity;

/**
 * Refresh goes back to page 1 while load-more moves to the next page, and both reuse the same
 * loader.
 */
public class SpecialTopicRefreshListener implements d_2 {
    private final SpecialTopicActivity specialTopicActivity;

    public SpecialTopicRefreshListener(SpecialTopicActivity specialTopicActivity) {
        this.specialTopicActivity = specialTopicActivity;
    }

    @Override
    public void a(h_2 refreshLayout) {
        // The page is reset before loading so the request asks for the first page.
        SpecialTopicActivity.setPageNo(specialTopicActivity, 1);
        specialTopicActivity.loadArticles();
    }

    @Override
    public void b(h_2 refreshLayout) {
        SpecialTopicActivity.nextPageNo(specialTopicActivity);
        specialTopicActivity.loadArticles();
    }
}
