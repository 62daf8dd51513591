/*
 * Turns weather results that the OkHttp callbacks stored on the fragment into weather-view
 * updates, running on the thread whose Looper the handler was created on. The message code picks
 * the result: 1 is air quality, 2 is the forecast, 3 is current conditions. Each callback assigns
 * its fragment field before sending its code, so handleMessage reads values that are already set.
 * Code 4 starts location and code 5 handles a denied permission.
 */
package app.home.callbacks;

import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.Model.AirQualityBean;
import com.veldato.module.common.Model.NowWeatherBean;
import com.veldato.module.common.Model.WeatherDataBean;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

public class ConveniceServiceHandler extends Handler {
    private final ConveniceServiceFragment fragment;

    public ConveniceServiceHandler(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A result is used only when it exists and its code is 0; any other code leaves the
            // view as it was.
            if (fragment.airQuality != null && fragment.airQuality.getCode() == 0) {
                AirQualityBean.Data data = fragment.airQuality.getData();
                if (data != null) {
                    AirQualityBean.Data.Aqi aqi = data.getAqi();
                    if (aqi != null) {
                        fragment.weatherView.setWeatherPollutionIndex(aqi.getPm25());
                    }
                }
            }
        } else if (msg.what == 2) {
            if (fragment.weatherData != null && fragment.weatherData.getCode() == 0) {
                WeatherDataBean.DataBean data = fragment.weatherData.getData();
                if (data != null) {
                    // Only the first forecast entry, index 0, supplies the day and night
                    // temperature range.
                    WeatherDataBean.DataBean.ForecastBean forecastBean = data.getForecast().get(0);
                    if (forecastBean != null) {
                        fragment.weatherView.setTemperatureRange(forecastBean.getTempDay(), forecastBean.getTempNight());
                    }
                }
            }
        } else if (msg.what == 3) {
            //实时天气api
            if (fragment.nowWeather != null && fragment.nowWeather.getCode() == 0) {
                //请求成功
                NowWeatherBean.DataBean data = fragment.nowWeather.getData();
                if (data != null) {
                    String temp = data.getCondition().getTemp();
                    String condition = data.getCondition().getCondition();
                    String cid = data.getCondition().getConditionId();
                    fragment.weatherView.updateWeather(temp, condition, cid);
                }
            }
        } else if (msg.what == 4) {
            fragment.startLocation();
        } else if (msg.what == 5) {
            // Permission denied: fall back to the default city and load its weather
            fragment.toast("拒绝权限可能导致某些功能的正常使用");
            // Falls back to a fixed city id and then sends all three weather requests, whose
            // callbacks return here as codes 1, 2 and 3.
            fragment.cityId = "2998";
            fragment.requestAirQuality();
            fragment.requestForecast();
            fragment.requestCurrentCondition();
        }
    }
}
