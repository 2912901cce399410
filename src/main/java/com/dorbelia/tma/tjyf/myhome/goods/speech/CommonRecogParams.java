/*
 * Copies the settings named in stringParams from SharedPreferences into a new HashMap, which
 * subclasses may add to.
 */
package com.dorbelia.tma.tjyf.myhome.goods.speech;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音识别参数：从 SharedPreferences 读取用户设置过的识别参数
 */
public class CommonRecogParams {

    /**
     * 识别参数的键
     */
    protected String[] stringParams = new String[]{"language", "pid"};

    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (String key : stringParams) {
            String value = sp.getString(key, null);
            // Unset keys and empty strings are both left out. With language set to "" and pid
            // unset, the map is empty.
            if (value != null && value.length() > 0) {
                map.put(key, value);
            }
        }
        return map;
    }
}
