/*
 * Loads the next page of a subscription's articles. The page counter is raised by one before the
 * presenter request, so the request asks for the new page.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class SubDetailLoadMoreListener implements OnLoadMoreListener {
    private final SubDetailArticleActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.setPage(activity.getPage()+1);
        // The show-content flag is set to false before the request, whereas the subscribe click
        // sets it to true after its request.
        activity.setShowContent(false);
        // 加载下一页
        activity.getPresenter().loadSubArticle(activity.getArticleModel().getSubscriptionid(), activity.getPage());
    }

    public SubDetailLoadMoreListener(SubDetailArticleActivity activity) {
        this.activity = activity;
    }
}
