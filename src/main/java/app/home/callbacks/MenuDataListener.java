/*
 * Handles the result of the menu request for the home fragment. On failure it falls back to
 * locally cached channels when the menu id has a cached value, and shows the offline state when it
 * does not. On success, NORMAL and EXIT pass the response on to request unused channels with the
 * same mode. LOGIN parses channels directly from the JSON.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeListLikeFragment;

public class MenuDataListener implements DisposeDataListener {
    public final HomeListLikeFragment fragment;
    public final HomeListLikeFragment.LoadMode loadMode;
    public final MenuItemNew menu;

    public MenuDataListener(HomeListLikeFragment fragment, HomeListLikeFragment.LoadMode mode, MenuItemNew menu) {
        this.fragment = fragment;
        loadMode = mode;
        this.menu = menu;
    }

    @Override
    public void onFailure(String reason) {
        String str = CacheHelper.getString(fragment.getHoldingActivity(), menu.getMenuid(), null);
        if (!TextUtils.isEmpty(str)) {
            fragment.loadLocalChannels();
        } else {
            fragment.showOffLine();
        }
    }

    @Override
    public void onSuccess(String result) {
        // A mode with no case here ignores the result.
        switch (loadMode) {
            case NORMAL:
            case EXIT:
                fragment.requestUnusedChannels(result, loadMode);
                break;
            case LOGIN:
                fragment.loadChannelsFromJson(result);
                break;
        }
    }
}
