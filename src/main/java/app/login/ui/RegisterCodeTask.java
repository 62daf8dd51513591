/*
 * Sends the registration code request: it POSTs the phone number as JSON to Constant.URL plus
 * app/user/getRegisterCode, with appKey and token headers. The request goes through a new
 * OkHttpClient built with SslConfig's socket factory, trust manager and hostname verifier.
 * RegisterCodeCallback receives the outcome and holds this task to reach the activity.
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

public class RegisterCodeTask implements Runnable {
    public final RegisterActivity registerActivity;
    public final String phone;

    public RegisterCodeTask(RegisterActivity registerActivity, String phone) {
        this.registerActivity = registerActivity;
        this.phone = phone;
    }

    @Override
    public void run() {
        String url = Constant.URL + "app/user/getRegisterCode";

        JSONObject params = new JSONObject();
        try {
            // A null phone removes the key instead of throwing, which leaves an empty JSON object
            // as the body.
            params.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        // A new client is built on every run, so calls do not share a connection pool.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        clientBuilder.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = clientBuilder.build();

        Call call = client.newCall(request);
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so run does
        // not block.
        call.enqueue(new RegisterCodeCallback(this));
    }
}
