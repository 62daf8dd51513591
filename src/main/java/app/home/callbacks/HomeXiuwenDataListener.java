package app.home.callbacks;

import android.content.Context;
import android.text.TextUtils;

import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeXiuwenFragment;

import com.google.gson.Gson;

import app.util.CacheHelper;

/**
 * Home feed listener: fills the fragment's article lists from the response, or from the cached
 * copy when the request fails.
 */
public class HomeXiuwenDataListener implements DisposeDataListener {
    public HomeXiuwenDataListener(HomeXiuwenFragment fragment, String requestTag, String cacheKey) {
        this.fragment = fragment;
        this.requestTag = requestTag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(String message) {

        Gson parser = new Gson();
        // With no cached text, nothing happens: the view is left unchanged and no offline view is
        // shown.
        String cached = CacheHelper.getString((Context) HomeXiuwenFragment.contextActivityOf(this.fragment), this.cacheKey, (String) null);
        if (!TextUtils.isEmpty(cached)) {
            HomeXiuwenFragment.setHomeData(fragment, parser.b(cached, HomeData.class));
            // Parsing can yield null, and then the adapter is not touched.
            if (HomeXiuwenFragment.homeDataOf(fragment) == null) {
                return;
            }

            if (HomeXiuwenFragment.homeDataOf(fragment).getTop_list() != null) {
                // Cached lists are appended in the order top, weight, article; this order is the
                // display order.
                HomeXiuwenFragment.tempArticlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getTop_list());
            }

            if (HomeXiuwenFragment.homeDataOf(fragment).getWeight_list() != null) {
                HomeXiuwenFragment.tempArticlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getWeight_list());
            }

            if (HomeXiuwenFragment.homeDataOf(fragment).getArticle_list() != null) {
                HomeXiuwenFragment.tempArticlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getArticle_list());
            }

            this.fragment.hasLoaded = true;

