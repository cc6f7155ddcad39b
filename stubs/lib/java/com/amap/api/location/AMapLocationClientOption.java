package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationClientOption. The stand-in client reports one fix per
 * startLocation whatever the options say, so the setters have nothing to keep.
 */
public class AMapLocationClientOption {

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
