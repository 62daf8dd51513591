/*
 * Parses the demand channel reply with Gson and merges its fixed channels, subscribed channels
 * and, only when no user is set, its non-fixed channels into one list. A non-empty list replaces
 * Constant.demandChannel, and the first channel's children become Constant.demandChildItems. A
 * DemandChannelLoadedEvent is posted whether the list is empty or not. Nothing is posted for a
 * null or empty reply, or on failure.
 */
package app.util;

import app.model.DemandChannelLoadedEvent;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.HomeChannel;
import com.veldato.module.common.net.listener.DisposeDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道数据接口监听者，对结果进行通知
 */
public final class DemandChannelListener implements DisposeDataListener {

    @Override
    public void onSuccess(String responseDate) {
        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        if (responseDate != null && !"".equals(responseDate)) {
            HomeChannel homeChannel = jsonParser.fromJson(responseDate, HomeChannel.class);
            List<ChannelItem> channelItemList = new ArrayList<>();
            // Order matters: fixed channels come first, then subscriptions, then non-fixed ones,
            // so index 0 below is a fixed channel whenever any exist.
            if (homeChannel.getUsing_FixedChannel() != null && homeChannel.getUsing_FixedChannel().size() > 0) {
                //list赋值
                channelItemList.addAll(homeChannel.getUsing_FixedChannel());
            }
            if (homeChannel.getSubscribeList() != null && homeChannel.getSubscribeList().size() > 0) {
                //list赋值
                channelItemList.addAll(homeChannel.getSubscribeList());
            }
            if (Constant.user == null) {
                if (homeChannel.getUsing_NotFixedChannel() != null && homeChannel.getUsing_NotFixedChannel().size() > 0) {
                    channelItemList.addAll(homeChannel.getUsing_NotFixedChannel());
                }
            }
            // An empty result still posts the event but leaves the previous channel data in place.
            if (channelItemList.size() == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new DemandChannelLoadedEvent());
                return;
            }
            Constant.demandChannel = channelItemList;
            Constant.demandChildItems = Constant.demandChannel.get(0).getChildren();
            org.greenrobot.eventbus.EventBus.getDefault().post(new DemandChannelLoadedEvent());
        }
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
