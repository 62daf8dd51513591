/*
 * Runnable that POSTs the phone number, new password and verification code as JSON to the
 * forgot-password endpoint, with app key and user token headers. It enqueues the call so that
 * PasswordResetCallback handles the reply.
 */
package app.login.ui;

import app.util.SslConfig;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.FindPasswordActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResetTask implements Runnable {

    public final FindPasswordActivity activity;

    /**
     * These values are sent as given, with no checks here.
     */
    public final String phone, password, code;

    public PasswordResetTask(FindPasswordActivity activity, String phone, String password, String code) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    public void run() {
        String url = Constant.URL + "app/user/forgetPassword";

        JSONObject json = new JSONObject();
        // A null field is dropped by put rather than sent as JSON null. A failed put only logs,
        // and the request is still sent.
        try {
            json.put("phone", this.phone);
            json.put("password", this.password);
            json.put("code", this.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        Request request = new Request.Builder()
                .addHeader("appKey", Constant.appKey)
                .addHeader("token", Constant.usertoken)
                .url(url)
                .post(body)
                .build();

        // A new client is built on each run with SslConfig's TLS settings. Because enqueue returns
        // immediately, run does not wait on the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient okHttpClient = builder.build();
        okHttpClient.newCall(request).enqueue(new PasswordResetCallback(this));
    }

}
