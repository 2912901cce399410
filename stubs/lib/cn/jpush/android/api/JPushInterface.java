// Stands in for JPush's cn.jpush.android.api.JPushInterface (JPush/JCore are not served). No push
// server is reached and no notification arrives; it keeps the state callers read: stopped/resumed,
// the registration id (from the run's input: system property "stub.jpush.registrationId", or set by
// a test; empty when none, as before registration), the alias set, the notification
// builders and the feature switches.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushCollectControl;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static String registrationId = System.getProperty("stub.jpush.registrationId", "");
    public static String alias;
    public static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();
    public static final Map<String, Boolean> SWITCHES = new HashMap<>();
    public static JPushCollectControl collectControl;
    private static boolean stopped;

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Does nothing here; JPush's own call clears the notifications it has shown.
     */
    public static void clearAllNotifications(Context context) {
    }

    /**
     * Stored at once; JPush answers through a JPushMessageReceiver callback, which never comes
     * here.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        BUILDERS.put(id, builder);
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        SWITCHES.put("smartPush", enable);
    }

    public static void setGeofenceEnable(Context context, boolean enable) {
        SWITCHES.put("geofence", enable);
    }

    public static void setLinkMergeEnable(Context context, boolean enable) {
        SWITCHES.put("linkMerge", enable);
    }

    public static void setDataInsightsEnable(Context context, boolean enable) {
        SWITCHES.put("dataInsights", enable);
    }

    public static void setCollectControl(Context context, JPushCollectControl control) {
        collectControl = control;
    }
}
