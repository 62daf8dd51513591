/*
 * Handles the home news request for a NewsFragment and fills its adapter. On success it may cache
 * the raw JSON, parses it into HomeData and gathers the top, weighted and article lists into the
 * fragment's articles. On failure it reads the cached JSON back, fills the fragment's temp list
 * and shows either content or an empty state; with no cache it shows offline. Both paths write
 * fragment state directly: homeData, articles, temp, contentLoaded and the adapter.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.util.CacheHelper;

import com.google.gson.Gson;

import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.NewsFragment;

public class NewsDataListener implements DisposeDataListener {

    public final NewsFragment fragment;
    /**
     * An empty or null flag means the response is written to the cache.
     */
    public final String cacheFlag;
    /**
     * Key under which the raw response JSON is read from and written to CacheHelper.
     */
    public final String cacheKey;

    public NewsDataListener(NewsFragment fragment, String cacheFlag, String cacheKey) {
        this.fragment = fragment;
        this.cacheFlag = cacheFlag;
        this.cacheKey = cacheKey;
    }

    /**
     * Failure path: the error text is ignored and the last cached response is reused instead.
     */
    @Override
    public void onFailure(String result) {
        //初始化本地缓存
        String news = CacheHelper.getString(fragment.getHoldingActivity(), cacheKey, null);
        if (!TextUtils.isEmpty(news)) {
            Gson parser = new Gson();
            if (!TextUtils.isEmpty(news)) {
                // The cached text is parsed with the same HomeData model as a live response.
                fragment.homeData = parser.fromJson(news, HomeData.class);
                if (fragment.homeData == null) return;
                if (fragment.homeData.getTop_list() != null) {
                    // Cached lists go into temp in the order top, weighted, articles; null lists
                    // are skipped.
                    fragment.temp.addAll(fragment.homeData.getTop_list());
                }
                if (fragment.homeData.getWeight_list() != null) {
                    fragment.temp.addAll(fragment.homeData.getWeight_list());
                }
                if (fragment.homeData.getArticle_list() != null) {
                    fragment.temp.addAll(fragment.homeData.getArticle_list());
                }
                fragment.contentLoaded = true;
                // The adapter gets the fragment's current articles together with the cached
                // homeData.
                fragment.adapter.setArticles(fragment.articles);
                fragment.adapter.setHomeData(fragment.homeData);
                fragment.adapter.notifyDataSetChanged();
                // The empty view or the content view is chosen from the adapter's item count after
                // the update.
                if (fragment.adapter.getItemCount() == 0) fragment.showEmpty();
                else fragment.showContent();
            }
        } else fragment.showOffLine();
    }

    @Override
    public void onSuccess(String result) {
        Gson parser = new Gson();
        // The raw response is cached before it is parsed, and only when cacheFlag is null or
        // empty.
        if (TextUtils.isEmpty(cacheFlag)) CacheHelper.put(fragment.getHoldingActivity(), cacheKey, result);
        if (!TextUtils.isEmpty(result)) {
            fragment.homeData = parser.fromJson(result, HomeData.class);
            // Empty only when all five lists, banners, specials, top, weighted and articles, are
            // null or size 0; one non-empty list is enough to show content.
            if ((fragment.homeData.getBanner_list() == null ||
                    fragment.homeData.getBanner_list().size() == 0) && (
                    fragment.homeData.getSpecial_list() == null ||
                            fragment.homeData.getSpecial_list().size() == 0) && (
                    fragment.homeData.getTop_list() == null ||
                            fragment.homeData.getTop_list().size() == 0) && (
                    fragment.homeData.getWeight_list() == null ||
                            fragment.homeData.getWeight_list().size() == 0) && (
                    fragment.homeData.getArticle_list() == null ||
                            fragment.homeData.getArticle_list().size() == 0)) {
                fragment.showEmpty();
                return;
            }
            fragment.showContent();
            if (fragment.homeData.getTop_list() != null) {
                // Appended in the order top, weighted, articles; articles is not cleared here, so
                // each success adds to what is already there.
                fragment.articles.addAll(fragment.homeData.getTop_list());
            }
            if (fragment.homeData.getWeight_list() != null) {
                fragment.articles.addAll(fragment.homeData.getWeight_list());
            }
            if (fragment.homeData.getArticle_list() != null) {
                fragment.articles.addAll(fragment.homeData.getArticle_list());
            }
            // With banners present, homeData reaches the adapter only while refreshing.
            if (fragment.homeData.getBanner_list() != null &&
                    fragment.homeData.getBanner_list().size() != 0) {
                fragment.contentLoaded = true;
                fragment.adapter.setArticles(fragment.articles);
                if (fragment.refreshing) fragment.adapter.setHomeData(fragment.homeData);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // With no banners and no articles gathered, articles is pointed at the temp list
                // itself, which the cache fallback fills.
                if (fragment.articles.size() == 0)
                    fragment.articles = fragment.temp;
                fragment.contentLoaded = true;
                if (fragment.refreshing) {
                    fragment.adapter.setHomeData(fragment.homeData);
                }
                fragment.adapter.setArticles(fragment.articles);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            // An empty body also falls back to the temp list.
            fragment.articles = fragment.temp;
            fragment.contentLoaded = true;
            fragment.adapter.setArticles(fragment.articles);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
