// Stands in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder: the notification style
// fields the app fills in (the stand-in push delivers no notifications).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
