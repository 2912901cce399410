/*
 * Shared static state remembers the time and button id of the last accepted click. A click on the
 * same id within the interval is reported as repeated and is not recorded.
 */
package com.dorbelia.tma.tjyf.utils;

import com.common.utils.BLogUtils;

/**
 * 防止按钮（或请求）被快速重复触发
 */
public class ButtonUtils {

    private static long lastClickTime;

    private static int lastButtonId = -1;

    /**
     * Default interval in milliseconds, used by the one-argument form.
     */
    private static long DIFF = 1000;

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断是否快速的连续点击
     *
     * @param buttonId 页面上有多个按钮时，用来识别某一个按钮
     * @param diff     连续间隔时间（毫秒）
     * @return true表示重复点击 ，false表示没有
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click on a different id always passes and takes over the record, so tapping A, then B,
        // then A quickly lets the second A through; lastClickTime > 0 lets the very first call
        // pass.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            BLogUtils.e("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        // Only accepted clicks update the record, so the interval counts from the last accepted
        // click.
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
