package com.amap.api.services.core;

import android.location.Location;

import java.util.Arrays;
import java.util.List;

/**
 * Part of the AMap search stand-in, no AMap API: the small place list that geocoding, reverse
 * geocoding and POI search answer from, without network. Sample places; coordinates approximate.
 */
public final class Places {
    public static final List<Place> ALL = Arrays.asList(
            new Place("南大街", "山东省烟台市芝罘区", "烟台市", "芝罘区", 37.5364, 121.3953),
            new Place("烟台火车站", "山东省烟台市芝罘区", "烟台市", "芝罘区", 37.5496, 121.3887),
            new Place("烟台市莱山区人民政府", "山东省烟台市莱山区", "烟台市", "莱山区", 37.5117, 121.4453),
            new Place("烟台大学", "山东省烟台市莱山区", "烟台市", "莱山区", 37.4766, 121.4497),
            new Place("烟台市福山区人民政府", "山东省烟台市福山区", "烟台市", "福山区", 37.4970, 121.2675),
            new Place("烟台经济技术开发区", "山东省烟台市福山区", "烟台市", "福山区", 37.5640, 121.2520),
            new Place("五四广场", "山东省青岛市市南区", "青岛市", "市南区", 36.0620, 120.3843),
            new Place("潍坊市奎文区人民政府", "山东省潍坊市奎文区", "潍坊市", "奎文区", 36.7070, 119.1320),
            new Place("临沂市兰山区人民政府", "山东省临沂市兰山区", "临沂市", "兰山区", 35.0510, 118.3470),
            new Place("新街口", "江苏省南京市玄武区", "南京市", "玄武区", 32.0420, 118.7840),
            new Place("芜湖市镜湖区人民政府", "安徽省芜湖市镜湖区", "芜湖市", "镜湖区", 31.3400, 118.3850));

    private Places() {
    }

    /** Metres between two points. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }

    public static final class Place {
        public final String name;
        /** Province, city and district. */
        public final String area;
        public final String city;
        public final String district;
        public final LatLonPoint point;

        Place(String name, String area, String city, String district, double latitude, double longitude) {
            this.name = name;
            this.area = area;
            this.city = city;
            this.district = district;
            this.point = new LatLonPoint(latitude, longitude);
        }

        public String formatAddress() {
            return area + name;
        }
    }
}
