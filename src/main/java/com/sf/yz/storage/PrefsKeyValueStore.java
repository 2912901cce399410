/*
 * Reads and writes string values in the SharedPreferences taken from a PrefsFactory. Values pass
 * through a Base64Codec whenever it reports itself available.
 */
package com.sf.yz.storage;

import android.content.SharedPreferences;

/**
 * 键值对存储：值经 Base64 编码后存入 SharedPreferences
 */
public class PrefsKeyValueStore implements StoreSource {

    private final SharedPreferences prefs;
    private final Codec codec = new Base64Codec();

    public PrefsKeyValueStore(PrefsFactory factory) {
        prefs = factory.create().prefs;
    }

    public String get(String key, String defValue) {
        // null as the lookup default separates a missing key from a stored value, so only a
        // missing key yields defValue.
        String value = prefs.getString(key, null);
        if (value == null) {
            return defValue;
        }
        // Availability is checked on every call, and the key is passed along so the codec can vary
        // by key.
        return codec.isAvailable() ? codec.decode(key, value) : value;
    }

    public void put(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(key, codec.isAvailable() ? codec.encode(key, value) : value).apply();
    }

    /**
     * contains and remove act on the raw key, since keys are never encoded.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
