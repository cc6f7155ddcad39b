package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's GeocodeSearch, answered from the place list (Places) on the main thread
 * with code 1000. A point is named after its nearest place; an address finds the places whose
 * name it contains or whose address contains it, else those of its district, else of its city.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int OK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answered from the sample list rather than AMap's web service: the query's radius and
     * coordinate type are dropped, and the nearest place is named however far away, always with
     * code 1000.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.Place nearest = null;
        for (Places.Place place : Places.ALL) {
            if (nearest == null || Places.distance(place.point, query.point) < Places.distance(nearest.point, query.point)) {
                nearest = place;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(nearest.formatAddress(), nearest.city, nearest.district));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, OK);
                }
            }
        });
    }

    /**
     * Plain substring matching over the sample list stands in for AMap's server-side geocoding; no
     * match yields an empty list, still reported with code 1000.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        String name = query.locationName == null ? "" : query.locationName.trim();
        boolean anywhere = query.city == null || query.city.isEmpty() || "全国".equals(query.city);
        List<GeocodeAddress> byName = new ArrayList<>();
        List<GeocodeAddress> byDistrict = new ArrayList<>();
        List<GeocodeAddress> byCity = new ArrayList<>();
        for (Places.Place place : Places.ALL) {
            if (name.isEmpty() || !anywhere && !place.city.startsWith(query.city)) {
                continue;
            }
            GeocodeAddress address = new GeocodeAddress(place.formatAddress(), place.point);
            if (name.contains(place.name) || place.formatAddress().contains(name)) {
                byName.add(address);
            } else if (name.contains(place.district)) {
                byDistrict.add(address);
            } else if (name.contains(place.city.replace("市", ""))) {
                byCity.add(address);
            }
        }
        final GeocodeResult result = new GeocodeResult(!byName.isEmpty() ? byName : !byDistrict.isEmpty() ? byDistrict : byCity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, OK);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
