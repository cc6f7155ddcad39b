/*
 * Lets a screen check whether Amap, Baidu Maps or Tencent Maps is installed, then open a driving
 * route in that app. Each open method builds the app's URI scheme from the start and destination
 * coordinates, URI-encodes the place names and sends it through an ACTION_VIEW intent. Check that
 * the app is installed first, because startActivity throws ActivityNotFoundException when no app
 * handles the URI.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.jcfactory.application.MyApplication;

/**
 * 用手机上的高德、百度或腾讯地图导航：检查是否安装，并以各自的链接打开从起点到终点的路线
 */
public class MapUtil {

    /**
     * Asks the application context's PackageManager for the package; NameNotFoundException means
     * it is not installed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled("com.tencent.map");
    }

    private static void open(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * The destination coordinates are boxed Doubles. String concatenation writes a null one into
     * the URI as the text null rather than throwing.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, Double dlat, Double dlon, String dname) {
        open(context, "amapuri://route/plan?sourceApplication=" + context.getPackageName() + "&slat=" + slat + "&slon=" + slon
                + "&sname=" + Uri.encode(sname) + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0");
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, Double dlat, Double dlon, String dname) {
        open(context, "baidumap://map/direction?origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon
                + "&destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon + "&coord_type=gcj02&mode=driving");
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, Double dlat, Double dlon, String dname) {
        open(context, "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon);
    }
}
