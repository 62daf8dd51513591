/*
 * Feeds the combined-channel menu JSON to the fragment's applyChannelCombine and caches each reply
 * under Constant.MenuCombine. On failure the cached copy is applied instead. The offline state is
 * shown only when no copy exists, whether null or empty.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeCombineFragment;

import app.util.CacheHelper;

public class HomeMenuDataListener implements DisposeDataListener {
    private final HomeCombineFragment fragment;

    public HomeMenuDataListener(HomeCombineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        String menuJson = response;
        // The reply is cached before it is applied, so a later failed request replays this exact
        // reply.
        CacheHelper.put(HomeCombineFragment.activityOf(fragment), Constant.MenuCombine, menuJson);

        fragment.applyChannelCombine(menuJson);
    }

    @Override
    public void onFailure(String failureReason) {
        String menuJson = CacheHelper.getString(HomeCombineFragment.holdingActivityOf(fragment), Constant.MenuCombine, null);
        if (!TextUtils.isEmpty(menuJson)) {
            fragment.applyChannelCombine(menuJson);
        } else {
            fragment.showOffLine();
        }
    }
}
