package com.dorbelia.tma.tjyf.utils;

import androidx.collection.ArrayMap;

public class DataReqInterceptUtils {
    //按钮 ID 与其上次触发时间
    private static ArrayMap<Integer, Long> buttonIdMap;

    /**
     * Shared across all IDs and overwritten on every check.
     */
    private static long lastClickTime;
    private static int lastButtonId = -1;
    private static long DIFF = 1000;


    static {
        buttonIdMap = new ArrayMap<>();
    }

    /**
     * 判断是否有重复触发
     * 默认相隔时长 {@link #DIFF}.
     *
     * @return 是否为重复触发
     */
    public static boolean isFastDoubleRequest() {
        // All calls without an ID share key -1, so they throttle each other.
        return isFastDoubleRequest(-1, DIFF);
    }

    /**
     * 判断是否有重复触发
     * 默认相隔时长 {@link #DIFF}.
     *
     * @param buttonId 按钮 ID  使用 getId ()，用以区分不同按钮
     * @return 是否为重复触发
     */
    public static boolean isFastDoubleRequest(int buttonId) {
        return isFastDoubleRequest(buttonId, DIFF);
    }

    /**
     * 判断是否有重复触发
     *
     * @param buttonId         按钮 ID  使用 getId () 方法，用以区分不同按钮
     * @param diff 判定为重复触发的时间间隔（毫秒）
     * @return 是否为重复触发
     */
    public static boolean isFastDoubleRequest(int buttonId, long diff) {
        //当前时间的毫秒数
        long time = System.currentTimeMillis();
        if (buttonIdMap.containsKey(buttonId)) {
            lastClickTime = buttonIdMap.get(buttonId);
            // A repeat only counts within diff of the last accepted call; a blocked call returns
            // before the put, so the stored time stays put and a steady stream of taps cannot
            // extend the window.
            if (lastClickTime > 0 && time - lastClickTime < diff) {
                return true;
            }
            buttonIdMap.put(buttonId, time);
            return false;
        }
        // First call for an ID is never a repeat; it just records the time.
        buttonIdMap.put(buttonId, time);
        return false;
    }
}
