/*
 * OkHttp callback for the demand detail request. When ApiResult reports success, it stores the
 * parsed DemandModel in the activity's currentDemand and sends message 2 to the activity handler.
 * A failure only changes the screen when the device is offline.
 */
package app.ui.listener;

import app.ui.helper.ApiResult;

import com.veldato.module.common.Model.DemandModel;
import com.veldato.nanming.activity.DemandDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//点播详情回调
public class DemandDetailCallback implements Callback {
    public final DemandDetailActivity activity;

    public DemandDetailCallback(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure( Call call,  IOException e) {
        // If a connection is present, a failure leaves the screen as it is.
        if(!activity.isNetConnected(activity)){
            activity.showOffLine();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        Gson jsonParser = new Gson();
        ApiResult apiResult;
        try {
            apiResult = ApiResult.parse(jsonParser, response.body().string());
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        // A null parse or a missing result skips the success check entirely, so currentDemand is
        // left unchanged.
        if(apiResult!=null&&apiResult.getResult()!=null){
            String result = jsonParser.toJson(apiResult.getResult());
            if(apiResult.isSuccess()){
                // currentDemand is set here on the callback thread; the handler message moves the
                // follow-up work onto the handler's looper thread.
                activity.currentDemand=jsonParser.fromJson(result,DemandModel.class);
                activity.getHandler().sendEmptyMessage(2);
            }
        }
    }
}
