/*
 * Handles the response to a channel request for the home fragment. On success it parses the JSON
 * as the user's subscribed channels and removes them from the list it was given. It then hands
 * that list to the fragment to build or apply, depending on the load mode. On failure it shows the
 * offline state only when nothing is cached for the fragment's menu id.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChannelSyncListener implements DisposeDataListener {
    public final HomeListLikeFragment fragment;
    /**
     * Belongs to the caller and is changed in place by onSuccess, so the caller sees the filtered
     * list.
     */
    public final ArrayList channelList;
    public final HomeListLikeFragment.LoadMode loadMode;
    public final String channelKey;

    public ChannelSyncListener(HomeListLikeFragment fragment, ArrayList czone, HomeListLikeFragment.LoadMode mode, String channelKey) {
        this.fragment = fragment;
        channelList = czone;
        loadMode = mode;
        this.channelKey = channelKey;
    }

    @Override
    public void onFailure(String reason) {
        // The cache lookup is keyed by the menu id and defaults to null. A null or empty value
        // means there is nothing to fall back on.
        String absolutePath = CacheHelper.getString(fragment.getHoldingActivity(), fragment.menu.getMenuid(), null);
        if (TextUtils.isEmpty(absolutePath)) {
            fragment.showOffLine();
        }
    }

    @Override
    public void onSuccess(String result) {
        // A null or empty response does nothing, so neither the build call nor the apply call
        // runs.
        if (!TextUtils.isEmpty(result)) {

            Gson jsonParser = new Gson();
            List<ChannelItem> subscribedChannels = jsonParser.fromJson(result, new SubscriptionListToken(this).getType());
            int mysubcrib = subscribedChannels.size();
            //若栏目为已订阅，则从全部栏目中去掉
            if(mysubcrib!=0){
                // Removing from channelList while looping over a copy avoids a
                // ConcurrentModificationException. For example, with channelList [A, B, C] and
                // subscribed [B], the result is [A, C]. A subscribed item with a null channel id
                // throws on equals.
                ArrayList<ChannelItem> mcZone = new ArrayList<>();
                mcZone.addAll(channelList);
                for (ChannelItem it : subscribedChannels) {
                    for (ChannelItem mc : mcZone) {
                        if (it.getChannelid().equals(mc.getChannelid())) {
                            channelList.remove(mc);
                        }
                    }
                }
            }

            // For any mode other than NORMAL or EXIT, the filtered list is left unused.
            if (loadMode == HomeListLikeFragment.LoadMode.NORMAL) {
                fragment.buildChannels(channelKey, channelList);
            } else if (loadMode == HomeListLikeFragment.LoadMode.EXIT) {
                fragment.applyChannelData(channelKey, channelList);
            }
        }
    }
}
