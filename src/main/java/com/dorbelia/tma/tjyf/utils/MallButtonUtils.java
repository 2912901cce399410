/*
 * Debounces clicks with one static timestamp and button id shared by every caller. A click counts
 * as a repeat only when it has the same id as the last accepted click and comes within diff ms of
 * it (default 5000). Repeats do not update the stored state, so the window runs from the last
 * accepted click.
 */
package com.dorbelia.tma.tjyf.utils;

import com.common.utils.BLogUtils;

public class MallButtonUtils {

    private static long lastClickTime;

    private static int lastButtonId = -1;

    private static long DIFF = 5000;


    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断方法是否快速的 连续点击
     *
     * @param buttonId 如果存在一个页面  ，有多个点 按钮，这个用来试别，某一个按钮
     * @param diff     连续间隔时间
     * @return true表示重复点击 ，false表示没有
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = lastClickTime;

        // timeD > 0 makes the first call always pass, and a different buttonId always passes and
        // takes over the stored id.
        if (lastButtonId == buttonId && timeD > 0 && time - timeD < diff) {
            BLogUtils.e("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
