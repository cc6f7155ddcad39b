package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Locale;

/**
 * Common part of the stand-in MapView and TextureMapView: no tiles, a plain placeholder that
 * shows the camera centre and the markers, and can be dragged to move the camera.
 */
abstract class BaseMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xffe8eee0);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle methods are empty in this stub, unlike AMap's MapView, where onCreate sets up
     * the native map and each lifecycle call must be forwarded; here the map exists from
     * construction and only onDestroy does anything.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double step = map.degreesPerPixel();
        LatLng centre = map.camera.target;
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = cx + (float) ((marker.getPosition().longitude - centre.longitude) / step);
            float y = cy - (float) ((marker.getPosition().latitude - centre.latitude) / step / Math.cos(Math.toRadians(centre.latitude)));
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 6, paint);
            if (marker.getIcon() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), x - marker.getIcon().getBitmap().getWidth() / 2f,
                        y - marker.getIcon().getBitmap().getHeight(), null);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format(Locale.ROOT, "%.5f, %.5f  z%.0f", centre.latitude, centre.longitude, map.camera.zoom),
                8, getHeight() - 8, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag moves the camera in this stub, while AMap's view also zooms on
        // pinch and double tap; the zoom shown never changes through touch here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                map.drag(event.getX() - lastX, event.getY() - lastY, up);
                lastX = event.getX();
                lastY = event.getY();
                if (up) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
