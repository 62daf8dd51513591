// Stand-in for AMap location's AMapLocationClient (com.amap.api.location; not the real library).
// Positioning is a device and network service that is not rebuilt here: startLocation() reports,
// on the main thread, the place that the system properties "location.province", "location.city"
// and "location.district" give (error code 0), or, when "location.city" is unset, error 12
// (no location could be had).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String city = System.getProperty("location.city");
        final AMapLocation location = city == null || city.isEmpty()
                ? new AMapLocation(12, "缺少定位权限或无法获取位置", "", "", "")
                : new AMapLocation(0, "success", System.getProperty("location.province", ""), city,
                        System.getProperty("location.district", ""));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** Drops a fix not yet reported. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
