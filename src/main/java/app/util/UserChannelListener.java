/*
 * Handles one menu's user channel reply. It parses the body with the Gson passed in and merges the
 * channel's fixed list, its subscriptions and, when no user is set, its non-fixed list. A
 * non-empty result is stored in Constant.listLikeChannels under the menu id given at construction
 * and sets Constant.homeChildItems from the first channel. Any non-empty reply ends with a
 * ChannelRefreshEvent, while a failed request posts a NetErrorEvent.
 */
package app.util;

import app.model.ChannelRefreshEvent;
import app.model.NetErrorEvent;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.HomeChannelNew;
import com.veldato.module.common.net.listener.DisposeDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道数据接口监听者，对结果进行通知
 */
public final class UserChannelListener implements DisposeDataListener {
    public final com.google.gson.Gson jsonParser;
    /**
     * Menu id this request was made for, used as the key in Constant.listLikeChannels.
     */
    public final String id;

    public UserChannelListener(com.google.gson.Gson jsonParser, String id) {
        this.jsonParser = jsonParser;
        this.id = id;
    }

    @Override
    public void onSuccess(String responseDate) {
        if (responseDate != null && !"".equals(responseDate)) {
            // getChannel must return an object for any of the lists below to be read.
            HomeChannelNew homeChannel = jsonParser.fromJson(responseDate, HomeChannelNew.class);
            List<ChannelItem> channelItemList = new ArrayList<>();
            if (homeChannel.getChannel().getUsing_FixedChannel() != null && homeChannel.getChannel().getUsing_FixedChannel().size() > 0) {
                //list赋值
                channelItemList.addAll(homeChannel.getChannel().getUsing_FixedChannel());
            }
            if (homeChannel.getChannel().getSubscribeList() != null && homeChannel.getChannel().getSubscribeList().size() > 0) {
                //list赋值
                channelItemList.addAll(homeChannel.getChannel().getSubscribeList());
            }
            if (Constant.user == null) {
                if (homeChannel.getChannel().getUsing_NotFixedChannel() != null && homeChannel.getChannel().getUsing_NotFixedChannel().size() > 0) {
                    channelItemList.addAll(homeChannel.getChannel().getUsing_NotFixedChannel());
                }
            }
            // An empty list is not stored, so the map keeps any earlier list for this id, but
            // subscribers still receive a refresh event.
            if (channelItemList.size() == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChannelRefreshEvent());
                return;
            }
            Constant.listLikeChannels.put(id, channelItemList);
            // Each menu's success overwrites Constant.homeChildItems, so with several menus it
            // holds the children of whichever non-empty reply was handled last.
            Constant.homeChildItems = channelItemList.get(0).getChildren();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChannelRefreshEvent());
        }
    }

    @Override
    public void onFailure(String failMsg) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new NetErrorEvent());
    }

}
