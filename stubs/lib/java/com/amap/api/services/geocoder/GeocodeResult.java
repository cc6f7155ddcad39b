package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Stand-in for AMap's GeocodeResult.
 */
public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    /**
     * Takes no query, so unlike AMap's there is no getGeocodeQuery.
     */
    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
