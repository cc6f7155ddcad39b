package com.amap.api.location;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

/**
 * Stand-in for AMap's AMapLocation: a fix with city and address, or an error (code not 0).
 */
public class AMapLocation extends Inner_3dMap_location {
    private int errorCode;
    private String errorInfo = "success";

    /**
     * Package-private, unlike AMap's public AMapLocation constructors; fixes come only from this
     * package.
     */
    AMapLocation(double latitude, double longitude, String city, String address) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
