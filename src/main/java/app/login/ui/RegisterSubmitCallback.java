/*
 * Handles the reply to a registration submit for the activity reached through the
 * RegisterSubmitTask. IO failures and unreadable bodies post NetErrorEvent. Otherwise the
 * activity's handler gets what 1 with a fixed success text, or what 2 with the server's error
 * text, which may be null.
 */
package app.login.ui;

import android.os.Message;

import app.model.NetErrorEvent;
import app.ui.helper.ApiResult;
import com.veldato.module.common.activity.RegisterActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RegisterSubmitCallback implements Callback {
    public final RegisterSubmitTask registerSubmitTask;

    public RegisterSubmitCallback(RegisterSubmitTask registerSubmitTask) {
        this.registerSubmitTask = registerSubmitTask;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson jsonParser = new Gson();
        // The body can be read only once; a body that is not JSON is broadcast as a network error.
        ApiResult apiResult = ApiResult.parse(jsonParser, response.body().string());
        if (apiResult == null) {
            EventBus.getDefault().post(new NetErrorEvent());
            return;
        }
        // Message.obtain reuses a pooled message; once sent, the handler's queue recycles it after
        // dispatch.
        Message message = Message.obtain();
        // Success is decided by ApiResult.isSuccess, not by the presence of a result object as in
        // the login callbacks.
        if (apiResult.isSuccess()) {
            message.what = 1;
            message.obj = "注册成功";
        } else {
            message.what = 2;
            message.obj = apiResult.getErrormsg();
        }
        registerSubmitTask.registerActivity.handler.sendMessage(message);
    }
}
