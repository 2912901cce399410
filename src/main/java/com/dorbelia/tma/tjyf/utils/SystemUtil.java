/*
 * The version name is taken from ApkManager; the version code is read from the package information
 * with the same kind of BuildConfig fallback.
 */
package com.dorbelia.tma.tjyf.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorbelia.tma.tjyf.BuildConfig;

/**
 * 系统/版本信息
 */
public class SystemUtil {

    /**
     * 版本名，如 3.11.34
     */
    public static String getVersionName(Context context) {
        return ApkManager.getVersionName(context);
    }

    /**
     * 版本号，与服务器返回的 version_code 比较判断是否需要升级
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A code of 0 or less is treated as unusable, so BuildConfig's value is returned
            // instead, as it is when the lookup throws.
            if (info.versionCode > 0) {
                return info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return BuildConfig.VERSION_CODE;
    }
}
