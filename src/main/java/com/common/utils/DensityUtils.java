package com.common.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * 像素单位转换工具
 */
public class DensityUtils {

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return px
     */
    public static int dp2px(Context context, float dpValue) {
        // Without a context there is no density, so the value passes through unchanged, cut to
        // int.
        if (context == null) {
            return (int) dpValue;
        }
        // The cast truncates toward zero: at density 2.75, 10dp gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return px
     */
    public static int dp2px(View view, float dpValue) {
        if (view == null) {
            return (int) dpValue;
        }
        return dp2px(view.getContext(), dpValue);
    }

    /**
     * px 转 dp
     *
     * @param pxValue px
     * @return dp
     */
    public static float px2dp(Context context, float pxValue) {
        if (context == null) {
            return pxValue;
        }
        // Returns an unrounded float: at density 3, 100px gives 33.333.
        return (pxValue / context.getResources().getDisplayMetrics().density);
    }

    /**
     * px 转 dp
     *
     * @param pxValue px
     * @return dp
     */
    public static float px2dp(View view, float pxValue) {
        if (view == null) {
            return pxValue;
        }
        return px2dp(view.getContext(), pxValue);
    }

    /**
     * sp 转成 px
     *
     * @param spValue sp
     * @return px
     */
    public static int sp2px(Context context, float spValue) {
        if (context == null) {
            return (int) spValue;
        }
        // Uses the font-scaled density, so the result also grows with the user's text size
        // setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * sp 转成 px
     *
     * @param spValue sp
     * @return px
     */
    public static int sp2px(View view, float spValue) {
        if (view == null) {
            return (int) spValue;
        }
        return sp2px(view.getContext(), spValue);
    }

    /**
     * px 转成 sp
     *
     * @param pxValue px
     * @return sp
     */
    public static float px2sp(Context context, float pxValue) {
        if (context == null) {
            return pxValue;
        }
        // Divides by scaledDensity, the inverse of sp2px, so font scale is removed too.
        return (pxValue / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * px 转成 sp
     *
     * @param pxValue px
     * @return sp
     */
    public static float px2sp(View view, float pxValue) {
        if (view == null) {
            return pxValue;
        }
        return px2sp(view.getContext(), pxValue);
    }

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return int px
     */
    public static int dp2px(Context context, int dpValue) {
        // Widens to float and takes the same path, including the null-context pass-through.
        return dp2px(context, (float) dpValue);
    }

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return int px
     */
    public static int dp2px(View view, int dpValue) {
        // A null view is handled by the float overload, which returns the value unchanged.
        return dp2px(view, (float) dpValue);
    }

    /**
     * sp 转成 px
     *
     * @param spValue sp
     * @return int px
     */
    public static int sp2px(Context context, int spValue) {
        return sp2px(context, (float) spValue);
    }

    /**
     * sp 转成 px
     *
     * @param spValue sp
     * @return int px
     */
    public static int sp2px(View view, int spValue) {
        return sp2px(view, (float) spValue);
    }
}
