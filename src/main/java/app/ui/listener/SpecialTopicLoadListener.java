/*
 * Network callback for paged special topic articles. Both outcomes first stop the refresh and
 * load-more indicators. A failure shows the offline view only when no connection is reported. A
 * non-empty success parses one page: the first page clears the list, later pages append, and
 * load-more is disabled on the last page. Content is shown unless the list is empty and the topic
 * has no head URL.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ResultData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SpecialTopicActivity;

public class SpecialTopicLoadListener implements DisposeDataListener {
    private final SpecialTopicActivity specialTopicActivity;

    public SpecialTopicLoadListener(SpecialTopicActivity specialTopicActivity) {
        this.specialTopicActivity = specialTopicActivity;
    }

    @Override
    public void onFailure(String reasonObj) {
        // Both indicators are finished whichever one was active, so neither spinner keeps running
        // after a failed pull or load-more.
        SpecialTopicActivity.getRefreshLayout(specialTopicActivity).finishRefresh();
        SpecialTopicActivity.getRefreshLayout(specialTopicActivity).finishLoadMore();

        if (!SpecialTopicActivity.isNetConnected(specialTopicActivity)) {
            specialTopicActivity.showOffLine();
        }
    }

    @Override
    public void onSuccess(String responseObj) {
        SpecialTopicActivity.getRefreshLayout(specialTopicActivity).finishRefresh();
        SpecialTopicActivity.getRefreshLayout(specialTopicActivity).finishLoadMore();

        Gson gson = new Gson();

        if (!TextUtils.isEmpty(responseObj)) {
            ResultData<Article> result = (ResultData<Article>) gson.fromJson(responseObj,
                    new ArticleResultTypeToken(this).getType());

            // For example, pages 1, 2 and 3 of 10 items each leave 10, 20 and then 30 articles. A
            // new pull returns page 1, which clears the list and leaves 10.
            if (result.isIsFirstPage()) {
                SpecialTopicActivity.getArticles(specialTopicActivity).clear();
            }

            SpecialTopicActivity.getRefreshLayout(specialTopicActivity).setEnableLoadMore(!result.isIsLastPage());
            SpecialTopicActivity.getArticles(specialTopicActivity).addAll(result.getList());
            SpecialTopicActivity.getAdapter(specialTopicActivity).notifyDataSetChanged();

            if (SpecialTopicActivity.getAdapter(specialTopicActivity).getItemCount() == 0
                    && SpecialTopicActivity.getTopic(specialTopicActivity).getSpecial_head_url() == null) {
                specialTopicActivity.showEmpty();
            } else {
                specialTopicActivity.showContent();
            }
        }
    }
}
