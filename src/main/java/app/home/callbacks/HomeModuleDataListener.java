/*
 * Handles one module's network response for a HomeModuleChannelFragment, giving the response text
 * to renderHomeData. On failure it renders the JSON stored under cacheKey, or shows the offline
 * view when nothing is stored.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeModuleChannelFragment;

import app.util.CacheHelper;

public class HomeModuleDataListener implements DisposeDataListener {
    /**
     * requestTag decides whether a success is stored, and cacheKey names the single cache entry
     * that is both written here and read back on failure.
     */
    public HomeModuleDataListener(HomeModuleChannelFragment fragment, String requestTag, String cacheKey) {
        this.fragment = fragment;
        this.requestTag = requestTag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(String str) {
        // With a null default, a missing entry reads as empty, and the offline view is shown
        // instead.
        String cached = CacheHelper.getString(this.fragment.getHoldingActivity(), this.cacheKey, null);
        if (!TextUtils.isEmpty(cached)) {
            fragment.renderHomeData(cached);
        } else {
            this.fragment.showOffLine();
        }
    }

    @Override
    public void onSuccess(String str) {
        // Only responses without a request tag are cached
        if (TextUtils.isEmpty(requestTag)) {
            // A response is written even when it is empty, and an empty stored value later leads a
            // failure to the offline view.
            CacheHelper.put(fragment.getHoldingActivity(), cacheKey, str);
        }
        fragment.renderHomeData(str);
    }

    public final HomeModuleChannelFragment fragment;
    public final String requestTag;
    public final String cacheKey;

}
