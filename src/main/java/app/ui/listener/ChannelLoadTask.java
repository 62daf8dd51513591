/*
 * Sends the request for the usable on-demand channel list. The OkHttp client uses the SSL socket
 * factory, trust manager and hostname verifier from SslConfig, and the request carries the app key
 * and user token as headers. The call runs asynchronously; its reply goes to
 * DemandChannelListCallback, which reaches the activity through this task's field.
 */
package app.ui.listener;

import app.util.SslConfig;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.DemandChannelActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ChannelLoadTask implements Runnable {
    final DemandChannelActivity activity;

    public ChannelLoadTask(DemandChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = Constant.URL + "app/onDemand/getUsableChannelList";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        builder.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.addHeader("appKey", Constant.appKey);
        builder1.addHeader("token", Constant.usertoken);
        builder1.url(url);
        Request request = builder1.build();

        client.newCall(request).enqueue(new DemandChannelListCallback(this));
    }
}
