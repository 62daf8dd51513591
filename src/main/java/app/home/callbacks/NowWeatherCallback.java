/*
 * OkHttp callback for the current-conditions request. It reads the body, parses it into
 * NowWeatherBean, stores it in the fragment's nowWeather field and sends message 3.
 * ConveniceServiceHandler turns that message into a temperature, condition and condition-id
 * update.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.NowWeatherBean;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class NowWeatherCallback implements Callback {
    private final ConveniceServiceFragment fragment;

    public NowWeatherCallback(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        System.out.println("获取实时天气错误");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String weatherDataJson = response.body().string();
        Gson jsonParser = new Gson();
        NowWeatherBean weatherData;
        try {
            weatherData = jsonParser.fromJson(weatherDataJson, NowWeatherBean.class);
        } catch (JsonParseException e) {
            System.out.println("获取实时天气错误");
            return;
        }
        // The field is assigned before the message is sent, so the handler reads the new value; a
        // JsonParseException above skips both steps and only logs.
        fragment.nowWeather = weatherData;
        fragment.handler.sendEmptyMessage(3);
    }
}
