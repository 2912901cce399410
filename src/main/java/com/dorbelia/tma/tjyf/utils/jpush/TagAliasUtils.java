/*
 * Binds or removes the push alias through the push SDK and records a flag in shared preferences.
 */
package com.dorbelia.tma.tjyf.utils.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置
 */
public class TagAliasUtils {
    public static final String TAG = "TagAliasUtils";
    /**
     * Incremented before every call, so each request carries a new sequence number.
     */
    private static int sequence = 1;

    /**
     * 设置别名：传入用户id绑定推送别名，传空则删除别名（退出登录）。
     * 设置成功后记录 isSetAlign，MainPageActivity 据此停止重试。
     */
    public static void setAlign(Context context, String alias) {
        sequence++;
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.deleteAlias(context, sequence);
            // The flag is written as soon as the request is issued, not when the SDK reports a
            // result.
            SPUtils.put(context, "isSetAlign", false);
            BLogUtils.e(TAG, "deleteAlias");
        } else {
            JPushInterface.setAlias(context, sequence, alias);
            SPUtils.put(context, "isSetAlign", true);
            BLogUtils.e(TAG, "setAlias=" + alias);
        }
    }
}
