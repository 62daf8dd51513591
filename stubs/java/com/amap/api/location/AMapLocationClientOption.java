// Stand-in for AMap location's AMapLocationClientOption (not the real library). How a fix is made
// (purpose, accuracy mode, one-off or repeated, address lookup, cache) belongs to the positioning
// service that is not rebuilt here; the stand-in client reports one fix with its address per
// startLocation(), so these settings have no effect.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** The purposes the app uses. */
    public enum AMapLocationPurpose {
        SignIn
    }

    /** The accuracy modes the app uses. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
