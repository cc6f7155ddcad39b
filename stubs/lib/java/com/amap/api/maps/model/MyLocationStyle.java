package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle. The stand-in map draws no location dot and never moves the
 * camera by itself, so the style is only kept.
 */
public class MyLocationStyle {
    /** Locate once, without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Locate once; the app moves the camera itself. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean visible) {
        return this;
    }
}
