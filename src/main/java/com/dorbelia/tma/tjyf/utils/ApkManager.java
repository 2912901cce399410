/*
 * Reads the app's package information from the package manager and falls back to values compiled
 * into BuildConfig when the lookup fails.
 */
package com.dorbelia.tma.tjyf.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorbelia.tma.tjyf.BuildConfig;

/**
 * 应用包信息
 */
public class ApkManager {

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package, with flags 0 so no extra data is requested.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the lookup throws or versionName is null, so a name is always returned.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeiXinInStalled(Context context) {
        try {
            // Only whether this lookup throws matters; the returned info is not read.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
