// Stand-in for AMap location's AMapLocation (com.amap.api.location; not the real library): a
// location fix with its address, or the error that stopped it (error code 0 means success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;
    private final String province;
    private final String city;
    private final String district;

    AMapLocation(int errorCode, String errorInfo, String province, String city, String district) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
