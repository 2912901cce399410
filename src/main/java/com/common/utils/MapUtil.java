package com.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.services.core.LatLonPoint;

/**
 * 调起第三方地图导航（高德 / 百度），坐标为高德（GCJ-02）坐标
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_WECHAT = "com.tencent.mm";

    /**
     * A NameNotFoundException means the package is not installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isTencentAppInstalled(Context context) {
        return isInstalled(context, PN_WECHAT);
    }

    /**
     * 高德地图导航到终点
     */
    public static void invokingGD(Context context, LatLonPoint end, String endAddress) {
        invokingGD(context, null, null, end, endAddress);
    }

    /**
     * 高德地图路线规划（起点为空时从当前位置出发）
     */
    public static void invokingGD(Context context, LatLonPoint start, String startAddress, LatLonPoint end, String endAddress) {
        if (!isInstalled(context, PN_GAODE_MAP)) {
            ToastUtils.show(context, "请先安装高德地图", 1000);
            return;
        }
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=" + context.getPackageName());
        if (start != null) {
            uri.append("&slat=").append(start.getLatitude()).append("&slon=").append(start.getLongitude())
                    .append("&sname=").append(Uri.encode(startAddress));
        }
        // Names are URI-encoded because they may contain Chinese text, spaces or &, which would
        // break the query. end must not be null.
        uri.append("&dlat=").append(end.getLatitude()).append("&dlon=").append(end.getLongitude())
                .append("&dname=").append(Uri.encode(endAddress)).append("&dev=0&t=0");
        start(context, uri.toString(), PN_GAODE_MAP);
    }

    /**
     * 百度地图导航到终点
     */
    public static void invokingBD(Context context, LatLonPoint end, String endAddress) {
        invokingBD(context, null, null, end, endAddress);
    }

    /**
     * 百度地图路线规划（coord_type=gcj02，百度按高德坐标解析）
     */
    public static void invokingBD(Context context, LatLonPoint start, String startAddress, LatLonPoint end, String endAddress) {
        if (!isInstalled(context, PN_BAIDU_MAP)) {
            ToastUtils.show(context, "请先安装百度地图", 1000);
            return;
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?coord_type=gcj02&mode=driving");
        if (start != null) {
            // Both points use the form latlng:lat,lng|name:encodedName.
            uri.append("&origin=latlng:").append(start.getLatitude()).append(",").append(start.getLongitude())
                    .append("|name:").append(Uri.encode(startAddress));
        }
        uri.append("&destination=latlng:").append(end.getLatitude()).append(",").append(end.getLongitude())
                .append("|name:").append(Uri.encode(endAddress)).append("&src=").append(context.getPackageName());
        start(context, uri.toString(), PN_BAIDU_MAP);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage restricts the intent to that app, so no chooser appears.
        intent.setPackage(packageName);
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
