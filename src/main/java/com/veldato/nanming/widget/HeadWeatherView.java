/*
 * Shows a weather header inflated from a layout: a condition icon, current temperature, daily
 * range, description text and an air-pollution index with its category label. Callers push string
 * values in through the three update methods, which look up no data of their own and only write
 * into the child views found in the constructor. Numeric strings are parsed with Integer.valueOf,
 * so each method that parses expects digits and throws NumberFormatException on other non-empty
 * text.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldato.nanming.R;

public class HeadWeatherView extends RelativeLayout{
    public Context mContext;
    public ImageView iconWeather;
    public TextView currentTemperature;
    public TextView temperatureRange;
    public TextView weatherDescribe;
    public TextView weatherPollution;
    public TextView weatherPollutionIndex;
    public TextView weatherPollutionPM25;

    public HeadWeatherView(Context context) {
        this(context, null);
    }

    public HeadWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadWeatherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflating with attachToRoot true adds the layout's children directly under this
        // RelativeLayout, so the findViewById calls below must come after this line or they would
        // return null.
        LayoutInflater.from(mContext).inflate(R.layout.layout_weather, this, true);
        iconWeather = findViewById(R.id.icon_weather);
        currentTemperature = findViewById(R.id.current_temperature);
        temperatureRange = findViewById(R.id.temperature_range);
        weatherDescribe = findViewById(R.id.weather_description);
        weatherPollution = findViewById(R.id.weather_pollution);
        weatherPollutionIndex = findViewById(R.id.weather_pollution_index);
        weatherPollutionPM25 = findViewById(R.id.weather_pollution_pm25);
    }

    /**
     * Null or empty temperature and description leave their labels unchanged, but weatherCode is
     * always parsed, so a null or non-numeric code throws after the texts have already been set.
     */
    public void updateWeather(String temperature, String describe, String weatherCode) {
        if (!TextUtils.isEmpty(temperature)) {
            currentTemperature.setText(temperature);
        }
        if (!TextUtils.isEmpty(describe)) {
            weatherDescribe.setText(describe);
        }
        // Each listed code selects the drawable with the same number; codes with no case, such as
        // 11, 21 to 28, 37 to 43, anything above 46 or negative, keep whatever icon was shown
        // before.
        switch (Integer.valueOf(weatherCode)) {
            case 0:
                iconWeather.setBackgroundResource(R.drawable.weather_0);
                break;
            case 1:
                iconWeather.setBackgroundResource(R.drawable.weather_1);
                break;
            case 2:
                iconWeather.setBackgroundResource(R.drawable.weather_2);
                break;
            case 3:
                iconWeather.setBackgroundResource(R.drawable.weather_3);
                break;
            case 4:
                iconWeather.setBackgroundResource(R.drawable.weather_4);
                break;
            case 5:
                iconWeather.setBackgroundResource(R.drawable.weather_5);
                break;
            case 6:
                iconWeather.setBackgroundResource(R.drawable.weather_6);
                break;
            case 7:
                iconWeather.setBackgroundResource(R.drawable.weather_7);
                break;
            case 8:
                iconWeather.setBackgroundResource(R.drawable.weather_8);
                break;
            case 9:
                iconWeather.setBackgroundResource(R.drawable.weather_9);
                break;
            case 10:
                iconWeather.setBackgroundResource(R.drawable.weather_10);
                break;
            case 13:
                iconWeather.setBackgroundResource(R.drawable.weather_13);
                break;
            case 14:
                iconWeather.setBackgroundResource(R.drawable.weather_14);
                break;
            case 15:
                iconWeather.setBackgroundResource(R.drawable.weather_15);
                break;
            case 16:
                iconWeather.setBackgroundResource(R.drawable.weather_16);
                break;
            case 17:
                iconWeather.setBackgroundResource(R.drawable.weather_17);
                break;
            case 18:
                iconWeather.setBackgroundResource(R.drawable.weather_18);
                break;
            case 19:
                iconWeather.setBackgroundResource(R.drawable.weather_19);
                break;
            case 20:
                iconWeather.setBackgroundResource(R.drawable.weather_20);
                break;
            case 29:
                iconWeather.setBackgroundResource(R.drawable.weather_29);
                break;
            case 30:
                iconWeather.setBackgroundResource(R.drawable.weather_30);
                break;
            case 31:
                iconWeather.setBackgroundResource(R.drawable.weather_31);
                break;
            case 32:
                iconWeather.setBackgroundResource(R.drawable.weather_32);
                break;
            case 33:
                iconWeather.setBackgroundResource(R.drawable.weather_33);
                break;
            case 34:
                iconWeather.setBackgroundResource(R.drawable.weather_34);
                break;
            case 35:
                iconWeather.setBackgroundResource(R.drawable.weather_35);
                break;
            case 36:
                iconWeather.setBackgroundResource(R.drawable.weather_36);
                break;
            case 44:
                iconWeather.setBackgroundResource(R.drawable.weather_44);
                break;
            case 45:
                iconWeather.setBackgroundResource(R.drawable.weather_45);
                break;
            case 46:
                iconWeather.setBackgroundResource(R.drawable.weather_46);
                break;
        }
    }

    /**
     * Nothing changes unless both bounds are non-empty; the smaller value is always written first,
     * so minTem "30" and maxTem "25" display as "25℃~30℃".
     */
    public void setTemperatureRange(String minTem, String maxTem) {
        if (!TextUtils.isEmpty(minTem) && !TextUtils.isEmpty(maxTem)) {
            // Equal values take the else branch, which gives the same text either way, e.g. "20"
            // and "20" become "20℃~20℃".
            if (Integer.valueOf(maxTem) > Integer.valueOf(minTem)) {
                temperatureRange.setText(minTem + "℃~" + maxTem + "℃");
            } else {
                temperatureRange.setText(maxTem + "℃~" + minTem + "℃");
            }
        }
    }

    /**
     * Writes the raw index text unchanged, then derives a category label from its integer value
     * and writes that to the separate pollution label.
     */
    public void setWeatherPollutionIndex(String weatherPollutionIndexString) {
        if (!TextUtils.isEmpty(weatherPollutionIndexString)) {
            if (weatherPollutionIndexString != null) {
                weatherPollutionIndex.setText(weatherPollutionIndexString);
                // Starts empty so an index outside every band still produces a defined label text.
                String pollution = "";
                Integer integerWeatherPollution = Integer.valueOf(weatherPollutionIndexString);
                // Bands are inclusive and contiguous from 0 to 1000; for example 120 falls in 101
                // to 150 and gets the third label, while 1200 or -5 matches no band and leaves the
                // label empty.
                if (integerWeatherPollution >= 0 && integerWeatherPollution <= 50){
                    pollution = "优";
                }else if (integerWeatherPollution >= 51 && integerWeatherPollution <= 100){
                    pollution = "良";
                }else if (integerWeatherPollution >= 101 && integerWeatherPollution <= 150){
                    pollution = "轻度污染";
                }else if (integerWeatherPollution >= 151 && integerWeatherPollution <= 200){
                    pollution = "中度污染";
                }else if (integerWeatherPollution >= 201 && integerWeatherPollution <= 300){
                    pollution = "重度污染";
                }else if (integerWeatherPollution >= 301 && integerWeatherPollution <= 500){
                    pollution = "严重污染";
                }else if (integerWeatherPollution >= 501 && integerWeatherPollution <= 1000){
                    pollution = "污染爆表";
                }
                // Written on every parsed call, so an out-of-band value replaces a previously
                // shown category with an empty string.
                weatherPollution.setText(pollution);
            }
        }
    }
}
