/*
 * Turns the feedback POST response into a Message for the activity's handler, because OkHttp runs
 * these callbacks on a background thread. Network failures and unparseable bodies post a
 * NetErrorEvent instead of sending a message.
 */
package app.login.ui;

import android.os.Message;

import app.model.NetErrorEvent;
import app.ui.helper.ApiResult;

import com.veldato.module.common.activity.AdviceActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AdviceResponseCallback implements Callback {

    public final AdviceSubmitTask task;

    public AdviceResponseCallback(AdviceSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson gson = new Gson();
        // An empty or non-JSON body is reported the same way as a network failure.
        ApiResult apiResult = ApiResult.parse(gson, response.body().string());
        if (apiResult == null) {
            EventBus.getDefault().post(new NetErrorEvent());
            return;
        }
        // The codes match AdviceHandler: 1 toasts success and finishes the screen, while 2 toasts
        // the server's error text, which AdviceHandler skips if it is null.
        Message msg = Message.obtain();

        if (apiResult.isSuccess()) {
            msg.what = 1;
            msg.obj = "提交成功";
        } else {
            msg.what = 2;
            msg.obj = apiResult.getErrormsg();
        }

        // The handler is reached through the task that started the request.
        AdviceActivity.getHandler(this.task.activity).sendMessage(msg);
    }

}
