/*
 * Forces the current activity's window to full brightness during a session and can later restore
 * the earlier level. beginAdjustScreenBrightness reads the system brightness setting into
 * olderScreenLight and then applies 255. endAdjustScreenBrightness and pauseAdjustScreenBrightness
 * restore the saved value, but only when one was read. resumeAdjustScreenBrightness applies 255
 * again without re-reading the setting. Only the window's own brightness override is changed; the
 * system setting is never written.
 */
package com.tencent.could.huiyansdk.api;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.could.huiyansdk.common.CommonRuntime;
import com.tencent.could.huiyansdk.utils.Logger;

public class HuiYanScreenBrightnessApi {
    public static final String TAG = HuiYanScreenBrightnessApi.class.getSimpleName();

    public static HuiYanScreenBrightnessApi getInstance() {
        return HuiYanScreenBrightnessApiHolder.INSTANCE;
    }

    public static final class HuiYanScreenBrightnessApiHolder {
        public static final HuiYanScreenBrightnessApi INSTANCE = new HuiYanScreenBrightnessApi();
    }

    public static final int MAX_LIGHT = 255;

    /**
     * -1 means no reading has been saved yet. A failed settings lookup leaves whatever value was
     * held before.
     */
    public int olderScreenLight = -1;

    /**
     * 设置当前屏幕亮度值 0 - 255
     * 0代表黑暗，255代表最亮，当为-1 时即跟随系统亮度
     *
     * @param screenBrightness 0 - 255
     */
    private void setCurrentScreenBrightness(int screenBrightness) {
        Activity activity = CommonRuntime.ContextProvider.instance.getActivity();
        if (activity == null) {
            Logger.LoggerHolder.instance.log(TAG, "activity is null");
            return;
        }
        // Window attributes are changed on the UI thread, so callers may invoke this from any
        // thread.
        activity.runOnUiThread(() -> {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A value of -1 clears the window override, so the window follows the system
            // brightness again.
            if (screenBrightness == -1) {
                layoutParams.screenBrightness = -1;
            } else {
                // Maps 0–255 onto the window's 0–1 scale. 255 gives 1.0 and 128 gives about 0.502.
                // A value of 0 or below becomes 1/255 ≈ 0.0039, so the window is never set to
                // fully dark.
                layoutParams.screenBrightness = (float) (screenBrightness <= 0 ? 1 : screenBrightness) / MAX_LIGHT;
            }
            window.setAttributes(layoutParams);
        });
    }


    /**
     * 开始调整屏幕亮度
     */
    public void beginAdjustScreenBrightness() {
        Activity activity = CommonRuntime.ContextProvider.instance.getActivity();
        if (activity == null) {
            Logger.LoggerHolder.instance.log(TAG, "activity is null");
            return;
        }
        try {
            // The raw system value is later passed unchanged to setCurrentScreenBrightness, which
            // divides it by 255.
            olderScreenLight = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Logger.LoggerHolder.instance.log(TAG, "can not get screen brightness");
        }
        setCurrentScreenBrightness(MAX_LIGHT);
    }

    /**
     * 结束调整屏幕亮度
     */
    public void endAdjustScreenBrightness() {
        // Skips the restore when no earlier level was ever read, leaving the window at whatever
        // brightness it currently has.
        if (olderScreenLight != -1) {
            setCurrentScreenBrightness(olderScreenLight);
        }
    }

    public void pauseAdjustScreenBrightness() {
        endAdjustScreenBrightness();
    }

    /**
     * Reuses the level saved by the last begin call, since nothing is re-read here.
     */
    public void resumeAdjustScreenBrightness() {
        setCurrentScreenBrightness(MAX_LIGHT);
    }
}
