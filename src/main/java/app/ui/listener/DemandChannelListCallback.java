/*
 * Receives the usable channel list requested by ChannelLoadTask and stores it as channelTypes on
 * the activity. It then removes the channels already in the local Constant.demandChannel list and
 * sends message 1 to the activity's handler. A transport failure shows the offline view only when
 * the device reports no network.
 */
package app.ui.listener;

import app.ui.helper.ApiResult;
import com.google.gson.Gson;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.DemandChannelActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DemandChannelListCallback implements Callback {

    private final ChannelLoadTask task;

    public DemandChannelListCallback(ChannelLoadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!DemandChannelActivity.isNetConnected(task.activity)) {
            task.activity.showOffLine();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson parser = new Gson();
        ResponseBody body = response.body();
        ApiResult apiResult = ApiResult.parse(parser, body.string());
        if (apiResult == null) return;
        // The generic result is re-serialized and parsed with ChannelModelListTypeToken so that
        // Gson builds typed channel groups.
        String jsonResult = parser.toJson(apiResult.getResult());
        task.activity.channelTypes =  parser.fromJson(jsonResult, new ChannelModelListTypeToken(this).getType());

        // 去掉已添加到本地的频道
        for (ChannelItem item2 : Constant.demandChannel) {
            // For each local channel, at most one matching entry is removed per type; the break
            // stops the index from skipping an element after the removal. A local channel without
            // a type (the fixed one) matches no group.
            for (int i = 0; i < task.activity.channelTypes.size(); i++) {
                // Example: a local channel with type id "2" and channel id "7" is looked up only
                // in groups whose type id is "2", and the first entry there with id "7" is
                // removed.
                if (task.activity.channelTypes.get(i).getChannel_typeid().equals(item2.getChannel_typeid())) {
                    for (int j = 0; j < task.activity.channelTypes.get(i).getChannel_list().size(); j++) {
                        if (item2.getChannelid().equals(task.activity.channelTypes.get(i).getChannel_list().get(j).getChannelid())) {
                            task.activity.channelTypes.get(i).getChannel_list().remove(j);
                            break;
                        }
                    }
                }
            }
        }

        DemandChannelActivity.getHandler(task.activity).sendEmptyMessage(1);

    }
}
