package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeQuery: an address to find, within a city ("" or "全国": anywhere).
 */
public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
