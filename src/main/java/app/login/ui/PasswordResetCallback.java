/*
 * Converts the forgot-password reply, which OkHttp delivers on a worker thread, into a Message for
 * the find-password screen's handler. Transport failures and unparseable bodies post a
 * NetErrorEvent instead.
 */
package app.login.ui;

import android.os.Message;

import app.model.NetErrorEvent;
import app.ui.helper.ApiResult;

import com.veldato.module.common.activity.FindPasswordActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PasswordResetCallback implements Callback {

    public final PasswordResetTask task;

    public PasswordResetCallback(PasswordResetTask task) {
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
        // Message.obtain reuses a pooled instance. Code 1 makes PasswordHandler show a toast,
        // return to login and finish; code 2 toasts the server's error text unless it is null.
        Message msg = Message.obtain();
        if (apiResult.isSuccess()) {
            msg.what = 1;
            msg.obj = "密码找回成功";
        } else {
            msg.what = 2;
            msg.obj = apiResult.getErrormsg();
        }

        // The handler is reached through the task that built the request.
        FindPasswordActivity.getHandler(this.task.activity).sendMessage(msg);
    }

}
