/*
 * Handles the reply to a registration code request for the activity reached through the
 * RegisterCodeTask. IO failures and unreadable bodies post NetErrorEvent. Otherwise one message
 * goes to the activity's handler: what 0 with a fixed sent text on success, or what 10 with the
 * server's error text.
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

public class RegisterCodeCallback implements Callback {
    public final RegisterCodeTask registerCodeTask;

    public RegisterCodeCallback(RegisterCodeTask registerCodeTask) {
        this.registerCodeTask = registerCodeTask;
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
        Message message = Message.obtain();
        if (apiResult.isSuccess()) {
            message.what = 0;
            // The resend countdown starts only when the server accepted the request, so a failed
            // request leaves the code button as it was.
            registerCodeTask.registerActivity.timer.start();
            message.obj = "验证码已发送";
        } else {
            message.what = 10;
            message.obj = apiResult.getErrormsg();
        }
        registerCodeTask.registerActivity.handler.sendMessage(message);
    }
}
