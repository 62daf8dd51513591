package com.veldato.nanming.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldato.nanming.R;

/**
 * Compound header that shows the current weather: an icon picked by numeric code, the current
 * temperature, a min~max range, a description and an air-pollution index with its level text.
 */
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
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below resolve inside layout_weather.
        LayoutInflater.from(mContext).inflate(R.layout.layout_weather, this, true);
        iconWeather = (ImageView) findViewById(R.id.icon_weather);
        currentTemperature = (TextView) findViewById(R.id.current_temperature);
        temperatureRange = (TextView) findViewById(R.id.temperature_range);
        weatherDescribe = (TextView) findViewById(R.id.weather_description);
        weatherPollution = (TextView) findViewById(R.id.weather_pollution);
        weatherPollutionIndex = (TextView) findViewById(R.id.weather_pollution_index);
        weatherPollutionPM25 = (TextView) findViewById(R.id.weather_pollution_pm25);
    }

    /**
     * Null or empty temperature and describe leave the current text unchanged. weatherCode must
     * parse as an int; null or non-numeric text throws NumberFormatException.
     */
    public void updateWeather(String temperature, String describe, String weatherCode) {
        if (!TextUtils.isEmpty(temperature)) {
            currentTemperature.setText(temperature);
        }
        if (!TextUtils.isEmpty(describe)) {
            weatherDescribe.setText(describe);
        }
        // Codes with no case (11, 12, 21 to 28, 37 to 43, anything above 46) leave the previous
        // icon in place.
        switch (Integer.valueOf(weatherCode)) {
            case 0:
                iconWeather.setBackgroundResource(2131165454);
                break;
            case 1:
                iconWeather.setBackgroundResource(2131165455);
                break;
            case 2:
                iconWeather.setBackgroundResource(2131165464);
                break;
            case 3:
                iconWeather.setBackgroundResource(2131165467);
                break;
            case 4:
                iconWeather.setBackgroundResource(2131165475);
                break;
            case 5:
                iconWeather.setBackgroundResource(2131165479);
                break;
            case 6:
                iconWeather.setBackgroundResource(2131165480);
                break;
            case 7:
                iconWeather.setBackgroundResource(2131165481);
                break;
            case 8:
                iconWeather.setBackgroundResource(2131165482);
                break;
            case 9:
                iconWeather.setBackgroundResource(2131165483);
                break;
            case 10:
                iconWeather.setBackgroundResource(2131165456);
                break;
            case 13:
                iconWeather.setBackgroundResource(2131165457);
                break;
            case 14:
                iconWeather.setBackgroundResource(2131165458);
                break;
            case 15:
                iconWeather.setBackgroundResource(2131165459);
                break;
            case 16:
                iconWeather.setBackgroundResource(2131165460);
                break;
            case 17:
                iconWeather.setBackgroundResource(2131165461);
                break;
            case 18:
                iconWeather.setBackgroundResource(2131165462);
                break;
            case 19:
                iconWeather.setBackgroundResource(2131165463);
                break;
            case 20:
                iconWeather.setBackgroundResource(2131165465);
                break;
            case 29:
                iconWeather.setBackgroundResource(2131165466);
                break;
            case 30:
                iconWeather.setBackgroundResource(2131165468);
                break;
            case 31:
                iconWeather.setBackgroundResource(2131165469);
                break;
            case 32:
                iconWeather.setBackgroundResource(2131165470);
                break;
            case 33:
                iconWeather.setBackgroundResource(2131165471);
                break;
            case 34:
                iconWeather.setBackgroundResource(2131165472);
                break;
            case 35:
                iconWeather.setBackgroundResource(2131165473);
                break;
            case 36:
                iconWeather.setBackgroundResource(2131165474);
                break;
            case 44:
                iconWeather.setBackgroundResource(2131165476);
                break;
            case 45:
                iconWeather.setBackgroundResource(2131165477);
                break;
            case 46:
                iconWeather.setBackgroundResource(2131165478);
                break;
        }
    }

    /**
     * Shows the range lower-first whichever argument is larger, e.g. ("30", "18") gives "18℃~30℃".
     * Both values must parse as ints. If either is empty, the old text stays.
     */
    public void setTemperatureRange(String minTem, String maxTem) {
        if (!TextUtils.isEmpty(minTem) && !TextUtils.isEmpty(maxTem)) {
            // Equal values take the else branch, e.g. ("20", "20") gives "20℃~20℃".
            if (Integer.valueOf(maxTem) > Integer.valueOf(minTem)) {
                temperatureRange.setText(minTem + "℃~" + maxTem + "℃");
            } else {
                temperatureRange.setText(maxTem + "℃~" + minTem + "℃");
            }
        }
    }

    /**
     * Shows the raw index, then the level text for its band. The string must parse as an int.
     */
    public void setWeatherPollutionIndex(String weatherPollutionIndexString) {
        if (!TextUtils.isEmpty(weatherPollutionIndexString)) {
            // Already implied by the isEmpty check above, which is false for null.
            if (weatherPollutionIndexString != null) {
                weatherPollutionIndex.setText(weatherPollutionIndexString);
                // Stays empty for values below 0 or above 1000, so the level label is cleared in
                // those cases.
                String pollution = "";
                Integer integerWeatherPollution = Integer.valueOf(weatherPollutionIndexString);
                // Bands are inclusive and contiguous, e.g. 100 gives "良" and 101 gives "轻度污染".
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
                weatherPollution.setText(pollution);
            }
        }
    }
}
