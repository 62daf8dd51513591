// Stand-in for AMap location's AMapLocationListener (not the real library).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
