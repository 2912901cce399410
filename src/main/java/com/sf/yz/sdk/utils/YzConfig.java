/*
 * Maps an environment name to a service URL and declares two native string getters, backed by a
 * library that is loaded when the class initializes.
 */
package com.sf.yz.sdk.utils;

import android.text.TextUtils;
import android.util.Log;

public class YzConfig {

    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
        // The first use of this class, even reading MODE_DEFAULT, runs this load, and a missing
        // library makes class initialization fail.
        System.loadLibrary("facebook-lib");
    }

    /**
     * 按环境（debug / release）返回服务地址，环境无效时返回空串
     */
    public static String getServiceUrl(String environment) {
        // Null, empty or unknown names log an error and return an empty string. Matching is
        // case-sensitive, so "Debug" is rejected.
        if (TextUtils.isEmpty(environment)) {
            Log.e("init", "environment " + "值需要是 debug release 境变量错误");
            return "";
        } else if (TextUtils.equals("debug", environment)) {// DEV
            return "https://sdk-test.example" +
                    "/api/openapi/outer/dj/service";
        } else if (TextUtils.equals("release", environment)) {//pro
            return "http://203.0.113.10:8080" +
                    "/api/openapi/outer/dj/service";
        } else {
            Log.e("init", "environment " + "值需要是 debug release 境变量错误： " + environment);
            return "";
        }
    }


    public static native String pil();

    public static native String ail();


}
