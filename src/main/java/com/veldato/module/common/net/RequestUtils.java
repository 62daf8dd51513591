/*
 * Sends GET and JSON POST requests through one OkHttp client, built on first use, adds the appKey
 * and token headers to each request, and reports back through a DisposeDataListener. Both entry
 * points build a Request and hand it to send, which enqueues it. The callback reads the body,
 * rejects non-2xx codes, parses the body as a JSON envelope with status, result and errormsg, and
 * passes either the result or a message to deliver. deliver posts the listener call to the main
 * looper; only a bad URL is reported directly on the caller's thread.
 */
package com.veldato.module.common.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.module.common.net.request.RequestParams;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import app.util.SslConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's GET and JSON POST requests with the appKey and token headers, unwraps the
 * envelope and hands the result to the listener on the main thread.
 */
public class RequestUtils {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that concurrent first calls share one client instead of each building one.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager())
                    .hostnameVerifier(SslConfig.getHostnameVerifier())
                    .build();
        }
        return client;
    }

    public static void getRequest(String url, RequestParams params, DisposeDataListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // A URL that cannot be parsed is reported at once on the caller's thread, and no
            // request is made.
            listener.onFailure("请求地址错误");
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            // Each entry is added as a query parameter next to any query the URL already has, in
            // the map's iteration order, which ConcurrentHashMap does not fix.
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(headers(new Request.Builder().url(builder.build())).get().build(), listener);
    }

    public static void postRequest(String url, JSONObject body, DisposeDataListener listener) {
        // A null body is sent as an empty JSON object.
        String json = body == null ? "{}" : body.toString();
        Request.Builder builder;
        // Request.Builder.url(String) throws IllegalArgumentException for a URL it cannot parse;
        // catching it reports that URL through the listener like the GET path does.
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            listener.onFailure("请求地址错误");
            return;
        }
        send(headers(builder).post(RequestBody.create(JSON, json)).build(), listener);
    }

    private static Request.Builder headers(Request.Builder builder) {
        // A missing token is sent as an empty value, so both headers are present on every request.
        return builder.addHeader("appKey", Constant.appKey)
                .addHeader("token", Constant.usertoken == null ? "" : Constant.usertoken);
    }

    private static void send(Request request, final DisposeDataListener listener) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's callback thread when the call fails at the connection level,
                // which is why the result goes through deliver.
                deliver(listener, false, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read before the status code is checked; string() consumes it,
                    // and a failed read is reported with the same network message.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(listener, false, "网络连接失败，请稍后重试");
                    return;
                }
                if (!response.isSuccessful()) {
                    // The HTTP code is appended to the message, so a 500 response gives the fixed
                    // text followed by (500).
                    deliver(listener, false, "服务器异常(" + response.code() + ")");
                    return;
                }
                try {
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    // A missing status counts as failure.
                    boolean status = envelope.has("status") && envelope.get("status").getAsBoolean();
                    if (status) {
                        JsonElement result = envelope.get("result");
                        // Primitive results are passed as their plain text, objects and arrays as
                        // JSON text, and a missing or JSON null result as null: {"result":5} gives
                        // 5, and {"result":{"id":1}} gives {"id":1}.
                        String value = result == null || result.isJsonNull() ? null
                                : result.isJsonPrimitive() ? result.getAsString() : result.toString();
                        deliver(listener, true, value);
                    } else {
                        JsonElement msg = envelope.get("errormsg");
                        // A missing or null errormsg is passed on as an empty message.
                        deliver(listener, false, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                } catch (RuntimeException e) {
                    deliver(listener, false, "数据解析异常");
                }
            }
        });
    }

    private static void deliver(final DisposeDataListener listener, final boolean success, final String value) {
        // Posting through a Handler on the main looper makes both listener callbacks run on the
        // main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(value);
                } else {
                    listener.onFailure(value);
                }
            }
        });
    }
}
