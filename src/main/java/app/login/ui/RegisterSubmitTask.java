/*
 * Sends the registration: it POSTs phone, password and code as one JSON object to Constant.URL
 * plus app/user/register, with appKey and token headers. The request goes through a new
 * OkHttpClient set up from SslConfig. The call is enqueued, and RegisterSubmitCallback reports the
 * outcome to the activity through this task.
 */
package app.login.ui;

import app.util.SslConfig;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RegisterSubmitTask implements Runnable {
    public final RegisterActivity registerActivity;
    public final String phone;
    public final String password;
    public final String code;

    public RegisterSubmitTask(RegisterActivity registerActivity, String phone, String password, String code) {
        this.registerActivity = registerActivity;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    public void run() {
        String url = Constant.URL + "app/user/register";

        JSONObject params = new JSONObject();
        // A null value removes its key rather than throwing, so missing fields are simply absent
        // from the body.
        try {
            params.put("phone", phone);
            params.put("password", password);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        // The token header carries Constant.usertoken, which the login callbacks set after a
        // successful login.
        builder.addHeader("token", Constant.usertoken);
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        clientBuilder.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = clientBuilder.build();

        Call call = client.newCall(request);
        // run returns right after enqueue; the response arrives later on OkHttp's threads.
        call.enqueue(new RegisterSubmitCallback(this));
    }
}
