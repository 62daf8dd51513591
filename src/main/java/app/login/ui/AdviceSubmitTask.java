/*
 * Runnable that POSTs the feedback text as JSON {"content": ...} to the suggestion endpoint, with
 * the app key and the current user token as headers, and hands the reply to
 * AdviceResponseCallback.
 */
package app.login.ui;

import app.util.SslConfig;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.AdviceActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceSubmitTask implements Runnable {

    public final AdviceActivity activity;

    public final String content;

    public AdviceSubmitTask(AdviceActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        String url = Constant.URL + "app/personCenter/suggestionsBack";

        JSONObject json = new JSONObject();
        // If content is null, put drops the key, so the body becomes {}.
        try {
            json.put("content", this.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Constant.usertoken is read while the request is built, so the header carries the token
        // stored at that moment.
        Request request = new Request.Builder()
                .addHeader("appKey", Constant.appKey)
                .addHeader("token", Constant.usertoken)
                .url(url)
                .post(body)
                .build();

        // A new client is built on each run with SslConfig's socket factory, trust manager and
        // hostname verifier. Because enqueue returns at once, run does not block on the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient okHttpClient = builder.build();
        okHttpClient.newCall(request).enqueue(new AdviceResponseCallback(this));
    }

}
