/*
 * Applies a channel's home-page payload to HomeCombineFragment through the fragment's static
 * accessors. On success the JSON may be cached, is parsed into HomeData, and its top, weight and
 * article lists are appended to the fragment's article list. The adapter then gets the articles,
 * the channels, the current channel and, during a refresh only, the HomeData itself. On failure
 * the JSON cached under cacheKey is parsed instead, its lists go into the fragment's temp list,
 * and the adapter is filled the same way. With no cache, the offline state is shown.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeCombineFragment;

import java.util.List;

import app.util.CacheHelper;
import com.google.gson.Gson;

public class HomeDataListener implements DisposeDataListener {
    private final HomeCombineFragment fragment;
    /**
     * onSuccess writes the reply to the cache only when this tag is empty; any non-empty tag skips
     * caching.
     */
    private final String cacheTag;
    /**
     * Key that onSuccess writes under and onFailure reads from.
     */
    private final String cacheKey;

    public HomeDataListener(HomeCombineFragment fragment, String cacheTag, String cacheKey) {
        this.fragment = fragment;
        this.cacheTag = cacheTag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(String responseObj) {
        String articlesJson = responseObj;
        //得到json解析器
        Gson jsonParser = new Gson();
        // 將json数据保存一份到本地
        if (TextUtils.isEmpty(cacheTag)) {
            CacheHelper.put(HomeCombineFragment.parentActivity(fragment), cacheKey, articlesJson);
        }
        // An empty reply installs the fragment's temp list as its articles, so articles held there
        // are shown (onFailure adds cached ones). The empty or content state then follows from the
        // adapter's item count.
        if (articlesJson == null || "".equals(articlesJson)) {
            HomeCombineFragment.setArticles(fragment, HomeCombineFragment.tempOf(fragment));
            HomeCombineFragment.setLoaded(fragment, true);
            HomeCombineFragment.adapterOf(fragment).setArticles(HomeCombineFragment.articlesOf(fragment));
            HomeCombineFragment.adapterOf(fragment).setChannels(fragment.channels);
            HomeCombineFragment.adapterOf(fragment).setChannel(fragment.currentChannel);
            // HomeData is passed to the adapter only while refreshing; otherwise this call leaves
            // the adapter's HomeData untouched.
            if (HomeCombineFragment.isRefreshing(fragment)) {
                HomeCombineFragment.adapterOf(fragment).setHomeData(HomeCombineFragment.homeDataOf(fragment));
            }
            HomeCombineFragment.adapterOf(fragment).notifyDataSetChanged();
            if (HomeCombineFragment.adapterOf(fragment).getItemCount() == 0) {
                fragment.showEmpty();
            } else {
                fragment.showContent();
            }
        } else {
            HomeCombineFragment.setHomeData(fragment, jsonParser.fromJson(articlesJson, HomeData.class));
            // The payload counts as empty when all five lists (banner, special, top, weight,
            // article) are null or of size 0. Such a payload shows the empty state only when the
            // fragment also has no channels; otherwise it falls through and renders the channels.
            if ((HomeCombineFragment.homeDataOf(fragment).getBanner_list() == null || HomeCombineFragment.homeDataOf(fragment).getBanner_list().size() == 0)
                    && (HomeCombineFragment.homeDataOf(fragment).getSpecial_list() == null || HomeCombineFragment.homeDataOf(fragment).getSpecial_list().size() == 0)
                    && ((HomeCombineFragment.homeDataOf(fragment).getTop_list() == null || HomeCombineFragment.homeDataOf(fragment).getTop_list().size() == 0)
                    && ((HomeCombineFragment.homeDataOf(fragment).getWeight_list() == null || HomeCombineFragment.homeDataOf(fragment).getWeight_list().size() == 0)
                    && ((HomeCombineFragment.homeDataOf(fragment).getArticle_list() == null || HomeCombineFragment.homeDataOf(fragment).getArticle_list().size() == 0))))) {
                List<ChannelItem> channels = fragment.channels;
                if (channels == null || channels.size() == 0) {
                    fragment.showEmpty();
                    return;
                }
            }

            // Content is shown before the adapter is filled, and neither branch below checks the
            // item count again. Top, weight and article lists are appended in that order after
            // anything already in the article list. Banner and special lists are not copied in;
            // they stay inside HomeData.
            fragment.showContent();
            if (HomeCombineFragment.homeDataOf(fragment).getTop_list() != null) {
                HomeCombineFragment.articlesOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getTop_list());
            }
            if (HomeCombineFragment.homeDataOf(fragment).getWeight_list() != null) {
                HomeCombineFragment.articlesOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getWeight_list());
            }
            if (HomeCombineFragment.homeDataOf(fragment).getArticle_list() != null) {
                HomeCombineFragment.articlesOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getArticle_list());
            }

            if (HomeCombineFragment.homeDataOf(fragment).getBanner_list() == null || HomeCombineFragment.homeDataOf(fragment).getBanner_list().size() == 0) {
                // Without banners, an empty article list is replaced by the temp list, so cached
                // articles collected by onFailure can still fill the page.
                if (HomeCombineFragment.articlesOf(fragment).size() == 0) {
                    HomeCombineFragment.setArticles(fragment, HomeCombineFragment.tempOf(fragment));
                }

                HomeCombineFragment.setLoaded(fragment, true);
                HomeCombineFragment.adapterOf(fragment).setArticles(HomeCombineFragment.articlesOf(fragment));
                HomeCombineFragment.adapterOf(fragment).setChannels(fragment.channels);
                HomeCombineFragment.adapterOf(fragment).setChannel(fragment.currentChannel);
                if (HomeCombineFragment.isRefreshing(fragment)) {
                    HomeCombineFragment.adapterOf(fragment).setHomeData(HomeCombineFragment.homeDataOf(fragment));
                }
                HomeCombineFragment.adapterOf(fragment).notifyDataSetChanged();

            } else {
                // With banners present, the article list is used as it is, even when empty, with
                // no swap from the temp list.
                HomeCombineFragment.setLoaded(fragment, true);
                HomeCombineFragment.adapterOf(fragment).setArticles(HomeCombineFragment.articlesOf(fragment));
                if (HomeCombineFragment.isRefreshing(fragment)) {
                    HomeCombineFragment.adapterOf(fragment).setHomeData(HomeCombineFragment.homeDataOf(fragment));
                }
                HomeCombineFragment.adapterOf(fragment).setChannels(fragment.channels);
                HomeCombineFragment.adapterOf(fragment).setChannel(fragment.currentChannel);
                HomeCombineFragment.adapterOf(fragment).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String failureReason) {

        // The cache is read under the same cacheKey that onSuccess writes; TextUtils.isEmpty sends
        // both a missing entry and an empty string to the offline state.
        String articlesJson = CacheHelper.getString(HomeCombineFragment.contextActivityOf(fragment), cacheKey, null);
        if (!TextUtils.isEmpty(articlesJson)) {
            Gson jsonParser = new Gson();
            CacheHelper.put(HomeCombineFragment.hostActivity(fragment), cacheKey, articlesJson);
            if (articlesJson == null && "".equals(articlesJson)) {
                return;
            } else {
                HomeCombineFragment.setHomeData(fragment, jsonParser.fromJson(articlesJson, HomeData.class));
                // A null parse result stops the method here, leaving the adapter and the view
                // state untouched.
                if (HomeCombineFragment.homeDataOf(fragment) == null) {
                    return;
                }
                // Cached lists are collected in the temp list, not the article list. onSuccess
                // swaps the temp list in when its reply is empty, or when it has no banners and no
                // articles.
                if (HomeCombineFragment.homeDataOf(fragment).getTop_list() != null) {
                    HomeCombineFragment.tempOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getTop_list());
                }
                if (HomeCombineFragment.homeDataOf(fragment).getWeight_list() != null) {
                    HomeCombineFragment.tempOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getWeight_list());
                }
                if (HomeCombineFragment.homeDataOf(fragment).getArticle_list() != null) {
                    HomeCombineFragment.tempOf(fragment).addAll(HomeCombineFragment.homeDataOf(fragment).getArticle_list());
                }

                HomeCombineFragment.setLoaded(fragment, true);
                HomeCombineFragment.adapterOf(fragment).setArticles(HomeCombineFragment.articlesOf(fragment));
                // Unlike onSuccess, HomeData is always handed to the adapter here, whether or not
                // a refresh is running.
                HomeCombineFragment.adapterOf(fragment).setHomeData(HomeCombineFragment.homeDataOf(fragment));
                HomeCombineFragment.adapterOf(fragment).setChannels(fragment.channels);
                HomeCombineFragment.adapterOf(fragment).setChannel(fragment.currentChannel);
                HomeCombineFragment.adapterOf(fragment).notifyDataSetChanged();
                if (HomeCombineFragment.adapterOf(fragment).getItemCount() == 0) {
                    fragment.showEmpty();
                } else {
                    fragment.showContent();
                }
            }
        } else {
            fragment.showOffLine();
        }
    }
}
