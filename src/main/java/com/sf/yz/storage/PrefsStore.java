package com.sf.yz.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 永久键值对存储源
 *
 */
public final class PrefsStore implements PrefsContract {

    //操作键值对的SP
    public final SharedPreferences prefs;

    /**
     * 根据上下文创建Prefs源
     * @param context 上下文
     * @param prefsName SP名称
     */
    public PrefsStore(final Context context, final String prefsName) {
        // Mode 0 is MODE_PRIVATE, so the file can only be read by this app.
        prefs = context.getSharedPreferences(prefsName, 0);
    }


}
