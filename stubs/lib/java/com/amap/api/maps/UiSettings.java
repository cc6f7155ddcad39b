package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings. The stand-in map shows no controls, so the settings are only
 * accepted.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