            // The adapter gets articlesOf, not the temp list just filled, so on this path cached
            // items show only if the two refer to the same list.
            HomeXiuwenFragment.adapterOf(fragment).setArticleList(HomeXiuwenFragment.articlesOf(fragment));
            HomeXiuwenFragment.adapterOf(fragment).setHomeData(HomeXiuwenFragment.homeDataOf(fragment));
            HomeXiuwenFragment.adapterOf(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(String str) {
        Gson parser = new Gson();
        // Only untagged requests write the cache, as in HomeModuleDataListener.
        if (TextUtils.isEmpty(requestTag)) {
            CacheHelper.put(HomeXiuwenFragment.ownerActivityOf(fragment), cacheKey, str);
        }

        // Empty response: show the temporary article list instead
        if (str == null || "".equals(str)) {
            HomeXiuwenFragment.setArticles(fragment, HomeXiuwenFragment.tempArticlesOf(fragment));
            this.fragment.hasLoaded = true;
            HomeXiuwenFragment.adapterOf(fragment).setArticleList(HomeXiuwenFragment.articlesOf(fragment));
            // Channel state is reapplied so a refresh with no new articles still shows the channel
            // sections.
            HomeXiuwenFragment.adapterOf(fragment).setChannels(this.fragment.channels);
            HomeXiuwenFragment.adapterOf(fragment).setChannelItem(this.fragment.channelItem);
            HomeXiuwenFragment.adapterOf(fragment).setRecommendChannels(this.fragment.recommendChannels);
            // Home data is passed to the adapter only on a refresh, so banners are left as they
            // were during load-more.
            if (HomeXiuwenFragment.isRefreshOf(fragment)) {
                HomeXiuwenFragment.adapterOf(fragment).setHomeData(HomeXiuwenFragment.homeDataOf(fragment));
            }

            HomeXiuwenFragment.adapterOf(fragment).notifyDataSetChanged();
            if (HomeXiuwenFragment.adapterOf(fragment).getItemCount() == 0) {
                fragment.showEmpty();
            } else {
                fragment.showContent();
            }
        } else {
            // Assumes the parser returns non-null for non-empty text; the checks below dereference
            // the result directly.
            HomeXiuwenFragment.setHomeData(fragment, parser.b(str, HomeData.class));
            // Content counts as present if any of the five lists is non-empty; otherwise the empty
            // view is shown.
            if ((HomeXiuwenFragment.homeDataOf(fragment).getBanner_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getBanner_list().size() != 0)
                    || (HomeXiuwenFragment.homeDataOf(fragment).getSpecial_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getSpecial_list().size() != 0)
                    || (HomeXiuwenFragment.homeDataOf(fragment).getTop_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getTop_list().size() != 0)
                    || (HomeXiuwenFragment.homeDataOf(fragment).getWeight_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getWeight_list().size() != 0)
                    || (HomeXiuwenFragment.homeDataOf(fragment).getArticle_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getArticle_list().size() != 0)) {
                fragment.showContent();
                // New items are appended, so a refresh relies on the fragment clearing articlesOf
                // beforehand.
                if (HomeXiuwenFragment.homeDataOf(fragment).getTop_list() != null) {
                    HomeXiuwenFragment.articlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getTop_list());
                }

                if (HomeXiuwenFragment.homeDataOf(fragment).getWeight_list() != null) {
                    HomeXiuwenFragment.articlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getWeight_list());
                }

                if (HomeXiuwenFragment.homeDataOf(fragment).getArticle_list() != null) {
                    HomeXiuwenFragment.articlesOf(fragment).addAll(HomeXiuwenFragment.homeDataOf(fragment).getArticle_list());
                }

                // A banner list marks a first page, so the full channel state is passed to the
                // adapter.
                if (HomeXiuwenFragment.homeDataOf(fragment).getBanner_list() != null && HomeXiuwenFragment.homeDataOf(fragment).getBanner_list().size() != 0) {
                    this.fragment.hasLoaded = true;

                    HomeXiuwenFragment.adapterOf(fragment).setArticleList(HomeXiuwenFragment.articlesOf(fragment));
                    if (HomeXiuwenFragment.isRefreshOf(fragment)) {
                        HomeXiuwenFragment.adapterOf(fragment).setHomeData(HomeXiuwenFragment.homeDataOf(fragment));
                    }

                    HomeXiuwenFragment.adapterOf(fragment).setChannels(this.fragment.channels);
                    HomeXiuwenFragment.adapterOf(fragment).setRecommendChannels(this.fragment.recommendChannels);
                    HomeXiuwenFragment.adapterOf(fragment).setChannelItem(this.fragment.channelItem);
                    HomeXiuwenFragment.adapterOf(fragment).notifyDataSetChanged();
                    if (HomeXiuwenFragment.adapterOf(fragment).getItemCount() == 0) {
                        fragment.showEmpty();
                    } else {
                        fragment.showContent();
                    }
                } else {
                    // With no banners and nothing appended, the temp list takes the place of the
                    // articles.
                    if (HomeXiuwenFragment.articlesOf(fragment).size() == 0) {
                        HomeXiuwenFragment.setArticles(fragment, HomeXiuwenFragment.tempArticlesOf(fragment));
                    }

                    this.fragment.hasLoaded = true;

                    HomeXiuwenFragment.adapterOf(fragment).setArticleList(HomeXiuwenFragment.articlesOf(fragment));
                    HomeXiuwenFragment.adapterOf(fragment).setChannels(this.fragment.channels);
                    HomeXiuwenFragment.adapterOf(fragment).setChannelItem(this.fragment.channelItem);
                    HomeXiuwenFragment.adapterOf(fragment).setRecommendChannels(this.fragment.recommendChannels);
                    if (HomeXiuwenFragment.isRefreshOf(fragment)) {
                        HomeXiuwenFragment.adapterOf(fragment).setHomeData(HomeXiuwenFragment.homeDataOf(fragment));
                    }

                    HomeXiuwenFragment.adapterOf(fragment).notifyDataSetChanged();
                }
            } else {
                fragment.showEmpty();
            }
        }
    }

    public final HomeXiuwenFragment fragment;
    public final String requestTag;
    public final String cacheKey;

}
