package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.activity.SubDetailArticleActivity;

/**
 * Loads the next page of subscription articles without switching to the full content view.
 */
public final class SubDetailLoadMoreListener implements OnLoadMoreListener {
    private final SubDetailArticleActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so a failed load still leaves the counter
        // advanced.
        SubDetailArticleActivity.setPage(activity,SubDetailArticleActivity.readPage(activity)+1);
        SubDetailArticleActivity.setShowContent(activity , false);
        // 加载下一页
        SubDetailArticleActivity.readPresenter(activity).loadSubArticle(SubDetailArticleActivity.readArticleModel(activity).getSubscriptionid(), SubDetailArticleActivity.readPage(activity));
    }

    public SubDetailLoadMoreListener(SubDetailArticleActivity activity) {
        this.activity = activity;
    }
}
