/*
 * Forwards debug messages to LogInit.d only while YzInit's log switch is on.
 */
package com.sf.yz.sdk;

import com.sf.yz.log.LogInit;

/**
 * SDK日志，开启日志后才输出
 *
 */

public class YzLog {

    public static void d(String tag, String info) {
        if (YzInit.getInstance().isOpenLog()) {
            LogInit.d(tag, info);
        }
    }
}
