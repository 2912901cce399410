// Stands in for UMeng's com.umeng.commonsdk.UMConfigure. The served com.umeng.umsdk:common 9.5.2 jar
// cannot load on a JVM (Java 7 class files without stack map frames: VerifyError); see MobclickAgent.
// It keeps the settings the app makes; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean initialised;
    private static boolean logEnabled;
    private static boolean encryptEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialised = true;
    }

    public static boolean isInit() {
        return initialised;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }
}
