/*
 * Adds a default to the inherited fetch, so the returned map always has a language key.
 */
package com.dorbelia.tma.tjyf.myhome.goods.speech;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * 在线识别参数：未设置时为普通话
 */
public class OnlineRecogParams extends CommonRecogParams {

    @Override
    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = super.fetch(sp);
        // A saved empty language counts as unset, because the parent skips it, and also becomes
        // zh-CN.
        if (!map.containsKey("language")) {
            map.put("language", "zh-CN");
        }
        return map;
    }
}
