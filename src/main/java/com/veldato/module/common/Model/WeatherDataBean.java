package com.veldato.module.common.Model;

import java.util.List;

/**
 * Forecast response of the Moji weather API (forecast15days): a status code and the daily
 * forecast list, the first entry being today.
 */
public class WeatherDataBean {

    public int code;
    public DataBean data;
    /**
     * msg has no getter; read the field directly.
     */
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ForecastBean> forecast;

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public static class ForecastBean {
            /**
             * Date and the day and night conditions have no getters, so read the fields.
             * Temperatures are strings, parsed by callers.
             */
            public String predictDate;
            public String conditionDay;
            public String conditionNight;
            public String tempDay;
            public String tempNight;

            public String getTempDay() {
                return tempDay;
            }

            public String getTempNight() {
                return tempNight;
            }
        }
    }
}
