package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's AMapLocationClient: no device positioning. startLocation reports, on the
 * main thread, the position of the Java system property jcfactory.location, written
 * "lat,lng,city,address" (default: a place in Yantai, see DEFAULT). A value that does not parse
 * is reported as error 12.
 */
public class AMapLocationClient {
    private static final String DEFAULT = "37.5364,121.3953,烟台市,山东省烟台市芝罘区南大街";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("jcfactory.location", DEFAULT);
        String[] parts = setting.split(",", 4);
        try {
            return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts[2].trim(), parts[3].trim());
        } catch (RuntimeException e) {
            return new AMapLocation(12, "jcfactory.location is not lat,lng,city,address: " + setting);
        }
    }
}
