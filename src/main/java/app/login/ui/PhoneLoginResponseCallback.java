/*
 * Processes the OkHttp reply to a phone login for PhoneLoginActivity, with the same steps as
 * LoginResponseCallback. It differs in a few ways. The user goes into the activity's public user
 * field and messages go through its public handler field. After success no finish-login flow runs,
 * and a null parsed user sends what 2 without closing the activity.
 */
package app.login.ui;

import android.os.Message;

import app.model.NetErrorEvent;
import app.ui.helper.ApiResult;
import app.util.CacheHelper;
import app.util.ContentApi;
import app.util.CryptoUtils;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.activity.PhoneLoginActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginResponseCallback implements Callback {
    public final PhoneLoginActivity phoneLoginActivity;
    public final String name;
    public final String password;

    public PhoneLoginResponseCallback(PhoneLoginActivity phoneLoginActivity, String name, String password) {
        this.phoneLoginActivity = phoneLoginActivity;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures reach the user only through NetErrorEvent subscribers, not through
        // this activity's handler.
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
        // A reply without a result object is a rejected login; the error text may be null.
        if (apiResult.getResult() == null) {
            message = Message.obtain();
            message.what = 2;
            message.obj = apiResult.getErrormsg();
            phoneLoginActivity.handler.sendMessage(message);
            return;
        }
        // Serializing and parsing again turns the generic result into a User.
        result = jsonParser.toJson(apiResult.getResult());
        if (result == null && "".equals(result)) {
            message = Message.obtain();
            message.what = 2;
            message.obj = apiResult.getErrormsg();
            phoneLoginActivity.handler.sendMessage(message);
        } else {
            phoneLoginActivity.user = jsonParser.fromJson(result, User.class);

            // fromJson yields null for the JSON literal null, and that case goes to the failure
            // branch below.
            if (phoneLoginActivity.user != null) {
                Constant.user = phoneLoginActivity.user;
                // Later requests send this global token as their token header.
                Constant.usertoken = phoneLoginActivity.user.getToken();

                message = Message.obtain();
                message.what = 1;
                message.obj = "登录成功";

                // Both values are encrypted with Constant.appKey and stored under the same name
                // and password keys that the username login uses.
                CacheHelper.put(phoneLoginActivity, "name", CryptoUtils.encrypt(name, Constant.appKey));
                CacheHelper.put(phoneLoginActivity, "password", CryptoUtils.encrypt(password, Constant.appKey));
                phoneLoginActivity.handler.sendMessage(message);

                ContentApi.loadUserChannels();
                ContentApi.loadDemandChannels();
            } else {
                message = Message.obtain();
                message.what = 2;
                message.obj = apiResult.getErrormsg();
                phoneLoginActivity.handler.sendMessage(message);
            }
        }
    }
}
