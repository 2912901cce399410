package com.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录流程中打开的 Activity，登录完成或登录失效时一起关闭
 */
public class ActivityCollector {

    /**
     * Holds strong references until finishAll(). Activities that finish on their own stay in the
     * list.
     */
    public static List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        // Adding the same activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because removing entries while iterating would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
