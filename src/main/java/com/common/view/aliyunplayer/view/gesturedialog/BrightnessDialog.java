/*
 * Returns brightness on a 0-100 scale. It uses the window's own override if one is set, otherwise
 * the system setting scaled down from 0-255, and 100 if there is no activity or the setting can't
 * be read.
 */
package com.common.view.aliyunplayer.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度工具：取当前界面亮度（0-100）
 */
public class BrightnessDialog {

    /**
     * 界面设置了亮度则取界面亮度，否则取系统亮度（0-255 换算为 0-100）
     */
    public static int getActivityBrightness(Activity activity) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // screenBrightness is negative when the window has no override
            // (BRIGHTNESS_OVERRIDE_NONE is -1), so only values from 0.0 to 1.0 are used; 0.5 gives
            // 50.
            if (lp.screenBrightness >= 0) {
                return (int) (lp.screenBrightness * 100);
            }
            try {
                int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
                // Integer division truncates: a system value of 128 gives 12800/255 = 50.
                return system * 100 / 255;
            } catch (Exception e) {
                return 100;
            }
        }
        return 100;
    }
}
