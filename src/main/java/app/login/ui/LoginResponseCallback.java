/*
 * Processes the OkHttp reply to a username and password login for LoginActivity. A transport
 * failure, or a body that ApiResult.parse cannot read, posts a NetErrorEvent. A rejected login
 * sends what 2 with the server's error text to the activity's handler. On success the User and its
 * token go into the activity and the global Constant fields. The credentials are then encrypted
 * and cached, what 1 is queued, both channel loads are called, and the finish-login flow runs.
 */
package app.login.ui;

import android.os.Message;
import android.text.TextUtils;

import app.model.NetErrorEvent;
import app.ui.helper.ApiResult;
import app.util.CacheHelper;
import app.util.ContentApi;
import app.util.CryptoUtils;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.activity.LoginActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LoginResponseCallback implements Callback {
    public final LoginActivity loginActivity;
    public final String name;
    public final String password;

    public LoginResponseCallback(LoginActivity loginActivity, String name, String password) {
        this.loginActivity = loginActivity;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result;
        Gson jsonParser = new Gson();
        // The body can be read only once; a body that is not JSON is broadcast as a network error.
        ApiResult apiResult = ApiResult.parse(jsonParser, response.body().string());
        if (apiResult == null) {
            EventBus.getDefault().post(new NetErrorEvent());
            return;
        }
        Message message;
        // No result object means the server rejected the login; getErrormsg may be null, so the
        // message can carry no text.
        if (apiResult.getResult() == null) {
            message = Message.obtain();
            message.what = 2;
            message.obj = apiResult.getErrormsg();
            LoginActivity.getHandler(loginActivity).sendMessage(message);
            return;
        }
        // Serializing the result and parsing it again turns whatever generic form it has into a
        // User.
        result = jsonParser.toJson(apiResult.getResult());
        if (!TextUtils.isEmpty(result)) {
            LoginActivity.setUser(loginActivity, jsonParser.fromJson(result, User.class));
            // Gson returns null when the JSON is the literal null, and this check catches that
            // case.
            if (LoginActivity.getUser(loginActivity) != null) {
                // Other requests read these globals; RegisterCodeTask and RegisterSubmitTask send
                // usertoken as their token header.
                Constant.user = LoginActivity.getUser(loginActivity);
                Constant.usertoken = LoginActivity.getUser(loginActivity).getToken();

                message = Message.obtain();
                message.what = 1;
                message.obj = "登录成功";

                CacheHelper.put(loginActivity, "name", CryptoUtils.encrypt(name, Constant.appKey));
                CacheHelper.put(loginActivity, "password", CryptoUtils.encrypt(password, Constant.appKey));
                LoginActivity.getHandler(loginActivity).sendMessage(message);

                // These run after the success message is queued, so its toast is already pending
                // when the activity moves on.
                ContentApi.loadUserChannels();
                ContentApi.loadDemandChannels();
                LoginActivity.runFinishLoginFlow(loginActivity);
            } else {
                message = Message.obtain();
                message.what = 2;
                message.obj = apiResult.getErrormsg();
                LoginActivity.getHandler(loginActivity).sendMessage(message);
                // This is the only failure branch here that also closes the activity.
                loginActivity.finish();
            }
        } else {
            // A null or empty serialized result is also treated as a failure.
            message = Message.obtain();
            message.what = 2;
            message.obj = apiResult.getErrormsg();
            LoginActivity.getHandler(loginActivity).sendMessage(message);
        }
    }
}
