/*
 * OkHttp callback for the user's joined activities. A successful ApiResult has its result turned
 * back into JSON, read as a list of AppActivityVoListBean and stored on the activity. Then one
 * message goes to the activity's handler. A network failure, a non-2xx response or a body that
 * parses to null posts a NetErrorEvent on EventBus instead.
 */
package app.ui.listener;

import android.os.Message;

import app.ui.helper.ApiResult;
import app.model.NetErrorEvent;

import com.veldato.nanming.activity.MyJoinActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//参加活动回调
public class MyJoinCallback implements Callback {
    public final MyJoinActivity activity;

    public MyJoinCallback(MyJoinActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure( Call call,  IOException e) {
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        Gson jsonParser = new Gson();
        if (!response.isSuccessful()) {
            // Closing releases the unread body before the early return.
            response.close();
            EventBus.getDefault().post(new NetErrorEvent());
            return;
        }
        // If reading the body throws IOException here, it leaves onResponse instead of posting a
        // NetErrorEvent.
        ApiResult apiResult = jsonParser.fromJson(response.body().string(), ApiResult.class);
        if (apiResult == null) {
            EventBus.getDefault().post(new NetErrorEvent());
            return;
        }
        Message msg = Message.obtain();
        if(apiResult.isSuccess()){
            String result = jsonParser.toJson(apiResult.getResult());
            // The TypeToken subclass carries the generic element type, so Gson builds
            // AppActivityVoListBean objects rather than plain maps.
            MyJoinActivity.setJoinList(activity, (List) jsonParser.fromJson(result,new ActivityListTypeToken(this).getType()));
            msg.what=0;
        }else{
            msg.what=1;
            msg.obj=apiResult.getErrormsg();
        }
        // Exactly one message is sent per parsed response, 0 on success or 1 with the error text.
        MyJoinActivity.getHandler(activity).sendMessage(msg);
    }
}
