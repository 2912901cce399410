// Stands in for JCore's cn.jiguang.api.utils.JCollectionAuth (JPush/JCore are not served): keeps
// the collection consent and auto-wakeup switches the app sets.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup = true;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }

    public static boolean isAutoWakeup() {
        return autoWakeup;
    }
}
