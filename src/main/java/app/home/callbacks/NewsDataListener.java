package app.home.callbacks;

import android.content.Context;
import android.text.TextUtils;

import app.util.CacheHelper;

import com.google.gson.Gson;

import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.NewsFragment;

/**
 * Feeds the home news list; a failed request falls back to the cached response stored under
 * cacheKey.
 */
public class NewsDataListener implements DisposeDataListener {

    public final NewsFragment fragment;
    public final String cacheFlag;
    public final String cacheKey;

    public NewsDataListener(NewsFragment fragment, String cacheFlag, String cacheKey) {
        this.fragment = fragment;
        this.cacheFlag = cacheFlag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(String result) {
        //初始化本地缓存
        String news = CacheHelper.getString((Context) NewsFragment.holdingActivityOf(fragment), cacheKey, null);
        // With no cached response at all, the offline view is shown instead of an empty list.
        if (!TextUtils.isEmpty(news)) {
            Gson parser = new Gson();
            if (!TextUtils.isEmpty(news)) {
                NewsFragment.setHomeData(fragment, parser.b(news, HomeData.class));
                // A cached string that parses to null leaves the fragment untouched and shows no
                // state view.
                if (NewsFragment.homeDataOf(fragment) == null) return;
                if (NewsFragment.homeDataOf(fragment).getTop_list() != null) {
                    // Top, weighted and plain articles are appended in that order into
                    // tempArticles, which onSuccess later uses when a response has no articles of
                    // its own.
                    NewsFragment.tempArticlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getTop_list());
                }
                if (NewsFragment.homeDataOf(fragment).getWeight_list() != null) {
                    NewsFragment.tempArticlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getWeight_list());
                }
                if (NewsFragment.homeDataOf(fragment).getArticle_list() != null) {
                    NewsFragment.tempArticlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getArticle_list());
                }
                NewsFragment.setContentLoaded(fragment, true);
                // The adapter is handed the articles list, not tempArticles, so the cached items
                // above reach the adapter only after onSuccess copies them over.
                NewsFragment.adapterOf(fragment).setArticles(NewsFragment.articlesOf(fragment));
                NewsFragment.adapterOf(fragment).setHomeData(NewsFragment.homeDataOf(fragment));
                NewsFragment.adapterOf(fragment).notifyDataSetChanged();
                // The empty or content view is chosen from the adapter's item count after the
                // refresh, so header data alone can keep the content view.
                if (NewsFragment.adapterOf(fragment).getItemCount() == 0) fragment.showEmpty();
                else fragment.showContent();
            }
        } else fragment.showOffLine();
    }

    @Override
    public void onSuccess(String result) {
        Gson parser = new Gson();
        // The response is cached only when cacheFlag is empty, before parsing, so even an empty or
        // unparseable body overwrites the cache.
        if (TextUtils.isEmpty(cacheFlag)) CacheHelper.put(NewsFragment.activityOf(fragment), cacheKey, result);
        if (!TextUtils.isEmpty(result)) {
            NewsFragment.setHomeData(fragment, parser.b(result, HomeData.class));
            // Empty view only when all five lists (banner, special, top, weight, article) are null
            // or empty; any one non-empty list shows content.
            if ((NewsFragment.homeDataOf(fragment).getBanner_list() == null ||
                    NewsFragment.homeDataOf(fragment).getBanner_list().size() == 0) && (
                    NewsFragment.homeDataOf(fragment).getSpecial_list() == null ||
                            NewsFragment.homeDataOf(fragment).getSpecial_list().size() == 0) && (
                    NewsFragment.homeDataOf(fragment).getTop_list() == null ||
                            NewsFragment.homeDataOf(fragment).getTop_list().size() == 0) && (
                    NewsFragment.homeDataOf(fragment).getWeight_list() == null ||
                            NewsFragment.homeDataOf(fragment).getWeight_list().size() == 0) && (
                    NewsFragment.homeDataOf(fragment).getArticle_list() == null ||
                            NewsFragment.homeDataOf(fragment).getArticle_list().size() == 0)) {
                fragment.showEmpty();
                return;
            }
            fragment.showContent();
            if (NewsFragment.homeDataOf(fragment).getTop_list() != null) {
                NewsFragment.articlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getTop_list());
            }
            if (NewsFragment.homeDataOf(fragment).getWeight_list() != null) {
                NewsFragment.articlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getWeight_list());
            }
            if (NewsFragment.homeDataOf(fragment).getArticle_list() != null) {
                NewsFragment.articlesOf(fragment).addAll(NewsFragment.homeDataOf(fragment).getArticle_list());
            }
            // Header data is pushed to the adapter only while refreshing, in both branches, so a
            // load-more page keeps the existing header.
            if (NewsFragment.homeDataOf(fragment).getBanner_list() != null &&
                    NewsFragment.homeDataOf(fragment).getBanner_list().size() != 0) {
                NewsFragment.setContentLoaded(fragment, true);
                NewsFragment.adapterOf(fragment).setArticles(NewsFragment.articlesOf(fragment));
                if (NewsFragment.isRefreshingOf(fragment)) NewsFragment.adapterOf(fragment).setHomeData(NewsFragment.homeDataOf(fragment));
                NewsFragment.adapterOf(fragment).notifyDataSetChanged();
            } else {
                // With no articles from the response, the list falls back to what onFailure loaded
                // from the cache.
                if (NewsFragment.articlesOf(fragment).size() == 0)
                    NewsFragment.setArticles(fragment, NewsFragment.tempArticlesOf(fragment));
                NewsFragment.setContentLoaded(fragment, true);
                if (NewsFragment.isRefreshingOf(fragment)) {
                    NewsFragment.adapterOf(fragment).setHomeData(NewsFragment.homeDataOf(fragment));
                }
                NewsFragment.adapterOf(fragment).setArticles(NewsFragment.articlesOf(fragment));
                NewsFragment.adapterOf(fragment).notifyDataSetChanged();
            }
        } else {
            // An empty body also falls back to the cached articles and leaves the cache unchanged.
            NewsFragment.setArticles(fragment, NewsFragment.tempArticlesOf(fragment));
            NewsFragment.setContentLoaded(fragment, true);
            NewsFragment.adapterOf(fragment).setArticles(NewsFragment.articlesOf(fragment));
            NewsFragment.adapterOf(fragment).notifyDataSetChanged();
        }
    }
}
