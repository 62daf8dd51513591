/*
 * Handles the reply to an OkHttp air-quality request. The body is parsed with Gson into
 * AirQualityBean and stored in the fragment's airQuality field. Then message 1 goes to the
 * fragment's handler, where ConveniceServiceHandler reads that field and shows its PM2.5 value.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.AirQualityBean;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class AirQualityCallback implements Callback {
    private final ConveniceServiceFragment fragment;

    public AirQualityCallback(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        System.out.println("空气质量请求错误");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String weatherDataJson = response.body().string();
        Gson jsonParser = new Gson();
        AirQualityBean airQuality;
        // A malformed body is caught as JsonParseException and only logged, so the fragment keeps
        // its earlier airQuality and no message is sent.
        try {
            airQuality = jsonParser.fromJson(weatherDataJson, AirQualityBean.class);
        } catch (JsonParseException e) {
            System.out.println("空气质量请求错误");
            return;
        }
        fragment.airQuality = airQuality;
        fragment.handler.sendEmptyMessage(1);
    }
}
