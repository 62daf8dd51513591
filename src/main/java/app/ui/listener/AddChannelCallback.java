/*
 * Handles the reply to a request that adds one channel. A successful ApiResult appends the channel
 * to the shared Constant.demandChannel list and sends message 3 to the activity's handler. A
 * transport failure shows the offline view only when the device reports no network.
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

public class AddChannelCallback implements Callback {

    private final ChannelItem item;
    private final DemandChannelActivity activity;

    public AddChannelCallback(DemandChannelActivity activity,ChannelItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        // A failure while the network is reported up leaves the screen unchanged.
        if (!DemandChannelActivity.isNetConnected(activity)) {
            activity.showOffLine();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson parser = new Gson();
        ResponseBody body = response.body();
        ApiResult result = ApiResult.parse(parser, body.string());

        // A body that does not parse, giving null, or a reply that is not a success leaves the
        // local list untouched.
        if (result != null && result.isSuccess()) {
            // 添加至本地
            Constant.demandChannel.add(item);

            DemandChannelActivity.getHandler(activity).sendEmptyMessage(3);
        }

    }
}
