package com.autonavi.amap.mapcore;

import android.location.Location;

/**
 * Stand-in for AMap's Inner_3dMap_location: an android.location.Location with a city and an
 * address. The map's my-location listener receives one (an AMapLocation).
 */
public class Inner_3dMap_location extends Location {
    protected String city;
    protected String address;

    public Inner_3dMap_location(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
