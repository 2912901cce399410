package com.common.statebar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字（图标）颜色
 */
public class Eyes {

    /**
     * dark 为 true 时状态栏文字为深色（浅色背景用），否则为浅色
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Older versions keep their
        // default text color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Read-modify-write, so only the light-status-bar bit changes and other visibility flags
        // stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
