package com.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dorbelia.tma.tjyf.entity.Model;

/**
 * 开发日志打印统一管理
 */
public class BLogUtils {

    public static String TAG = "yunyou";

    public final static String COLON = ": ";
    /**
     * Read once at class load from Model; later setLogOn calls change only this field.
     */
    private static boolean sLogOn = Model.sLogOn;
    /**
     * log is on for debug
     *
     */
    public final static boolean DEBUGV = sLogOn;
    /**
     * These flags are final copies taken at class load, so setLogOn never changes v, i or w
     * output.
     */
    public final static boolean DEBUGD = sLogOn;
    public final static boolean DEBUGI = sLogOn;
    public final static boolean DEBUGW = sLogOn;

    /**
     * Replaces the Android log tag for every later call; the per-call tag becomes a message
     * prefix.
     */
    public static void setTag(String tag) {
        TAG = tag;
    }


    /**
     * Affects only d and e, which read sLogOn directly at call time.
     */
    public static void setLogOn(boolean logOn){
        sLogOn= logOn;
    }

    /**
     * verbose logs
     *
     * @param tag  标记
     * @param info 信息
     */
    public static void v(String tag, String info) {
        if (DEBUGV) {
            Log.v(TAG, tag + COLON + info);
        }
    }

    /**
     * 普通输出
     *
     * @param info info
     */
    public static void i(String info) {
        i("", info);
    }

    /**
     * info logs
     *
     * @param tag  标记
     * @param info 信息
     */
    public static void i(String tag, String info) {
        if (!DEBUGI) {
            return;
        }
        // An empty or null tag logs the bare message, avoiding a leading ": ".
        if (!TextUtils.isEmpty(tag)) {
            Log.i(TAG, tag + COLON + info);
        } else {
            Log.i(TAG, info);
        }
    }


    /**
     * debug logs
     *
     * @param tag  标记
     * @param info 信息
     */
    public static void d(String tag, String info) {
        // Both checks must pass: the load-time flag and the current switch.
        if (!sLogOn || !DEBUGD) {
            return;
        }
        Log.d(TAG, tag + COLON + info);
    }


    /**
     * warn logs
     *
     * @param tag  标记
     * @param info 信息
     */
    public static void w(String tag, String info) {
        if (DEBUGW) {
            Log.w(TAG, tag + COLON + info);
        }
    }

    /**
     * error logs
     *
     * @param tag  标记
     * @param info 信息
     */
    public static void e(String tag, String info) {
        if (!sLogOn) {
            return;
        }
            Log.e(TAG, tag + COLON + info);

    }

    public static void e(String tag, String info, Exception e) {
        if (!sLogOn) {
            return;
        }
        Log.e(TAG, tag + COLON + info, e);
        // Writes the exception message as its own line; prints "log error=null" when the message
        // is null.
        Log.e(TAG, "log error=" + e.getMessage());
    }
}
