/*
 * Handles the network response for the xiuwen home feed by writing directly into the fragment's
 * public fields. On success it may store the raw JSON, parses it with Gson into fragment.homeData,
 * and appends the top, weight and article lists to fragment.articles. It then hands articles,
 * channels and home data to fragment.adapter and picks the empty or content view. On failure it
 * parses the stored JSON instead and fills fragment.temp. The fragment must have created adapter,
 * articles and temp before any response arrives.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeXiuwenFragment;

import com.google.gson.Gson;

import app.util.CacheHelper;

public class HomeXiuwenDataListener implements DisposeDataListener {
    /**
     * requestTag decides whether a success is stored; cacheKey names the entry written on success
     * and read back on failure.
     */
    public HomeXiuwenDataListener(HomeXiuwenFragment fragment, String requestTag, String cacheKey) {
        this.fragment = fragment;
        this.requestTag = requestTag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(String message) {

        Gson parser = new Gson();
        // If nothing is stored, the method does nothing further: no offline or empty view is shown
        // on this path.
        String cached = CacheHelper.getString(this.fragment.getHoldingActivity(), this.cacheKey, null);
        if (!TextUtils.isEmpty(cached)) {
            fragment.homeData = parser.fromJson(cached, HomeData.class);
            // fromJson can return null, in which case temp and the adapter are left as they were.
            if (fragment.homeData == null) {
                return;
            }

            // The lists are appended in the order top, weight, article, the same order the success
            // path uses.
            if (fragment.homeData.getTop_list() != null) {
                fragment.temp.addAll(fragment.homeData.getTop_list());
            }

            if (fragment.homeData.getWeight_list() != null) {
                fragment.temp.addAll(fragment.homeData.getWeight_list());
            }

            if (fragment.homeData.getArticle_list() != null) {
                fragment.temp.addAll(fragment.homeData.getArticle_list());
            }

            this.fragment.hasLoaded = true;

            // The adapter gets articles, not the temp list just filled, so on this path cached
            // items show only if the two refer to the same list.
            fragment.adapter.setArticles(fragment.articles);
            fragment.adapter.setHomeData(fragment.homeData);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(String str) {
        Gson parser = new Gson();
        // Storing happens before the empty check, so an untagged empty response replaces the
        // stored copy with an empty value.
        if (TextUtils.isEmpty(requestTag)) {
            CacheHelper.put(fragment.getHoldingActivity(), cacheKey, str);
        }

        // Empty response: show the temporary article list instead
        if (str == null || "".equals(str)) {
            // articles now refers to the same list object as temp, so anything later added to
            // articles also appears in temp.
            fragment.articles = fragment.temp;
            this.fragment.hasLoaded = true;
            fragment.adapter.setArticles(fragment.articles);
            fragment.adapter.setTopChannels(this.fragment.channels);
            fragment.adapter.setChannel(this.fragment.channelItem);
            fragment.adapter.setChannelList(this.fragment.recommendChannels);
            // When isRefresh is false, the adapter keeps the HomeData it was given earlier instead
            // of this page's.
            if (fragment.isRefresh) {
                fragment.adapter.setHomeData(fragment.homeData);
            }

            fragment.adapter.notifyDataSetChanged();
            // The view state depends on the adapter's full item count after every setter has run,
            // not on articles alone.
            if (fragment.adapter.getItemCount() == 0) {
                fragment.showEmpty();
            } else {
                fragment.showContent();
            }
        } else {
            fragment.homeData = parser.fromJson(str, HomeData.class);
            // Content counts as present when any one of the five lists has items; for example, a
            // response with only two banners passes this check even though no articles are
            // appended.
            if ((fragment.homeData.getBanner_list() != null && fragment.homeData.getBanner_list().size() != 0)
                    || (fragment.homeData.getSpecial_list() != null && fragment.homeData.getSpecial_list().size() != 0)
                    || (fragment.homeData.getTop_list() != null && fragment.homeData.getTop_list().size() != 0)
                    || (fragment.homeData.getWeight_list() != null && fragment.homeData.getWeight_list().size() != 0)
                    || (fragment.homeData.getArticle_list() != null && fragment.homeData.getArticle_list().size() != 0)) {
                // The content view is shown before the adapter is updated; the banner branch
                // checks the item count again afterwards.
                fragment.showContent();
                // New items are appended, so a refresh relies on the fragment clearing articles
                // beforehand.
                if (fragment.homeData.getTop_list() != null) {
                    fragment.articles.addAll(fragment.homeData.getTop_list());
                }

                if (fragment.homeData.getWeight_list() != null) {
                    fragment.articles.addAll(fragment.homeData.getWeight_list());
                }

                if (fragment.homeData.getArticle_list() != null) {
                    fragment.articles.addAll(fragment.homeData.getArticle_list());
                }

                // The banner branch alone rechecks emptiness, because the adapter may still report
                // zero items after the update.
                if (fragment.homeData.getBanner_list() != null && fragment.homeData.getBanner_list().size() != 0) {
                    this.fragment.hasLoaded = true;

                    fragment.adapter.setArticles(fragment.articles);
                    if (fragment.isRefresh) {
                        fragment.adapter.setHomeData(fragment.homeData);
                    }

                    fragment.adapter.setTopChannels(this.fragment.channels);
                    fragment.adapter.setChannelList(this.fragment.recommendChannels);
                    fragment.adapter.setChannel(this.fragment.channelItem);
                    fragment.adapter.notifyDataSetChanged();
                    if (fragment.adapter.getItemCount() == 0) {
                        fragment.showEmpty();
                    } else {
                        fragment.showContent();
                    }
                } else {
                    // If nothing was appended and articles is still empty (say, only the special
                    // list had items), the temp list is shown instead.
                    if (fragment.articles.size() == 0) {
                        fragment.articles = fragment.temp;
                    }

                    this.fragment.hasLoaded = true;

                    fragment.adapter.setArticles(fragment.articles);
                    fragment.adapter.setTopChannels(this.fragment.channels);
                    fragment.adapter.setChannel(this.fragment.channelItem);
                    fragment.adapter.setChannelList(this.fragment.recommendChannels);
                    if (fragment.isRefresh) {
                        fragment.adapter.setHomeData(fragment.homeData);
                    }

                    // No item-count check follows here, so the content view set above stays in
                    // place.
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                // All five lists were null or empty, so only the empty view is shown and the
                // adapter is left unchanged.
                fragment.showEmpty();
            }
        }
    }

    /**
     * The fragment whose public fields this listener reads and writes directly.
     */
    public final HomeXiuwenFragment fragment;
    public final String requestTag;
    public final String cacheKey;

}
