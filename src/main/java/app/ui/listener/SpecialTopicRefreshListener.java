/*
 * Pull-to-refresh and load-more callback for the special topic list. Refresh sets the page number
 * to 1, and load-more calls nextPageNo. Both then call loadArticles, so the page number is always
 * updated before the request is made.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.veldato.nanming.activity.SpecialTopicActivity;

public class SpecialTopicRefreshListener implements OnRefreshLoadMoreListener {
    private final SpecialTopicActivity specialTopicActivity;

    public SpecialTopicRefreshListener(SpecialTopicActivity specialTopicActivity) {
        this.specialTopicActivity = specialTopicActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        SpecialTopicActivity.setPageNo(specialTopicActivity, 1);
        specialTopicActivity.loadArticles();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SpecialTopicActivity.nextPageNo(specialTopicActivity);
        specialTopicActivity.loadArticles();
    }
}
