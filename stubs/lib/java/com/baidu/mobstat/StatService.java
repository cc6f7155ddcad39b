package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobstat's StatService: no statistics are sent from here, so every call is
 * accepted and does nothing.
 */
public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean sendOnStart) {
    }

    public static void autoTrace(Context context) {
    }
}
