package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's PoiSearch, answered from the place list (Places) on the main thread with
 * code 1000: the places inside the bound (nearest first) or else in the query's city, whose name
 * or address holds the keyword, one page (pageNum from 0) at a time.
 */
public class PoiSearch {
    private static final int OK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.ALL) {
            boolean inArea = bound != null ? Places.distance(place.point, bound.center) <= bound.radius
                    : query.city == null || query.city.isEmpty() || place.city.startsWith(query.city);
            boolean named = query.keyword == null || query.keyword.isEmpty()
                    || place.formatAddress().contains(query.keyword);
            if (inArea && named) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Float.compare(Places.distance(a.point, bound.center), Places.distance(b.point, bound.center));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place place = found.get(i);
            page.add(new PoiItem(place.point, place.name, place.area));
        }
        final PoiResult result = new PoiResult(page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, OK);
                }
            }
        });
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /**
         * The type argument is ignored in this stub, so no category filter applies, unlike AMap,
         * where it narrows the search to the given POI categories.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
