/*
 * OkHttp callback for the forecast request. The reply is parsed into WeatherDataBean, kept in the
 * fragment's weatherData field and announced with message 2. For that message,
 * ConveniceServiceHandler sets the temperature range from the first forecast entry.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.WeatherDataBean;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class WeatherDataCallback implements Callback {
    private final ConveniceServiceFragment fragment;

    public WeatherDataCallback(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        System.out.println("获取天气数据请求错误");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String weatherDataJson = response.body().string();
        Gson jsonParser = new Gson();
        WeatherDataBean weatherData;
        // Malformed JSON is caught as JsonParseException and only logged, so weatherData keeps its
        // earlier value and no message 2 is sent.
        try {
            weatherData = jsonParser.fromJson(weatherDataJson, WeatherDataBean.class);
        } catch (JsonParseException e) {
            System.out.println("获取天气数据请求错误");
            return;
        }
        fragment.weatherData = weatherData;
        fragment.handler.sendEmptyMessage(2);
    }
}
