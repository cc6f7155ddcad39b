package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's AMap: holds the camera, markers and listeners of a stand-in map view.
 * Camera moves (moveCamera or dragging the view) are reported on the main thread. Turning
 * my-location on takes one fix from the stand-in AMapLocationClient and hands it, an AMapLocation
 * (so also an Inner_3dMap_location), to the my-location listener.
 */
public class AMap {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private AMapLocationClient locationClient;

    AMap(View view) {
        this.view = view;
    }

    /**
     * The style is ignored in this stub, whereas AMap applies it to the my-location marker.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == 0 && myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(location);
                    }
                }
            });
            locationClient.startLocation();
        } else if (!enabled) {
            release();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    /**
     * Returns nothing in this stub, whereas AMap's addMarker returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    /** Degrees of longitude per pixel at the current zoom (256 px tiles). */
    double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density);
    }

    /** The view was dragged by dx, dy pixels: the centre moves the other way. */
    void drag(float dx, float dy, boolean finished) {
        double step = degreesPerPixel();
        double latitude = camera.target.latitude + dy * step * Math.cos(Math.toRadians(camera.target.latitude));
        double longitude = camera.target.longitude - dx * step;
        camera = new CameraPosition(new LatLng(Math.max(-85, Math.min(85, latitude)), longitude), camera.zoom);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            if (finished) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    }

    void release() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
