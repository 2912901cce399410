/*
 * Holds engine credentials, a mode and a map of string parameters; getLevel turns a named
 * parameter into an int clamped to 0–15.
 */
package com.dorbelia.tma.tjyf.utils.speech;

import java.util.Map;

/**
 * 语音合成初始化参数
 */
public class InitConfig {

    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";

    private String appId;
    private String appKey;
    private String secretKey;
    private String ttsMode;
    /**
     * May be null, in which case getLevel returns the default for every key.
     */
    private Map<String, String> params;

    public InitConfig(String appId, String appKey, String secretKey, String ttsMode, Map<String, String> params) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
    }

    /**
     * 取 0-15 档的参数，缺省或非法时返回 def
     */
    public int getLevel(String key, int def) {
        if (params == null || params.get(key) == null) {
            return def;
        }
        try {
            // Surrounding spaces are trimmed before parsing and out-of-range numbers are clamped,
            // so " 20 " gives 15 and "-3" gives 0, while "abc" returns def; def itself is returned
            // unclamped.
            int value = Integer.parseInt(params.get(key).trim());
            return Math.max(0, Math.min(15, value));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
