/*
 * Builds the PrefsStore that backs the SDK's key-value data, always under the fixed name in
 * PREFS_NAME.
 */
package com.sf.yz.storage;

import android.content.Context;

/**
 * 创建SDK的永久键值对存储源
 */
public class PrefsFactory {

    public static final String PREFS_NAME = "sf_yz_sdk";

    private final Context context;

    public PrefsFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new PrefsStore for the same name.
     */
    public PrefsStore create() {
        return new PrefsStore(context, PREFS_NAME);
    }
}
