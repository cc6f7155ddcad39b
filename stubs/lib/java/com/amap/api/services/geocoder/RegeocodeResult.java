package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's RegeocodeResult.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    /**
     * Takes no query, so unlike AMap's there is no getRegeocodeQuery.
     */
    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
