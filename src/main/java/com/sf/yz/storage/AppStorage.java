/*
 * Wraps the static PrefsKeyValueStore in a singleton that reads and writes strings and JSON. Reads
 * return the caller's default while store is null.
 */
package com.sf.yz.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK的全局存储入口：store 在 YzInit 初始化时创建，INSTANCE 在其上读写字符串与JSON
 */
public class AppStorage {

    /**
     * Reads and contains check this for null; putString, remove and putJson do not, so they need
     * it to be set first.
     */
    public static PrefsKeyValueStore store;

    public static final AppStorage INSTANCE = new AppStorage();

    /** store 已创建 */
    public boolean isReady() {
        return store != null;
    }

    public String getString(String key, String defValue) {
        return isReady() ? store.get(key, defValue) : defValue;
    }

    public void putString(String key, String value) {
        store.put(key, value);
    }

    public boolean contains(String key) {
        // Before the store exists this returns false rather than failing.
        return isReady() && store.contains(key);
    }

    public void remove(String key) {
        store.remove(key);
    }

    /**
     * Stored as text; getJson parses it back into a new object.
     */
    public void putJson(String key, JSONObject json) {
        store.put(key, json.toString());
    }

    /**
     * 取出JSON，没有该键时返回 defValue
     */
    public JSONObject getJson(String key, JSONObject defValue) throws JSONException {
        // null as the default tells a missing key apart; a stored but malformed value throws a
        // JSONException instead of returning defValue.
        String value = getString(key, null);
        return value == null ? defValue : new JSONObject(value);
    }
}
